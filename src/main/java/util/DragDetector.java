/*
 * Callers pass each MotionEvent of a gesture to onTouchEvent. A down records the start point, each
 * move is measured against it, and up or cancel clears the drag flag and stops nested scrolling.
 * Both constructors turn nested scrolling on for the view, since startNestedScroll does nothing
 * while it is disabled.
 */
package util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Detects horizontal drags on a view. Once a move goes past the touch slop horizontally (and more horizontally
 * than vertically), horizontal nested scrolling is started on the view; it is stopped again on up or cancel.
 */
public class DragDetector {

    /**
     * Scaled for this device's density, in pixels.
     */
    public final float touchSlop;

    public float downX;
    public float downY;

    /**
     * Ensures startNestedScroll is called only on the first move that qualifies within a gesture.
     */
    public boolean dragging;

    public final View view;

    public DragDetector(View view) {
        final float touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.view = view;

        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    public DragDetector(ViewPager host) {
        super();

        final ViewConfiguration vc = ViewConfiguration.get(host.getContext());
        final float touchSlop = vc.getScaledTouchSlop();
        this.view = host;

        ViewCompat.setNestedScrollingEnabled(host, true);
        this.touchSlop = touchSlop;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
            } break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                // Called on every up or cancel, even if no drag started.
                ViewCompat.stopNestedScroll(view);
            } break;
            case MotionEvent.ACTION_MOVE: {
                // Distances are taken from the down point, not from the previous move. Example:
                // with a slop of 24, dx 30 and dy 10 start a drag, while dx 30 and dy 40 do not.
                final float dx = Math.abs(event.getX() - downX);
                final float dy = Math.abs(event.getY() - downY);
                if (!dragging && dx >= touchSlop && dx > dy) {
                    dragging = true;
                    ViewCompat.startNestedScroll(view, View.SCROLL_AXIS_HORIZONTAL);
                }
            } break;
        }
    }
}
