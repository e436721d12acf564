package app.quiz.ui;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

/**
 * Изменение сортировки списка пакетов
 */
public class SortChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PackListFragment packsFragment;

    /**
     * Конструктор для обработчика события изменения сортировки
     *
     * @param packsFragment фрагмент списка пакетов
     */
    public SortChangeListener(PackListFragment packsFragment) {
        this.packsFragment = packsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Воспроизвести звук
        QuizUtils.playSound(1, packsFragment.getActivity().getApplicationContext());
        // The sound plays even when coinsManager is null. In that case nothing is saved or
        // reloaded.
        if (packsFragment.coinsManager == null) {
            return;
        }
        // Сбросить сохранённое состояние списка
        packsFragment.listState = null;
        // Для каждого дочернего элемента RadioGroup
        for (int i = 0; i < group.getChildCount(); i += 1) {
            // Если это тот элемент, на который нажали
            if (group.getChildAt(i).getId() == checkedId) {
                // Сохранить в настройках выбранное значение сортировки списка пакетов
                SharedPreferences.Editor editor = packsFragment.coinsManager.prefs.edit();
                // The stored value is the child's index in the group, not its view id. Which group
                // fired decides whether the type or the direction key is written.
                editor.putInt(group == packsFragment.sortTypeGroup ? "moviequizusersavedstatesorttypeforpackslist" : "moviequizusersavedstatesorttypedownupforpackslist", i);
                editor.apply();
                break;
            }
        }
        // Загрузить предложения
        packsFragment.loadPackOfferings();
    }
}
