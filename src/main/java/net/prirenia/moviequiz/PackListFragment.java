/*
 * Lists the quiz's level packs with their progress, lock state and prices, and lets the player
 * re-sort them and buy packs. Each resume starts loadPackList, which fetches the store's "packs"
 * offering asynchronously. Success and failure both end in showPackList, which pairs each pack
 * index with a store package by position and builds Pack objects from parallel resource arrays. It
 * then sorts them by the saved radio selections and shows them. The sort radio buttons stay
 * disabled while a load is running. Both the chosen sort and a dismissed notice are stored in
 * shared preferences. Play Games events can also mark packs as purchased and trigger a reload.
 */
package net.prirenia.moviequiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class PackListFragment extends Fragment implements QuizListener {

    private ConstraintLayout mainLayoutForPackListActivityConstraintLayout;
    private ConstraintLayout needInternetConnectionConstraintLayout;
    private ImageButton hideConstraintLayoutAboutNeedInternetConnectionImageButton;
    private ImageButton backToMainMenuImageButton;
    private ImageButton getMoreCoinsImageButton;
    private LinearLayout coinsBalanceLinearLayout;
    private RadioGroup sortTypeRadioGroup;
    private RadioGroup sortTypeDownUpRadioGroup;
    private ProgressBar processLoadingPackListProgressBar;
    private ListView packListListView;
    /**
     * Saved in onPause and restored after each new adapter. A sort change sets it to null so the
     * re-sorted list starts at the top.
     */
    private Parcelable listViewState = null;
    private FloatingActionButton signInGooglePlayGamesFloatingActionButton;
    private CoinsAndPaymentsManager coinsAndPaymentsManager;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pack_list, container, false);
        initView(view);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Created after initView, so listeners set up there must tolerate a null manager. The
        // radio listener checks for it explicitly.
        coinsAndPaymentsManager = new CoinsAndPaymentsManager(getActivity(), view.findViewById(R.id.currentNumberOfCoinsTextView), getString(R.string.mobile_ads_rewarded_video_for_getting_coins_in_pack_list_activity), mFirebaseAnalytics);

        // Called only after the manager exists, because the event handling writes purchases
        // through it.
        checkPacksPurchasingViaGooglePlayGamesEvents();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPackList();
    }

    @Override
    public void onPause() {
        try {
            listViewState = packListListView.onSaveInstanceState();
        } catch (Exception e) {
        }
        super.onPause();
    }

    private void initView(View view) {
        mainLayoutForPackListActivityConstraintLayout = view.findViewById(R.id.mainLayoutForPackListActivityConstraintLayout);

        backToMainMenuImageButton = view.findViewById(R.id.backToMainMenuImageButton);
        backToMainMenuImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                getActivity().finish();
            }
        });
        coinsBalanceLinearLayout = view.findViewById(R.id.coinsBalanceLinearLayout);
        getMoreCoinsImageButton = view.findViewById(R.id.getMoreCoinsImageButton);
        getMoreCoinsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                coinsAndPaymentsManager.showGetCoinsDialog(mFirebaseAnalytics);
            }
        });
        needInternetConnectionConstraintLayout = view.findViewById(R.id.needInternetConnectionConstraintLayout);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);
        // A dismissal saved by the hide button below keeps the notice hidden on later visits.
        if (sharedPreferences.getBoolean("moviequizuserclosedcaptionneedinternetconnectionforpacks", false)) {
            needInternetConnectionConstraintLayout.setVisibility(View.GONE);
        }
        hideConstraintLayoutAboutNeedInternetConnectionImageButton = view.findViewById(R.id.hideConstraintLayoutAboutNeedInternetConnectionImageButton);
        hideConstraintLayoutAboutNeedInternetConnectionImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                SharedPreferences sharedPreferences = coinsAndPaymentsManager.getSharedPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("moviequizuserclosedcaptionneedinternetconnectionforpacks", true);
                editor.apply();
                needInternetConnectionConstraintLayout.setVisibility(View.GONE);
            }
        });
        sortTypeRadioGroup = view.findViewById(R.id.sortTypeRadioGroup);
        ((RadioButton) sortTypeRadioGroup.getChildAt(sharedPreferences.getInt("moviequizusersavedstatesorttypeforpackslist", 0))).setChecked(true);
        sortTypeDownUpRadioGroup = view.findViewById(R.id.sortTypeDownUpRadioGroup);
        ((RadioButton) sortTypeDownUpRadioGroup.getChildAt(sharedPreferences.getInt("moviequizusersavedstatesorttypedownupforpackslist", 0))).setChecked(true);
        // Disabled until showPackList finishes, so the order cannot change while a load is in
        // progress.
        setSortRadioButtonsEnabled(false);

        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                if (coinsAndPaymentsManager != null) {
                    // Clearing the saved scroll state makes the re-sorted list open at the top
                    // instead of the old position.
                    listViewState = null;
                    // Finds the checked button's child index and saves it under the key for
                    // whichever group changed. It is the same index that initView reads back on
                    // the next visit.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i).getId() == checkedId) {
                            SharedPreferences sharedPreferences = coinsAndPaymentsManager.getSharedPreferences();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt(group == sortTypeRadioGroup ? "moviequizusersavedstatesorttypeforpackslist" : "moviequizusersavedstatesorttypedownupforpackslist", i);
                            editor.apply();
                            break;
                        }
                    }
                    loadPackList();
                }
            }
        };
        sortTypeRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        sortTypeDownUpRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        processLoadingPackListProgressBar = view.findViewById(R.id.processLoadingPackListProgressBar);
        packListListView = view.findViewById(R.id.packListListView);

        signInGooglePlayGamesFloatingActionButton = view.findViewById(R.id.signInGooglePlayGamesFloatingActionButton);
        signInGooglePlayGamesFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QuizUtils.hasSavedAccount(getActivity().getApplicationContext())) {
                    QuizUtils.playSound(1, getActivity().getApplicationContext());
                    coinsAndPaymentsManager.showWindowWithOfferForSignInGooglePlayGamesInPackListActivity();
                }
            }
        });
        // The sign-in button is offered only when no account is saved.
        if (!QuizUtils.hasSavedAccount(getActivity().getApplicationContext())) {
            signInGooglePlayGamesFloatingActionButton.show();
        } else {
            signInGooglePlayGamesFloatingActionButton.hide();
        }
        packListListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!QuizUtils.hasSavedAccount(getActivity().getApplicationContext())) {
                    // Without a saved account the button hides as soon as the first row scrolls
                    // out of view and shows again at the top.
                    if (packListListView.getFirstVisiblePosition() > 0) {
                        signInGooglePlayGamesFloatingActionButton.hide();
                    } else {
                        signInGooglePlayGamesFloatingActionButton.show();
                    }
                }
            }
        });
    }

    public void loadPackList() {
        // The list is hidden and the progress bar shown until showPackList swaps them back.
        setSortRadioButtonsEnabled(false);
        packListListView.setVisibility(View.INVISIBLE);
        processLoadingPackListProgressBar.setVisibility(View.VISIBLE);

        coinsAndPaymentsManager.getCoinsBalanceFromSharedPreferencesAndOutputToTextView();

        try {
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsListener() {
                @Override
                public void onReceived(Offerings offerings) {
                    // Stays null when the store has no "packs" offering, which showPackList treats
                    // the same as a failed fetch.
                    List<Package> packages = null;
                    if (offerings.get("packs") != null) {
                        packages = offerings.get("packs").getAvailablePackages();
                    }
                    showPackList(packages);
                }

                @Override
                public void onError(PurchasesError error) {
                    showPackList(null);
                }
            });
        } catch (Exception e) {
            // If obtaining the shared Purchases instance or starting the request throws, the list
            // still loads without store packages.
            showPackList(null);
        }
    }

    private void showPackList(List<Package> packs) {
        try {
            SQLiteDatabase db = ((GameModesActivity) getActivity()).getDatabase();

            ArrayList<Pack> packArrayList = new ArrayList<>();
            // packArrayList is built in resource order, so each Pack's packNumber equals its
            // position before sorting. The popularity sort depends on that.
            for (int i = 0; i < packNames.length; i++) {
                // Store packages are matched to packs by position: pack i gets packs.get(i), or
                // null when the list is shorter or missing. Every resource array read here must
                // have at least packNames.length entries.
                packArrayList.add(new Pack(i, getResources().getStringArray(R.array.names_of_packs_of_levels)[i], QuizUtils.countGuessed(db, packNames[i]), QuizUtils.countRows(db, packNames[i]), coinsAndPaymentsManager, (packs == null) ? null : ((packs.size() <= i) ? null : packs.get(i)), getResources().getStringArray(R.array.product_ids_open_pack)[i], getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games)[i], getResources().getIntArray(R.array.coins_price_of_packs_of_levels)[i], getResources().getStringArray(R.array.unavailable_languages_in_packs_of_levels)[i].split(";"), getResources().getIntArray(R.array.pack_list_background_colors)[i]));
            }

            // If anything in this method throws, the catch below skips the rest, leaving the
            // progress bar visible and the sort buttons disabled.
            packArrayList = sort(packArrayList);

            processLoadingPackListProgressBar.setVisibility(View.GONE);
            packListListView.setVisibility(View.VISIBLE);
            CustomAdapterForPackListListView adapter = new CustomAdapterForPackListListView(packArrayList, getActivity());
            packListListView.setAdapter(adapter);

            try {
                if (listViewState != null) {
                    packListListView.onRestoreInstanceState(listViewState);
                }
            } catch (Exception e) {
            }
            // Re-enabled only after a successful load, mirroring the disable at the start of
            // loadPackList.
            setSortRadioButtonsEnabled(true);
        }
        catch (Exception e) {
        }
    }

    /**
     * Case-sensitive String.compareTo on pack names, so uppercase names sort before lowercase
     * ones.
     */
    static Comparator<Pack> compareByName = new Comparator<Pack>() {
        @Override
        public int compare(Pack o1, Pack o2) {
            return o1.getPackName().compareTo(o2.getPackName());
        }
    };

    private ArrayList<Pack> sort(ArrayList<Pack> packArrayList) {
        ArrayList<Pack> packArrayListForSort = new ArrayList<>();
        // The alphabet and new sorts work on packArrayList itself. The popularity and open sorts
        // build a new list, and any unmatched selection returns an empty one.
        switch (sortTypeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.alphabetSortRadioButton:
                Collections.sort(packArrayList, compareByName);
                packArrayListForSort = packArrayList;
                break;
            case R.id.newSortRadioButton:
                // Reversing resource order puts the highest pack index first.
                Collections.reverse(packArrayList);
                packArrayListForSort = packArrayList;
                break;
            case R.id.popularSortRadioButton:
            case R.id.openSortRadioButton:
                // Each entry is a pack index into the resource-ordered list, so every entry must
                // be in range. Packs missing from the array are left out, and repeated entries
                // appear twice.
                for (int packNumber : getResources().getIntArray(R.array.sort_by_popularity_packs_of_levels)) {
                    packArrayListForSort.add(packArrayList.get(packNumber));
                }
                break;
            default:
                break;
        }
        if (sortTypeRadioGroup.getCheckedRadioButtonId() == R.id.openSortRadioButton) {
            // move available packs to the front, keeping their order
            for (int i = packArrayListForSort.size() - 1, j = 0; i >= j; i--) {
                if (packArrayListForSort.get(i).isAvailable()) {
                    packArrayListForSort.add(0, packArrayListForSort.remove(i));
                    j++;
                    // The increment cancels the loop's decrement, because the removal shifted the
                    // next unchecked element into index i.
                    i++;
                }
            }
        }
        if (sortTypeDownUpRadioGroup.getCheckedRadioButtonId() == R.id.upSortRadioButton) {
            // Applied last, so "up" reverses the result of whichever sort was chosen, including
            // the open-first grouping.
            Collections.reverse(packArrayListForSort);
        }
        return packArrayListForSort;
    }

    private void setSortRadioButtonsEnabled(boolean status) {
        for (int i = 0; i < sortTypeRadioGroup.getChildCount(); i++) {
            sortTypeRadioGroup.getChildAt(i).setEnabled(status);
        }
        for (int i = 0; i < sortTypeDownUpRadioGroup.getChildCount(); i++) {
            sortTypeDownUpRadioGroup.getChildAt(i).setEnabled(status);
        }
    }

    public void actionsWhenNotEnoughCoinsForPurchasingPack() {
        // Plays sound 3, shakes the coin balance and shows a snackbar offering more coins.
        QuizUtils.playSound(3, getActivity().getApplicationContext());
        coinsBalanceLinearLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
        coinsAndPaymentsManager.showSnackbarWithNotEnoughCoinsCaptionAndGetButton(mainLayoutForPackListActivityConstraintLayout, mFirebaseAnalytics);
    }

    public FloatingActionButton getSignInGooglePlayGamesFloatingActionButton() {
        return signInGooglePlayGamesFloatingActionButton;
    }

    public void checkPacksPurchasingViaGooglePlayGamesEvents() {
        // Runs only with a saved account, because the events client is built from the last
        // signed-in account.
        if (QuizUtils.hasSavedAccount(getActivity().getApplicationContext())) {
            try {
                EventsClient eventsClient = Games.getEventsClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity()));
                // The load(true) call asks Play Games for fresh event values rather than cached
                // ones.
                eventsClient.load(true).addOnCompleteListener(new OnCompleteListener<AnnotatedData<EventBuffer>>() {
                    @Override
                    public void onComplete(@NonNull Task<AnnotatedData<EventBuffer>> task) {
                        try {
                            if (task.isSuccessful()) {
                                boolean somethingPack = false;
                                // The event id array and the product id array are matched by
                                // index, so both must list packs in the same order.
                                List<String> eventsIds = Arrays.asList(getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games));
                                String[] productIds = getResources().getStringArray(R.array.product_ids_open_pack);
                                EventBuffer events = task.getResult().get();
                                for (Event event : events) {
                                    if (event.getValue() > 0) {
                                        int index = eventsIds.indexOf(event.getEventId());
                                        // An event with a positive value marks its pack purchased
                                        // in shared preferences, unless it is already recorded.
                                        // Only such new grants set somethingPack.
                                        if (index != -1 && !coinsAndPaymentsManager.isPurchased(productIds[index])) {
                                            coinsAndPaymentsManager.putTrueValueInSharedPreferences(productIds[index]);
                                            somethingPack = true;
                                        }
                                    }
                                }
                                // The EventBuffer holds resources that must be released once
                                // iteration finishes.
                                events.release();
                                if (somethingPack) {
                                    // Reloads only when at least one pack was newly unlocked, so
                                    // the list shows the new lock states.
                                    loadPackList();
                                }
                            }
                        }
                        catch (Exception e) {
                        }
                    }
                });
            }
            catch (Exception e) {
            }
        }
    }
}
