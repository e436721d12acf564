/*
 * Shared rule objects keyed by an integer id, one instance serving several interfaces. deviceType
 * classifies an Android context by its system features, apply turns any throwable into a lock
 * timeout exception, validate checks a non-negative Long or a non-empty string depending on
 * ruleId, and onFailure hands the failing source to lb.Failures.raise. Only validate depends on
 * ruleId.
 */
package app.validation;

import t9.PreferenceWriter;

public final class DeviceRules
  implements SqlStore.Function, i9.ContextInfo.Extractor, PreferenceWriter.Listener, lb.Checker.FailureHandler, lb.Validator, lb.ListValidator
{
	public static final DeviceRules RULE_1=new DeviceRules(1);
	public static final DeviceRules RULE_2=new DeviceRules(2);
	public static final DeviceRules RULE_3=new DeviceRules(3);
	public static final DeviceRules RULE_4=new DeviceRules(4);
	public static final DeviceRules RULE_8=new DeviceRules(8);
	public static final DeviceRules RULE_11=new DeviceRules(11);
	public static final DeviceRules RULE_12=new DeviceRules(12);
	public static final DeviceRules RULE_13=new DeviceRules(13);
	public static final DeviceRules RULE_16=new DeviceRules(16);
	public static final DeviceRules RULE_17=new DeviceRules(17);
	public static final DeviceRules RULE_19=new DeviceRules(19);
	public static final DeviceRules RULE_20=new DeviceRules(20);
	public static final DeviceRules RULE_21=new DeviceRules(21);
	public static final DeviceRules RULE_22=new DeviceRules(22);
	public static final DeviceRules RULE_24=new DeviceRules(24);
	public static final DeviceRules RULE_25=new DeviceRules(25);
	public static final DeviceRules RULE_26=new DeviceRules(26);
	public static final DeviceRules RULE_27=new DeviceRules(27);
	public static final DeviceRules RULE_28=new DeviceRules(28);
	public static final DeviceRules RULE_29=new DeviceRules(29);
	
	// Selects which check a shared instance performs.
	public final int ruleId;
	
	public DeviceRules(int ruleId)
	{
		this.ruleId = ruleId;
	}

	@Override
	public java.lang.String deviceType(java.lang.Object context)
	{
		final var androidContext = (android.content.Context) context;
		var sdk = android.os.Build.VERSION.SDK_INT;

		// Features are tested in a fixed order and the first match wins, so a device reporting
		// both television and watch features is classed as "tv".
		if (androidContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
			return "tv";
		} else if (androidContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
			return "watch";
		} else if (androidContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
			return "auto";
		} else if (sdk >= 26 && androidContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
			return "embedded";
		} else {
			return "";
		}
	}

	@Override
	public java.lang.Object apply(java.lang.Object input)
	{
		final var it = (java.lang.Throwable) input;
		// This method never returns normally; the input becomes the cause, keeping the original
		// stack trace attached.
		throw new z3.LockException("Timed out while trying to acquire the lock.", it);
	}

	@Override
	public boolean validate(java.lang.Object input)
	{
		// Among the constants, RULE_8, 13, 17, 22 and 24 take the Long check; all others, such as
		// RULE_1, need a non-empty String.
		switch (ruleId)
		{
			case 7:
			case 8:
			case 13:
			case 14:
			case 15:
			case 17:
			case 18:
			case 22:
			case 23:
			case 24:
			// For example, RULE_8 accepts 0L and rejects -1L; a null input throws
			// NullPointerException on unboxing.
			return (java.lang.Long) input >= 0L;

			default:
			return ((java.lang.String) input).length() >= 1;
		 }
	}

	@Override
	public boolean isValid(java.util.List input)
	{
		// An empty list returns false.
		return input.size() >= 1;
	}

	@Override
	public void onToggle(boolean enabled) {

	}

	@Override
	public void onFailure(yb.Source thrower)
	{
		// The source is passed through unchanged to lb.Failures.raise.
		lb.Failures.raise(thrower);
		throw null;
	}
}
