/*
 * Runs a film-guessing quiz: startGame reads film ids from a SQLite table, builds the question
 * pool and calls nextQuestion, which picks a film, loads its image and fills the answer buttons.
 * Each answer button stores a film id in its hint. answerClickListener compares that hint with
 * correctFilmId, updates the counters, and then either queues a QuizRefreshTask on the handler or
 * shows the results dialog. QuizUtils.gameMode chooses a timed scoring round with a 60-second
 * CountDownTimer (1) or a round of a fixed number of questions (2). QuizUtils.gameVariant chooses
 * a grid of film-name choices (1) or a yes/no question (2). onCreateView must run first, because
 * it opens the database and creates the lists, views, timer and ad controller that the other
 * methods use.
 */
package net.prirenia.moviequiz;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import adbase.FullScreenAd;

import adcontrol.InterstitialAdController;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.quiz.ui.CounterHolder;
import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.ImageLoader;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizRefreshTask;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.ResultsDialogFragment;

import app.ads.MobileAdsInitializer;
import app.ads.AdMobInterstitial;
import app.ads.YandexInterstitial;

/*
 * Manages the view and logic behind most of the UI and the game itself.
 */
public class QuizFragment extends Fragment implements QuizListener {

    public static final int INITIAL_SCORE = 0;

    /**
     * Maximum number of questions in gameMode 2. It is set from preferences by
     * applyFreeModeSettings, and startGame lowers it to the number of films when there are fewer.
     */
    public int questionLimit = 10;
    /**
     * Answers the player got right in the current round. It decides when a gameVariant 1 round
     * ends in gameMode 2, and it feeds the question counter shown for that variant.
     */
    public int correctCount;
    /**
     * Every click on an answer button increments this, including wrong picks that the player
     * retries in gameVariant 1.
     */
    public int answeredCount;
    /**
     * Questions in the current round. startGame sets it to the smaller of questionLimit and the
     * film count.
     */
    public int totalQuestions = 10;
    /**
     * Visible answer rows in gameVariant 1, set by configureRows. Both the button loops and
     * disableAnswerButtons stop at this count.
     */
    public int rowCount;
    public TextView score, receivedPointsTextView, questionsNumberTextView;
    public TextView guessSignTextView, answerTextView;
    public ImageView signImageView;
    /**
     * Three button rows, taken from the layout in onCreateView. In gameVariant 1, button index row
     * * 3 + column maps to a position in answerIds.
     */
    public LinearLayout[] answerRows;
    public ProgressBar timerProgressBar, signLoadingProgressBar;
    public Animation shakeAnimation, pointsLossAnimation, pointsGainAnimation;
    public LinearLayout retryLoadSignLayout;

    /**
     * answerIds holds every film id from the table in random order and is the source of wrong
     * choices. questionIds is the shrinking pool that questions are drawn from.
     */
    public List<String> answerIds, questionIds;
    public SecureRandom random;
    /**
     * Runs QuizRefreshTask after a delay. startGame clears anything still queued on it.
     */
    public Handler handler;

    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    // используется для игры на время -- чистое время
    public CountDownTimer countDownTimer;

    /**
     * Exists only in gameMode 1, where it is created in onCreateView. Every read of it is guarded
     * by that mode.
     */
    public CounterHolder currentScore;

    public InterstitialAdController interstitialAd;

    /**
     * Disables every answer button so that no further click counts for the current question. In
     * gameVariant 1 it walks the first rowCount rows. In gameVariant 2 it only touches the yes and
     * no buttons, so rowCount does not matter there.
     */
    public static void disableAnswerButtons(QuizFragment quizFragment) {
        if (QuizUtils.gameVariant == 1) {
            for (int i = 0; i < quizFragment.rowCount; i++) {
                LinearLayout row = quizFragment.answerRows[i];
                for (int j = 0; j < row.getChildCount(); j++) {
                    Button answerButton = (Button) row.getChildAt(j);
                    answerButton.setEnabled(false);
                }
            }
        }
        else if (QuizUtils.gameVariant == 2) {
            ((Button) quizFragment.answerRows[0].getChildAt(0)).setEnabled(false);
            ((Button) quizFragment.answerRows[0].getChildAt(1)).setEnabled(false);
        }
    }

