/*
 * Lets a RecyclerView act on BACK in onKeyPreIme, before an input method can take it, and keeps
 * the view focused so the key reaches it. The listener lives in a BackClickHelper bound to this
 * view. Setting the listener adjusts descendant focusability and refocuses, and becoming visible
 * or regaining window focus refocuses again.
 */
package ui.backfocus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [RecyclerView] that reports BACK key presses to an [BackClickHelper.OnBackClickListener]. The key is tracked
 * through the `DispatcherState` from `ACTION_DOWN` to `ACTION_UP`.
 */
public class BackKeyRecyclerView extends RecyclerView {

    public final BackClickHelper helper = new BackClickHelper(this);

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        boolean preProcessed = false;
        // Without a listener, or for any other key, the superclass handles the event.
        if (helper.listener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down starts tracking; auto-repeat downs match neither branch and go
            // to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                final KeyEvent.DispatcherState dispatcherState = helper.view.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.startTracking(event, helper);
                }
                // The down is consumed even without a dispatcher state, but then the up is not
                // marked as tracking and the listener is not called.
                preProcessed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                final KeyEvent.DispatcherState dispatcherState = helper.view.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.handleUpEvent(event);
                }
                // handleUpEvent marks the up as tracking only when its down was tracked, and
                // canceled presses never reach the listener.
                if (event.isTracking() && !event.isCanceled()) {
                    final BackClickHelper.OnBackClickListener listener = helper.listener;
                    Intrinsics.checkNotNull(listener);
                    // If the listener returns false, the up is passed to super.
                    preProcessed = listener.onBackClick();
                }
            }
        }
        return preProcessed || super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");

        helper.refocus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            helper.refocus();
        }
    }

    /**
     * [RecyclerView] doesn't have its own [setOnBackClickListener] method, this one sets the listener for BACK clicks.
     * See [BackClickHelper] docs for more details.
     */
    public void setOnBackClickListener(final BackClickHelper.OnBackClickListener listener) {
        // With a listener, this view takes focus before its children, so it rather than a child
        // receives the BACK key.
        setDescendantFocusability(listener != null ? ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);

        helper.listener = listener;
        helper.refocus();
    }

    public BackKeyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
