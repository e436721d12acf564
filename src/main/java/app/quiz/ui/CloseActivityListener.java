package app.quiz.ui;

import android.view.View;

/**
 * Слушатель нажатия на кнопку закрытия активити
 */
public class CloseActivityListener implements View.OnClickListener {
    // Фрагмент списка пакетов
    public final PackListFragment packsFragment;

    /**
     * Конструктор для слушателя, вызываемого при нажатии на кнопку завершения работы с активити
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public CloseActivityListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    @Override
    public void onClick(View view) {
        // Воспроизвести звук
        QuizUtils.playSound(1, packsFragment.getActivity().getApplicationContext());
        // getActivity() must be non-null on both calls, so this works only while the fragment is
        // attached.
        packsFragment.getActivity().finish();
    }
}
