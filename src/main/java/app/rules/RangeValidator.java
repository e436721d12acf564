/*
 * Validates single values and lists with rules chosen by an integer kind, with a shared constant
 * for most kinds. Unlike the other validator classes here, its isValidValue defaults to a Long
 * rule. Most kinds accept any Long of zero or more, kind 1 requires a Double from 0.0 to 1.0, kind
 * 20 requires a Long above zero, and kind 25 requires a non-empty string. isValid only checks, in
 * every branch, that a list has at least one element. Instances keep no state beyond their final
 * kind.
 */
package app.rules;

import java.util.List;

import app.checks.Preconditions;
import app.parsing.ListValidator;
import app.parsing.ValueValidator;

/** Value and list validators, chosen by {@link #kind}. */
public final class RangeValidator implements ValueValidator, ListValidator {
    /**
     * Constants cover kinds 0 to 29 except 2, 6, 7, 9, 10, 16, 18 and 21. Those kinds still have
     * value branches and are reached by calling the constructor directly.
     */
    public static final RangeValidator kindZero = new RangeValidator(0);
    public static final RangeValidator kindOne = new RangeValidator(1);
    public static final RangeValidator kindThree = new RangeValidator(3);
    public static final RangeValidator kindFour = new RangeValidator(4);
    public static final RangeValidator kindFive = new RangeValidator(5);

    public static final RangeValidator kindEight = new RangeValidator(8);

    public static final RangeValidator kindEleven = new RangeValidator(11);
    public static final RangeValidator kindTwelve = new RangeValidator(12);
    public static final RangeValidator kindThirteen = new RangeValidator(13);

    public static final RangeValidator kindFourteen = new RangeValidator(14);
    public static final RangeValidator kindFifteen = new RangeValidator(15);
    public static final RangeValidator kindSeventeen = new RangeValidator(17);
    public static final RangeValidator kindNineteen = new RangeValidator(19);
    public static final RangeValidator kindTwenty = new RangeValidator(20);

    public static final RangeValidator kindTwentyTwo = new RangeValidator(22);
    public static final RangeValidator kindTwentyThree = new RangeValidator(23);
    public static final RangeValidator kindTwentyFour = new RangeValidator(24);
    public static final RangeValidator kindTwentyFive = new RangeValidator(25);
    public static final RangeValidator kindTwentySix = new RangeValidator(26);

    public static final RangeValidator kindTwentySeven = new RangeValidator(27);

    public static final RangeValidator kindTwentyEight = new RangeValidator(28);
    public static final RangeValidator kindTwentyNine = new RangeValidator(29);

    /**
     * Final selector read by both switches; unknown values take the default branch, never an
     * error.
     */
    public final int kind;

    public RangeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidValue(Object p0) {
        double value;
        long longValue;
        switch (kind) {
            case 0: {
                longValue = (Long) p0;
                TextListModel.Item.Companion companion = TextListModel.Item.Companion;
                return longValue >= 0L;
            }
            case 1: {
                // Kind 1 keeps a Double in the closed range 0.0 to 1.0: 0.0, 0.5 and 1.0 pass,
                // while 1.2 and NaN fail.
                value = (Double) p0;
                RatioCountModel.Companion companion = RatioCountModel.Companion;
                return value >= 0.0 && value <= 1.0;
            }
            case 2: {
                // Kinds 0, 2, 6 to 11, 14, 16, 18, 21 and 23 and the default branch all accept
                // zero and any positive Long; -1 fails.
                longValue = (Long) p0;
                RatioCountModel.Companion companion = RatioCountModel.Companion;
                return longValue >= 0L;
            }

            case 6: {
                longValue = (Long) p0;
                CountModel instance = CountModel.INSTANCE;
                return longValue >= 0L;
            }
            case 7: {
                longValue = (Long) p0;
                CountGroupModel.Companion companion = CountGroupModel.Companion;
                return longValue >= 0L;
            }
            case 8: {
                longValue = (Long) p0;
                CountGroupModel.Companion companion = CountGroupModel.Companion;
                return longValue >= 0L;
            }
            case 9: {
                longValue = (Long) p0;
                CountGroupModel.Item.Companion companion = CountGroupModel.Item.Companion;
                return longValue >= 0L;
            }
            case 10: {
                longValue = (Long) p0;
                CountGroupModel.Item.Companion companion = CountGroupModel.Item.Companion;
                return longValue >= 0L;
            }

            case 11: {
                longValue = (Long) p0;
                SharedCompanion companion = ListCountModel.Companion;
                return longValue >= 0L;
            }

            case 14: {
                longValue = (Long) p0;
                ListCountModel.Item.Companion companion = ListCountModel.Item.Companion;
                return longValue >= 0L;
            }

            case 16: {
                longValue = (Long) p0;
                CompositeModel.Companion companion = CompositeModel.Companion;
                return longValue >= 0L;
            }

            case 18: {
                longValue = (Long) p0;
                CompositeModel.Companion companion = CompositeModel.Companion;
                return longValue >= 0L;
            }

            case 20: {
                longValue = (Long) p0;
                CompositeModel.Item.Companion companion = CompositeModel.Item.Companion;
                // Kind 20 excludes zero, so 0L gives false and 1L gives true. It is the only
                // strict Long bound in this class.
                return longValue > 0L;
            }
            case 21: {
                longValue = (Long) p0;
                OffsetModel instance = OffsetModel.INSTANCE;
                return (longValue >= 0L);
            }
            case 23: {
                longValue = (Long) p0;
                SharedCompanion companion = ContainerModel.Companion;
                return (longValue >= 0L);
            }
            case 25: {
                // Kind 25 is the only string rule: after the null check labelled "it", "" fails
                // and any longer string passes.
                String stringValue = (String) p0;
                SharedCompanion companion = ContainerModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return (stringValue.length() >= 1);
            }

            default: {
                // The default reads a Long. Kinds without their own case here, such as list kinds
                // 3 or 12 or kinds 26 to 29, throw ClassCastException if given a String or Double.
                longValue = (Long) p0;
                ContainerModel.Item.Companion companion = ContainerModel.Item.Companion;
                return longValue >= 0L;
            }
        }
    }

    @Override
    public boolean isValid(List p0) {
        switch (kind) {
            case 3: {
                SharedCompanion companion = ListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 4: {
                SharedCompanion companion = ListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 5: {
                SharedCompanion companion = ListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 12: {
                SharedCompanion companion = ListCountModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 13: {
                SharedCompanion companion = ListCountModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }

            case 15: {
                CompositeModel.Companion companion = CompositeModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }

            case 17: {
                CompositeModel.Companion companion = CompositeModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 19: {
                CompositeModel.Constants instance = CompositeModel.Constants.INSTANCE;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }

            case 22: {
                SharedCompanion companion = ContainerModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 24: {
                SharedCompanion companion = ContainerModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
            case 26: {
                SharedCompanion companion = ContainerModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }

            case 27: {
                ContainerModel.Constants instance = ContainerModel.Constants.INSTANCE;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }

            default: {
                // Any kind outside the listed cases, including value kinds such as 0 or 20, lands
                // here with the same non-empty requirement.
                ContainerModel.Item.Companion companion = ContainerModel.Item.Companion;
                Preconditions.checkNotNull(p0, "it");
                return (p0.size() >= 1);
            }
        }
    }

}
