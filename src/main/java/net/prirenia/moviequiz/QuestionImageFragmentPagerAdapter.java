/*
 * Supplies one picture page per question in the current level, building each page's fragment from
 * the parent activity's question data. setParentActivity must be called before the pager asks for
 * pages, since both the count and the pages read that activity.
 */
package net.prirenia.moviequiz;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.quiz.ui.QuizUtils;

public class QuestionImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private GuessImageByLetterActivity activity;

    public QuestionImageFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setParentActivity(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.questionsInLevel;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages hold 15 questions each, so the question number is (page - 1) * 15 + 1 + position;
        // page 2, position 3 gives 19. Index 0 of the result is the question id and index 1 the
        // IMDb id.
        String[] questionIDAndImdbID = activity.getQuestionIDAndImdbIDByQuestionNumber((QuizUtils.getPageNumber(activity.questionNumber) - 1) * 15 + 1 + position);
        return PageQuestionImageFragment.newInstance(questionIDAndImdbID[0], questionIDAndImdbID[1]);
    }

}
