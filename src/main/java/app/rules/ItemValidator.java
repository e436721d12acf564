/*
 * Checks single values and lists against fixed rules picked by an integer kind, with one shared
 * instance for each kind that has a constant. isValidValue casts its argument to String, Double or
 * Long according to the kind and applies one rule. Strings must be non-empty, Doubles must fall in
 * the closed range 0.0 to 1.0 (or, for kind 7, only be non-negative), and Longs must be zero or
 * more. isValid accepts a list only if it reaches a minimum size: two elements for kind 6 and one
 * otherwise. Instances hold no other state, so each result depends only on kind and argument.
 */
package app.rules;

import java.util.List;

import app.checks.Preconditions;
import app.expressions.Expression;
import app.parsing.ListValidator;
import app.parsing.ValueValidator;

/** Value and list validators, chosen by {@link #kind}. */
public final class ItemValidator implements ValueValidator, ListValidator {
    /**
     * Each constant wraps the kind named by its field, so kindOne behaves exactly like new
     * ItemValidator(1). The numbering has gaps, and kinds without a constant can still be made
     * through the public constructor.
     */
    public static final ItemValidator kindZero = new ItemValidator(0);
    public static final ItemValidator kindOne = new ItemValidator(1);

    public static final ItemValidator kindThree = new ItemValidator(3);
    public static final ItemValidator kindFour = new ItemValidator(4);
    public static final ItemValidator kindFive = new ItemValidator(5);
    public static final ItemValidator kindSix = new ItemValidator(6);

    public static final ItemValidator kindEight = new ItemValidator(8);
    public static final ItemValidator kindTen = new ItemValidator(10);
    public static final ItemValidator kindEleven = new ItemValidator(11);
    public static final ItemValidator kindTwelve = new ItemValidator(12);
    public static final ItemValidator kindThirteen = new ItemValidator(13);
    public static final ItemValidator kindFourteen = new ItemValidator(14);
    public static final ItemValidator kindFifteen = new ItemValidator(15);
    public static final ItemValidator kindSixteen = new ItemValidator(16);
    public static final ItemValidator kindSeventeen = new ItemValidator(17);
    public static final ItemValidator kindEighteen = new ItemValidator(18);
    public static final ItemValidator kindNineteen = new ItemValidator(19);
    public static final ItemValidator kindTwenty = new ItemValidator(20);
    public static final ItemValidator kindTwentyOne = new ItemValidator(21);
    public static final ItemValidator kindTwentyTwo = new ItemValidator(22);
    public static final ItemValidator kindTwentyThree = new ItemValidator(23);
    public static final ItemValidator kindTwentyFour = new ItemValidator(24);

    public static final ItemValidator kindTwentySix = new ItemValidator(26);
    public static final ItemValidator kindTwentySeven = new ItemValidator(27);
    public static final ItemValidator kindTwentyEight = new ItemValidator(28);
    public static final ItemValidator kindTwentyNine = new ItemValidator(29);

    /**
     * Selects the branch in both isValidValue and isValid. It is final, so an instance never
     * changes rule after construction, and any value not matched by a case takes the default
     * branch of each switch rather than failing.
     */
    public final int kind;

