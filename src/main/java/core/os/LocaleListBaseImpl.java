/*
 * Keeps a private copy of the given locales and answers index lookups, equality, hashing and text
 * from that array; getLocaleList has no platform object to hand back.
 */
package core.os;

import java.util.Arrays;
import java.util.Locale;

/**
 * Locale list before API 24, which has no platform LocaleList: the locales are kept in an array.
 */
public final class LocaleListBaseImpl implements LocaleListInterface {
    public final Locale[] mList;

    public LocaleListBaseImpl(Locale... localeArr) {
        // Cloning keeps later writes to the caller's array out of this list.
        this.mList = localeArr.clone();
    }

    @Override // core.os.LocaleListInterface
    public Object getLocaleList() {
        return null;
    }

    @Override // core.os.LocaleListInterface
    public Locale get(int i) {
        // An index below zero or at or past the length gives null instead of throwing, so an empty
        // list answers null for every index.
        return (i < 0 || i >= this.mList.length) ? null : this.mList[i];
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another list of this class that holds equal locales in the same order.
        return obj instanceof LocaleListBaseImpl && Arrays.equals(this.mList, ((LocaleListBaseImpl) obj).mList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.mList);
    }

    @Override
    public String toString() {
        return Arrays.toString(this.mList);
    }
}
