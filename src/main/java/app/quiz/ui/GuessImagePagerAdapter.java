package app.quiz.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g_2;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Adapter for the ViewPager with fragments, the fragment quantity is taken from the activity.
 */
public class GuessImagePagerAdapter extends g_2 {

    public GuessImageByLetterActivity activity;

    public GuessImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return activity.questionsInLevel;
    }
}
