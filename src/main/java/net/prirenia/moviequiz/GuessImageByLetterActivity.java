/*
 * Runs one question of a picture quiz in which the player spells the answer by tapping letter
 * buttons into a row of letter slots. onCreate binds 27 slots and 28 buttons, then loadQuestion
 * reads the answer and guessed flag from the table named by QuizUtils.tableName, lays the answer
 * out across the slots, deals shuffled letters onto the buttons and restores saved progress. The
 * button, slot and hint listeners move letters between buttons and slots, call checkAnswer after
 * changes and store the board through saveGameState in the row's f_current_game_state column. A
 * filled slot's tag holds the index of the button whose letter it shows, which is how letters find
 * their way back, and guessedState stops every listener once the answer is accepted.
 */
package net.prirenia.moviequiz;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.shared.ObjectHolder;

import adbase.FullScreenAd;

import adcontrol.InterstitialAdController;

import app.ads.AdMobBanner;
import app.ads.AdMobInterstitial;
import app.ads.AdMobRewarded;
import app.ads.BaseBannerAd;
import app.ads.MobileAdsInitializer;
import app.ads.YandexBanner;
import app.ads.YandexInterstitial;
import app.ads.YandexRewarded;

import app.quiz.ui.AdBannerLayout;
import app.quiz.ui.ClearLetterClickListener;
import app.quiz.ui.ConfettiEffects;
import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.FinishActivityListener;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.NextButtonListener;
import app.quiz.ui.PageChangeListener;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;
import app.quiz.ui.ResetLettersLongClickListener;
import app.quiz.ui.RewardedAdController;
import app.quiz.ui.GetMoreCoinsListener;
import app.quiz.ui.WatchAdButtonListener;
import app.quiz.ui.OpenAnswerWebListener;

/**
 * Fields and helpers are public; the listener classes from app.quiz.ui are constructed with this
 * activity.
 */
public class GuessImageByLetterActivity extends AppCompatActivity implements QuizListener  {

    public static final int ZERO = 0;

    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public SharedPreferences preferences;
    public AdBannerLayout bannerAds;
    /**
     * Holds the coin balance in coins and shows dialogs through dialogs; checkAnswer also asks it
     * whether all levels are unlocked.
     */
    public LicenseChecker coinsManager;
    public InterstitialAdController interstitialAds;
    public ConfettiEffects konfettiManager;

    public FirebaseAnalytics analytics;

    public FrameLayout mainLayout;

    public ImageButton getMoreCoinsButton;

    public TextView questionNumberTextView;

    public ViewPager imageViewPager;

    public LinearLayout allTextViewsLayout;
    /**
     * Three rows of nine slots, bound in onCreate.
     */
    public LinearLayout[] textViewRows;
    /**
     * The 27 answer slots in reading order, index row * 9 + column. A filled clickable slot's tag
     * is the index, as a string, of the button it took its letter from; saveGameState stores this
     * tag and the listeners turn it back into a button index to show that button again.
     */
    public TextView[] letterTextViews;
    /**
     * The 28 letter buttons, seven per row over four rows, each tagged in onCreate with its own
     * index as a string.
     */
    public Button[] answerButtons;

    public FlexboxLayout correctAnswerFlexbox;
    public TextView correctCaptionTextView;
    public ImageView coinsIconImageView;
    public TextView watchVideoAdsTextView;

    //Animations
    public Animation shakeAnimation;
    public Animation carouselToLeftPart1Animation;
    public Animation carouselToLeftPart2Animation;
    public Animation carouselToRightPart1Animation;
    public Animation carouselToRightPart2Animation;

    /**
     * Value of f_number_in_quiz for the shown question, parsed from the intent extra; positions
     * inside a level are taken modulo 15.
     */
    public int questionNumber;
    /**
     * Number of questions on this question's page, from countItemsOnPage; the level counts as
     * complete when that many rows of its range are guessed.
     */
    public int questionsInLevel;
    /**
     * 1 once the answer is accepted, 0 otherwise, as read from f_is_guessed; the slot and button
     * listeners and the hints do nothing unless it is 0.
     */
    public int guessedState;
    /**
     * Answer read from the database, trimmed and upper-cased, with Latin letters replaced in
     * loadQuestion when the answer is Cyrillic; its spaces and punctuation become fixed slots.
     */
    public String correctAnswer;

    public LinearLayout coinsBalanceLayout;

    public ImageButton wikiInfoButton;

    public ImageButton deleteLettersButton;
    public ImageButton removeAllWrongHintButton;
    public ImageButton openFirstWordHintButton;
    public ImageButton openFirstLetterHintButton;

    public FrameLayout buttonsFrameLayout;
    public LinearLayout allButtonsLayout;
    public LinearLayout[] buttonRows;

    /**
     * Set when the player taps the store button in the rate offer; onResume clears it and grants
     * 200 coins.
     */
    public boolean awaitingRateReward = false;

    /**
     * Serialises the board into f_current_game_state so loadQuestion can rebuild it. The string
     * has three sections joined by "###": slot fields, button flags and two hint flags.
     */
    public static void saveGameState(GuessImageByLetterActivity activity) {
        String gameState = "";
        // Only the leading visible slots are written; loadQuestion marks slots past the answer
        // GONE, so the first non-visible slot ends the board.
        for (TextView textView : activity.letterTextViews) {
            if (textView.getVisibility() == View.VISIBLE) {
                String letter = String.valueOf(textView.getText());
                // Each slot gives four fields, each followed by '#': its text or '_' when empty, 1
                // or 0 for clickable, its tag or -1, and G when the text has the hint colour,
                // otherwise '_'.
                gameState = gameState + (letter.equals("") ? "_" : letter) + "#" + (textView.isClickable() ? "1" : "0") + "#";
                String tagForDatabase = String.valueOf(textView.getTag());
                // String.valueOf of a null tag yields "null", so slots that never received a
                // button index are stored as -1.
                gameState = gameState + (tagForDatabase.equals("") || tagForDatabase.equals("null") ? "-1" : tagForDatabase) + "#";
                gameState += (textView.getCurrentTextColor() == activity.getResources().getColor(R.color.letter_opened_by_hint_color)) ? "G" : "_";
                gameState += "#";
            } else {
                break;
            }
        }
        // Drops the final '#' and adds the section separator. Example: slot A (clickable, tag 3)
        // followed by an empty clickable untagged slot gives A#1#3#_#_#1#-1#_###.
        gameState = gameState.substring(0, gameState.length() - 1) + "###";
        for (Button button : activity.answerButtons) {
            if (button.getVisibility() != View.GONE) {
                gameState = gameState + (button.getVisibility() == View.VISIBLE ? "V" : "I");
            } else {
                break;
            }
        }
        gameState = gameState + "###";
        // Last section: two digits telling whether the remove-wrong and first-word hints can still
        // be used; loadQuestion reads them back by position.
        gameState = gameState + (activity.removeAllWrongHintButton.isClickable() ? "1" : "0");
        gameState = gameState + (activity.openFirstWordHintButton.isClickable() ? "1" : "0");
        StringBuilder builder = new StringBuilder();
        builder.append("update ");
        builder.append(QuizUtils.tableName).append(" set ").append("f_current_game_state").append(" = ");
        // The state string is escaped as an SQL literal and written to the row whose
        // f_number_in_quiz equals questionNumber.
        activity.database.execSQL(builder.append(DatabaseUtils.sqlEscapeString(gameState)).append(" where ").append("f_number_in_quiz").append(" = ").append(activity.questionNumber).toString());
    }

