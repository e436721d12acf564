/*
 * Shared rule objects keyed by an integer id, one instance serving several interfaces. apply reads
 * the first column of the cursor's next row as a long, validate checks a non-empty string or a
 * non-negative Long depending on ruleId, isValid requires a non-empty list, and maxSize reports no
 * size limit. Only validate varies between constants, and it casts without checking, so the input
 * type must match the id.
 */
package app.validation;

import java.util.List;

public final class CursorValueRules
  implements SqlStore.Function, xb.SizeLimit.Provider, lb.Validator, lb.ListValidator
{
	/**
	 * No constant exists for ids 0, 4, 12, 20 or 28; any such id would fall to the Long check in
	 * validate.
	 */
	public static final CursorValueRules VALUE_RULE_1=new CursorValueRules(1);
	public static final CursorValueRules VALUE_RULE_2=new CursorValueRules(2);
	public static final CursorValueRules VALUE_RULE_3=new CursorValueRules(3);
	public static final CursorValueRules VALUE_RULE_5=new CursorValueRules(5);
	public static final CursorValueRules VALUE_RULE_6=new CursorValueRules(6);
	public static final CursorValueRules VALUE_RULE_7=new CursorValueRules(7);
	public static final CursorValueRules VALUE_RULE_8=new CursorValueRules(8);
	public static final CursorValueRules VALUE_RULE_9=new CursorValueRules(9);
	public static final CursorValueRules VALUE_RULE_10=new CursorValueRules(10);
	public static final CursorValueRules VALUE_RULE_11=new CursorValueRules(11);
	public static final CursorValueRules VALUE_RULE_13=new CursorValueRules(13);
	public static final CursorValueRules VALUE_RULE_14=new CursorValueRules(14);
	public static final CursorValueRules VALUE_RULE_15=new CursorValueRules(15);
	public static final CursorValueRules VALUE_RULE_16=new CursorValueRules(16);
	public static final CursorValueRules VALUE_RULE_17=new CursorValueRules(17);
	public static final CursorValueRules VALUE_RULE_18=new CursorValueRules(18);
	public static final CursorValueRules VALUE_RULE_19=new CursorValueRules(19);
	public static final CursorValueRules VALUE_RULE_21=new CursorValueRules(21);
	public static final CursorValueRules VALUE_RULE_22=new CursorValueRules(22);
	public static final CursorValueRules VALUE_RULE_23=new CursorValueRules(23);
	public static final CursorValueRules VALUE_RULE_24=new CursorValueRules(24);
	public static final CursorValueRules VALUE_RULE_25=new CursorValueRules(25);
	public static final CursorValueRules VALUE_RULE_26=new CursorValueRules(26);
	public static final CursorValueRules VALUE_RULE_27=new CursorValueRules(27);
	public static final CursorValueRules VALUE_RULE_29=new CursorValueRules(29);


	// Selects which check a shared instance performs.
	public final int ruleId;

	public CursorValueRules(int ruleId) {
		this.ruleId = ruleId;
	}

	@Override
	public Object apply(Object input)
	{
		final var it = (android.database.Cursor) input;
        // moveToNext advances the cursor, so each call consumes one row: repeated calls return
        // successive first-column values, then null once the rows run out. The primitive long is
        // boxed to Long.
        return it.moveToNext() ? it.getLong(0) : null;
	}

	@Override
	public boolean validate(Object input)
	{
		switch (ruleId)
		{
			case 2:
			case 3:
			case 6:
			case 22:
			case 24: {
				// Only VALUE_RULE_2, 3, 6, 22 and 24 take this path; "" fails and "a" passes.
				return ((java.lang.String) input).length() >= 1;
			}
			default:
				// For example, VALUE_RULE_1 accepts 0L and rejects -5L; a String input here throws
				// ClassCastException.
				return (Long) input >= 0L;
		}
	}

	@Override
	public boolean isValid(List input) {
		return input.size() >= 1;
	}

	@Override
	public int maxSize()
	{
		// Integer.MAX_VALUE leaves the size effectively unbounded.
		return Integer.MAX_VALUE;
	}
}
