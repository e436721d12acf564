/*
 * Deprecated mutable holder pairing a name with a raw list of items.
 */
package app.tasks;

import java.util.List;

@Deprecated
public class LegacyHolder {
    public String name;
    public List items;
}
