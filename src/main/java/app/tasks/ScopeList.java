/*
 * Copies a set of scopes into a list in the set's iteration order; the outer ArrayList is a fresh
 * mutable copy, so the unmodifiable wrapper does not carry over.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class ScopeList {

    public final ArrayList scopes;

    public ScopeList(final Set scopes) {
        this.scopes = new ArrayList(Collections.unmodifiableList(new ArrayList(scopes)));
    }

}
