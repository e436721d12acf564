/*
 * Registers one global-layout listener both on an activity's decor view and on a given view
 * through zzccn. On detach, only the activity-level registration is removed again. The attached
 * flag makes repeated attach calls do nothing, and makes detach do nothing until attach has run.
 */
package ads.runtime;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.zzccn;

import core.AdServices;

public final class LayoutListenerAttacher {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public boolean attached = false;
    public Activity activity;
    public boolean resumed = false;
    public boolean visible = false;

    public LayoutListenerAttacher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    /**
     * Returns null when the activity has no window, or the window has no decor view, so callers
     * check before use.
     */
    public static ViewTreeObserver getTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void attach() {
        if (!this.attached) {
            Activity activity = this.activity;
            if (activity != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
                ViewTreeObserver observer = getTreeObserver(activity);
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(listener);
                }
            }
            // This registration runs even when activity is null, and attached is set to true in
            // either case.
            View view = this.view;
            ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
            zzccn listenerHelper = AdServices.instance.listenerHelper;
            zzccn.zza(view, listener);
            this.attached = true;
        }
    }

    public final void detach() {
        Activity activity = this.activity;
        // Only the decor-view observer registration is undone; detach makes no zzccn call, and
        // with a null activity attached stays true.
        if (activity != null && this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
            ViewTreeObserver observer = getTreeObserver(activity);
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(listener);
            }
            this.attached = false;
        }
    }
}
