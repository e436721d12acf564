package app.quiz.ui;

import android.view.View;

/**
 * Слушатель нажатия на кнопку о просмотре рекламы для монет
 */
public class WatchAdsListener implements View.OnClickListener {
    // Всплывающее окно о монетах
    public final CoinsDialog coinsDialog;

    /**
     * Конструктор о просмотре рекламы для монет
     *
     * @param coinsDialog всплывающее окно
     */
    public WatchAdsListener(CoinsDialog coinsDialog) {
        this.coinsDialog = coinsDialog;
    }

    /**
     * The dialog closes only when tryShowAd reports success. Otherwise it stays open so
     * another way to get coins can be picked.
     */
    @Override
    public void onClick(View v) {
        // Воспроизвести звук
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // Если удалось показать видео за 50 монет
        if (coinsDialog.coinState.rewardedAdController.tryShowAd(50, 0, 1, "watch_video_ads")) {
            // Закрыть всплывающее окно
            coinsDialog.dialog.dismiss();
        }
    }
}
