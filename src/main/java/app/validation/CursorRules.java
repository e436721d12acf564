/*
 * Shared rule objects keyed by an integer id, where one instance serves several interfaces at
 * once. apply reports whether a database cursor holds any rows, validate picks a type-specific
 * check from ruleId, isValid requires a non-empty list, and extractComponents returns a
 * registrar's component list. Only validate depends on ruleId; the other methods behave the same
 * for every constant. Callers must pass the input type the chosen id expects, or the cast throws
 * ClassCastException.
 */
package app.validation;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import t9.Mapper;

public final class CursorRules
  implements SqlStore.Function, p8.ComponentExtractor, Mapper, lb.Validator, lb.ListValidator
{
	/**
	 * Ids 0, 1, 2, 9, 10, 12, 15, 16, 17, 20, 21 and 25 to 29 match no case in validate, so they
	 * use the default fraction check.
	 */
	public static final CursorRules ROW_RULE_0=new CursorRules(0);
	public static final CursorRules ROW_RULE_1=new CursorRules(1);
	public static final CursorRules ROW_RULE_2=new CursorRules(2);
	public static final CursorRules ROW_RULE_3=new CursorRules(3);
	public static final CursorRules ROW_RULE_4=new CursorRules(4);
	public static final CursorRules ROW_RULE_5=new CursorRules(5);
	public static final CursorRules ROW_RULE_6=new CursorRules(6);
	public static final CursorRules ROW_RULE_7=new CursorRules(7);
	public static final CursorRules ROW_RULE_8=new CursorRules(8);
	public static final CursorRules ROW_RULE_9=new CursorRules(9);
	public static final CursorRules ROW_RULE_10=new CursorRules(10);
	public static final CursorRules ROW_RULE_11=new CursorRules(11);
	public static final CursorRules ROW_RULE_12=new CursorRules(12);
	public static final CursorRules ROW_RULE_13=new CursorRules(13);
	public static final CursorRules ROW_RULE_14=new CursorRules(14);
	public static final CursorRules ROW_RULE_15=new CursorRules(15);
	public static final CursorRules ROW_RULE_16=new CursorRules(16);
	public static final CursorRules ROW_RULE_17=new CursorRules(17);
	public static final CursorRules ROW_RULE_18=new CursorRules(18);
	public static final CursorRules ROW_RULE_19=new CursorRules(19);
	public static final CursorRules ROW_RULE_20=new CursorRules(20);
	public static final CursorRules ROW_RULE_21=new CursorRules(21);
	public static final CursorRules ROW_RULE_22=new CursorRules(22);
	public static final CursorRules ROW_RULE_23=new CursorRules(23);
	public static final CursorRules ROW_RULE_24=new CursorRules(24);
	public static final CursorRules ROW_RULE_25=new CursorRules(25);
	public static final CursorRules ROW_RULE_26=new CursorRules(26);
	public static final CursorRules ROW_RULE_27=new CursorRules(27);
	public static final CursorRules ROW_RULE_28=new CursorRules(28);
	public static final CursorRules ROW_RULE_29=new CursorRules(29);

	// Selects which check a shared instance performs.
	public final int ruleId;

	public CursorRules(int ruleId)
	{
		this.ruleId = ruleId;
	}

	@Override
	public Object apply(Object input)
	{
		final var it = (android.database.Cursor) input;
		// The row count is compared to zero and the result is autoboxed to Boolean, so an empty
		// cursor yields false.
		return it.getCount() > 0;
	}

	@Override
	public boolean validate(Object input)
	{
		// For example, ROW_RULE_4 rejects "" and ROW_RULE_6 rejects -1L, while ROW_RULE_3 accepts
		// anything, including null.
		switch (ruleId) {
			case 3:
				return true;

			case 4:
			case 5:
			case 8:
			case 18:
			case 24:
				// A null string throws NullPointerException here rather than returning false; the
				// same holds for unboxing a null Long or Double below.
				return ((java.lang.String) input).length() >= 1;

			case 6:
			case 7:
			case 11:
			case 13:
			case 14:
			case 19:
			case 22:
			case 23:
				return (Long) input >= 0L;

			default: {
				// Accepts a fraction in the range [0, 1].
				final double value = (java.lang.Double) input;
				// Both bounds are inclusive: 0.0 and 1.0 pass, 1.5 fails, and NaN fails both
				// comparisons and returns false.
				return value >= 0.0 && value <= 1.0;
			}
		}
	}

	@Override
	public boolean isValid(List input) {
		// An empty list returns false; a list holding only nulls still passes.
		return input.size() >= 1;
	}

	@Override
	public List extractComponents(ComponentRegistrar input)
	{
		return input.getComponents();
	}
}
