package app.quiz.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.prirenia.moviequiz.GuessImageByLetterActivity;

/**
 * Adapter for the ViewPager with fragments, the fragment quantity is taken from the activity.
 */
public class GuessImagePagerAdapter extends FragmentStatePagerAdapter {

    public GuessImageByLetterActivity activity;

    public GuessImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count comes from the activity, so the activity field must be set before the
        // pager first asks for it.
        return activity.questionsInLevel;
    }

    /**
     * Page i of a level shows the picture of the level's question i + 1.
     */
    @Override
    public Fragment getItem(int position) {
        // Levels hold 15 questions numbered from 1. With page number 2, position 3 asks for
        // question (2 - 1) * 15 + 1 + 3 = 19. ids[0] is the question id and ids[1] the IMDb id.
        String[] ids = activity.getQuestionIDAndImdbIDByQuestionNumber((QuizUtils.getPageNumber(activity.questionNumber) - 1) * 15 + 1 + position);
        ImageQuestionFragment fragment = new ImageQuestionFragment();
        Bundle args = new Bundle();
        args.putString("f_id", ids[0]);
        args.putString("imdb_id", ids[1]);
        fragment.setArguments(args);
        return fragment;
    }
}
