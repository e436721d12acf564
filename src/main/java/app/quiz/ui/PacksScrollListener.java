package app.quiz.ui;

import android.widget.AbsListView;

/**
 * Слушатель событий скроллинга списка пакетов
 */
public class PacksScrollListener implements AbsListView.OnScrollListener {
    // Фрагмент списка доступных пакетов
    public final PackListFragment packsFragment;

    /**
     * Конструктор для обработчика события скроллинга списка пакетов
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public PacksScrollListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Runs on every scroll callback. It reads the list's first visible position rather than
     * firstVisibleItem. The button changes only while no account is saved.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Если пользователь не авторизован
        if (!QuizUtils.hasSavedAccount(packsFragment.getActivity().getApplicationContext())) {
            // Изменить вид кнопки входа в зависимости от того, прокручен ли список от начала
            if (packsFragment.packListView.getFirstVisiblePosition() > 0) {
                packsFragment.signInButton.hide();
            } else {
                packsFragment.signInButton.show();
            }
        }
    }
}