    /**
     * Empties every filled clickable slot and shows its button again through the slot's tag.
     * Hint-opened slots, spaces and punctuation are not clickable and keep their text. The scan
     * stops at the first non-visible slot.
     */
    public static void clearEnteredLetters(GuessImageByLetterActivity activity) {
        int i = 0;
        while(i < activity.letterTextViews.length) {
            if (activity.letterTextViews[i].getVisibility() == View.VISIBLE) {
                if (activity.letterTextViews[i].isClickable() && !activity.letterTextViews[i].getText().equals("")) {
                    activity.answerButtons[Integer.valueOf(String.valueOf(activity.letterTextViews[i].getTag()))].setVisibility(View.VISIBLE);
                    activity.letterTextViews[i].setText("");
                }
            } else {
                break;
            }
            i++;
        }
    }

    /**
     * Joins the texts of the visible slots and compares the result with correctAnswer. On a match
     * it records the guess, adds coins, shows level or game-end dialogs or confetti, and calls the
     * interstitial controller; a full but wrong entry plays sound 3 and shakes the picture.
     */
    public final void checkAnswer() {
        String enteredAnswer = "";
        for (int i = 0; i < letterTextViews.length; i++) {
            if (letterTextViews[i].getVisibility() == View.VISIBLE) {
                // An empty clickable slot means the entry is incomplete, so the method returns
                // with no feedback. Fixed slots add their space or punctuation, and blank wrap
                // slots add nothing.
                if (!(letterTextViews[i].isClickable() && letterTextViews[i].getText().equals(""))) {
                    enteredAnswer = enteredAnswer + letterTextViews[i].getText();
                } else {
                    return;
                }
            } else {
                break;
            }
        }

        // Removing wrap markers lets a word split across rows compare as one word: slots ABCDEFGH,
        // marker, I, J give ABCDEFGHIJ.
        enteredAnswer = enteredAnswer.replace("\u21b4", "");

        if (enteredAnswer.equals(correctAnswer)) {
            QuizUtils.playSound(2, this);

            // guessedState is set before the dialogs so the slot and button listeners are blocked
            // from here on.
            guessedState = 1;
            StringBuilder guessedBuilder = new StringBuilder();
            guessedBuilder.append("update ");
            guessedBuilder.append(QuizUtils.tableName).append(" set ").append("f_is_guessed").append(" = 1 where ");
            database.execSQL(guessedBuilder.append("f_number_in_quiz").append(" = ").append(questionNumber).toString());

            // Same view switch as the guessed branch of loadQuestion, plus the +10 caption, the
            // coin icon and the rewarded-video link, which appear only right after a fresh guess.
            removeAllWrongHintButton.setVisibility(View.INVISIBLE);
            wikiInfoButton.setVisibility(View.VISIBLE);

            openFirstWordHintButton.setVisibility(View.INVISIBLE);
            openFirstLetterHintButton.setVisibility(View.INVISIBLE);
            deleteLettersButton.setVisibility(View.INVISIBLE);

            allButtonsLayout.setVisibility(View.INVISIBLE);

            correctAnswerFlexbox.setVisibility(View.VISIBLE);
            correctCaptionTextView.setText(getString(R.string.correct_answer) + " +10");
            coinsIconImageView.setVisibility(View.VISIBLE);
            watchVideoAdsTextView.setVisibility(View.VISIBLE);

            addCoins(10);

            // Counted after f_is_guessed is written above, so this question is included.
            final int numberOfGuessedQuestions = QuizUtils.countGuessed(database, QuizUtils.tableName);
            boolean showConfetti = true;
            // Default table: every tenth guess unlocks a level, announced only from level 3 up to
            // the page count. Example: 20 guessed gives 20 / 10 + 1 = 3, so the dialog shows; 10
            // guessed gives level 2 and nothing.
            if (!QuizUtils.isNotDefaultTable() && !coinsManager.isAllLevelsUnlocked()) {
                int newLevelNumber = (numberOfGuessedQuestions / 10) + 1;
                if ((numberOfGuessedQuestions % 10 == 0) && (newLevelNumber > 2) && (newLevelNumber <= QuizUtils.countPages(database, QuizUtils.tableName))) {
                    coinsManager.dialogs.showInformationDialog(this, getString(R.string.congratulations), getString(R.string.new_level_has_been_unlocked), null, 0, null, 5, 2);
                    QuizUtils.logEvent(analytics, "new_level_unlocked", new ObjectHolder("number_of_unlocked_level", newLevelNumber), new ObjectHolder("number_of_guessed_questions", numberOfGuessedQuestions), new ObjectHolder("coins_balance", coinsManager.coins));
                    // A dialog replaces the confetti for this guess; the same holds in each branch
                    // below.
                    showConfetti = false;
                }
            }

            // Packs step by six from level 2, and only when isInstalledBeforeCutoff is false.
            // Example: 6 guessed gives 6 / 6 + 1 = 2, so the dialog shows.
            if (QuizUtils.isNotDefaultTable() && !QuizUtils.isInstalledBeforeCutoff(this)) {
                int newLevelNumber = (numberOfGuessedQuestions / 6) + 1;
                if (numberOfGuessedQuestions % 6 == 0 && newLevelNumber > 1 && newLevelNumber <= QuizUtils.countPages(database, QuizUtils.tableName)) {
                    coinsManager.dialogs.showInformationDialog(this, getString(R.string.congratulations), getString(R.string.new_level_has_been_unlocked), null, 0, null, 5, 2);
                    QuizUtils.logEvent(analytics, "new_level_unlocked_in_pack", new ObjectHolder("pack_name", QuizUtils.tableName), new ObjectHolder("number_of_unlocked_level", newLevelNumber),
                            new ObjectHolder("number_of_guessed_questions", numberOfGuessedQuestions), new ObjectHolder("coins_balance", coinsManager.coins));
                    showConfetti = false;
                }
            }

            // All rows guessed: a pack gets a closing dialog, while the default table adds 400
            // coins and shows the coins dialog followed by the end-of-game dialog.
            if (numberOfGuessedQuestions == QuizUtils.countRows(database, QuizUtils.tableName)) {
                if (QuizUtils.isNotDefaultTable()) {
                    coinsManager.dialogs.showInformationDialog(this, getString(R.string.congratulations), getString(R.string.the_game_pack_is_completely_over_thank_you), null, 0, null, 5, 3);
                    QuizUtils.logEvent(analytics, "pack_finished", new ObjectHolder("pack_name", QuizUtils.tableName), new ObjectHolder("coins_balance", coinsManager.coins));
                } else {
                    int coinsForMainModeEnded = 400;
                    addCoins(coinsForMainModeEnded);
                    coinsManager.dialogs.showInformationDialog(this, getString(R.string.the_game_completed), getString(R.string.you_got_additional_coins, coinsForMainModeEnded), getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 1);
                    coinsManager.dialogs.showInformationDialog(this, getString(R.string.congratulations), getString(R.string.the_game_is_completely_over_thank_you), null, 0, null, 5, 3);
                    QuizUtils.logEvent(analytics, "main_mode_finished", new ObjectHolder("coins_balance", coinsManager.coins));
                }
                showConfetti = false;
            } else {
                // The level range assumes 15 questions per page. Example: when getPageNumber gives
                // 2 and questionsInLevel is 15, the query counts guessed rows 16 to 30.
                int firstQuestionInLevel = (15 * (QuizUtils.getPageNumber(questionNumber) - 1)) + 1;
                int lastQuestionInLevel = (firstQuestionInLevel + questionsInLevel) - 1;
                StringBuilder builder = new StringBuilder();
                builder.append("select count(*) from ");
                builder.append(QuizUtils.tableName).append(" where ").append("f_is_guessed").append(" = 1 and ");
                String query = builder.append("f_number_in_quiz").append(" >= ").append(firstQuestionInLevel).append(" and ").append("f_number_in_quiz").append(" <= ").append(lastQuestionInLevel).toString();
                Cursor countGuessedQuestionsInLevelCursor = database.rawQuery(query, null);
                countGuessedQuestionsInLevelCursor.moveToFirst();
                final int numberOfGuessedQuestionsInLevel = countGuessedQuestionsInLevelCursor.getInt(0);
                countGuessedQuestionsInLevelCursor.close();
                // When every question of the level is guessed, a bonus dialog is shown and the
                // completed level is logged.
                if (numberOfGuessedQuestionsInLevel == questionsInLevel) {
                    String titleText;
                    String messageText;
                    Drawable drawable = null;
                    int adButtonKind;
                    int soundCode;
                    RewardedAdController rewardedAdController;
                    // Balances of 700 or less get 30 coins and a dialog with ad button kind 3 and
                    // the rewarded controller. The test runs after the +10 above, so a player at
                    // 695 before the guess (705 now) gets the plain dialog and no bonus.
                    if (coinsManager.coins <= 700) {
                        int coinsForLevelEnded = 30;
                        addCoins(coinsForLevelEnded);
                        titleText = getString(R.string.the_level_completed);
                        messageText = getString(R.string.you_got_additional_coins, coinsForLevelEnded);
                        drawable = getResources().getDrawable(R.drawable.ic_coins);
                        rewardedAdController = coinsManager.rewardedAdController;
                        adButtonKind = 3;
                        soundCode = 4;
                    } else {
                        titleText = getString(R.string.super_);
                        messageText = getString(R.string.the_level_completed);
                        rewardedAdController = null;
                        soundCode = 5;
                        adButtonKind = 0;
                    }
                    coinsManager.dialogs.showInformationDialog(this, titleText, messageText, drawable, adButtonKind, rewardedAdController, soundCode, 2);
                    QuizUtils.logEvent(analytics, "level_finished", new ObjectHolder("level_number", QuizUtils.getPageNumber(questionNumber)), new ObjectHolder("table_name", QuizUtils.tableName), new ObjectHolder("number_of_guessed_questions", numberOfGuessedQuestions), new ObjectHolder("coins_balance", coinsManager.coins));
                    showConfetti = false;
                }
            }

            // Logged for every accepted answer, with the table name part of the event name.
            QuizUtils.logEvent(analytics, "question_guessed_in_table_" + QuizUtils.tableName, new ObjectHolder("question_number", questionNumber), new ObjectHolder("coins_balance", coinsManager.coins));

            if (showConfetti) {
                // Pick one of five confetti effects at random
                ConfettiEffects launcher = konfettiManager;
                // Uses the Random held by ConfettiEffects; nextInt(5) yields 0 to 4, so exactly
                // one branch starts its one or two preset emitters.
                int effectNumber = launcher.random.nextInt(5);
                if (effectNumber == 0) {
                    launcher.konfettiView.start(launcher.startBurst, launcher.rightBurst);
                } else if (effectNumber == 1) {
                    launcher.konfettiView.start(launcher.centerSpin);
                } else if (effectNumber == 2) {
                    launcher.konfettiView.start(launcher.leftCorner);
                } else if (effectNumber == 3) {
                    launcher.konfettiView.start(launcher.leftCorner, launcher.rightCorner);
                } else if (effectNumber == 4) {
                    launcher.konfettiView.start(launcher.sideRight, launcher.sideLeft);
                }
            }

            // Vibrates for 40 ms only when the stored vibrate preference equals the default-mode
            // string; below API 26 the millisecond overload is used. Any exception is only
            // printed, so a failed vibration never stops the success flow.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("pref_vibrateMode", getString(R.string.default_vibrate_mode)).equals(getString(R.string.default_vibrate_mode))) {
                try {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator.hasVibrator()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(40);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Called on every correct answer; the controller decides whether an ad is actually
            // shown.
            interstitialAds.showAd();
        } else {
            // Wrong but complete entry: error sound and a shake of the picture pager; the slots
            // are left as they are.
            QuizUtils.playSound(3, this);
            imageViewPager.startAnimation(shakeAnimation);
        }
    }

    /**
     * Rebuilds the board for questionNumber: reads the answer, switches views for the guessed or
     * open state, lays out the slots, deals the buttons, then overlays any saved state. It relies
     * on the view arrays, the hint buttons, database and questionsInLevel already being set by
     * onCreate.
     */
    public final void loadQuestion() {
        // Shows the position inside the level: question 17 gives ((17 - 1) % 15) + 1 = 2 of
        // questionsInLevel.
        questionNumberTextView.setText(getResources().getString(R.string.question, ((questionNumber - 1) % 15) + 1, questionsInLevel));

        StringBuilder builder = new StringBuilder();
        // The name column is f_name_ followed by the questions language code; a null f_url makes
        // the info button unclickable.
        builder.append("select f_name_");
        builder.append(QuizUtils.getQuestionsLanguage(this));
        builder.append(", ");
        builder.append("f_is_guessed");
        builder.append(", ");
        builder.append("f_url");
        builder.append(" from ");
        builder.append(QuizUtils.tableName).append(" where ").append("f_number_in_quiz").append(" = ");
        Cursor cursor = database.rawQuery(builder.append(questionNumber).toString(), null);
        cursor.moveToFirst();
        correctAnswer = cursor.getString(0).trim().toUpperCase();
        guessedState = cursor.getInt(1);
        wikiInfoButton.setClickable(cursor.getString(2) != null);
        cursor.close();

        // Runs only when the answer already holds a character in the range isCyrillic checks;
        // eleven Latin capitals are then replaced with the escaped characters, so the slots and
        // buttons show one alphabet.
        if (isCyrillic()) {
            correctAnswer = correctAnswer.replaceAll("A", "\u0410").replaceAll("B", "\u0412").replaceAll("C", "\u0421").replaceAll("E", "\u0415")
                    .replaceAll("H", "\u041d").replaceAll("K", "\u041a").replaceAll("M", "\u041c").replaceAll("O", "\u041e")
                    .replaceAll("P", "\u0420").replaceAll("T", "\u0422").replaceAll("X", "\u0425");
        }

        // Guessed question: hints and letter buttons are hidden, the info button and answer box
        // appear, and the caption carries no coin bonus.
        if (guessedState == 1) {
            removeAllWrongHintButton.setVisibility(View.INVISIBLE);
            wikiInfoButton.setVisibility(View.VISIBLE);

            openFirstWordHintButton.setVisibility(View.INVISIBLE);
            openFirstLetterHintButton.setVisibility(View.INVISIBLE);
            deleteLettersButton.setVisibility(View.INVISIBLE);

            allButtonsLayout.setVisibility(View.INVISIBLE);

            correctAnswerFlexbox.setVisibility(View.VISIBLE);
            correctCaptionTextView.setText(R.string.correct_answer);
            coinsIconImageView.setVisibility(View.GONE);
        } else {
            removeAllWrongHintButton.setVisibility(View.VISIBLE);
            removeAllWrongHintButton.setClickable(true);
            wikiInfoButton.setVisibility(View.INVISIBLE);

            openFirstWordHintButton.setVisibility(View.VISIBLE);
            // The first-word hint is clickable only when splitting on single spaces gives more
            // than one part, e.g. "STAR WARS" gives two.
            if (correctAnswer.split(" ").length > 1) {
                openFirstWordHintButton.setClickable(true);
            } else {
                openFirstWordHintButton.setClickable(false);
            }
            openFirstLetterHintButton.setVisibility(View.VISIBLE);
            deleteLettersButton.setVisibility(View.VISIBLE);

            allButtonsLayout.setVisibility(View.VISIBLE);

            correctAnswerFlexbox.setVisibility(View.INVISIBLE);
        }

        // Hidden on every load; only checkAnswer shows it, right after a fresh guess.
        watchVideoAdsTextView.setVisibility(View.GONE);

        // freeSpacesNumber counts slots used as row-wrap fillers, which consume no answer
        // character; letterIndex = i - freeSpacesNumber is the answer position shown in slot i.
        int freeSpacesNumber = 0;
        for (int i = 0; i < letterTextViews.length; i++) {
            int letterIndex = i - freeSpacesNumber;
            if (letterIndex < correctAnswer.length()) {
                if (correctAnswer.charAt(letterIndex) == ' ') {
                    letterTextViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    letterTextViews[i].setBackground(getResources().getDrawable(R.drawable.letter_textview_shape));
                    letterTextViews[i].setTextColor(getResources().getColor(R.color.yellow));
                }
                if (((i + 1) % 9) != 0 || letterIndex >= correctAnswer.length() - 1 || correctAnswer.charAt(letterIndex) == ' ' ||
                        isPunctuation(correctAnswer.charAt(letterIndex)) || correctAnswer.charAt(letterIndex + 1) == ' ' ||
                        isPunctuation(correctAnswer.charAt(letterIndex + 1))) {
                    // Spaces and punctuation are written into the slot and made unclickable;
                    // punctuation is drawn in black, and spaces keep the transparent background
                    // set above.
                    if (correctAnswer.charAt(letterIndex) == ' ' ||
                            isPunctuation(correctAnswer.charAt(letterIndex))) {
                        letterTextViews[i].setText(String.valueOf(correctAnswer.charAt(letterIndex)));
                        if (isPunctuation(correctAnswer.charAt(letterIndex))) {
                            letterTextViews[i].setTextColor(getResources().getColor(R.color.black));
                        }
                        letterTextViews[i].setClickable(false);
                    } else {
                        // Letters start empty and tappable on an open question, or show the answer
                        // and are fixed when already guessed.
                        if (guessedState == 0) {
                            letterTextViews[i].setText("");
                            letterTextViews[i].setClickable(true);
                        } else {
                            letterTextViews[i].setText(String.valueOf(correctAnswer.charAt(letterIndex)));
                            letterTextViews[i].setClickable(false);
                        }
                    }
                } else {
                    // Only letters reach here, so the test really looks at the previous character:
                    // after a space or punctuation the filler stays blank, inside a word it shows
                    // the wrap marker.
                    if (correctAnswer.charAt(letterIndex) == ' ' || isPunctuation(correctAnswer.charAt(letterIndex))
                            || correctAnswer.charAt(letterIndex - 1) == ' ' || isPunctuation(correctAnswer.charAt(letterIndex - 1))) {
                        letterTextViews[i].setText("");
                    } else {
                        letterTextViews[i].setText("\u21b4");
                    }
                    letterTextViews[i].setClickable(false);
                    letterTextViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                    letterTextViews[i].setTextColor(getResources().getColor(R.color.black));
                    // The answer character skipped here is shown in the next slot, because
                    // letterIndex for i + 1 stays the same.
                    freeSpacesNumber++;
                }
                letterTextViews[i].setVisibility(View.VISIBLE);
            } else {
                // Slots past the answer are GONE, which is what ends the scans in saveGameState,
                // clearEnteredLetters and checkAnswer.
                letterTextViews[i].setVisibility(View.GONE);
            }
        }

        // Seeded with the question number, so every load deals the same letters onto the same
        // buttons; the saved button flags and slot tags in f_current_game_state depend on that.
        Random random = new Random(questionNumber);

        // One entry per answer letter, duplicates kept; spaces and punctuation get no button.
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < correctAnswer.length(); i++) {
            if (!(correctAnswer.charAt(i) == ' ' || isPunctuation(correctAnswer.charAt(i)))) {
                letters.add(String.valueOf(correctAnswer.charAt(i)));
            }
        }
        // The button count is the first of 14, 21 and 28 strictly above the letter count,
        // otherwise the letter count itself. Example: 10 letters give 14, 14 give 21, 27 give 28,
        // 28 stay 28.
        int howManyButtons = letters.size();
        for (int n = 14; n <= 28; n += 7) {
            if (n > howManyButtons) {
                howManyButtons = n;
                break;
            }
        }
        // Filler letters, drawn from a fixed code range chosen by the answer's alphabet or by the
        // questions language, fill the list up to the button count.
        if (isCyrillic()) {
            for (int i = letters.size(); i < howManyButtons; i++) {
                letters.add(String.valueOf((char) (random.nextInt(32) + 1040)));
            }
        } else if (QuizUtils.getQuestionsLanguage(this).equals("ko")) {
            for (int i = letters.size(); i < howManyButtons; i++) {
                letters.add(String.valueOf((char) (random.nextInt(11172) + 44032)).toUpperCase());
            }
        } else if (QuizUtils.getQuestionsLanguage(this).equals("ja")) {
            for (int i = letters.size(); i < howManyButtons; i++) {
                letters.add(String.valueOf((char) (random.nextInt(90) + 12449)).toUpperCase());
            }
        } else if (QuizUtils.getQuestionsLanguage(this).equals("zh")) {
            for (int i = letters.size(); i < howManyButtons; i++) {
                letters.add(String.valueOf((char) (random.nextInt(20976) + 19968)).toUpperCase());
            }
        } else {
            for (int i = letters.size(); i < howManyButtons; i++) {
                letters.add(String.valueOf((char) (random.nextInt(26) + 65)));
            }
        }

        // Each shown button takes a random remaining entry, removed from the list, so every answer
        // letter lands on exactly one button; buttons past the count are GONE.
        for (int i = 0; i < answerButtons.length; i++) {
            if (i < howManyButtons) {
                answerButtons[i].setText(letters.remove(random.nextInt(letters.size())));
                answerButtons[i].setVisibility(View.VISIBLE);
            } else {
                answerButtons[i].setVisibility(View.GONE);
            }
        }

        // The saved state is read last so it overrides the fresh layout above.
        StringBuilder stateQueryBuilder = new StringBuilder();
        stateQueryBuilder.append("select f_current_game_state from ");
        stateQueryBuilder.append(QuizUtils.tableName).append(" where ").append("f_number_in_quiz").append(" = ");
        Cursor getCurrentGameStateCursor = database.rawQuery(stateQueryBuilder.append(questionNumber).toString(), null);
        getCurrentGameStateCursor.moveToFirst();
        String savedState = getCurrentGameStateCursor.getString(0);
        getCurrentGameStateCursor.close();
        if (savedState != null && !savedState.equals("")) {
            String[] savedStateParts = savedState.split("###");
            String[] currentLetters = savedStateParts[0].split("#");
            // Group i / 4 maps to slot i / 4: '_' becomes empty text, -1 leaves the tag as it was,
            // and G restores the hint colour; other colours stay as just laid out.
            for (int i = 0; i < currentLetters.length; i += 4) {
                letterTextViews[i / 4].setText(currentLetters[i].replace("_", ""));
                if (currentLetters[i + 1].equals("1")) {
                    letterTextViews[i / 4].setClickable(true);
                } else {
                    letterTextViews[i / 4].setClickable(false);
                }
                if (!currentLetters[i + 2].equals("-1")) {
                    letterTextViews[i / 4].setTag(currentLetters[i + 2]);
                }
                if (currentLetters[i + 3].equals("G")) {
                    letterTextViews[i / 4].setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                }
            }

            for (int i = 0; i < savedStateParts[1].length(); i++) {
                if (String.valueOf(savedStateParts[1].charAt(i)).equals("V")) {
                    answerButtons[i].setVisibility(View.VISIBLE);
                } else {
                    answerButtons[i].setVisibility(View.INVISIBLE);
                }
            }

            // The hint flags are applied only when the string has a third part.
            if (savedStateParts.length > 2) {
                if (String.valueOf(savedStateParts[2].charAt(0)).equals("1")) {
                    removeAllWrongHintButton.setClickable(true);
                } else {
                    removeAllWrongHintButton.setClickable(false);
                }
                if (String.valueOf(savedStateParts[2].charAt(1)).equals("1")) {
                    openFirstWordHintButton.setClickable(true);
                } else {
                    openFirstWordHintButton.setClickable(false);
                }
            }

            // Re-checks the restored board, which accepts the answer if every slot is already
            // filled correctly.
            if (guessedState == 0) {
                checkAnswer();
            }
        }
    }

