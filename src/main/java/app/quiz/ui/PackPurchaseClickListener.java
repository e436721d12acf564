/*
 * Handles a click that buys a question pack with coins. It plays a sound and deducts coinsPrice
 * through the shop. It then marks as purchased the product whose id is at productIndex in the
 * product_ids_open_pack array. Next it increments a Play Games event when possible and shows a
 * thank-you toast. It reloads the pack list if that fragment is the one currently shown, and
 * finally dismisses the dialog.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.R;

public class PackPurchaseClickListener implements View.OnClickListener {

    public final int coinsPrice;
    public final int productIndex;
    public final String eventId;
    public final Dialog dialog;
    public final LicenseChecker shop;

    public PackPurchaseClickListener(LicenseChecker shop, int coinsPrice, int productIndex, String eventId, Dialog dialog){
        this.shop = shop;
        this.coinsPrice = coinsPrice;
        this.productIndex = productIndex;
        this.eventId = eventId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        //play sound
        QuizUtils.playSound(1, shop.activity.getApplicationContext());

        //subtract coins
        shop.addCoins(coinsPrice * -1);

        //mark product purchased
        shop.markProductPurchased(shop.activity.getResources().getStringArray(R.array.product_ids_open_pack)[productIndex]);

        //sync with google
        try {

            // Any exception from the account lookup or the event increment is swallowed, so the
            // coin deduction and purchase already applied above still stand and the steps below
            // still run.
            GoogleSignInAccount account= GoogleSignIn.getLastSignedInAccount(shop.activity);
            Games.getEventsClient(shop.activity, account).increment(this.eventId, 1);
        }catch (Exception ex){
            //if not signed in, it is ok
        }

        //show message
        Toast.makeText(shop.activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();

        //refresh offerings
        GameModesActivity activity = (GameModesActivity)shop.activity;
        // This requires shop.activity to be a GameModesActivity, or the cast above throws. The
        // exact class comparison skips subclasses of PackListFragment.
        if (activity.currentFragment.getClass() == PackListFragment.class)
            ((PackListFragment)activity.currentFragment).loadPackOfferings();

        dialog.dismiss();
    }
}
