/*
 * Finds a child view by id under a root and throws IllegalStateException with the id's resource
 * name when it is absent; the cast to T is unchecked.
 */
package util;

import android.view.View;

public class ViewBinder {

    public static <T extends View> T findViewByIdOrThrow(View rootView, int id) {
        View child = rootView.findViewById(id);
        if (child == null) {
            throw new IllegalStateException("View with id [" + rootView.getResources().getResourceName(id) + "] doesn't exist");
        }
        return (T) child;
    }

}
