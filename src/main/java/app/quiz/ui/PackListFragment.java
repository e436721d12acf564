/*
 * Builds and shows the pack list inside GameModesActivity. It combines per-pack counts from that
 * activity's database, store packages from the shared Purchases instance, and names, prices, ids
 * and colours read from resource arrays at each pack's index. onCreateView wires the controls,
 * restores the saved sort choice and starts a Play Games event sync. onResume calls
 * loadPackOfferings, which always ends in populatePacks. populatePacks builds the items, orders
 * them with sortPacks, sets the adapter, restores the scroll position and re-enables sorting. The
 * event sync can mark packs purchased through coinsManager and then trigger the same reload.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ads.AdMobRewarded;
import app.ads.MobileAdsInitializer;
import app.ads.YandexRewarded;
import adbase.FullScreenAd;
import net.prirenia.moviequiz.GameModesActivity;
import net.prirenia.moviequiz.R;

public class PackListFragment extends Fragment implements QuizListener {

    // сравнение паков по названию
    public static Comparator<PackItem> nameComparator = new Comparator<PackItem>() {
        @Override
        public int compare(PackItem first, PackItem second) {
            // String.compareTo compares character codes, so ordering is case-sensitive: for
            // example "Zoo" sorts before "apple".
            return first.title.compareTo(second.title);
        }
    };

    public ConstraintLayout mainLayout;
    public LinearLayout coinsBalanceLayout;
    public ConstraintLayout needInternetLayout;
    public RadioGroup sortTypeGroup;
    public RadioGroup sortTypeDownUpGroup;
    public ProgressBar loadingProgressBar;
    public ListView packListView;
    public FloatingActionButton signInButton;
    /**
     * Created in onCreateView and handed to every PackItem. It is also used by the event sync to
     * check and mark purchased products.
     */
    public LicenseChecker coinsManager;
    public FirebaseAnalytics analytics;

    // сохраняемое состояние списка
    public Parcelable listState = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pack_list, container, false);

        mainLayout = view.findViewById(R.id.mainLayoutForPackListActivityConstraintLayout);

        ImageButton backToMainMenuImageButton = view.findViewById(R.id.backToMainMenuImageButton);
        backToMainMenuImageButton.setOnClickListener(new CloseActivityListener(this));

        coinsBalanceLayout = view.findViewById(R.id.coinsBalanceLinearLayout);

        ImageButton getMoreCoinsImageButton = view.findViewById(R.id.getMoreCoinsImageButton);
        getMoreCoinsImageButton.setOnClickListener(new PacksGetMoreCoinsListener(this));

        needInternetLayout = view.findViewById(R.id.needInternetConnectionConstraintLayout);

        // The two saved sort indexes read here are child positions inside each radio group. For
        // example, a stored 2 checks the third button of sortTypeGroup.
        SharedPreferences preferences = getActivity().getSharedPreferences("moviequizsharedpreferences", Context.MODE_PRIVATE);

        // Once the user has dismissed the internet caption, it stays hidden on later visits.
        if (preferences.getBoolean("moviequizuserclosedcaptionneedinternetconnectionforpacks", false)) {
            needInternetLayout.setVisibility(View.GONE);
        }

        ImageButton hideConstraintLayoutAboutNeedInternetConnectionImageButton = view.findViewById(R.id.hideConstraintLayoutAboutNeedInternetConnectionImageButton);
        hideConstraintLayoutAboutNeedInternetConnectionImageButton.setOnClickListener(new HideCaptionListener(this));

        sortTypeGroup = view.findViewById(R.id.sortTypeRadioGroup);
        ((RadioButton) sortTypeGroup.getChildAt(preferences.getInt("moviequizusersavedstatesorttypeforpackslist", 0))).setChecked(true);

        sortTypeDownUpGroup = view.findViewById(R.id.sortTypeDownUpRadioGroup);
        ((RadioButton) sortTypeDownUpGroup.getChildAt(preferences.getInt("moviequizusersavedstatesorttypedownupforpackslist", 0))).setChecked(true);

        // Sorting stays disabled until populatePacks has filled the list, so the listener cannot
        // reorder a list that does not exist yet.
        setSortControlsEnabled(false);

        // A single listener instance serves both groups, so a change of either the method or the
        // direction goes through the same handler.
        SortChangeListener sortChangeListener = new SortChangeListener(this);
        sortTypeGroup.setOnCheckedChangeListener(sortChangeListener);
        sortTypeDownUpGroup.setOnCheckedChangeListener(sortChangeListener);

        loadingProgressBar = view.findViewById(R.id.processLoadingPackListProgressBar);

        packListView = view.findViewById(R.id.packListListView);

        signInButton = view.findViewById(R.id.signInGooglePlayGamesFloatingActionButton);
        signInButton.setOnClickListener(new PacksSignInListener(this));

        // The sign-in button is shown only when no account is saved on the device.
        if (!QuizUtils.hasSavedAccount(getActivity().getApplicationContext())) {
            signInButton.show();
        } else {
            signInButton.hide();
        }

        packListView.setOnScrollListener(new PacksScrollListener(this));

        // Обратитесь к firebaseAnalytics, чтобы получить необходимый экземпляр
        analytics = FirebaseAnalytics.getInstance(getActivity());

        FullScreenAd rewardedManager;
        // The rewarded ad manager is chosen by region. The same FullScreenAd reference is passed
        // to LicenseChecker either way.
        if (MobileAdsInitializer.isRussia(getActivity())) {
          rewardedManager = new YandexRewarded(getActivity(), getString(R.string.yandex_rewarded_video));
        } else {
          // получаем контейнер рекламного блока согласно предоставленному идентификатору
          rewardedManager = new AdMobRewarded(getActivity(), getString(R.string.mobile_ads_rewarded_video_for_getting_coins_in_pack_list_activity));
        }

        TextView currentNumberOfCoinsTextView = view.findViewById(R.id.currentNumberOfCoinsTextView);
        coinsManager = new LicenseChecker(getActivity(), currentNumberOfCoinsTextView, rewardedManager, analytics);

        syncPlayGamesEvents();

        return view;
    }

    // отмечаем купленными паки, для которых в сервисе Play Игры есть события открытия
    public void syncPlayGamesEvents() {
        Context applicationContext = getActivity().getApplicationContext();
        // Without a saved account the sync is skipped, and purchase state comes only from
        // coinsManager.
        if (QuizUtils.hasSavedAccount(applicationContext)) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
                EventsClient eventsClient = Games.getEventsClient(getActivity(), account);
                eventsClient.load(true).addOnCompleteListener(new OnCompleteListener<AnnotatedData<EventBuffer>>() {
                    @Override
                    public void onComplete(@NonNull Task<AnnotatedData<EventBuffer>> _task) {
                        try {
                            if (_task.isSuccessful()) {
                                boolean needReload = false;
                                // The event id array and the product id array are parallel. An
                                // event found at index k unlocks the product at index k of the
                                // second array.
                                List<String> event_ids_in_google_play_games = Arrays.asList(getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games));
                                String[] product_ids_open_pack = getResources().getStringArray(R.array.product_ids_open_pack);
                                EventBuffer buffer = _task.getResult().get();
                                for (Event event : buffer) {
                                    // Only events with a positive value count as a pack opening,
                                    // and events not listed in the resource array give index -1
                                    // and are skipped.
                                    if (event.getValue() > 0) {
                                        int product_index = event_ids_in_google_play_games.indexOf(event.getEventId());
                                        if (product_index != -1) {
                                            // needReload becomes true only when a product changes
                                            // from not purchased to purchased. An event for a pack
                                            // already marked does not cause a reload.
                                            if (!coinsManager.isProductPurchased(product_ids_open_pack[product_index])) {
                                                coinsManager.markProductPurchased(product_ids_open_pack[product_index]);
                                                needReload = true;
                                            }
                                        }
                                    }
                                }
                                // The buffer is released once all events have been read.
                                buffer.release();
                                // The list is rebuilt only when the sync changed purchase state.
                                // Any exception in the sync leaves that state as it was.
                                if (needReload) {
                                    // отображаем список паков
                                    loadPackOfferings();
                                }
                            }
                        } catch (Exception _e) {

                        }
                    }
                });
            } catch (Exception _e) {

            }
        }
    }

    // загружаем список паков
    public void loadPackOfferings() {
        // The list is hidden and the progress bar shown until populatePacks swaps them back. The
        // coin balance view is refreshed at the same time.
        setSortControlsEnabled(false);
        packListView.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        coinsManager.updateCoinsView();

        try {
            // Собираем данные о доступных продуктах
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onReceived(Offerings offerings) {
                    // Only the offering named "packs" is used. When it is absent, on an error
                    // callback, or when the call throws, populatePacks still runs with null, so
                    // the list is built without store packages.
                    Offering offering = offerings.get("packs");
                    if (offering != null) {
                        populatePacks(offering.getAvailablePackages());
                    } else {
                        populatePacks(null);
                    }
                }

                @Override
                public void onError(PurchasesError error) {
                    populatePacks(null);
                }
            });
        } catch (Exception _e) {
            populatePacks(null);
        }
    }

    // отображаем список паков
    public final void populatePacks(List<com.revenuecat.purchases.Package> packages) {
        try {
            // The cast requires the fragment to be hosted by GameModesActivity, whose database
            // supplies the guessed and total counts.
            GameModesActivity modesActivity = (GameModesActivity) getActivity();

            SQLiteDatabase database = modesActivity.database;

            // In the region chosen by isRussia every pack keeps the price of 150. Elsewhere the
            // price of pack i is read from the price array at index i.
            boolean isRussia = MobileAdsInitializer.isRussia(getActivity());

            // в этом режиме у всех паков одна цена, иначе цена берётся из ресурсов
            int coinsPrice = 150;

            ArrayList<PackItem> packList = new ArrayList<>();

            // заполняем список
            for (int i = 0; i < QuizListener.packNames.length; i++) {
                if (!isRussia) {
                    coinsPrice = getResources().getIntArray(R.array.coins_price_of_packs_of_levels)[i];
                }
                // Store packages are matched to packs by position. With 3 packages, packs 0 to 2
                // get packages.get(0) to get(2) and every later pack gets null. Unavailable
                // languages are stored per pack as one ";"-separated string and split into an
                // array.
                packList.add(
                        new PackItem(
                                i,
                                getResources().getStringArray(R.array.names_of_packs_of_levels)[i],
                                QuizUtils.countGuessed(database, QuizListener.packNames[i]),
                                QuizUtils.countRows(database, QuizListener.packNames[i]),
                                coinsManager,
                                packages != null && packages.size() > i ? packages.get(i) : null,
                                getResources().getStringArray(R.array.product_ids_open_pack)[i],
                                getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games)[i],
                                coinsPrice,
                                getResources().getStringArray(R.array.unavailable_languages_in_packs_of_levels)[i].split(";"),
                                getResources().getIntArray(R.array.pack_list_background_colors)[i]
                        )
                );
            }

            // Items are created in pack-index order, which sortPacks relies on for its popularity
            // lookup.
            packList = sortPacks(packList);

            loadingProgressBar.setVisibility(View.GONE);
            packListView.setVisibility(View.VISIBLE);

            // заполняем адаптер значениями из массива
            PackListAdapter adapter = new PackListAdapter(packList, getActivity());

            // устанавливаем для списка адаптер
            packListView.setAdapter(adapter);

            // The scroll state saved in onPause is applied after the new adapter is set, so a
            // reload keeps the user's position.
            try {
                if (listState != null) {
                    packListView.onRestoreInstanceState(listState);
                }
            } catch (Exception _e) {

            }

            // активируем выбор метода сортировки списка
            setSortControlsEnabled(true);
        } catch (Exception _e) {

        }
    }

    public final ArrayList<PackItem> sortPacks(ArrayList<PackItem> packList) {

        // The result starts empty and is filled or replaced by the branch that matches the checked
        // method.
        ArrayList<PackItem> packListCopy = new ArrayList<>();
        // определяем метод сортировки
        switch (sortTypeGroup.getCheckedRadioButtonId()) {
            // сортировка списка паков по алфавиту
            case R.id.alphabetSortRadioButton:
                // Sorts the given list in place and returns that same list object.
                Collections.sort(packList, nameComparator);
                packListCopy = packList;
                break;
            // сортировка списка паков по популярности, открытые паки затем поднимаются наверх
            case R.id.openSortRadioButton:
            case R.id.popularSortRadioButton:
                // The resource array holds pack indexes in popularity order. Each entry picks
                // packList.get(j), which is pack j only because the input is still in index order.
                // Only indexes listed there appear in the result.
                int[] packIndexesOfSortedByPopularityPacksOfLevels = getResources().getIntArray(R.array.sort_by_popularity_packs_of_levels);
                for (int j : packIndexesOfSortedByPopularityPacksOfLevels) {
                    packListCopy.add(packList.get(j));
                }
                break;
            // обратный порядок списка
            case R.id.newSortRadioButton:
                // Reverses the index order, so the highest pack index comes first.
                Collections.reverse(packList);
                packListCopy = packList;
        }
        // сортировка для отображения вверху уже оплаченных паков
        if (sortTypeGroup.getCheckedRadioButtonId() == R.id.openSortRadioButton) {
            // Moves owned packs to the front while keeping the relative order of both owned and
            // unowned packs. Trace for [A, B owned, C, D owned]: i=3 moves D to get [D,A,B,C] and
            // sortedPacksIndex becomes 1. C at 3 is skipped. i=2 moves B to get [B,D,A,C] and
            // sortedPacksIndex becomes 2. A at 2 is skipped. The loop stops at i=1 because the
            // first two entries are already placed.
            int i = packListCopy.size() - 1;
            int sortedPacksIndex = 0;
            while (i >= sortedPacksIndex) {
                // если пак уже куплен, перемещаем объект в начало списка
                if (packListCopy.get(i).isOwned) {
                    packListCopy.add(0, packListCopy.remove(i));
                    sortedPacksIndex++;
                    // будем каждый раз добавлять открытый пак с нулевой позиции, то есть, он
                    // пропихнёт все остальные открытые паки вперёд, а нам нужно добавить пак в конце
                    // части открытых паков, чтобы проверить следующий за ним пак
                    i++;
                }

                i--;
            }
        }
        // направление сортировки
        if (sortTypeDownUpGroup.getCheckedRadioButtonId() == R.id.upSortRadioButton) {
            // Reversal happens after owned packs are grouped, so in the up direction the owned
            // packs end up at the bottom.
            Collections.reverse(packListCopy);
        }

        return packListCopy;
    }

    // устанавливаем или снимаем активность кнопок выбора метода сортировки списка
    public final void setSortControlsEnabled(boolean enabled) {
        // метод сортировки
        for (int i = 0; i < sortTypeGroup.getChildCount(); i++) {
            // Each button is enabled or disabled separately, so the loops cover every child
            // whatever the group's size.
            sortTypeGroup.getChildAt(i).setEnabled(enabled);
        }
        // сортировка по убыванию или возрастанию
        for (int i = 0; i < sortTypeDownUpGroup.getChildCount(); i++) {
            sortTypeDownUpGroup.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public void onPause()
    {
        // сохраняем текущее состояние списка
        try {
            // The state is saved before the pause so that the reload triggered by onResume can
            // restore the scroll position.
            listState = packListView.onSaveInstanceState();
        } catch (Exception _e) {

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The list is rebuilt on every resume, so purchases or progress made while away show up
        // when the player returns.
        super.onResume();

        // перезагружаем список паков
        loadPackOfferings();
    }

}
