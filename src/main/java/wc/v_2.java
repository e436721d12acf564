package wc;

import java.io.Serializable;

import sd.f0_2;

/**
 * Holds a value that is computed on the first getValue call and cached afterwards; the sentinel
 * q_2.a marks "not yet computed".
 */
public final class v_2<T>
        implements c_2<T>, Serializable {

    public hd.a_2<? extends T> b;
    public Object c;

    public v_2(hd.a_2<? extends T> initializer) {
        this.b = initializer;
        this.c = q_2.a;
    }

    @Override
    public T getValue() {
        // The initializer is dropped after use, so it runs at most once; this check is not
        // synchronized.
        if (this.c == q_2.a) {
            hd.a_2<? extends T> local = this.b;
            f0_2.d(local);
            this.c = local.invoke();
            this.b = null;
        }
        return (T) this.c;
    }

    @Override
    public String toString() {
        // Only reads the value once it exists, so printing never triggers the initializer.
        return (this.c != q_2.a) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
