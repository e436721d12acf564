package app.quiz.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.LevelListActivity;
import net.prirenia.moviequiz.R;

/**
 * Binds each PackItem to a pack card row. Rows are recycled, so every bind sets each view's
 * visibility and listeners again rather than relying on layout defaults.
 */
public class PackListAdapter extends ArrayAdapter<PackItem> implements View.OnClickListener {

    // class for holding all elements of a view
    private static class PackViewHolder {
        LinearLayout packCardLayout;
        ImageView padlockImage;
        TextView packNameText;
        LinearLayout progressLayout;
        ProgressBar packProgressBar;
        TextView percentageText;
        TextView guessedCountText;
        TextView toBuyHintText;
        LinearLayout buttonsLayout;
        Button buyForMoneyButton;
        Button buyForCoinsButton;
        TextView unavailableText;
    }

    /**
     * Loaded once in the constructor; this single Animation instance is shared by the shake of
     * every locked card.
     */
    public Animation shakeAnimation;

    @Override
    public void onClick(View v) {

    }

    public PackListAdapter(ArrayList<PackItem> data, Context context) {
        super(context, R.layout.listrow_details_pack, data);
        this.shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final PackItem item = getItem(position);

        PackViewHolder viewHolder;
        final View result;

        // A fresh row caches its child views in a holder stored as the view's tag. A recycled row
        // reads the same holder back, which skips the findViewById calls.
        if (convertView == null) {

            viewHolder = new PackViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listrow_details_pack, parent, false);

            viewHolder.packCardLayout = convertView.findViewById(R.id.packCardLinearLayout);
            viewHolder.padlockImage = convertView.findViewById(R.id.padlockPackImageView);
            viewHolder.packNameText = convertView.findViewById(R.id.packNameTextView);
            viewHolder.progressLayout = convertView.findViewById(R.id.progressInPackLinearLayout);
            viewHolder.packProgressBar = convertView.findViewById(R.id.numberOfGuessedQuestionsInPackProgressBar);

            viewHolder.percentageText = convertView.findViewById(R.id.percentageOfGuessedQuestionsInPackTextView);
            viewHolder.guessedCountText = convertView.findViewById(R.id.numberOfGuessedQuestionsInPackTextView);
            viewHolder.toBuyHintText = convertView.findViewById(R.id.toBuyPackYouMustHaveInternetConnectionTextView);
            viewHolder.buttonsLayout = convertView.findViewById(R.id.openPackButtonsLinearLayout);
            viewHolder.buyForMoneyButton = convertView.findViewById(R.id.openPackForMoneyButton);
            viewHolder.buyForCoinsButton = convertView.findViewById(R.id.openPackForCoinsButton);
            viewHolder.unavailableText = convertView.findViewById(R.id.packIsNotAvailableInCurrentLanguageTextView);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PackViewHolder) convertView.getTag();
            result = convertView;
        }

        // fill pack with data
        // pack card colour
        viewHolder.packCardLayout.getBackground().setColorFilter(item.cardColor, PorterDuff.Mode.SRC_ATOP);

        // pack name
        viewHolder.packNameText.setText(item.title);

        // progress max
        viewHolder.packProgressBar.setMax(item.questionCount);

        // current progress
        viewHolder.packProgressBar.setProgress(item.guessedCount);

        // percentage text
        int percentage = (item.guessedCount * 100) / item.questionCount;
        // The percentage is guessedCount * 100 / questionCount in integer arithmetic, so it is
        // truncated: 7 of 15 gives 46%. item.questionCount must be above zero, or the division throws.
        viewHolder.percentageText.setText(String.valueOf(percentage) + "%");

        // progress text
        viewHolder.guessedCountText.setText(String.valueOf(item.guessedCount) + "/" + String.valueOf(item.questionCount));

        // show appropriate UI elements depending on whether pack is bought or no
        if (item.isOwned){
            // Owned packs show progress only. The purchase hint and buttons are hidden here
            // because a recycled row may still show them.
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.padlockImage.setVisibility(View.GONE);
            viewHolder.toBuyHintText.setVisibility(View.GONE);
            viewHolder.buttonsLayout.setVisibility(View.GONE);

            // set on click listener to card
            viewHolder.packCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // play sound
                    QuizUtils.playSound(1, getContext());
                    // set a table name
                    QuizUtils.tableName = QuizListener.packNames[item.packIndex];
                    // start activity with level list
                    Intent intent = new Intent(getContext(), LevelListActivity.class);
                    // QuizUtils.tableName is set before the activity starts, so the level list
                    // reads the pack found by using item.packIndex as an index into
                    // QuizListener.packNames.
                    getContext().startActivity(intent);
                }
            });
        }
        else{
            // Locked cards hide progress and show the padlock. Tapping them only plays a sound and
            // shakes the card.
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.padlockImage.setVisibility(View.VISIBLE);

            // set listener to pack card
            viewHolder.packCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // play sound
                    QuizUtils.playSound(3, getContext());
                    // shake the pack card
                    v.startAnimation(shakeAnimation);
                }
            });

            // check if the price of the pack is known
            if (item.price != null){
                // The buttons appear only once a price string is known; with a null price the hint
                // text shows instead. item.iconRes is the coin price, shown here and compared
                // below.
                viewHolder.buyForMoneyButton.setText(getContext().getString(R.string.open_for, item.price));
                viewHolder.buyForMoneyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // play sound
                        QuizUtils.playSound(1, getContext());
                        // initiate purchase
                        if (item.revenuePackage != null) {
                            // When revenuePackage is null nothing is bought, and the click only
                            // plays the sound.
                            item.store.purchase2(item.revenuePackage);
                        }
                    }
                });

                viewHolder.buyForCoinsButton.setText(getContext().getString(R.string.open_for_coins, String.valueOf(item.iconRes)));
                viewHolder.buyForCoinsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // play sound
                        QuizUtils.playSound(1, getContext());
                        // try to open pack for coins
                        LicenseChecker store = item.store;
                        // The connection is checked first, so with no network neither the balance
                        // check nor the dialog runs.
                        if (!QuizUtils.isNetworkAvailable(store.activity.getApplicationContext())) {
                            store.showNoConnectionMessage();
                        } else if (store.coins - item.iconRes >= 0) {
                            // ask the player to confirm spending coins
                            Dialog dialog = new Dialog(store.activity);
                            // Reached only when coins minus the price is not negative, so an exact
                            // balance is enough: 100 coins opens a 100-coin pack. Coins are spent
                            // only through the confirm button.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.hint_confirmation_dialog);
                            ((TextView) dialog.findViewById(R.id.hintDescriptionTextView))
                                    .setText(R.string.confirmation);
                            Button confirmButton = dialog.findViewById(R.id.hintConfirmationButton);
                            confirmButton.setText(store.activity.getString(R.string.open_for_coins, String.valueOf(item.iconRes)));
                            // The confirm listener gets the coin price, item.packIndex, the event id and
                            // the dialog itself.
                            confirmButton.setOnClickListener(new PackPurchaseClickListener(store, item.iconRes, item.packIndex, item.eventId, dialog));
                            dialog.show();
                        } else {
                            // not enough coins: shake the coins view
                            GameModesActivity gameModesActivity = (GameModesActivity) store.activity;
                            // store.activity is cast to GameModesActivity, so this branch needs
                            // that host. The class comparison is exact, so a subclass of
                            // PackListFragment skips the shake and the snackbar.
                            if (gameModesActivity.currentFragment.getClass() == PackListFragment.class) {
                                PackListFragment packsFragment = (PackListFragment) gameModesActivity.currentFragment;
                                QuizUtils.playSound(3, packsFragment.getActivity().getApplicationContext());
                                packsFragment.coinsBalanceLayout.startAnimation(AnimationUtils.loadAnimation(packsFragment.getActivity(), R.anim.shake));
                                packsFragment.coinsManager.showNotEnoughCoinsSnackbar(packsFragment.mainLayout, packsFragment.analytics);
                            }
                        }
                    }
                });

                // This also runs on recycled rows, undoing an earlier bind that had no price.
                viewHolder.toBuyHintText.setVisibility(View.GONE);
                viewHolder.buttonsLayout.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.toBuyHintText.setVisibility(View.VISIBLE);
                viewHolder.buttonsLayout.setVisibility(View.GONE);
            }
        }
        // hide UI elements concerning purchase
        // if pack is not available in current language
        if (!item.availableInRegion){
            // Runs after the ownership branch and overrides its visibility. When availableInRegion
            // is false, the purchase views are hidden and the unavailable text is shown, whether
            // the pack is owned or not. Moving it earlier would let the branches above undo this.
            viewHolder.toBuyHintText.setVisibility(View.GONE);
            viewHolder.buttonsLayout.setVisibility(View.GONE);
            viewHolder.unavailableText.setVisibility(View.VISIBLE);
        } else
            viewHolder.unavailableText.setVisibility(View.GONE);

        return result;

    }
}
