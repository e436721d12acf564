/*
 * Click handler in ShopActivity that plays sound code 1 and asks the shared RevenueCat Purchases
 * instance to restore purchases. The results go to a RestoreCallback bound to the activity's
 * coinsManager.
 */
package app.quiz.ui;

import android.view.View;

import com.revenuecat.purchases.Purchases;

import java.util.Objects;

import net.prirenia.moviequiz.ShopActivity;

public class RestorePurchasesClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public RestorePurchasesClickListener(ShopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // play sound
        QuizUtils.playSound(1, activity);
        LicenseChecker coinsManager = activity.coinsManager;
        // Throws NullPointerException when the activity has no coinsManager. The restore request
        // is then never sent with a null manager for the callback.
        Objects.requireNonNull(coinsManager);
        Purchases.getSharedInstance().restorePurchases(new RestoreCallback(coinsManager));
    }
}