    /**
     * Shared by every answer button. The clicked button's hint holds the film id it stands for,
     * and a match with correctFilmId means the answer is right.
     */
    public View.OnClickListener answerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Button answerButton = (Button) v;
            String answer = answerButton.getHint().toString();
            ++answeredCount;

            if (answer.equals(correctFilmId)) {  // если пользователь выбрал правильный вариант
                // Locks the remaining buttons so that a second click cannot score the same
                // question again while the next question is still waiting on the handler.
                QuizFragment.this.disableAnswerButtons(QuizFragment.this);

                QuizUtils.playSound(2, getActivity());

                ++correctCount;

                answerTextView.setText(getString(R.string.correct_answer));
                answerTextView.setTextColor(getResources().getColor(R.color.correct_answer));

                // In gameMode 1 a right answer adds 100 in both variants. For example, a score of
                // 180 becomes 280.
                int points = 0;

                if (QuizUtils.gameMode == 1) {
                    receivedPointsTextView.startAnimation(pointsGainAnimation);
                    if (QuizUtils.gameVariant == 1 || QuizUtils.gameVariant == 2) {
                        points = 100;
                    }
                    currentScore.value += points;
                    receivedPointsTextView.setText("+" + points);
                    receivedPointsTextView.setTextColor(getResources().getColor(
                            R.color.correct_answer));
                }

                // For a yes/no question, the question text is replaced with the right answer's
                // film name, colored green.
                if (QuizUtils.gameVariant == 2) {
                    guessSignTextView.setTextColor(getResources().getColor(
                            R.color.green_dark));
                    guessSignTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    guessSignTextView.setText(Html
                            .fromHtml(getString(R.string.question_text_right_answer,
                                    getFilmName(correctFilmId))));
                }
                answerButton.setBackgroundColor(getResources().getColor(
                        R.color.correct_answer));

                // Only gameMode 2 rounds end here, because gameMode 1 rounds end with the timer.
                // gameVariant 1 ends once correctCount reaches totalQuestions. gameVariant 2 ends
                // once all questions are answered, right or wrong.
                if ((QuizUtils.gameMode != 1)
                        && (((correctCount == totalQuestions) || ((QuizUtils.gameVariant == 2) && (answeredCount == totalQuestions))))) {
                    interstitialAd.showAd();
                    DialogFragment resultsDialog = null;
                    if (QuizUtils.gameVariant == 1) {
                        // In gameVariant 1, the dialog gets the number of attempts and the
                        // question count. For example, 10 questions that took 13 clicks give (13,
                        // 10). gameVariant 2 instead passes the question count and the number
                        // answered correctly.
                        resultsDialog = ResultsDialogFragment.newInstance(answeredCount, totalQuestions);
                    } else if (QuizUtils.gameVariant == 2) {
                        resultsDialog = ResultsDialogFragment.newInstance(totalQuestions, correctCount);
                    }
                    resultsDialog.show(getChildFragmentManager(), "quiz results");
                }
                else
                    handler.postDelayed(new QuizRefreshTask(QuizFragment.this),
                            QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
            } else {
                // A wrong pick disables only that button. In gameVariant 1 of gameMode 2 the other
                // buttons stay live, so the player can try again on the same film.
                answerButton.setEnabled(false);
                QuizUtils.playSound(3, getActivity());

                if (QuizUtils.gameMode != 1) {
                    signImageView.startAnimation(shakeAnimation);
                }

                answerTextView.setText(getString(R.string.incorrect_answer));
                answerTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));

