package app.quiz.ui;

import android.app.Dialog;

import net.prirenia.moviequiz.GameModesActivity;

/**
 * Задача на закрытие диалогового окна
 */
public class DismissDialogTask implements Runnable {
    // Диалог
    public final Dialog dialog;

    /**
     * Конструктор для закрытия диалога
     *
     * @param activity активити
     * @param dialog   диалог
     */
    public DismissDialogTask(GameModesActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Any exception from dismiss() is swallowed, so a late run of this task never throws out of
     * the Runnable.
     */
    @Override
    public void run() {
        try {
            // Попытаться закрыть диалог
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
