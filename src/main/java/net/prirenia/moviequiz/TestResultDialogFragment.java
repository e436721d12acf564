/*
 * Shows the end-of-quiz result in a dialog that cannot be dismissed by touching outside, offering
 * to play again or to go back to the menu. Each factory fills a different set of argument keys,
 * and onCreateDialog picks the message from the global QuizUtils.gameMode and gameVariant. The
 * caller must therefore use the factory that matches the current mode. Play again restarts the
 * parent quiz fragment, and the menu button finishes the host activity.
 */
package net.prirenia.moviequiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.quiz.ui.QuizUtils;

public class TestResultDialogFragment extends DialogFragment {

    public TestResultDialogFragment() {
    }

    /**
     * For non-competitive play: the total guesses and right answers read by the percentage and
     * yes/no messages.
     */
    public static TestResultDialogFragment newInstance(int totalNumberOfGuesses, int numberOfRightAnswers) {
        TestResultDialogFragment testResultDialogFragment = new TestResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt("TOTAL_NUMBER_OF_GUESSES", totalNumberOfGuesses);
        args.putInt("NUMBER_OF_RIGHT_ANSWERS", numberOfRightAnswers);
        testResultDialogFragment.setArguments(args);
        return testResultDialogFragment;
    }

    /**
     * For competitive play, where gameMode 1 reads only the point total.
     */
    public static TestResultDialogFragment newInstance(int points) {
        TestResultDialogFragment testResultDialogFragment = new TestResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt("NUMBER_OF_POINTS", points);
        testResultDialogFragment.setArguments(args);
        return testResultDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        // A missing key reads as 0, so a dialog built by the wrong factory shows zeros rather than
        // failing. When gameMode is not 1 and gameVariant is none of 1, 2 or 3, no message is set.
        if (QuizUtils.gameMode == 1) {
            builder.setMessage(getResources().getString(R.string.results_competitive, getArguments().getInt("NUMBER_OF_POINTS")));
        } else if (QuizUtils.gameVariant == 3 || QuizUtils.gameVariant == 1) {
            // Percentage of right answers, e.g. 7 of 20 gives 35.0; zero guesses give 0.0.
            int guesses = getArguments().getInt("TOTAL_NUMBER_OF_GUESSES");
            builder.setMessage(getResources().getString(R.string.results, guesses, guesses == 0 ? 0.0 : (double) 100 * (double) getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS") / (double) guesses));
        } else if (QuizUtils.gameVariant == 2) {
            // The yes/no variant shows right answers and total as two counts, for example 12 and
            // 20, with no percentage.
            builder.setMessage(getResources().getString(R.string.results_yes_no, getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS"), getArguments().getInt("TOTAL_NUMBER_OF_GUESSES")));
        }

        builder.setPositiveButton(R.string.play_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                QuizUtils.playSound(1, getActivity());
                try {
                    // The parent's exact class chooses the restart method. A subclass matches
                    // neither branch, and a missing parent throws; the catch swallows that, so the
                    // button then only closes the dialog.
                    if (getParentFragment().getClass() == QuizFragmentSeveralPictures.class) {
                        ((QuizFragmentSeveralPictures) getParentFragment()).startQuiz();
                    } else if (getParentFragment().getClass() == QuizFragment.class) {
                        ((QuizFragment) getParentFragment()).startGame();
                    }
                } catch (Exception ignored) {
                }

            }
        });

        builder.setNeutralButton(R.string.go_back_to_menu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                QuizUtils.playSound(1, getActivity());
                // Finishing the host activity closes the dialog along with it.
                getActivity().finish();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The buttons exist only once the dialog is shown, so their sound and colour are changed
        // in the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AlertDialog alert = (AlertDialog) dialog;
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(false); // Отключение системного звука нажатия на кнопку
                alert.getButton(DialogInterface.BUTTON_NEUTRAL).setSoundEffectsEnabled(false); // Отключение системного звука нажатия на кнопку
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.correct_answer)); // Изменение цвета текста кнопки
                alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.black)); // Изменение цвета текста кнопки
            }
        });

        return dialog;
    }

}
