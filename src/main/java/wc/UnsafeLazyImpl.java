/*
 * Produces a value lazily: the first getValue after construction runs the initializer, stores the
 * result in place of the q_2.a marker and drops the initializer; there is no locking.
 */
package wc;

import java.io.Serializable;

import sd.f0_2;

public final class UnsafeLazyImpl<T>
        implements c_2<T>, Serializable {

    public hd.a_2<? extends T> initializer;
    public Object value;

    public UnsafeLazyImpl(hd.a_2<? extends T> initializer) {
        this.initializer = initializer;
        this.value = q_2.a;
    }

    @Override
    public T getValue() {
        if (this.value == q_2.a) {
            hd.a_2<? extends T> local = this.initializer;
            f0_2.d(local);
            this.value = local.invoke();
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public String toString() {
        // Checks the marker directly, so calling toString never triggers initialization.
        return (this.value != q_2.a) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
