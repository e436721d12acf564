package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import net.prirenia.moviequiz.ShopActivity;

import app.shared.ObjectHolder;

/**
 * Слушатель открытия магазина
 */
public class OpenShopListener implements View.OnClickListener {
    // Всплывающее окно о монетах
    public final CoinsDialog coinsDialog;

    /**
     * Конструктор для открытия магазина
     *
     * @param coinsDialog окно о монетах
     */
    public OpenShopListener(CoinsDialog coinsDialog) {
        this.coinsDialog = coinsDialog;
    }

    /**
     * The event records the dialog activity's class name as the source.
     */
    @Override
    public void onClick(View v) {
        // Воспроизвести звук
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // Сообщить о событии в аналитику
        QuizUtils.logEvent(coinsDialog.analytics, "open_shop", new ObjectHolder("from_activity", coinsDialog.activity.getClass().toString()));
        // Открыть магазин и закрыть всплывающее окно
        Intent in = new Intent(coinsDialog.activity, ShopActivity.class);
        coinsDialog.activity.startActivity(in);
        // The shop is started before the dialog is dismissed. Both use the activity held by the
        // dialog.
        coinsDialog.dialog.dismiss();
    }
}