                // In gameMode 1 a miss costs 60 in gameVariant 1 and 80 in gameVariant 2. For
                // example, 3 right and 2 wrong in gameVariant 1 give 300 - 120 = 180.
                int points = 0;
                if (QuizUtils.gameMode == 1) {
                    receivedPointsTextView.startAnimation(pointsLossAnimation);
                    if (QuizUtils.gameVariant == 1) {
                        points = -60;
                    } else if (QuizUtils.gameVariant == 2) {
                        points = -80;
                    }
                    currentScore.value += points;
                    receivedPointsTextView.setText(String.valueOf(points));
                    receivedPointsTextView.setTextColor(getResources().getColor(
                            R.color.incorrect_answer));
                }
                // Only in gameMode 1 or in yes/no questions does a miss end the question. In those
                // cases the buttons are locked and the right answer is revealed.
                if ((QuizUtils.gameMode == 1)
                        || (QuizUtils.gameVariant == 2)) {
                    disableAnswerButtons(QuizFragment.this);
                    if (QuizUtils.gameVariant == 2) {
                        guessSignTextView.setTextColor(getResources().getColor(
                                R.color.red_dark));
                        guessSignTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                        guessSignTextView.setText(Html.fromHtml(getString(R.string.question_text_right_answer, getFilmName(correctFilmId))));
                    } else if (QuizUtils.gameMode == 1) {
                        // In gameMode 1 with gameVariant 1, the button whose hint is the correct
                        // id is found and painted green. The break stops the search within that
                        // row only.
                        for (int i = 0; i < rowCount; i++) {
                            LinearLayout row = QuizFragment.this.answerRows[i];
                            for (int n = 0; n < row.getChildCount(); n++) {
                                Button answerOptions = (Button) row.getChildAt(n);
                                if (answerOptions.getHint().toString()
                                        .equals(QuizFragment.this.correctFilmId)) {
                                    answerOptions.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                                    break;
                                }
                            }
                        }
                    }

                    answerButton.setBackgroundColor(getResources().getColor(
                            R.color.incorrect_answer));

                    // Any question in gameMode 1, and any yes/no question that is not the last,
                    // moves on after the delay. The last wrong yes/no answer ends the round with
                    // the dialog.
                    if ((QuizUtils.gameMode == 1) || (answeredCount != totalQuestions)) {
                        handler.postDelayed(new QuizRefreshTask(QuizFragment.this),
                                QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                    }
                    else {
                        interstitialAd.showAd();
                        DialogFragment resultsDialog = ResultsDialogFragment.newInstance(totalQuestions, correctCount);
                        resultsDialog.show(getChildFragmentManager(), "quiz results");
                    }
                }
            }

