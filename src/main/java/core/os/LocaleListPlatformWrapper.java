/*
 * Adapts a platform android.os.LocaleList to LocaleListInterface, passing lookups, equality,
 * hashing and text output straight to the wrapped list.
 */
package core.os;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformWrapper implements LocaleListInterface {
    public final LocaleList mLocaleList;

    @Override // core.os.LocaleListInterface
    public Object getLocaleList() {
        return this.mLocaleList;
    }

    public LocaleListPlatformWrapper(Object obj) {
        // The argument is cast, so it must be a LocaleList or the constructor throws
        // ClassCastException.
        this.mLocaleList = (LocaleList) obj;
    }

    @Override // core.os.LocaleListInterface
    public Locale get(int i) {
        return this.mLocaleList.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares against the other side's getLocaleList() result, so a wrapper equals any
        // LocaleListInterface whose underlying list equals this one.
        return this.mLocaleList.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public int hashCode() {
        return this.mLocaleList.hashCode();
    }

    @Override
    public String toString() {
        return this.mLocaleList.toString();
    }
}
