/*
 * On click, switches the game-modes screen's bottom navigation to the pack-list item and then
 * dismisses the dialog that was passed in.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.view.View;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.R;

public class PackListClickListener implements View.OnClickListener
{
    public final GameModesActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view)
    {
        activity.bottomNavigation.setSelectedItemId(R.id.nav_pack_list);

        // Navigation has already changed at this point. Any exception from dismiss, for example
        // from a window that no longer exists, is swallowed.
        try
        {
            dialog.dismiss();
        }
        catch (Exception e)
        {
        }
    }

    public PackListClickListener(GameModesActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
}
