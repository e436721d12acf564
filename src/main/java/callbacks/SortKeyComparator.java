/*
 * One Comparator class serves four orderings, chosen by an int tag set at construction: 0 compares
 * b_2 items, 1 compares yv values, 2 compares two Lists, and any other value compares po.h_2
 * instances. Each case casts both arguments and delegates to a static method, so arguments of the
 * wrong type throw ClassCastException.
 */
package callbacks;

import com.yandex.mobile.ads.impl.ne;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.yv;

import java.util.Comparator;
import java.util.List;

public final class SortKeyComparator implements Comparator {

    /**
     * One shared instance per tag; tag 0 uses the same comparison as ItemComparator.offlineOrder.
     */
    public static final SortKeyComparator offlineOrder = new SortKeyComparator(0);
    public static final SortKeyComparator mediaOrder = new SortKeyComparator(1);
    public static final SortKeyComparator listOrder = new SortKeyComparator(2);
    public static final SortKeyComparator nestedOrder = new SortKeyComparator(3);
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return com.yandex.mobile.ads.exo.offline.c_2.b_2.b((com.yandex.mobile.ads.exo.offline.b_2) left,
                        (com.yandex.mobile.ads.exo.offline.b_2) right);
            case 1:
                return ne.b((yv) left, (yv) right);
            case 2:
                return po.h_2.a((List) left, (List) right);
            default:
                return po.h_2.c((po.h_2) left, (po.h_2) right);
        }
    }
}
