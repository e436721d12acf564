package app.quiz.ui;

import android.view.View;

/**
 * Слушатель нажатия на кнопку получения монет в списке пакетов
 */
public class PacksGetMoreCoinsListener implements View.OnClickListener {
    // Фрагмент списка пакетов
    public final PackListFragment packsFragment;

    /**
     * Конструктор обработчика нажатия
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public PacksGetMoreCoinsListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    /**
     * Opens the earn-coins dialog. coinsManager must be set, and the fragment must be attached for
     * the sound.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук и показать окно получения монет
        QuizUtils.playSound(1, packsFragment.getActivity().getApplicationContext());
        // Reached only after the sound. getActivity() is null once the fragment is detached, so
        // the line above then throws and the dialog never opens.
        packsFragment.coinsManager.openCoinsDialog(packsFragment.analytics);
    }
}
