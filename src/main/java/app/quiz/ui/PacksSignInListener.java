package app.quiz.ui;

import android.view.View;

/**
 * Слушатель нажатия на кнопку входа в аккаунт
 */
public class PacksSignInListener implements View.OnClickListener {
    // Фрагмент списка пакетов
    public final PackListFragment packsFragment;

    /**
     * Конструктор обработчика нажатия
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public PacksSignInListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    /**
     * Once an account is saved this does nothing, not even the sound. Otherwise sign-in starts
     * through coinsManager.
     */
    @Override
    public void onClick(View view) {
        // Если нет сохранённого аккаунта
        if (!QuizUtils.hasSavedAccount(packsFragment.getActivity().getApplicationContext())) {
            // Озвучить нажатие
            QuizUtils.playSound(1, packsFragment.getActivity().getApplicationContext());
            // The saved-account check is repeated on each click, so the dialog opens again on
            // every click until an account is saved. A detached fragment throws at getActivity().
            packsFragment.coinsManager.showSignInDialog();
        }
    }
}
