package app.quiz.ui;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Слушатель, вызываемый при закрытии уведомления о доступности скачивания пакетов только при наличии интернета
 */
public class HideCaptionListener implements View.OnClickListener {
    // Фрагмент списка пакетов
    public final PackListFragment packsFragment;

    /**
     * Конструктор обработчика уведомления
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public HideCaptionListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    @Override
    public void onClick(View view) {
        // Воспроизвести звук
        QuizUtils.playSound(1, packsFragment.getActivity().getApplicationContext());
        // Сохранить в настройках флаг закрытия уведомления
        SharedPreferences.Editor editor = packsFragment.coinsManager.prefs.edit();
        // The dismissal is persisted under this key. apply() saves in the background, and the
        // layout is hidden at once without waiting for it.
        editor.putBoolean("moviequizuserclosedcaptionneedinternetconnectionforpacks", true);
        editor.apply();
        packsFragment.needInternetLayout.setVisibility(View.GONE);
    }
}
