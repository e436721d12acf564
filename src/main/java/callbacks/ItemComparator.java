/*
 * Comparator that picks one of two static comparisons by an int tag fixed at construction.
 */
package callbacks;

import com.yandex.mobile.ads.impl.p21;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    /**
     * Shared instances for both orderings. Any tag other than 0, not just 1, casts arguments to
     * p21.a_2, and arguments of the wrong type throw ClassCastException.
     */
    public static final ItemComparator offlineOrder = new ItemComparator(0);
    public static final ItemComparator trackOrder = new ItemComparator(1);
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return com.yandex.mobile.ads.exo.offline.c_2.b_2.b((com.yandex.mobile.ads.exo.offline.b_2) left,
                        (com.yandex.mobile.ads.exo.offline.b_2) right);
            default:
                return p21.d((p21.a_2) left, (p21.a_2) right);
        }
    }
}
