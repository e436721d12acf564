/*
 * A raw Comparator with two shared instances built in the static block. Mode 0 compares Integers
 * through po.j, and every other mode compares po.h_2 entries through po.h_2.c.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.po;

import java.util.Comparator;

/**
 * Comparator over integers or {@link po.h_2} entries.
 */
public final class OrderComparator implements Comparator {
    public static final OrderComparator INTEGER_ORDER;
    public static final OrderComparator ENTRY_ORDER;

    public final int mode;

    public OrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The default label comes before case 0, but Java still matches case 0 first when mode is
        // 0.
        switch (mode) {
            default:
                return po.h_2.c((po.h_2) lhs, (po.h_2) rhs);
            case 0:
                return po.j((Integer) lhs, (Integer) rhs);
        }
    }

    static {
        INTEGER_ORDER = new OrderComparator(0);
        ENTRY_ORDER = new OrderComparator(1);
    }
}
