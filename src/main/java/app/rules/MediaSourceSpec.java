/*
 * Combines several roles in one class whose integer kind picks the behavior: value and list
 * validation, building ut arrays, and turning a Bundle into a wf. isValidValue and isValid cast by
 * kind and check for non-negative or positive Longs, non-empty strings and non-empty lists. The
 * two a methods return ut arrays: two kinds have their own sources, and the rest go to
 * EmptyExtractors. fromBundle dispatches on kind to one of six static methods. accept and apply
 * ignore kind entirely.
 */
package app.rules;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.bq0;
import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.e71;
import com.yandex.mobile.ads.impl.h71;
import com.yandex.mobile.ads.impl.hu0;
import com.yandex.mobile.ads.impl.kv;
import com.yandex.mobile.ads.impl.nf0;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.ri1;
import com.yandex.mobile.ads.impl.tk;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.v61;
import com.yandex.mobile.ads.impl.vx;
import com.yandex.mobile.ads.impl.wf;
import com.yandex.mobile.ads.impl.yt;

import java.util.List;
import java.util.Map;

import app.checks.Preconditions;
import app.dispatch.EmptyExtractors;
import app.parsing.ListValidator;
import app.parsing.ValueValidator;

/** Validators, extractor factories and bundle creators, chosen by {@link #kind}. */
public final class MediaSourceSpec implements ValueValidator, ListValidator, tk, wf.a_2, yt, vx {

    /**
     * There is one shared instance for every kind from 0 to 26. Which methods give a meaningful
     * result for an instance depends on which switch lists its kind.
     */
    public static final MediaSourceSpec kindZero = new MediaSourceSpec(0);
    public static final MediaSourceSpec kindOne = new MediaSourceSpec(1);
    public static final MediaSourceSpec kindTwo = new MediaSourceSpec(2);

    public static final MediaSourceSpec kindThree = new MediaSourceSpec(3);
    public static final MediaSourceSpec kindFour = new MediaSourceSpec(4);
    public static final MediaSourceSpec kindFive = new MediaSourceSpec(5);
    public static final MediaSourceSpec kindSix = new MediaSourceSpec(6);
    public static final MediaSourceSpec kindSeven = new MediaSourceSpec(7);
    public static final MediaSourceSpec kindEight = new MediaSourceSpec(8);
    public static final MediaSourceSpec kindNine = new MediaSourceSpec(9);
    public static final MediaSourceSpec kindTen = new MediaSourceSpec(10);
    public static final MediaSourceSpec kindEleven = new MediaSourceSpec(11);

    public static final MediaSourceSpec kindTwelve = new MediaSourceSpec(12);
    public static final MediaSourceSpec kindThirteen = new MediaSourceSpec(13);
    public static final MediaSourceSpec kindFourteen = new MediaSourceSpec(14);
    public static final MediaSourceSpec kindFifteen = new MediaSourceSpec(15);
    public static final MediaSourceSpec kindSixteen = new MediaSourceSpec(16);
    public static final MediaSourceSpec kindSeventeen = new MediaSourceSpec(17);
    public static final MediaSourceSpec kindEighteen = new MediaSourceSpec(18);
    public static final MediaSourceSpec kindNineteen = new MediaSourceSpec(19);
    public static final MediaSourceSpec kindTwenty = new MediaSourceSpec(20);
    public static final MediaSourceSpec kindTwentyOne = new MediaSourceSpec(21);
    public static final MediaSourceSpec kindTwentyTwo = new MediaSourceSpec(22);
    public static final MediaSourceSpec kindTwentyThree = new MediaSourceSpec(23);
    public static final MediaSourceSpec kindTwentyFour = new MediaSourceSpec(24);
    public static final MediaSourceSpec kindTwentyFive = new MediaSourceSpec(25);
    public static final MediaSourceSpec kindTwentySix = new MediaSourceSpec(26);

    /**
     * Read by isValidValue, isValid, a() and fromBundle; a(Uri, Map), accept and apply behave the
     * same for every kind.
     */
    public final int kind;