    /**
     * Changes the balance through coinsManager, with negative values spending coins. The first
     * time the balance ends under 50, it offers coins for rating the app; the preference flag is
     * written before the dialog, so the offer shows once for the stored preferences.
     */
    public final void addCoins(int value) {
        coinsManager.addCoins(value);
        if (coinsManager.coins < 50 && !preferences.getBoolean("moviequizuserwasofferforrateappingoogleplayshow", false)) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("moviequizuserwasofferforrateappingoogleplayshow", true);
            edit.apply();
            // The offer dialog is posted to run 1000 ms later on this thread's looper and cannot
            // be closed by touching outside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.offer_to_rate_app_for_free_coins);
                    ((TextView) dialog.findViewById(R.id.titleOfOfferToRateAppForFreeCoinsTextView)).setText(getResources().
                            getString(R.string.rate_the_application_in_google_play_and_get_free_coins, 200));
                    dialog.findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            QuizUtils.playSound(1, getApplicationContext());
                            QuizUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins",
                                    new ObjectHolder("button_name", "go_to_store"));
                            // Set before leaving the app; onResume grants the 200 coins named in
                            // the title when the activity comes back.
                            awaitingRateReward = true;
                            Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // Falls back to the web store page when no activity handles the market
                            // scheme.
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.closeOfferToRateAppForFreeCoinsButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            QuizUtils.playSound(1, getApplicationContext());
                            QuizUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins",
                                    new ObjectHolder("button_name", "close"));
                            dialog.dismiss();
                        }
                    });
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                    dialog.show();
                }
            }, 1000);
        }
    }

    /**
     * Shared by the three hint buttons, with prices 20 for removing wrong letters, 40 for the
     * first word and 10 for the first closed letter. An affordable hint opens a confirmation
     * dialog; only its button spends coins, changes the board and saves it.
     */
    public View.OnClickListener hintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View clickedView) {
            if (guessedState == 0) {
                int hintPriceInCoins = 0;
                if (clickedView == removeAllWrongHintButton) {
                    hintPriceInCoins = 20;
                } else if (clickedView == openFirstWordHintButton) {
                    hintPriceInCoins = 40;
                } else if (clickedView == openFirstLetterHintButton) {
                    hintPriceInCoins = 10;
                }

                int finalHintPriceInCoins = hintPriceInCoins;
                // A balance equal to the price is enough: 20 coins buy the 20-coin hint and leave
                // 0.
                if (coinsManager.coins - finalHintPriceInCoins >= 0) {
                    QuizUtils.playSound(1, getApplicationContext());

                    final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.hint_confirmation_dialog);
                    TextView hintDescriptionTextView = dialog.findViewById(R.id.hintDescriptionTextView);
                    if (clickedView == removeAllWrongHintButton) {
                        hintDescriptionTextView.setText(R.string.remove_all_wrong_letters);
                    } else if (clickedView == openFirstWordHintButton) {
                        hintDescriptionTextView.setText(R.string.open_the_first_word);
                    } else if (clickedView == openFirstLetterHintButton) {
                        hintDescriptionTextView.setText(R.string.open_the_first_in_order_closed_letter);
                    }
                    Button hintConfirmationButton = dialog.findViewById(R.id.hintConfirmationButton);
                    hintConfirmationButton.setText(getString(R.string.take_the_hint, finalHintPriceInCoins));
                    hintConfirmationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            QuizUtils.playSound(1, getApplicationContext());

                            addCoins(-1 * finalHintPriceInCoins);

                            if (clickedView == removeAllWrongHintButton) {
                                clearEnteredLetters(GuessImageByLetterActivity.this);
                                // Starts from the full answer as a pool of needed characters after
                                // taking back all entered letters.
                                String allWrongLetters = new String(correctAnswer);

                                // Letters opened by earlier hints are already placed, so one
                                // occurrence of each is removed from the pool; space slots are
                                // skipped.
                                for (TextView letter : letterTextViews) {
                                    if (letter.getVisibility() == View.VISIBLE) {
                                        if (letter.getCurrentTextColor() == getResources().getColor(R.color.letter_opened_by_hint_color)
                                                && !letter.isClickable() && !letter.getText().equals(" ")) {
                                            allWrongLetters = allWrongLetters.replaceFirst(String.valueOf(letter.getText()), "");
                                        }
                                    } else {
                                        break;
                                    }
                                }

                                // Each visible button whose letter is still in the pool uses up
                                // one occurrence, and every other visible button is hidden.
                                // Example: answer ANNA with one N opened leaves pool ANA; buttons
                                // A, N, A, X, N keep A, N, A and hide X and the second N.
                                for (Button answerButton : answerButtons) {
                                    if (answerButton.getVisibility() == View.VISIBLE) {
                                        if (allWrongLetters.indexOf(String.valueOf(answerButton.getText())) != -1) {
                                            allWrongLetters = allWrongLetters.replaceFirst(String.valueOf(answerButton.getText()), "");
                                        } else {
                                            answerButton.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                                // Spent for this question; saveGameState stores the flag so it
                                // stays spent after a reload.
                                removeAllWrongHintButton.setClickable(false);

                                QuizUtils.logEvent(analytics, "hint_taken", new ObjectHolder("hint_name", "removeAllWrongButtons"),
                                        new ObjectHolder("question_number", questionNumber), new ObjectHolder("table_name", QuizUtils.tableName), new ObjectHolder("coins_balance", coinsManager.coins));
                            }

                            if (clickedView == openFirstWordHintButton) {
                                // answerIndex indexes the answer string. It advances only past
                                // slots holding a real character, so blank and wrap-marker slots
                                // are skipped. The loop ends at the first space, which is the end
                                // of the first word.
                                int answerIndex = 0;
                                for (TextView letter : letterTextViews) {
                                    String correctLetter = String.valueOf(correctAnswer.charAt(answerIndex));

                                    if (correctLetter.equals(" ")) {
                                        checkAnswer();
                                        break;
                                    }

                                    // Each clickable slot of the first word: a letter already
                                    // there sends its button back, then the correct letter is
                                    // written in the hint colour and fixed.
                                    if (letter.isClickable()) {
                                        if (!letter.getText().equals("")) {
                                            answerButtons[Integer.valueOf(String.valueOf(letter.getTag()))].setVisibility(View.VISIBLE);
                                        }
                                        letter.setText(correctLetter);
                                        letter.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                        letter.setClickable(false);

                                        boolean done = false;
                                        // Takes the first visible button showing that letter,
                                        // hides it and copies its index tag to the slot.
                                        for (Button answerButton : answerButtons) {
                                            if (answerButton.getVisibility() == View.VISIBLE && answerButton.getText().equals(correctLetter)) {
                                                done = true;
                                                letter.setTag(answerButton.getTag());
                                                answerButton.setVisibility(View.INVISIBLE);
                                                break;
                                            }
                                        }
                                        // No visible button means the letter already sits in
                                        // another clickable slot; the last such slot from the end
                                        // is emptied so the letter appears once on the board.
                                        if (!done) {
                                            for (int i = letterTextViews.length - 1; i >= 0; i--) {
                                                if (letterTextViews[i].getVisibility() == View.VISIBLE && letterTextViews[i].isClickable()) {
                                                    if (letterTextViews[i].getText().equals(correctLetter)) {
                                                        letterTextViews[i].setText("");
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (!letter.getText().equals("") && !letter.getText().equals("\u21b4")) {
                                        answerIndex++;
                                    }
                                }

                                // Spent after one use; the checkAnswer call inside the loop
                                // already ran when the first space was reached.
                                openFirstWordHintButton.setClickable(false);

                                QuizUtils.logEvent(analytics, "hint_taken", new ObjectHolder("hint_name", "openFirstWord"),
                                        new ObjectHolder("question_number", questionNumber), new ObjectHolder("table_name", QuizUtils.tableName), new ObjectHolder("coins_balance", coinsManager.coins));
                            } else if (clickedView == openFirstLetterHintButton) {
                                // answerIndex follows the answer as in the first-word hint; the
                                // first clickable slot not already showing its correct letter
                                // receives it.
                                int answerIndex = 0;
                                for (TextView letter : letterTextViews) {
                                    String correctLetter = String.valueOf(correctAnswer.charAt(answerIndex));
                                    if (letter.isClickable() && !(letter.getText().equals(correctLetter))) {
                                        if (!letter.getText().equals("")) {
                                            answerButtons[Integer.valueOf(String.valueOf(letter.getTag()))].setVisibility(View.VISIBLE);
                                        }

                                        letter.setText(correctLetter);
                                        letter.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                        letter.setClickable(false);
                                        boolean done = false;
                                        for (Button answerButton : answerButtons) {
                                            if (answerButton.getVisibility() == View.VISIBLE && answerButton.getText().equals(correctLetter)) {
                                                done = true;
                                                letter.setTag(answerButton.getTag());
                                                answerButton.setVisibility(View.INVISIBLE);
                                                break;
                                            }
                                        }
                                        if (!done) {
                                            for (int i = letterTextViews.length - 1; i >= 0; i--) {
                                                if (letterTextViews[i].getVisibility() == View.VISIBLE && letterTextViews[i].isClickable()) {
                                                    if (letterTextViews[i].getText().equals(correctLetter)) {
                                                        letterTextViews[i].setText("");
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        // If the opened letter lies in the first word of a
                                        // multi-word answer, the first word's slots are scanned,
                                        // with maxJ growing by one for each blank or marker
                                        // filler. When all of them are hint-coloured or
                                        // punctuation, the first-word hint has nothing left to
                                        // open and is made unclickable. Example: for AB CD with A
                                        // and B opened by hints, closeWord stays true.
                                        String[] words = correctAnswer.split(" ");

                                        if (words.length > 1) {
                                            if (answerIndex < words[0].length()) {
                                                int j = 0;
                                                boolean closeWord = true;
                                                int maxJ = words[0].length();
                                                while (j < maxJ) {
                                                    if (!letterTextViews[j].isClickable() && (letterTextViews[j].getText().equals("") || letterTextViews[j].getText().equals("\u21b4"))) {
                                                        maxJ++;
                                                    } else {
                                                        if (letterTextViews[j].getCurrentTextColor() != getResources().getColor(R.color.letter_opened_by_hint_color) && !isPunctuationString(letterTextViews[j].getText().toString())) {
                                                            closeWord = false;
                                                            break;
                                                        }
                                                    }
                                                    j++;
                                                }
                                                if (closeWord) {
                                                    openFirstWordHintButton.setClickable(false);
                                                }
                                            }
                                        }

                                        // One letter per use: check the answer and stop.
                                        checkAnswer();
                                        break;
                                    } else {
                                        // && binds tighter than ||, so a clickable slot always
                                        // advances (it already holds its correct letter here), and
                                        // a fixed slot advances unless it is blank or a wrap
                                        // marker.
                                        if (letter.isClickable() || (!letter.isClickable() && (!letter.getText().equals(""))) &&
                                                (!letter.getText().equals("\u21b4"))) {
                                            answerIndex++;
                                        }
                                    }
                                }

                                QuizUtils.logEvent(analytics, "hint_taken", new ObjectHolder("hint_name", "openFirstClosedLetter"),
                                        new ObjectHolder("question_number", questionNumber), new ObjectHolder("table_name", QuizUtils.tableName), new ObjectHolder("coins_balance", coinsManager.coins));
                            }

                            dialog.dismiss();
                            // Saved after every hint, so a reload keeps opened letters, hidden
                            // buttons and spent hint flags.
                            saveGameState(GuessImageByLetterActivity.this);
                        }
                    });
                    dialog.show();
                } else {
                    // Too few coins: error sound, the balance and the tapped hint shake, and the
                    // not-enough-coins snackbar appears.
                    QuizUtils.playSound(3, getApplicationContext());
                    coinsBalanceLayout.startAnimation(shakeAnimation);
                    clickedView.startAnimation(shakeAnimation);
                    coinsManager.showNotEnoughCoinsSnackbar(mainLayout, analytics);
                }
            }
        }
    };

    /**
     * Tapping a filled slot sends its letter back to the button named by its tag, empties the slot
     * and saves. Fixed and hint-opened slots are unclickable, so their taps never arrive here.
     */
    public View.OnClickListener letterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (guessedState == 0) {
                TextView textView = (TextView) view;
                if (!textView.getText().equals("")) {
                    QuizUtils.playSound(1, getApplicationContext());

                    answerButtons[Integer.valueOf(String.valueOf(textView.getTag()))].setVisibility(View.VISIBLE);
                    textView.setText("");
                    saveGameState(GuessImageByLetterActivity.this);
                }
            }
        }
    };

    /**
     * The click sound plays before the guessedState check. The letter goes into the first visible,
     * empty, clickable slot together with the button's index tag, the button hides and checkAnswer
     * runs; the state is saved even when no empty slot was found.
     */
    public View.OnClickListener answerButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            QuizUtils.playSound(1, getApplicationContext());

            if (guessedState == 0) {
                for (int i = 0; i < letterTextViews.length; i++) {
                    if (letterTextViews[i].getVisibility() == View.VISIBLE && letterTextViews[i].getText().equals("") &&
                            letterTextViews[i].isClickable()) {
                        letterTextViews[i].setText(((Button) view).getText());
                        letterTextViews[i].setTag(((Button) view).getTag());
                        view.setVisibility(View.INVISIBLE);
                        checkAnswer();
                        break;
                    }
                }

                saveGameState(GuessImageByLetterActivity.this);
            }
        }
    };

    /**
     * Binds views and listeners, opens the database, creates the coin and ad helpers and loads the
     * question. loadQuestion is called only after the slot and button arrays, hint buttons,
     * questionNumber and questionsInLevel are set.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_guess_image_by_letter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Opened once here and closed in onDestroy; every query in this class goes through it.
        databaseHelper = new DatabaseHelper(this, "films32.db");
        database = databaseHelper.openDatabase();

        analytics = FirebaseAnalytics.getInstance(this);

        FullScreenAd rewardedAd;
        // The rewarded, banner and interstitial providers are picked by
        // MobileAdsInitializer.isRussia; for AdMob the unit id also depends on whether a pack
        // table is active.
        if (MobileAdsInitializer.isRussia(this)) {
            rewardedAd = new YandexRewarded(this, getString(R.string.yandex_rewarded_video));
        } else {
            rewardedAd = new AdMobRewarded(this, getString(QuizUtils.isNotDefaultTable() ? R.string.mobile_ads_rewarded_video_for_getting_coins_packs : R.string.mobile_ads_rewarded_video_for_getting_coins));
        }

        // Gets the balance text view and the rewarded ad it offers for coins.
        coinsManager = new LicenseChecker(this, findViewById(R.id.currentNumberOfCoinsTextView), rewardedAd, analytics);

        preferences = getSharedPreferences("moviequizsharedpreferences", MODE_PRIVATE);

        mainLayout = findViewById(R.id.mainLayoutForGuessImageByLetterActivityFrameLayout);

        ImageButton backButton = findViewById(R.id.backToQuestionListImageButton);
        backButton.setOnClickListener(new FinishActivityListener(this));

        questionNumberTextView = findViewById(R.id.questionNumberInLevelTextView);

        coinsBalanceLayout = findViewById(R.id.coinsBalanceLinearLayout);

        getMoreCoinsButton = findViewById(R.id.getMoreCoinsImageButton);
        getMoreCoinsButton.setOnClickListener(new GetMoreCoinsListener(this));
        getMoreCoinsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360));

        removeAllWrongHintButton = findViewById(R.id.removeAllWrongButtonsHintImageButton);
        removeAllWrongHintButton.setOnClickListener(hintClickListener);

        wikiInfoButton = findViewById(R.id.wikiInfoImageButton);
        wikiInfoButton.setOnClickListener(new OpenAnswerWebListener(this));

        openFirstWordHintButton = findViewById(R.id.openFirstWordHintImageButton);
        openFirstWordHintButton.setOnClickListener(hintClickListener);

        openFirstLetterHintButton = findViewById(R.id.openFirstClosedLetterHintImageButton);
        openFirstLetterHintButton.setOnClickListener(hintClickListener);

        deleteLettersButton = findViewById(R.id.deleteEnteredLettersImageButton);
        deleteLettersButton.setOnClickListener(new ClearLetterClickListener(this));
        deleteLettersButton.setOnLongClickListener(new ResetLettersLongClickListener(this));

        allTextViewsLayout = findViewById(R.id.allTextViewsLinearLayout);
        textViewRows = new LinearLayout[3];
        textViewRows[0] = findViewById(R.id.textViews1LinearLayout);
        textViewRows[1] = findViewById(R.id.textViews2LinearLayout);
        textViewRows[2] = findViewById(R.id.textViews3LinearLayout);
        // Slot index is row * 9 + column, which matches the (i + 1) % 9 row-end test in
        // loadQuestion.
        letterTextViews = new TextView[27];
        for (int textViewRow = 0; textViewRow < 3; textViewRow++) {
            for (int i = 0; i < 9; i++) {
                letterTextViews[i + textViewRow * 9] = (TextView) textViewRows[textViewRow].getChildAt(i);
                letterTextViews[i + textViewRow * 9].setOnClickListener(letterClickListener);
            }
        }

        buttonsFrameLayout = findViewById(R.id.allButtonsAndNextQuestionButtonFrameLayout);
        allButtonsLayout = findViewById(R.id.allButtonsLinearLayout);
        buttonRows = new LinearLayout[4];
        buttonRows[0] = findViewById(R.id.buttons1LinearLayout);
        buttonRows[1] = findViewById(R.id.buttons2LinearLayout);
        buttonRows[2] = findViewById(R.id.buttons3LinearLayout);
        buttonRows[3] = findViewById(R.id.buttons4LinearLayout);
        // Button index is row * 7 + column; the tag is that index as a string, which slots copy
        // and Integer.valueOf turns back into an index.
        answerButtons = new Button[28];
        for (int buttonRow = 0; buttonRow < 4; buttonRow++) {
            for (int i = 0; i < 7; i++) {
                answerButtons[i + buttonRow * 7] = (Button) buttonRows[buttonRow].getChildAt(i);
                answerButtons[i + buttonRow * 7].setTag(String.valueOf(i + buttonRow * 7));
                answerButtons[i + buttonRow * 7].setOnClickListener(answerButtonListener);
            }
        }

        correctAnswerFlexbox = findViewById(R.id.correctAnswerFlexboxLayout);
        correctCaptionTextView = findViewById(R.id.correctCaptionTextView);
        coinsIconImageView = findViewById(R.id.coinsIconCorrectAnswerImageView);
        Button nextQuestionButton = findViewById(R.id.nextQuestionButton);
        nextQuestionButton.setOnClickListener(new NextButtonListener(this));

        watchVideoAdsTextView = findViewById(R.id.watchVideoAdsTextView);
        watchVideoAdsTextView.setText(getString(R.string.watch_video_for_coins, 50));
        watchVideoAdsTextView.setPaintFlags(watchVideoAdsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        watchVideoAdsTextView.setOnClickListener(new WatchAdButtonListener(this));

        konfettiManager = new ConfettiEffects(findViewById(R.id.konfettiView));

        // The extra arrives as a string and is parsed to the quiz position.
        questionNumber = Integer.valueOf(getIntent().getStringExtra("question_number"));

        //Animation init
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        carouselToLeftPart1Animation = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part1);
        carouselToLeftPart2Animation = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part2);
        carouselToRightPart1Animation = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part1);
        carouselToRightPart2Animation = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part2);

        // Needed before loadQuestion for the header text and the level-complete check.
        questionsInLevel = QuizUtils.countItemsOnPage(QuizUtils.getPageNumber(questionNumber), database, QuizUtils.tableName);

        imageViewPager = findViewById(R.id.imageForGuessingViewPager);
        QuestionImageFragmentPagerAdapter viewPagerAdapter = new QuestionImageFragmentPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setParentActivity(this);
        imageViewPager.setAdapter(viewPagerAdapter);
        imageViewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Zero-based page inside the level: question 17 opens page ((17 - 1) % 15) + 1 - 1 = 1.
        imageViewPager.setCurrentItem(((Integer.valueOf(getIntent().getStringExtra("question_number")) - 1) % 15) + 1 - 1);

        loadQuestion();

        // The tutorial starts only once; the flag is stored before starting it.
        if (!preferences.getBoolean("moviequizuserwasshowintrotutorial", false)) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("moviequizuserwasshowintrotutorial", true);
            edit.apply();
            startActivity(new Intent(this, IntroTutorial.class));
        }

        BaseBannerAd banner;
        FullScreenAd interstitial;
        if (MobileAdsInitializer.isRussia(this)) {
            banner = new YandexBanner(this, getString(R.string.yandex_mobile_ads_banner));
            interstitial = new YandexInterstitial(this, getString(R.string.yandex_interstitial_ads));
        } else {
            banner = new AdMobBanner(this, getString(QuizUtils.isNotDefaultTable() ? R.string.mobile_ads_banner_bottom_main_mode_in_packs : R.string.mobile_ads_banner_bottom_main_mode));
            interstitial = new AdMobInterstitial(this, getString(QuizUtils.isNotDefaultTable() ? R.string.mobile_ads_block_id_in_game_guess_by_letters_packs : R.string.mobile_ads_block_id_in_game_guess_by_letters));
        }
        // The banner and interstitial helpers are created after loadQuestion; onResume refreshes
        // the banner and checkAnswer calls interstitialAds.
        bannerAds = new AdBannerLayout(this, coinsManager, findViewById(R.id.adsBannerBottomLinearLayout), banner);
        interstitialAds = new InterstitialAdController(this, coinsManager, interstitial);

    }

    /**
     * Refreshes the coin view and banner each time the activity returns, and pays the rate reward
     * once when awaitingRateReward is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        coinsManager.updateCoinsView();
        bannerAds.refreshAdLayout();

        if (awaitingRateReward) {
            awaitingRateReward = false;
            int rewardCoins = 200;
            addCoins(rewardCoins);
            coinsManager.dialogs.showInformationDialog(this, getString(R.string.thanks), getString(R.string.you_got_additional_coins, rewardCoins), getResources().getDrawable(R.drawable.ic_coins), 0, null, 4, 2);
        }
    }

    /**
     * Cancels requests carrying the given tag on the shared request queue, locked on the
     * singleton, so image loads do not continue once the activity is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        QuestionImageLoaderSingleton requestQueueSingleton = QuestionImageLoaderSingleton.getInstance(getApplicationContext());
        synchronized (requestQueueSingleton) {
            RequestQueue requestQueue = requestQueueSingleton.getRequestQueue();
            if (requestQueue != null) {
                requestQueue.cancelAll("TagForTMDBRequest");
            }
        }
    }

    /**
     * True as soon as any character of correctAnswer lies between the two escape bounds,
     * inclusive; one such character is enough.
     */
    public final boolean isCyrillic() {
        for (int i = 0; i < correctAnswer.length(); i++) {
            if (correctAnswer.charAt(i) >= '\u0410' && correctAnswer.charAt(i) <= '\u042f') {
                return true;
            }
        }
        return false;
    }

    public final boolean isPunctuation(char c) {
        return isPunctuationString(String.valueOf(c));
    }

    /**
     * Matches the whole string exactly against a fixed list of 26 symbols, so strings longer than
     * one character never match. Characters matched here get fixed slots and no buttons.
     */
    public final boolean isPunctuationString(String str) {
        String[] special_symbols = new String[]{"-", ".", ",", ":", "(", ")", "\u00ab", "\u00bb", "&", "\u2014", "\u2026", "/", "\\", "`", "\"",
                "!", "\u00a1", "?", "\u00bf", "'", "\u2019", "\u02bf", "\u2116", "+", "*", "="};
        for (int i = 0; i < special_symbols.length; i++) {
            if (str.equals(special_symbols[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * The picture of a question is named by its f_id. The question table has no IMDb id column,
     * so the second entry is null and the image loader skips its lookup.
     */
    public String[] getQuestionIDAndImdbIDByQuestionNumber(int number) {
        // The number is passed as a bound argument rather than joined into the SQL text.
        Cursor cursor = database.rawQuery("select f_id from " + QuizUtils.tableName + " where f_number_in_quiz = ?", new String[]{String.valueOf(number)});
        cursor.moveToFirst();
        String id = cursor.getString(0);
        cursor.close();
        return new String[]{id, null};
    }

    /**
     * Closes the database helper; any exception on close is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            databaseHelper.close();
        } catch (Exception ignored) {
        }
    }
}
