/*
 * Reads return null once the value has been garbage collected, or if null was set. A null is
 * stored as no reference at all, and each non-null set wraps the value in a new WeakReference.
 * Nothing here keeps the value alive, so it stays readable only while something else holds it
 * strongly.
 */
package util;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate that holds its value only through a weak reference.
 */
public final class WeakDelegate<T> implements ReadWriteProperty<Object, T> {

    public WeakReference<T> ref = null;

    public WeakDelegate(T value) {
        ref = (value == null) ? null : new WeakReference<T>(value);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        WeakReference<T> r = ref;
        return (r == null) ? null : r.get();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        ref = (value == null) ? null : new WeakReference<T>(value);
    }
}
