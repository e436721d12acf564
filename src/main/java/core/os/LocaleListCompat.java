/*
 * Holds an ordered list of locales behind the LocaleListInterface implementation chosen for the
 * running SDK level. Creation goes through forLocales, and equality, hashing and text output all
 * delegate to that implementation.
 */
package core.os;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int emptyIndex;
    /**
     * Either a platform-backed wrapper or a base implementation, chosen in forLocales; equals and
     * hashCode depend on it.
     */
    public final LocaleListInterface mImpl;

    static {
        emptyIndex = 0;
        // Builds an empty list with no locales and discards the result.
        forLocales();
    }

    public static LocaleListCompat forLocales(Locale... localeArr) {
        // From API 24 the platform LocaleList class exists, so the locales are wrapped in it;
        // older levels fall back to LocaleListBaseImpl.
        if (Build.VERSION.SDK_INT >= 24) {
            return new LocaleListCompat(new LocaleListPlatformWrapper(Api24Impl.newLocaleList(localeArr)));
        }
        return new LocaleListCompat(new LocaleListBaseImpl(localeArr));
    }

    public LocaleListCompat(LocaleListInterface localeListInterface) {
        this.mImpl = localeListInterface;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        // Two instances are equal only when their implementations are equal, so any
        // non-LocaleListCompat argument, null included, gives false.
        return this.mImpl.equals(((LocaleListCompat) obj).mImpl);
    }

    @Override
    public int hashCode() {
        return this.mImpl.hashCode();
    }

    @Override
    public String toString() {
        return this.mImpl.toString();
    }

    /**
     * Groups the calls that need API 24, so they are reached only after an SDK check such as the
     * one in forLocales.
     */
    public static class Api24Impl {

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList newLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }
}