    /**
     * Accepts any int without checking; an unlisted kind such as 100 simply takes the default
     * branches.
     */
    public ItemValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidValue(Object p0) {
        String stringValue;
        long longValue;
        switch (kind) {
            case 0: {
                // The string goes through Preconditions.checkNotNull with the label "it" before
                // length() is read, and length() >= 1 rejects only the empty string: "" gives
                // false and "x" gives true.
                stringValue = (String) p0;
                TextRatioModel.Companion companion = TextRatioModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
            case 1: {
                // Kind 1 bounds a Double to the closed range 0.0 to 1.0, both ends included: 0.0
                // and 1.0 pass, while 1.01 and -0.01 fail. NaN fails too, since every comparison
                // with NaN is false.
                double value = (Double) p0;
                TextRatioModel.Companion companion = TextRatioModel.Companion;
                return value >= 0.0 && value <= 1.0;
            }
            case 2: {
                stringValue = (String) p0;
                TextRatioModel.Companion companion = TextRatioModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }

            case 3: {
                // Long rules accept zero and every positive value, and -1 fails. The same test
                // appears in kinds 3, 5, 11, 12, 15, 21, 23, 25 and 26.
                longValue = (Long) p0;
                SharedCompanion companion = CountListModel.Companion;
                return longValue >= 0L;
            }

            case 5: {
                longValue = (Long) p0;
                SharedCompanion companion = CountListModel.Companion;
                return longValue >= 0L;
            }

            case 7: {
                // Kind 7 is the only Double rule here with no upper bound: 2.5 passes while -0.1
                // fails.
                double value = (Double) p0;
                MagnitudeModel.Companion companion = MagnitudeModel.Companion;
                return value >= 0.0;
            }
            case 8: {
                // Kinds 8, 17 and 22 repeat the closed-range test of kind 1.
                double value = (Double) p0;
                Expression<Long> defaultValue = FractionModel.DEFAULT_LONG;
                return value >= 0.0 && value <= 1.0;
            }
            case 9: {
                stringValue = (String) p0;
                TextCountListModel.Companion companion = TextCountListModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }


            case 11: {
                longValue = (Long) p0;
                TextCountListModel.Companion companion = TextCountListModel.Companion;
                return longValue >= 0L;
            }
            case 12: {
                longValue = (Long) p0;
                SharedCompanion companion = CountPairModel.Companion;
                return longValue >= 0L;
            }

            case 15: {
                longValue = (Long) p0;
                SharedCompanion companion = CountPairModel.Companion;
                return longValue >= 0L;
            }


            case 17: {
                double value = (Double) p0;
                FractionListModel.Companion companion = FractionListModel.Companion;
                return value >= 0.0 && value <= 1.0;
            }


            case 21: {
                longValue = (Long) p0;
                SharedCompanion companion = MultiListModel.Companion;
                return longValue >= 0L;
            }
            case 22: {
                double value = (Double) p0;
                UnitFractionModel instance = UnitFractionModel.INSTANCE;
                return value >= 0.0 && value <= 1.0;
            }
            case 23: {
                longValue = (Long) p0;
                Expression<Long> defaultValue = CountDefaultModel.DEFAULT_LONG;
                return longValue >= 0L;
            }
            case 24: {
                stringValue = (String) p0;
                TextCountModel.Companion companion = TextCountModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
            case 25: {
                longValue = (Long) p0;
                TextCountModel.Companion companion = TextCountModel.Companion;
                return longValue >= 0L;
            }
            case 26: {
                longValue = (Long) p0;
                TextCountModel.Item.Companion companion = TextCountModel.Item.Companion;
                return longValue >= 0L;
            }

            default: {
                // Every kind without its own case, including list kinds such as 4 or 6 and high
                // kinds such as 27 and 29, lands here and is treated as a string, so a Long passed
                // in throws ClassCastException.
                stringValue = (String) p0;
                SharedCompanion companion = TextListModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
        }
    }

    @Override
    public boolean isValid(List p0) {
        switch (kind) {
            case 4: {
                SharedCompanion companion = CountListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 6: {
                PairModel.Companion companion = PairListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                // Kind 6 is the one list rule needing two elements: a one-element list gives false
                // here but passes every other kind.
                return p0.size() >= 2;
            }
            case 10: {
                TextCountListModel.Companion companion = TextCountListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            case 13: {
                SharedCompanion companion = CountPairModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 14: {
                SharedCompanion companion = CountPairModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 16: {
                FractionListModel.Companion companion = FractionListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            case 18: {
                SharedCompanion companion = MultiListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 19: {
                SharedCompanion companion = MultiListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 20: {
                SharedCompanion companion = MultiListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 28: {
                SharedCompanion companion = TextListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            // Kinds not listed, including value kinds such as 0 or 1, take this branch and accept
            // any list with at least one element.
            default: {
                SharedCompanion companion = TextListModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
        }
    }
}
