/*
 * Implements a raw Comparator whose mode picks one of three static comparison methods. The static
 * initializer builds three shared instances, one per mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.hh;
import com.yandex.mobile.ads.impl.po;

import java.util.Comparator;
import java.util.List;

/**
 * Comparator that picks one of three orderings by its mode.
 */
public final class MultiComparator implements Comparator {
    public static final MultiComparator HH_ORDER;
    public static final MultiComparator LIST_ORDER;
    public static final MultiComparator ENTRY_ORDER;

    public final int mode;

    public MultiComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Mode 0 casts both arguments to hh.a_2, 1 casts them to List, and any other mode casts
        // them to po.h_2; an argument of the wrong type throws ClassCastException.
        switch (mode) {
            case 0:
                return hh.a_2.b((hh.a_2) lhs, (hh.a_2) rhs);
            case 1:
                return po.a_2.a((List) lhs, (List) rhs);
            default:
                return po.h_2.d((po.h_2) lhs, (po.h_2) rhs);
        }
    }

    static {
        HH_ORDER = new MultiComparator(0);
        LIST_ORDER = new MultiComparator(1);
        ENTRY_ORDER = new MultiComparator(2);
    }
}