    public MediaSourceSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidValue(Object p0) {
        long longValue;

        switch (kind) {
            case 0: {
                longValue = (Long) p0;
                ContainerModel.Item.Companion companion = ContainerModel.Item.Companion;
                return longValue >= 0L;
            }
            case 2: {
                // Kinds 2, 7, 8 and 15 and the default branch require a non-empty string after the
                // null check labelled "it": "" fails and "a" passes.
                String stringValue = (String) p0;
                TextModel instance = TextModel.INSTANCE;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
            case 4: {
                longValue = (Long) p0;
                ListPairModel.Companion companion = ListPairModel.Companion;
                return longValue >= 0L;
            }
            case 6: {
                longValue = (Long) p0;
                PositiveCountModel.Constants instance = PositiveCountModel.Constants.INSTANCE;
                // Kind 6 is strict: 0 fails here, although every other Long kind in this method
                // lets it pass, and 1 is the smallest accepted value.
                return longValue > 0L;
            }
            case 7: {
                String stringValue = (String) p0;
                SharedCompanion companion = TextListGroupModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
            case 8: {
                String stringValue = (String) p0;
                SharedCompanion companion = TextListGroupModel.Companion;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }

            case 12: {
                longValue = (Long) p0;
                StepModel instance = StepModel.INSTANCE;
                return longValue >= 0L;
            }
            case 13: {
                longValue = (Long) p0;
                LimitModel instance = LimitModel.INSTANCE;
                return longValue >= 0L;
            }
            case 14: {
                longValue = (Long) p0;
                DelayModel.Constants instance = DelayModel.Constants.INSTANCE;
                return longValue >= 0L;
            }

            case 15: {
                String stringValue = (String) p0;
                ValueValidator<String> validator = NamedModel.STRING_VALIDATOR;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }

            default: {
                // Every kind not listed above, such as the list kinds 1, 3, 5, 9 and 10 or the
                // bundle kinds 18 to 24, is treated as a string here.
                String stringValue = (String) p0;
                ValueValidator<String> validator = KeyedModel.STRING_VALIDATOR;
                Preconditions.checkNotNull(stringValue, "it");
                return stringValue.length() >= 1;
            }
        }
    }

    @Override
    public boolean isValid(List p0) {
        switch (kind) {
            case 1: {
                ListModel instance = ListModel.INSTANCE;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }


            case 3: {
                ListPairModel.Companion companion = ListPairModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            case 5: {
                ListPairModel.Companion companion = ListPairModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            case 9: {
                SharedCompanion companion = TextListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
            case 10: {
                SharedCompanion companion = TextListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }

            default: {
                SharedCompanion companion = TextListGroupModel.Companion;
                Preconditions.checkNotNull(p0, "it");
                return p0.size() >= 1;
            }
        }
    }

    /**
     * Fallback for a(): every kind other than 22 and 25 gets the array that
     * EmptyExtractors.createDefaultExtractors() returns.
     */
    private final ut[] createDefaultExtractors() {
        return EmptyExtractors.createDefaultExtractors();
    }

    @Override
    public ut[] a() {
        switch (kind) {
            case 25:
                return ri1.b();
            case 22:
                return kv.b();
        }

        return createDefaultExtractors();
    }

    @Override
    public ut[] a(Uri uri, Map map) {
        return EmptyExtractors.createExtractors(this, uri, map);
    }

    @Override
    public void accept(Object p0) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) p0).c();
    }

    @Override
    public Object apply(Object p0) {
        return nf0.f((e71)p0);
    }

    @Override
    public wf fromBundle(Bundle bundle) {
        switch (kind) {
            case 18:
                return bq0.d(bundle);
            case 19:
                return dr0.c_2.b(bundle);
            case 20:
                return h71.b(bundle);
            case 21:
                return hu0.c(bundle);
            case 24:
                return po.d_2.b(bundle);
        }

        return v61.b(bundle);
    }
}
