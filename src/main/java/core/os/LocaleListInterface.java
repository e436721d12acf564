/*
 * Common view of a locale list: a backing object and lookup by index.
 */
package core.os;

import java.util.Locale;

public interface LocaleListInterface {
    Object getLocaleList();

    Locale get(int i);
}
