/*
 * Runs a film quiz in which a still from a film is shown as four quarter tiles that the player
 * opens one at a time, and the player picks the film's title from a grid of answer buttons.
 * onCreateView wires the views and sets up either competitive mode (a 61-second timer with a
 * running score) or free mode (a fixed number of questions). updateChoiceRows must set rowCount
 * before startQuiz runs: with rowCount at 0, nextQuestion finds no buttons to show and
 * random.nextInt(0) throws. startQuiz builds the question list and calls nextQuestion, which pops
 * one film id into correctId and fills the buttons. answerClickListener scores each tap against
 * correctId and schedules a PicturesRefreshTask for the next question.
 */
package net.prirenia.moviequiz;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import app.quiz.ui.CounterHolder;
import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.ImageLoader;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.PicturesRefreshTask;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.ResultsDialogFragment;

import app.ads.AdMobInterstitial;
import app.ads.MobileAdsInitializer;
import app.ads.YandexInterstitial;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizFragmentSeveralPictures extends Fragment implements QuizListener {

    /**
     * Every f_id from the Film table, in a random order. It is also the pool of answer choices,
     * and nextQuestion reorders it for every question.
     */
    public List<String> filmIds;
    /**
     * Films not yet asked in this game; nextQuestion removes one per question, so none is asked
     * twice.
     */
    public List<String> questionIds;
    /**
     * Id of the film whose picture is on screen. Answers are checked by comparing a button's hint
     * with it.
     */
    public String correctId;
    public ImageView questionImage;
    public CounterHolder scoreCounter;
    /**
     * Read from preferences by updateQuestionCount; startQuiz may lower questionCount below it
     * when the table has fewer films.
     */
    public int defaultQuestionCount = 10;
    public int questionCount = defaultQuestionCount;
    /**
     * Quarters opened on the current question, counted only in competitive mode and reset by
     * nextQuestion; it picks the points or penalty for the answer.
     */
    public int attemptsOnQuestion = 0;
    public int correctCount;
    /**
     * Counts every answer tap, wrong ones included; free mode passes it with questionCount to the
     * results dialog.
     */
    public int answerCount;
    /**
     * Answer rows in use, 0 until updateChoiceRows runs; every loop over the answer buttons,
     * except the listener wiring in onCreateView, stops at it.
     */
    public int rowCount;
    public SecureRandom random;
    public Handler handler;
    public TextView currentScoreTextView;
    public TextView receivedPointsTextView;
    public ProgressBar timerProgressBar;
    public TextView questionNumberTextView;
    public LinearLayout[] answerRows;
    public ImageView topLeftPartImage;
    public ImageView topRightPartImage;
    public ImageView bottomLeftPartImage;
    public ImageView bottomRightPartImage;
    public TextView answerTextView;
    public ProgressBar loadingProgressBar;
    public LinearLayout retryLayout;
    public Animation shakeAnimation;
    public Animation leftToRightAnimation;
    public Animation rightToLeftAnimation;
    public CountDownTimer countDownTimer;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    /**
     * While either value is 0, cropPart returns the bare quarter. Once both are set, each quarter
     * is fitted into a frame of this size.
     */
    public int targetWidth = 0;
    public int targetHeight = 0;
    public InterstitialAdController interstitialAds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_quiz_fragment_several_pictures, container, false);

        // The open database serves startQuiz and getFilmName and is closed in onDestroy.
        databaseHelper = new DatabaseHelper(getActivity(), "films32.db");
        database = databaseHelper.openDatabase();

        filmIds = new ArrayList<String>();
        questionIds = new ArrayList<String>();
        random = new SecureRandom();
        handler = new Handler();

        currentScoreTextView = view.findViewById(R.id.currentScoreTextViewSeveralPictures);
        receivedPointsTextView = view.findViewById(R.id.receivedPointsForPreviousAnswerTextViewSeveralPictures);
        timerProgressBar = view.findViewById(R.id.timerProgressBarSeveralPictures);
        questionNumberTextView = view.findViewById(R.id.questionsNumberTextViewSeveralPictures);
        topLeftPartImage = view.findViewById(R.id.partImageView1);
        topRightPartImage = view.findViewById(R.id.partImageView2);
        bottomLeftPartImage = view.findViewById(R.id.partImageView3);
        bottomRightPartImage = view.findViewById(R.id.partImageView4);
        questionImage = view.findViewById(R.id.currentQuestionImageImageView);
        loadingProgressBar = view.findViewById(R.id.processLoadingSignProgressBarSeveralPictures);
        retryLayout = view.findViewById(R.id.retryLoadSignLinearLayoutSeveralPictures);
        // Tapping the retry sign hides it and reloads the current question's image with the same
        // arguments nextQuestion uses.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());
                retryLayout.setVisibility(View.GONE);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(correctId, "w780", null, questionImage, getActivity(), loadingProgressBar, retryLayout, null, QuizFragmentSeveralPictures.this);
            }
        });
        // The layout has three fixed rows; rowCount decides how many of them are shown and used.
        answerRows = new LinearLayout[3];
        answerRows[0] = view.findViewById(R.id.row1LinearLayoutSeveralPictures);
        answerRows[1] = view.findViewById(R.id.row2LinearLayoutSeveralPictures);
        answerRows[2] = view.findViewById(R.id.row3LinearLayoutSeveralPictures);
        answerTextView = view.findViewById(R.id.answerTextViewSeveralPictures);

        topLeftPartImage.setOnClickListener(partClickListener);
        topRightPartImage.setOnClickListener(partClickListener);
        bottomLeftPartImage.setOnClickListener(partClickListener);
        bottomRightPartImage.setOnClickListener(partClickListener);

        // Every button in all three rows gets the answer listener, including rows that
        // updateChoiceRows later hides.
        for (LinearLayout row : answerRows)
            for (int column = 0; column < row.getChildCount(); column++) {
                Button button = (Button) row.getChildAt(column);
                button.setOnClickListener(answerClickListener);
            }


        questionNumberTextView.setText(getResources().getString(R.string.first_question));

        // game mode 1 is the competitive mode, 2 is the free mode
        if (QuizUtils.gameMode == 1) {
            scoreCounter = new CounterHolder();
            // The timer runs for 61000 ms with a tick each second, and each tick sets the bar to
            // the whole seconds left, for example 45 at 45000 ms remaining.
            timerProgressBar.setMax(60);
            countDownTimer = new CountDownTimer(61 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // A tick that arrives after the views are gone would throw, so the exception
                    // is swallowed.
                    try {
                        timerProgressBar.setProgress((int) (millisUntilFinished / 1000));
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFinish() {
                    // All the end-of-round steps share one try block, so a throw in any step
                    // silently skips the later ones, the leaderboard submission included.
                    try {
                        disableAllButtons();
                        interstitialAds.showAd();
                        DialogFragment resultsDialogFragment = new ResultsDialogFragment();
                        Bundle resultsBundle = new Bundle();
                        resultsBundle.putInt("NUMBER_OF_POINTS", scoreCounter.value);
                        resultsDialogFragment.setArguments(resultsBundle);
                        // The round may end in the background, after the state is saved.
                        getChildFragmentManager().beginTransaction().add(resultsDialogFragment, "quiz results").commitAllowingStateLoss();
                        // The final score goes to the leaderboard of the account last signed in
                        // with Google.
                        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity()));
                        leaderboardsClient.submitScore(getString(R.string.leaderboard_arcade), scoreCounter.value);
                    } catch (Exception ex) {
                    }
                }
            };
            leftToRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
            rightToLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        } else if (QuizUtils.gameMode == 2) {
            // Free mode hides the timer and score views. The shake animation is loaded only here
            // and is played only when the mode is not 1.
            timerProgressBar.setVisibility(View.GONE);
            currentScoreTextView.setVisibility(View.GONE);
            receivedPointsTextView.setVisibility(View.GONE);
            shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        }
        // rowCount is usually still 0 here, so this call disables only the four quarter views.
        disableAllButtons();

        // In Russia the interstitial comes from Yandex; elsewhere AdMob uses block 4 in
        // competitive mode and block 1 in any other mode.
        FullScreenAd adLoader;
        if (MobileAdsInitializer.isRussia(getActivity())) {
            adLoader = new YandexInterstitial(getActivity(), getString(R.string.yandex_interstitial_ads));
        } else {
            int blockId;
            if (QuizUtils.gameMode == 2) {
                blockId = R.string.mobile_ads_block1_id;
            } else if (QuizUtils.gameMode == 1) {
                blockId = R.string.mobile_ads_block4_id;
            } else {
                blockId = R.string.mobile_ads_block1_id;
            }
            adLoader = new AdMobInterstitial(getActivity(), getString(blockId));
        }
        // The controller is shown from the timer's onFinish and when a free-mode game is
        // completed.
        interstitialAds = new InterstitialAdController(getActivity(), new LicenseChecker(getActivity()), adLoader);
        return view;
    }

    /**
     * Opens the tapped quarter by drawing that part of the full picture into its tile.
     */
    public OnClickListener partClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView clickedImageView = (ImageView) v;
            Drawable clickedImageDrawable = clickedImageView.getDrawable();
            // A tile with no drawable ignores taps; nextQuestion clears all four tiles, so a tile
            // answers only after something has set an image on it.
            if (clickedImageDrawable != null) {
                QuizUtils.playSound(1, getActivity());
                // Each opened quarter raises attemptsOnQuestion, which lowers the points for a
                // correct answer and deepens the penalty for a wrong one.
                if (QuizUtils.gameMode == 1)
                    attemptsOnQuestion++;
                switch (v.getId()) {
                    case R.id.partImageView1:
                        topLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 1, Color.WHITE));
                        break;
                    case R.id.partImageView2:
                        topRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 2, Color.WHITE));
                        break;
                    case R.id.partImageView3:
                        bottomLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 3, Color.WHITE));
                        break;
                    case R.id.partImageView4:
                        bottomRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 4, Color.WHITE));
                        break;
                }
                // Disabling the tile lets each quarter be opened and counted only once per
                // question.
                v.setEnabled(false);
            }
        }
    };

    /**
     * Cuts one quarter (partNumber 1 to 4: top-left, top-right, bottom-left, bottom-right) out of
     * image, which must be a BitmapDrawable or the cast throws. Once targetWidth and targetHeight
     * are set, the quarter is scaled to fit and drawn toward the inner corner of a target-sized
     * frame, so the four tiles meet at the centre like the full picture. Otherwise the quarter is
     * returned as it is.
     */
    public final Drawable cropPart(Drawable image, int partNumber, int neededColor) {
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        Bitmap partOfImage = null;
        // The split falls at half the size, rounded down. For a 781x441 bitmap, offsetX is 390 and
        // offsetY is 220, so part 1 is 390x220 and part 4 is 391x221.
        int offsetX = originalWidth / 2;
        int offsetY = originalHeight / 2;
        int croppedWidth;
        int croppedHeight;
        switch (partNumber) {
            case 1:
                croppedWidth = originalWidth / 2;
                croppedHeight = originalHeight / 2;
                partOfImage = Bitmap.createBitmap(bitmap, 0, 0, croppedWidth, croppedHeight);
                break;
            case 2:
                croppedWidth = originalWidth - offsetX;
                croppedHeight = originalHeight - offsetY;
                // Part 2 uses offsetY as its height, which is originalHeight / 2; croppedHeight is
                // not passed here.
                partOfImage = Bitmap.createBitmap(bitmap, offsetX, 0, croppedWidth,
                        offsetY);
                break;
            case 3:
                croppedWidth = originalWidth - offsetX;
                croppedHeight = originalHeight - offsetY;
                partOfImage = Bitmap.createBitmap(bitmap, 0, offsetY, offsetX,
                        croppedHeight);
                break;
            case 4:
                croppedWidth = originalWidth - offsetX;
                croppedHeight = originalHeight - offsetY;
                partOfImage = Bitmap.createBitmap(bitmap, offsetX, offsetY, croppedWidth,
                        croppedHeight);
                break;
        }
        // The four steps below keep the aspect ratio: grow until neither side is short of the
        // target, then shrink until neither side is over it. For example, a 390x220 quarter with a
        // 300x200 target is not grown; the width step divides both sides by 1.3, giving 300x169.2,
        // and the height step leaves it, so the result fits 300 wide with 30.8 to spare in height.
        if ((targetWidth != 0) && (targetHeight != 0)) {
            double originalPartOfImageWidth = partOfImage.getWidth();
            double originalPartOfImageHeight = partOfImage.getHeight();
            double scaledPartOfImageWidth = originalPartOfImageWidth;
            double scaledPartOfImageHeight = originalPartOfImageHeight;

            if (scaledPartOfImageWidth < targetWidth) {
                double currentRatio = (double) targetWidth / scaledPartOfImageWidth;
                scaledPartOfImageWidth *= currentRatio;
                scaledPartOfImageHeight *= currentRatio;
            }
            if (scaledPartOfImageHeight < targetHeight) {
                double currentRatio = (double) targetHeight / scaledPartOfImageHeight;
                scaledPartOfImageWidth *= currentRatio;
                scaledPartOfImageHeight *= currentRatio;
            }
            if (scaledPartOfImageWidth > targetWidth) {
                double currentRatio = (double) scaledPartOfImageWidth / targetWidth;
                scaledPartOfImageWidth /= currentRatio;
                scaledPartOfImageHeight /= currentRatio;
            }
            if (scaledPartOfImageHeight > targetHeight) {
                double currentRatio = (double) scaledPartOfImageHeight / targetHeight;
                scaledPartOfImageWidth /= currentRatio;
                scaledPartOfImageHeight /= currentRatio;
            }
            // The casts to int truncate, so 169.2 becomes 169 and the scaled part never exceeds
            // the target frame.
            partOfImage = Bitmap.createScaledBitmap(partOfImage, (int) scaledPartOfImageWidth, (int) scaledPartOfImageHeight,
                    true);
            croppedWidth = partOfImage.getWidth();
            croppedHeight = partOfImage.getHeight();
            originalWidth = targetWidth;
            originalHeight = targetHeight;
            // The frame is exactly targetWidth by targetHeight, so every tile has the same size
            // whatever the picture's shape.
            Bitmap neededBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Config.ARGB_8888);
            Canvas canvas = new Canvas(neededBitmap);
            // Every caller here passes Color.WHITE, so the fill is skipped and the background of
            // the new ARGB_8888 bitmap stays transparent.
            if (neededColor != Color.WHITE) {
                Paint paint = new Paint();
                paint.setColor(neededColor);
                paint.setStyle(Style.FILL);
                canvas.drawPaint(paint);
            }
            // Each part is pushed against the corner that faces the centre. With the 300x169 part
            // 1 in a 300x200 frame, it is drawn at (0, 31), touching the bottom edge, and part 3
            // would be drawn at (0, 0), touching the top.
            switch (partNumber) {
                case 1:
                    offsetX = originalWidth - croppedWidth;
                    offsetY = originalHeight - croppedHeight;
                    canvas.drawBitmap(partOfImage, offsetX, offsetY, null);
                    break;
                case 2:
                    offsetX = 0;
                    offsetY = originalHeight - croppedHeight;
                    canvas.drawBitmap(partOfImage, offsetX, offsetY, null);
                    break;
                case 3:
                    offsetX = originalWidth - croppedWidth;
                    offsetY = 0;
                    canvas.drawBitmap(partOfImage, offsetX, offsetY, null);
                    break;
                case 4:
                    offsetX = 0;
                    offsetY = 0;
                    canvas.drawBitmap(partOfImage, offsetX, offsetY, null);
                    break;
            }
            return new BitmapDrawable(getResources(), neededBitmap);
        } else {
            // Without target sizes, the quarter keeps its own pixel size.
            return new BitmapDrawable(getResources(), partOfImage);
        }
    }

    /**
     * Handles a tap on an answer button: it scores the tap, reveals the picture when the question
     * ends, and queues the next step.
     */
    public OnClickListener answerClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Button clickedButton = (Button) v;
            // The hint holds the film id and the text holds the shown name, so answers with the
            // same name are still told apart.
            String answer = clickedButton.getHint().toString();
            answerCount++;
            if (answer.equals(correctId)) {
                disableAllButtons();
                QuizUtils.playSound(2, getActivity());
                // A correct answer opens all four quarters so the whole picture is shown.
                topLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 1, Color.WHITE));
                topRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 2, Color.WHITE));
                bottomLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 3, Color.WHITE));
                bottomRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 4, Color.WHITE));
                correctCount++;
                answerTextView.setText(R.string.correct_answer);
                answerTextView.setTextColor(getResources().getColor(R.color.correct_answer));
                if (QuizUtils.gameMode == 1) {
                    receivedPointsTextView.startAnimation(rightToLeftAnimation);
                    // the fewer parts were opened, the more points a correct answer gives
                    int pointsForAnswer;
                    // Under variant 3, fewer opened quarters give more points: 1 gives 100, 2 give
                    // 60, 3 give 40, 4 give 20. Answering with none opened, or under any other
                    // variant, gives 0.
                    if (QuizUtils.gameVariant == 3 && attemptsOnQuestion != 0) {
                        if (attemptsOnQuestion == 1) {
                            pointsForAnswer = 100;
                        } else if (attemptsOnQuestion == 2) {
                            pointsForAnswer = 60;
                        } else if (attemptsOnQuestion == 3) {
                            pointsForAnswer = 40;
                        } else if (attemptsOnQuestion == 4) {
                            pointsForAnswer = 20;
                        } else {
                            pointsForAnswer = 0;
                        }
                    } else {
                        pointsForAnswer = 0;
                    }
                    // scoreCounter exists only in competitive mode, which is why the score is
                    // touched only inside this block.
                    scoreCounter.value += pointsForAnswer;
                    receivedPointsTextView.setText("+" + pointsForAnswer);
                    receivedPointsTextView.setTextColor(getResources().getColor(R.color.correct_answer));
                }
                clickedButton.setBackgroundColor(getResources().getColor(R.color.correct_answer));

                // Free mode ends once correctCount reaches questionCount. Competitive mode always
                // takes the else branch and ends only when the timer finishes.
                if ((QuizUtils.gameMode != 1) && (correctCount == questionCount)) {
                    interstitialAds.showAd();
                    DialogFragment quizResults = ResultsDialogFragment.newInstance(answerCount, questionCount);
                    quizResults.show(getChildFragmentManager(), "quiz results");
                } else {
                    // The next question is queued after the configured pause; startQuiz drops it
                    // again if a new game starts first.
                    handler.postDelayed(new PicturesRefreshTask(QuizFragmentSeveralPictures.this), QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                }
            } else {
                // Only the tapped button is disabled, so in free mode the player can keep trying
                // the remaining choices on the same picture.
                clickedButton.setEnabled(false);
                QuizUtils.playSound(3, getActivity());
                answerTextView.setText(R.string.incorrect_answer);
                answerTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));
                if (QuizUtils.gameMode != 1)
                    answerTextView.startAnimation(shakeAnimation);
                if (QuizUtils.gameMode == 1) {
                    receivedPointsTextView.startAnimation(leftToRightAnimation);
                    // penalty for a wrong answer depends on how many parts were opened
                    int pointsForAnswer;
                    // Under variant 3, a wrong answer with no quarters opened costs 100. With
                    // quarters opened it costs 20, 30, 40 or 50 for 1 to 4 quarters, and any other
                    // variant costs nothing.
                    if (QuizUtils.gameVariant == 3) {
                        if (attemptsOnQuestion == 0) {
                            pointsForAnswer = -100;
                        } else if (attemptsOnQuestion == 1) {
                            pointsForAnswer = -20;
                        } else if (attemptsOnQuestion == 2) {
                            pointsForAnswer = -30;
                        } else if (attemptsOnQuestion == 3) {
                            pointsForAnswer = -40;
                        } else if (attemptsOnQuestion == 4) {
                            pointsForAnswer = -50;
                        } else {
                            pointsForAnswer = 0;
                        }
                    } else {
                        pointsForAnswer = 0;
                    }
                    scoreCounter.value += pointsForAnswer;
                    receivedPointsTextView.setText(String.valueOf(pointsForAnswer));
                    receivedPointsTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));
                    // In competitive mode a wrong answer ends the question: the buttons lock, the
                    // picture is revealed and the correct button is marked.
                    disableAllButtons();
                    topLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 1, Color.WHITE));
                    topRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 2, Color.WHITE));
                    bottomLeftPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 3, Color.WHITE));
                    bottomRightPartImage.setImageDrawable(cropPart(questionImage.getDrawable(), 4, Color.WHITE));
                    // The scan marks the button whose hint equals correctId; break leaves only the
                    // current row, so later rows are still scanned.
                    for (int row = 0; row < rowCount; row++) {
                        LinearLayout currentRow = answerRows[row];

                        for (int column = 0; column < currentRow.getChildCount(); column++) {
                            Button currentButton = (Button) currentRow.getChildAt(column);
                            String buttonAnswerText = currentButton.getHint().toString();
                            if (buttonAnswerText.equals(correctId)) {
                                currentButton.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                                break;
                            }
                        }
                    }
                    clickedButton.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));
                    // The next question is queued after the same pause a correct answer uses.
                    handler.postDelayed(new PicturesRefreshTask(QuizFragmentSeveralPictures.this), QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                }

            }
            // The score line is refreshed after every tap in competitive mode, whether the answer
            // was right or wrong.
            if (QuizUtils.gameMode == 1) {
                currentScoreTextView.setText(getResources().getString(R.string.current_score, scoreCounter.value));
            }
        }
    };

    /**
     * Starts a new game. It resets the counters, rebuilds the film and question lists, starts the
     * timer in competitive mode and shows the first question.
     */
    public void startQuiz() {
        // a next question still queued from the last round is dropped
        handler.removeCallbacksAndMessages(null);
        filmIds.clear();
        // RANDOM() in ORDER BY gives a fresh film order for each game.
        Cursor cursor = database.query("Film", new String[]{"f_id"}, null, null, null, null, "RANDOM()");
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                filmIds.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        correctCount = 0;
        answerCount = 0;
        questionIds.clear();

        // Competitive mode may ask every film; free mode asks questionCount of them.
        if (QuizUtils.gameMode == 1) {
            questionIds = new ArrayList<String>(filmIds);
        } else if (QuizUtils.gameMode == 2) {
            int filmCount = filmIds.size();
            // With fewer films than the preference, for example 7 films against 10, questionCount
            // drops to 7 so the draw below can finish.
            if (filmCount < defaultQuestionCount) {
                questionCount = filmCount;
            } else {
                questionCount = defaultQuestionCount;
            }
            int questionNumber = 1;
            // Random draws are repeated until questionCount different ids are collected, and a
            // repeated id is simply drawn again; the loop ends only if filmIds holds at least that
            // many distinct ids.
            while (questionNumber <= questionCount) {
                int randomIndex = random.nextInt(filmCount);
                String newFilmId = filmIds.get(randomIndex);
                if (!questionIds.contains(newFilmId)) {
                    questionIds.add(newFilmId);
                    ++questionNumber;
                }
            }
        }
        // The score and timer are reset before the first question appears.
        if (QuizUtils.gameMode == 1) {
            scoreCounter.value = 0;
            currentScoreTextView.setText(getResources().getString(R.string.current_score, scoreCounter.value));
            receivedPointsTextView.setText("");
            countDownTimer.start();
        }
        nextQuestion();
    }

    /**
     * Locks the answer buttons in the first rowCount rows and all four quarter tiles, so no tap
     * lands between questions or after the round ends.
     */
    public final void disableAllButtons() {
        for (int row = 0; row < rowCount; row++) {
            LinearLayout currentRow = answerRows[row];

            for (int column = 0; column < currentRow.getChildCount(); column++) {
                View currentButton = currentRow.getChildAt(column);
                currentButton.setEnabled(false);
            }
        }
        topLeftPartImage.setEnabled(false);
        topRightPartImage.setEnabled(false);
        bottomLeftPartImage.setEnabled(false);
        bottomRightPartImage.setEnabled(false);
    }

    /**
     * Returns the name of the film with the given id in the question language, trimmed; it returns
     * an empty string when no row matches.
     */
    public final String getFilmName(String filmId) {
        String filmName = "";
        // The column name is built as f_name_ followed by the language returned by QuizUtils, so
        // that column must exist in the Film table.
        Cursor filmNamesCursor = database.query("Film", new String[]{"f_name_" + QuizUtils.getQuestionsLanguage(getActivity().getApplicationContext())}
                , "f_id = ?", new String[]{filmId}, null, null, null);
        filmNamesCursor.moveToFirst();
        // With several matching rows, the last one read wins.
        if (!filmNamesCursor.isAfterLast()) {
            do {
                filmName = filmNamesCursor.getString(0).trim();
            } while (filmNamesCursor.moveToNext());
        }
        filmNamesCursor.close();
        return filmName;
    }

    /**
     * Pops the next film into correctId, resets the labels and tiles, starts loading its picture
     * and fills the answer buttons with one correct and otherwise wrong names.
     */
    public final void nextQuestion() {
        Collections.shuffle(questionIds);
        // Removing the asked film from questionIds means no film is asked twice in one game. An
        // empty list makes remove(0) throw.
        correctId = questionIds.remove(0);
        answerTextView.setText("");
        if (QuizUtils.gameMode == 1) {
            // Competitive mode shows how many questions have been answered plus one; free mode
            // shows the number of correct answers plus one out of questionCount.
            questionNumberTextView.setText(getResources().getString(R.string.question_competitive, answerCount + 1));
            attemptsOnQuestion = 0;
        } else if (QuizUtils.gameMode == 2) {
            questionNumberTextView.setText(getResources().getString(R.string.question, correctCount + 1, questionCount));
        }
        // Clearing the tiles hides the previous picture's quarters, and partClickListener ignores
        // tiles that have no drawable.
        topLeftPartImage.setImageDrawable(null);
        topRightPartImage.setImageDrawable(null);
        bottomLeftPartImage.setImageDrawable(null);
        bottomRightPartImage.setImageDrawable(null);
        ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(correctId, "w780", null, questionImage, getActivity(), loadingProgressBar, retryLayout, null, QuizFragmentSeveralPictures.this);
        // After the shuffle, correctId is moved to the end, so every index below size - 1 holds a
        // wrong answer.
        Collections.shuffle(filmIds);
        int correctFilmIndex = filmIds.indexOf(correctId);
        filmIds.add(filmIds.remove(correctFilmIndex));
        List<Button> buttonsToDisplay = new ArrayList<Button>();

        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < answerRows[row].getChildCount(); column++) {
                Button currentButton = (Button) answerRows[row].getChildAt(column);
                // Button positions map to list indexes as row * 3 + column, treating each row as
                // holding three buttons. With 100 films and 3 rows, indexes 0 to 8 are all shown;
                // with 5 films, only indexes 0 to 3 are shown and the rest are hidden.
                if (filmIds.size() - 1 > row * 3 + column) {
                    currentButton.setVisibility(View.VISIBLE);
                    currentButton.setBackground(getResources().getDrawable(R.drawable.answer_button_shape));
                    currentButton.setText(getFilmName(filmIds.get(row * 3 + column)));
                    currentButton.setHint(filmIds.get(row * 3 + column));
                    buttonsToDisplay.add(currentButton);
                } else {
                    currentButton.setText("");
                    currentButton.setVisibility(View.GONE);
                }
                // Every button is left disabled here whether it is shown or not.
                currentButton.setEnabled(false);
            }
        }
        // One shown button, picked at random, is overwritten with the correct film. If no button
        // was shown, because rowCount is 0 or there is only one film, nextInt(0) throws.
        Button correctFilmButton = buttonsToDisplay.get(random.nextInt(buttonsToDisplay.size()));
        correctFilmButton.setText(getFilmName(correctId));
        correctFilmButton.setHint(correctId);
    }

    /**
     * Shows only the rows in use and sets rowCount: 3 in competitive mode, and the preferred
     * number of choices divided by 3 in free mode.
     */
    public void updateChoiceRows(SharedPreferences sharedPreferences) {
        for (LinearLayout row : answerRows) {
            row.setVisibility(View.GONE);
        }

        if (QuizUtils.gameMode == 1) {
            rowCount = 3;
        } else if (QuizUtils.gameMode == 2) {
            String choices = sharedPreferences.getString("pref_numberOfChoices", getString(R.string.default_number_of_choices));
            // For example, "6" gives 2 rows. The value must parse as an integer and give at most 3
            // rows, the length of answerRows. Any other game mode keeps the previous rowCount.
            rowCount = Integer.parseInt(choices) / 3;
        }

        for (int row = 0; row < rowCount; row++) {
            answerRows[row].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets both counts from the free-mode preference; startQuiz later caps questionCount at the
     * number of films.
     */
    public void updateQuestionCount(SharedPreferences sharedPreferences) {
        String questions = sharedPreferences.getString("pref_numberOfQuestionsFreeMode", getString(R.string.default_number_of_questions_free_mode));
        defaultQuestionCount = Integer.parseInt(questions);
        questionCount = defaultQuestionCount;
    }

    /**
     * Stops the competitive timer so onFinish cannot fire after the fragment is gone, then closes
     * the database; failures in either step are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (QuizUtils.gameMode == 1) {
            try {
                countDownTimer.cancel();
            } catch (Exception ex) {
            }
        }
        try {
            databaseHelper.close();
        } catch (Exception ex) {
        }
    }
}
