/*
 * Shows end-of-quiz results as a non-cancelable alert dialog, with a message that depends on the
 * static QuizUtils.gameMode and gameVariant. newInstance stores the guess total and right-answer
 * count in the fragment arguments, and onCreateDialog reads them back to format the text. "Play
 * again" restarts the parent quiz fragment chosen by its exact class, and the neutral button
 * finishes the host activity. Once the dialog is shown, both buttons have system click sounds
 * turned off and get their own text colors.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import net.prirenia.moviequiz.QuizFragment;
import net.prirenia.moviequiz.QuizFragmentSeveralPictures;
import net.prirenia.moviequiz.R;

public class ResultsDialogFragment extends DialogFragment
{

    /**
     * Create a new instance of ResultsDialogFragment, providing the total
     * number of guesses and the number of right answers as arguments.
     */
    public static ResultsDialogFragment newInstance(int total, int rightAnswers)
    {
        ResultsDialogFragment fragment = new ResultsDialogFragment();

        Bundle args = new Bundle();
        // Values go into the arguments Bundle rather than fields, so they survive the system
        // recreating the fragment.
        args.putInt("TOTAL_NUMBER_OF_GUESSES", total);
        args.putInt("NUMBER_OF_RIGHT_ANSWERS", rightAnswers);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // call a builder for an alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // make a dialog not cancelable
        builder.setCancelable(false);
        // Both the builder and the fragment are made non-cancelable. Back does not dismiss the
        // DialogFragment, and setCanceledOnTouchOutside below blocks outside touches.
        setCancelable(false);

        // Game mode 1 shows the competitive text. Every other mode picks its message by
        // gameVariant.
        if (QuizUtils.gameMode == 1) {
            // competitive game mode
            // prepare string with number of guesses
            String answersString = getResources().getString(R.string.results_competitive,
                    getArguments().getInt("NUMBER_OF_POINTS"));
            builder.setMessage(answersString);
        } else {
            // select game variant
            switch (QuizUtils.gameVariant)
            {
                // Variants 1 and 3 show the total and the percentage right. The multiply happens
                // in int and the divide in double, so 7 right of 9 gives 700 / 9.0 = 77.77…. A
                // total of 0 yields NaN or infinity, not an exception.
                case 1:
                case 3:
                {
                    // prepare string with number of guesses
                    String answersString = getResources().getString(R.string.results,
                                                                    getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"),
                                                                    (double)(getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS") * 100) / getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
                    builder.setMessage(answersString);
                    break;
                }

                // Variant 2 shows right answers and the total as two integers. Any other variant
                // sets no message.
                case 2:
                {
                    String answersString = getResources().getString(R.string.results_yes_no,
                                                                    getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS"),
                                                                    getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
                    builder.setMessage(answersString);
                    break;
                }
            }
        }

        // set button for "play again" option
        builder.setPositiveButton(R.string.play_again, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // play button click sound
                QuizUtils.playSound(1, getActivity());
                // start the game again for Quiz fragments
                try
                {
                    // The parent is matched by exact class, so a subclass of either quiz fragment
                    // is not restarted. A null parent throws, and the catch swallows it, so
                    // nothing restarts.
                    if (getParentFragment().getClass() == QuizFragmentSeveralPictures.class) {
                        ((QuizFragmentSeveralPictures) getParentFragment()).startQuiz();
                    } else if (getParentFragment().getClass() == QuizFragment.class) {
                        ((QuizFragment) getParentFragment()).startGame();
                    }
                }
                // catch exceptions
                catch (Exception e)
                {
                    return;
                }
            }
        });

        // set button for "go to main menu" option
        builder.setNeutralButton(R.string.go_back_to_menu, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // play on button click sound
                QuizUtils.playSound(1, getActivity());
                // Finishing the host activity takes this dialog with it, and no quiz is restarted.
                getActivity().finish();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // Button views are fetched only once the dialog is shown, so these changes wait for
        // onShow. System click sounds are disabled, and each listener plays sound code 1 itself.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(false);
                ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL).setSoundEffectsEnabled(false);
                ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.correct_answer));
                ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.black));
            }
        });

        return dialog;
    }
}
