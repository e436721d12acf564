/*
 * Orders two objects either through nb0.b with a stored nb0.f_2, or by walking an array of
 * selectors held in the same state field.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.nb0;

import java.util.Comparator;

/**
 * Comparator that delegates to {@link nb0} or compares by a chain of selectors.
 */
public final class SelectorComparator implements Comparator {
    public final int mode;
    public final Object state;

    public SelectorComparator(nb0.f_2 comparator) {
        this.mode = 0;
        this.state = comparator;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (mode) {
            default:
                hd.l_2[] selectors = (hd.l_2[]) state;
                sd.f0_2.g(selectors, "$selectors");
                int result = 0;
                // Each selector is applied to both objects, and yc.a_2.c gets the two results. The
                // first nonzero value wins, so later selectors only break ties; an empty array, or
                // ties on every selector, give 0.
                for (hd.l_2 selector : selectors) {
                    int candidate = yc.a_2.c((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
                    if (candidate != 0) {
                        result = candidate;
                        break;
                    }
                }
                return result;
            case 0:
                return nb0.b((nb0.f_2) state, left, right);
        }
    }
}
