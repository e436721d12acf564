package ui.backfocus;

import android.view.View;

/**
 * Keeps a view focusable and focused while a back click listener is set, so that the view receives key events.
 */
public final class BackClickHelper {
    
    public interface OnBackClickListener {
        boolean onBackClick();
    }
    
    public final View view;
    
    public OnBackClickListener listener;
    
    public BackClickHelper(View view) {
        this.view = view;
    }

    public final void refocus() {
        // Does nothing without a listener or while the window lacks focus, since requesting focus
        // then would not deliver keys.
        if (listener != null && view.hasWindowFocus()) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            if (view.isShown()) {
                view.requestFocus();
            } else if (view.hasFocus()) {
                final View rootView = view.getRootView();
                if (rootView != null) {
                    rootView.requestFocus(View.FOCUS_UP);
                }
            }
        }
    }
    
}