            // The score label is refreshed after every click in gameMode 1, whether the answer was
            // right or wrong.
            if (QuizUtils.gameMode == 1) {
                score.setText(getResources().getString(R.string.current_score,
                        currentScore.value));
            }

        }
    };

    /**
     * Id of the film whose image is shown. Every answer check compares a button hint against it,
     * and the image viewer and the retry loader use it.
     */
    public String correctFilmId;

    /**
     * Looks up the film's name in the column chosen by the question language, f_name_ plus the
     * language code. If several rows match, the last one wins. If none match, the result is an
     * empty string.
     */
    public final String getFilmName(String movieId) {
        Cursor cursor = database.query(QuizUtils.tableName, new String[]{
                        new StringBuilder("f_name_").append(
                                QuizUtils.getQuestionsLanguage(getActivity().getApplicationContext())).toString()},
                "f_id = ?", new String[]{movieId}, null, null, null);
        String movieName = "";
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            movieName = cursor.getString(0).trim();
            cursor.moveToNext();
        }
        cursor.close();
        return movieName;
    }

    public final void nextQuestion() {
        // Shuffling before taking the head makes each remaining id equally likely. Removing it
        // means the same film is not asked twice in a round.
        Collections.shuffle(questionIds);
        correctFilmId = questionIds.remove(0);
        answerTextView.setText("");

        if (QuizUtils.gameMode == 1) {

            questionsNumberTextView.setText(getResources().getString(
                    R.string.question_competitive, answeredCount + 1));
        } else if (QuizUtils.gameMode == 2) {
            // The label shows the question number as progress plus one. It counts correctCount in
            // gameVariant 1, where only right answers advance, and answeredCount in gameVariant 2.
            // For example, 4 of 10 answered gives "5 of 10".
            int filmsRemaining = QuizUtils.gameVariant == 2 ? answeredCount
                    : correctCount;

            questionsNumberTextView.setText(getResources().getString(
                    R.string.question, filmsRemaining + 1, totalQuestions));
        }

        ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(correctFilmId,
                "w780", null, signImageView, getActivity(), signLoadingProgressBar,
                retryLoadSignLayout, null, null);

        if (QuizUtils.gameVariant == 1) {

            // After the shuffle, the correct id is moved to the end of answerIds. The loop below
            // only uses indices below size - 1, so the correct film never appears there as a wrong
            // choice.
            Collections.shuffle(answerIds);
            int correct = answerIds.indexOf(correctFilmId);
            answerIds.add(answerIds.remove(correct));

            List<Button> buttons = new ArrayList<>();
            for (int row = 0; row < rowCount; row++) {
                for (int column = 0; column < answerRows[row].getChildCount(); column++) {
                    Button answerButton = (Button) answerRows[row].getChildAt(column);
                    // A button is shown only when a wrong choice exists for its index. For
                    // example, with 5 films, indices 0 to 3 are filled and any further buttons are
                    // hidden.
                    if (answerIds.size() - 1 > (row * 3) + column) {
                        answerButton.setEnabled(true);
                        answerButton.setVisibility(View.VISIBLE);
                        answerButton.setBackground(getResources().getDrawable(
                                R.drawable.answer_button_shape));
                        answerButton.setText(getFilmName(answerIds.get(row * 3 + column)));
                        answerButton.setHint(answerIds.get(row * 3 + column));

                        buttons.add(answerButton);
                    } else {
                        answerButton.setEnabled(false);
                        answerButton.setText("");
                        answerButton.setVisibility(Button.GONE);
                    }
                }
            }

            // One of the filled buttons, chosen at random, is overwritten with the correct film.
            // This places the right answer in a random slot among the wrong ones.
            Button correctAnswerButton = buttons.get(random.nextInt(buttons.size()));
            correctAnswerButton.setText(getFilmName(correctFilmId));
            correctAnswerButton.setHint(correctFilmId);
        } else if (QuizUtils.gameVariant == 2) {
            ((Button) answerRows[0].getChildAt(0)).setEnabled(true);
            ((Button) answerRows[0].getChildAt(0)).setBackground(
                    getResources().getDrawable(R.drawable.answer_button_shape));

            ((Button) answerRows[0].getChildAt(1)).setEnabled(true);
            ((Button) answerRows[0].getChildAt(1)).setBackground(
                    getResources().getDrawable(R.drawable.answer_button_shape));
            guessSignTextView.setTextColor(Color.WHITE);
            guessSignTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            // A coin flip decides whether the question names the shown film or another one. The
            // button whose hint holds correctFilmId is then the right one: yes when the name
            // matches, no when it does not. The other button gets "-1", which never equals a film
            // id from the table.
            if (random.nextInt(2) == 0) {
                guessSignTextView.setText(Html.fromHtml(getString(R.string.question_text,
                        getFilmName(correctFilmId))));
                ((Button) answerRows[0].getChildAt(0)).setHint(correctFilmId);
                ((Button) answerRows[0].getChildAt(1)).setHint("-1");
            } else {
                String incorrectFilmName;
                // Ordering by RANDOM() and reading only the first row picks one film name at
                // random from those other than the correct one.
                Cursor nonCorrectFilmCursor = database.query(QuizUtils.tableName, new String[]{
                                new StringBuilder("f_name_").append(
                                        QuizUtils.getQuestionsLanguage(getActivity().getApplicationContext())).toString()},
                        "f_id != ?", new String[]{correctFilmId}, null, null, "RANDOM()");

                nonCorrectFilmCursor.moveToFirst();
                incorrectFilmName = nonCorrectFilmCursor.getString(0).trim();
                nonCorrectFilmCursor.close();
                guessSignTextView.setText(Html.fromHtml(this.getString(R.string.question_text,
                        incorrectFilmName)));
                ((Button) answerRows[0].getChildAt(0)).setHint("-1");
                ((Button) answerRows[0].getChildAt(1)).setHint(correctFilmId);
            }
        }
    }

    public void startGame() {
        // a next question still queued from the last round is dropped
        handler.removeCallbacksAndMessages(null);
        // The full list of ids is reloaded in a new random order at each start, so the wrong
        // choices differ from round to round.
        answerIds.clear();

        Cursor cursor = database.query(QuizUtils.tableName, new String[]{"f_id"},
                null, null, null, null, "RANDOM()");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            answerIds.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        correctCount = 0;
        answeredCount = 0;
        // The old pool is cleared before either branch. In gameMode 1 it is replaced with a copy
        // of every id, so a timed round can draw from all films.
        questionIds.clear();
        if (QuizUtils.gameMode == 1) {
            questionIds = new ArrayList<>(answerIds);
        } else if (QuizUtils.gameMode == 2) {
            int filmCount = answerIds.size();
            totalQuestions = filmCount < questionLimit ? filmCount : questionLimit;

            // Draws distinct ids by retrying when a duplicate is picked (--i repeats the step).
            // The loop always ends because totalQuestions never exceeds filmCount. With 10 films
            // and a limit of 10, the last few picks may retry many times.
            for (int i = 1; i <= totalQuestions; i++) {
                int randomIndex = random.nextInt(filmCount);
                String filmId = answerIds.get(randomIndex);
                if (!questionIds.contains(filmId)) {
                    questionIds.add(filmId);
                } else {
                    --i;
                }
            }
        }

        // Only timed rounds reset the score and start the countdown. The timer exists only in
        // gameMode 1.
        if (QuizUtils.gameMode == 1) {
            currentScore.value = INITIAL_SCORE;
            score.setText(getResources().getString(R.string.current_score,
                    currentScore.value));
            receivedPointsTextView.setText("");
            countDownTimer.start();
        }
        nextQuestion();
    }

    /**
     * Must run before nextQuestion, because nextQuestion and disableAnswerButtons only touch the
     * first rowCount rows. All rows are hidden first, so that switching variants leaves none
     * visible by mistake.
     */
    public void configureRows(SharedPreferences preferences) {
        for (LinearLayout row : answerRows) {
            row.setVisibility(View.GONE);
        }

        if (QuizUtils.gameVariant == 1) {
            if (QuizUtils.gameMode == 1) {
                rowCount = 3;
            } else if (QuizUtils.gameMode == 2) {
                // The number of choices from preferences is divided by 3 buttons per row. For
                // example, "6" gives 2 rows and "9" gives 3.
                rowCount = Integer.parseInt(preferences.getString("pref_numberOfChoices",
                        getString(R.string.default_number_of_choices))) / 3;
            }

            for (int row = 0; row < rowCount; row++) {
                answerRows[row].setVisibility(View.VISIBLE);
            }
        } else if (QuizUtils.gameVariant == 2) {
            // Yes/no questions use only the first two buttons of row 0. The third button and the
            // other rows are hidden and disabled.
            answerRows[0].setVisibility(View.VISIBLE);
            answerRows[1].setEnabled(false);
            answerRows[1].setVisibility(View.GONE);
            answerRows[2].setEnabled(false);
            answerRows[2].setVisibility(View.GONE);

            ((Button) answerRows[0].getChildAt(2)).setEnabled(false);
            ((Button) answerRows[0].getChildAt(2)).setText("");
            ((Button) answerRows[0].getChildAt(2)).setVisibility(View.GONE);

            Button yesButton = (Button) answerRows[0].getChildAt(0);
            yesButton.setText(R.string.yes);
            Button noButton = (Button) answerRows[0].getChildAt(1);
            noButton.setText(R.string.no);

            // Margin and text-size changes are best effort. If the layout params are not
            // MarginLayoutParams, the cast fails and is ignored, and the buttons keep their
            // default look.
            try {
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                ViewGroup.MarginLayoutParams yesParams = (ViewGroup.MarginLayoutParams) yesButton
                        .getLayoutParams();
                yesParams.leftMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                yesParams.rightMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

                ViewGroup.MarginLayoutParams noParams = (ViewGroup.MarginLayoutParams) noButton
                        .getLayoutParams();
                noParams.leftMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                noParams.rightMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Takes the question count for gameMode 2 from preferences. startGame may still lower
     * totalQuestions when the table has fewer films.
     */
    public void applyFreeModeSettings(SharedPreferences preferences) {
        String questionsNumber = preferences.getString("pref_numberOfQuestionsFreeMode",
                getString(R.string.default_number_of_questions_free_mode));
        questionLimit = Integer.parseInt(questionsNumber);
        totalQuestions = questionLimit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        super.onCreateView(inflater, parent, savedState);
        View view = inflater.inflate(R.layout.fragment_quiz, parent, false);

        // The database and the lists are created here, before any handler can run, because every
        // other method reads them.
        databaseHelper = new DatabaseHelper(getActivity(), "films32.db");
        database = databaseHelper.openDatabase();

        answerIds = new ArrayList<>();
        questionIds = new ArrayList<>();
        random = new SecureRandom();
        handler = new Handler();

        score = view.findViewById(R.id.currentScoreTextView);
        receivedPointsTextView =
                view.findViewById(R.id.receivedPointsForPreviousAnswerTextView);
        timerProgressBar = view.findViewById(R.id.timerProgressBar);
        questionsNumberTextView = view.findViewById(R.id.questionsNumberTextView);

        signImageView = view.findViewById(R.id.signImageView);
        // In gameMode 2, tapping a loaded image opens the current film in ScaledImageViewer. Until
        // the image has loaded, taps do nothing.
        signImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (QuizUtils.gameMode == 2) {
                    if (signImageView.getDrawable() != null) {
                        QuizUtils.playSound(1,
                                getActivity().getApplicationContext());

                        Intent intent = new Intent(getActivity(), ScaledImageViewer.class);
                        intent.putExtra("f_id", correctFilmId);
                        startActivity(intent);
                    }
                }
            }
        });
        signLoadingProgressBar = view.findViewById(R.id.processLoadingSignProgressBar);

        retryLoadSignLayout = view.findViewById(R.id.retryLoadSignLinearLayout);
        // Hides the retry panel and asks ImageLoader again for the current film's image, with the
        // same size and views used by nextQuestion.
        retryLoadSignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());

                retryLoadSignLayout.setVisibility(View.GONE);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(
                        correctFilmId, "w780", null,
                        signImageView, getActivity(), signLoadingProgressBar, retryLoadSignLayout, null, null);
            }
        });
        guessSignTextView = view.findViewById(R.id.guessSignTextView);
        answerRows = new LinearLayout[3];
        answerRows[0] = view.findViewById(R.id.row1LinearLayout);
        answerRows[1] = view.findViewById(R.id.row2LinearLayout);
        answerRows[2] = view.findViewById(R.id.row3LinearLayout);
        answerTextView = view.findViewById(R.id.answerTextView);

        // answerClickListener is a field initialized at construction, so it already exists when it
        // is attached to every button here.
        for (LinearLayout row : answerRows) {
            for (int column = 0; column < row.getChildCount(); column++) {
                Button button = (Button) row.getChildAt(column);
                button.setOnClickListener(answerClickListener);
            }
        }
        questionsNumberTextView.setText(getResources().getString(R.string.first_question));

        // Everything a timed round needs (score holder, timer, gain and loss animations) is
        // created only for gameMode 1. gameMode 2 only hides the score views and loads the shake
        // animation.
        if (QuizUtils.gameMode == 1) {
            currentScore = new CounterHolder();
            timerProgressBar.setMax(60);
            int TIMER_LENGTH_IN_SEC = 60;
            int SEC_IN_MILLISEC = 1000;
            // The timer runs for 61000 ms and ticks every 1000 ms. The first tick reports about 61
            // seconds, which the bar holds at its max of 60. Integer division then moves the bar
            // down by one each second.
            countDownTimer = new CountDownTimer((TIMER_LENGTH_IN_SEC + 1) * SEC_IN_MILLISEC,
                    SEC_IN_MILLISEC) {
                @Override
                public void onFinish() {
                    // Ends the timed round: it locks the buttons, shows the ad and the points
                    // dialog, then submits the score to a leaderboard picked by gameVariant. Any
                    // exception along the way is swallowed.
                    try {
                        disableAnswerButtons(QuizFragment.this);
                        interstitialAd.showAd();
                        DialogFragment resultsDialog = new ResultsDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("NUMBER_OF_POINTS", currentScore.value);
                        resultsDialog.setArguments(arguments);
                        // The round may end in the background, after the state is saved.
                        getChildFragmentManager().beginTransaction().add(resultsDialog, "quiz results").commitAllowingStateLoss();

                        int leaderboardId = -1;

                        int category = QuizUtils.gameVariant - 1;
                        switch (category) {
                            case 0:
                                leaderboardId = R.string.leaderboard_guess_the_movie;
                                break;
                            case 1:
                                leaderboardId = R.string.leaderboard_true_or_false;
                                break;
                        }
                        LeaderboardsClient leaderboardClient = Games.getLeaderboardsClient(
                                getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity()));
                        leaderboardClient.submitScore(getString(leaderboardId), currentScore.value);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Progress is the whole seconds left. The try stops a late tick from
                        // crashing once the view is gone.
                        timerProgressBar.setProgress((int) (millisUntilFinished / SEC_IN_MILLISEC));
                    } catch (Exception ignored) {
                    }
                }
            };
            pointsLossAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.left_to_right);
            pointsGainAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.right_to_left);

        } else if (QuizUtils.gameMode == 2) {
            timerProgressBar.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
            receivedPointsTextView.setVisibility(View.GONE);
            shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        }

        FullScreenAd interstitial;
        // One interstitial class is used when MobileAdsInitializer.isRussia is true. Otherwise the
        // ad unit id is chosen by mode and variant, with block1 as the fallback for any other
        // combination.
        if (MobileAdsInitializer.isRussia(getActivity())) {
            interstitial = new YandexInterstitial(getActivity(), getString(R.string.yandex_interstitial_ads));
        } else {
            int adUnitId = R.string.mobile_ads_block1_id;
            if (QuizUtils.gameMode == 2) {
                int category = QuizUtils.gameVariant - 1;
                switch (category) {
                    case 0:
                        adUnitId = R.string.mobile_ads_block2_id;
                        break;
                    case 1:
                        adUnitId = R.string.mobile_ads_block3_id;
                        break;
                }
            } else if (QuizUtils.gameMode == 1) {
                int category = QuizUtils.gameVariant - 1;
                switch (category) {
                    case 0:
                        adUnitId = R.string.mobile_ads_block5_id;
                        break;
                    case 1:
                        adUnitId = R.string.mobile_ads_block6_id;
                        break;
                }
            }
            interstitial = new AdMobInterstitial(getActivity(), getString(adUnitId));
        }

        interstitialAd = new InterstitialAdController(getActivity(), new LicenseChecker(getActivity()),
                interstitial);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only in gameMode 1, so it is cancelled only there. Closing the helper
        // ends the database opened in onCreateView.
        if (QuizUtils.gameMode == 1) {
            try {
                countDownTimer.cancel();
            } catch (Exception ignored) {
            }
        }
        try {
            databaseHelper.close();
        } catch (Exception ignored) {
        }
    }
}
