package app.shared;

import android.content.Context;
import android.content.ContextWrapper;

public class SafeContextWrapper extends ContextWrapper {
    public static final Object lock = new Object();

    public static Context unwrapContext(Context baseContext) {
        // Wrapped contexts and contexts already using WrappedResources are returned as they are;
        // the input is always returned unchanged either way.
        if (!(baseContext instanceof SafeContextWrapper) && !(baseContext.getResources() instanceof WrappedResources)) {
            baseContext.getResources();
            boolean enabled = ResourcesFlags.enabled;
        }
        return baseContext;
    }

    protected SafeContextWrapper() {
        // No base context is attached, so calls that reach the base context fail until one is set.
        super(null);
    }
}
