/*
 * A raw Comparator with two shared instances. Mode 0 compares qg values through h80.b, and every
 * other mode compares po.h_2 entries through po.h_2.d.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.h80;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.qg;

import java.util.Comparator;

public final class QgComparator implements Comparator {
    public static final QgComparator QG_ORDER;
    public static final QgComparator ENTRY_ORDER;

    public final int mode;

    public QgComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Java matches case 0 before falling back to default, whatever order the labels are
        // written in.
        switch (mode) {
            default:
                return po.h_2.d((po.h_2) lhs, (po.h_2) rhs);
            case 0:
                return h80.b((qg) lhs, (qg) rhs);
        }
    }

    static {
        QG_ORDER = new QgComparator(0);
        ENTRY_ORDER = new QgComparator(1);
    }
}
