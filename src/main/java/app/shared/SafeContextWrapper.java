package app.shared;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.widget.VectorEnabledTintResources;

public class SafeContextWrapper extends ContextWrapper {
    public static final Object lock = new Object();

    public static Context unwrapContext(Context baseContext) {
        // Wrapped contexts and contexts already using VectorEnabledTintResources are returned as they are;
        // the input is always returned unchanged either way.
        if (!(baseContext instanceof SafeContextWrapper) && !(baseContext.getResources() instanceof VectorEnabledTintResources)) {
            baseContext.getResources();
            VectorEnabledTintResources.isCompatVectorFromResourcesEnabled();
        }
        return baseContext;
    }

    protected SafeContextWrapper() {
        // No base context is attached, so calls that reach the base context fail until one is set.
        super(null);
    }
}
