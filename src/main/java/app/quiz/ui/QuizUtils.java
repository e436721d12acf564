/*
 * Static helpers shared by the quiz screens, which read SQLite tables, the default shared
 * preferences or system services. Paging splits a table into pages of 15 rows, using row counts
 * from count(*) queries. The mutable static fields tableName, gameMode and gameVariant hold the
 * current game's state, and getRemainingHints and getStopTimeBeforeNextQuestion read them, so they
 * must be set before those calls.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import app.shared.ObjectHolder;
import net.prirenia.moviequiz.R;

public class QuizUtils
{
    /**
     * The table of the current game. Any value other than "Film" switches getRemainingHints to the
     * pack rules.
     */
    public static String tableName = "Film";
    /**
     * A value of 1 gives the fixed delay in getStopTimeBeforeNextQuestion; any other value falls
     * through to preferences.
     */
    public static int gameMode = 1;
    /**
     * When gameMode is not 1, a value of 2 selects the yes/no delay preference and anything else
     * selects the classic one.
     */
    public static int gameVariant = 1;

	/**
	 * Ceiling division by 15: 31 rows give 2 + 1 = 3 pages, 30 rows give 2, and 0 rows give 0.
	 */
	public static int countPages(SQLiteDatabase db, String tableName)
	{
        int rowCount = countRows(db, tableName);

        return rowCount / 15 + ((rowCount % 15) > 0 ? 1 : 0);
	}

    /**
     * The last page gets the remainder, and every other i gets 15, including out-of-range ones.
     * With 31 rows, page 3 gives 31 - 30 = 1; with 30 rows, page 2 gives 30 - 15 = 15. Each call
     * runs a fresh count query.
     */
    public static int countItemsOnPage(int i, SQLiteDatabase db, String tableName)
    {
        int rowCount = countRows(db, tableName);

        if (i == rowCount / 15 + ((rowCount % 15) > 0 ? 1 : 0))
            return rowCount - (i - 1) * 15;
        else
            return 15;
    }

    /**
     * An Integer value is stored with putInt, and every other value is cast to String. A value of
     * another type throws ClassCastException, and a null value throws at getClass.
     */
    public static void logEvent(FirebaseAnalytics analytics, String event, ObjectHolder<String, Object> ... params)
    {
        Bundle bundle = new Bundle();
        for (int i = 0; i < params.length; i++)
        {
            if (params[i].secondary.getClass() == Integer.class)
                bundle.putInt((String)params[i].primary, (int)params[i].secondary);
            else
                bundle.putString((String)params[i].primary, (String)params[i].secondary);
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * A stored preference wins unless it equals the default string. In that case the device locale
     * is mapped instead: ru, uk, be, kk and uz give "ru"; es_ES gives "es_ES" and other Spanish
     * locales "es_LAT"; pt_BR gives "pt_BR" and other Portuguese locales "pt_PT"; unlisted
     * languages give "en".
     */
    public static String getQuestionsLanguage(Context context)
    {
        String currentQuestionsLanguage = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_questionsLanguages", context.getString(R.string.default_language_of_questions));

        if (currentQuestionsLanguage.equals(context.getString(R.string.default_language_of_questions)))
        {
            // Each code goes through new Locale(...).getLanguage() so that it is normalised the
            // same way as the default locale's language.
            if (Locale.getDefault().getLanguage().equals((new Locale("ru")).getLanguage()) ||
                    Locale.getDefault().getLanguage().equals((new Locale("uk")).getLanguage()) ||
                    Locale.getDefault().getLanguage().equals((new Locale("be")).getLanguage()) ||
                    Locale.getDefault().getLanguage().equals((new Locale("kk")).getLanguage()) ||
                    Locale.getDefault().getLanguage().equals((new Locale("uz")).getLanguage()))
                currentQuestionsLanguage = "ru";
            else if (Locale.getDefault().getLanguage().equals((new Locale("fr")).getLanguage()))
                currentQuestionsLanguage = "fr";
            else if (Locale.getDefault().getLanguage().equals((new Locale("it")).getLanguage()))
                currentQuestionsLanguage = "it";
            else if (Locale.getDefault().getLanguage().equals((new Locale("de")).getLanguage()))
                currentQuestionsLanguage = "de";
            else if (Locale.getDefault().getLanguage().equals((new Locale("es")).getLanguage()))
                if (Locale.getDefault().toString().equals("es_ES"))
                    currentQuestionsLanguage = "es_ES";
                else
                    currentQuestionsLanguage = "es_LAT";
            else if (Locale.getDefault().getLanguage().equals((new Locale("pt")).getLanguage()))
                if (Locale.getDefault().toString().equals("pt_BR"))
                    currentQuestionsLanguage = "pt_BR";
                else
                    currentQuestionsLanguage = "pt_PT";
            else if (Locale.getDefault().getLanguage().equals((new Locale("ko")).getLanguage()))
                currentQuestionsLanguage = "ko";
            else if (Locale.getDefault().getLanguage().equals((new Locale("ja")).getLanguage()))
                currentQuestionsLanguage = "ja";
            else if (Locale.getDefault().getLanguage().equals((new Locale("zh")).getLanguage()))
                currentQuestionsLanguage = "zh";
            else
                currentQuestionsLanguage = "en";
        }

        return currentQuestionsLanguage;
    }

    /**
     * Maps a 1-based item number to its page: items 1 to 15 give 1, and 16 gives 2.
     */
    public static int getPageNumber(int itemNumber)
    {
        return 1 + (itemNumber - 1) / 15;
    }

    /**
     * Only rows with f_is_guessed exactly 1 are counted. count(*) always returns one row, so
     * reading it right after moveToFirst is fine.
     */
    public static int countGuessed(SQLiteDatabase db, String tableName)
    {
        int countGuessed = 0;

        String SQL_COUNT_GUESSED = "select count(*) from " + tableName + " where f_is_guessed = 1";
        Cursor cursor = db.rawQuery(SQL_COUNT_GUESSED, null);
        cursor.moveToFirst();
        countGuessed = cursor.getInt(0);
        cursor.close();

        return countGuessed;
    }

    public static int countRows(SQLiteDatabase db, String tableName)
    {
        int countRows = 0;

        // The table name is concatenated into the query, so it must be a real table in db.
        String SQL_COUNT = "select count(*) from " + tableName;
        Cursor cursor = db.rawQuery(SQL_COUNT, null);
        cursor.moveToFirst();
        countRows = cursor.getInt(0);
        cursor.close();

        return countRows;
    }

    /**
     * For a pack table, early installs get 0; otherwise each page beyond the first adds 6. For
     * Film, each page beyond the first adds 10, but only from page 3 onward. Pack page 3 with 5
     * used gives 12 - 5 = 7. Film page 3 with 25 used gives 20 - 25 = -5, which is clamped to 0.
     */
    public static int getRemainingHints(Activity activity, int currentPage, int hintsUsed)
    {
        int remainingHints;

        if (isNotDefaultTable())
        {
            if (isInstalledBeforeCutoff(activity))
                return 0;
            else if (currentPage > 1)
                remainingHints = 6 * (currentPage - 1) - hintsUsed;
            else
                remainingHints = 0;
        }
        else if (currentPage > 2)
            remainingHints = 10 * (currentPage - 1) - hintsUsed;
        else
            remainingHints = 0;

        return remainingHints >= 0 ? remainingHints : 0;
    }

    /**
     * The two non-fixed branches parse a preference string, so a non-numeric stored value throws
     * NumberFormatException.
     */
    public static int getStopTimeBeforeNextQuestion(Context context)
    {
        if (gameMode == 1)
        {
            return 500;
        }
        else if (gameVariant == 2)
        {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_stopTimeBeforeLoadingNextQuestionYesNoGameMode", context.getString(R.string.default_stop_time_before_loading_next_question_yesno_game_mode)));
        }
        else
        {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_stopTimeBeforeLoadingNextQuestionClassicGameMode", context.getString(R.string.default_stop_time_before_loading_next_question_classic_game_mode)));
        }
    }

    /**
     * Any failure while reading the package info, such as NameNotFoundException, counts as not
     * early.
     */
    public static boolean isInstalledBeforeCutoff(Activity activity)
    {
        try
        {
            // Installs with a first install time (ms) before this count as early installs
            Long createTimestamp = 1603659599000L;

            // The value is boxed to Long for compareTo; an install time equal to the cutoff is not
            // treated as early.
            if (((Long)(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0)).firstInstallTime).compareTo(createTimestamp) < 0)
                return true;
            else return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static boolean isNotDefaultTable()
    {
        return !tableName.equals("Film");
    }

    // true when the device has a connected network
    public static boolean isNetworkAvailable(Context context)
    {
        // getActiveNetworkInfo returns null when there is no default network, and that case reads
        // as unavailable.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when Google Sign-In still has a last signed-in account cached for this context.
     */
    public static boolean hasSavedAccount(Context context)
    {
        return GoogleSignIn.getLastSignedInAccount(context) != null;
    }

    /**
     * Codes 1 to 5 select the click, right, wrong, coins and notification sounds. Sound plays only
     * while pref_soundMode equals the default sound-mode string. Any other code leaves mp null;
     * the NullPointerException at setLooping is caught and printed, so nothing plays.
     */
    public static void playSound(int code, Context context)
    {
        if (PreferenceManager.getDefaultSharedPreferences(context).getString("pref_soundMode", context.getString(R.string.default_sound_mode)).equals(context.getString(R.string.default_sound_mode)))
        {
            MediaPlayer mp = null;

            try
            {
                switch (code)
                {
                    case 1:
                        mp = MediaPlayer.create(context, R.raw.click);
                        break;
                    case 2:
                        mp = MediaPlayer.create(context, R.raw.right);
                        break;
                    case 3:
                        mp = MediaPlayer.create(context, R.raw.wrong);
                        break;
                    case 4:
                        mp = MediaPlayer.create(context, R.raw.coins);
                        break;
                    case 5:
                        mp = MediaPlayer.create(context, R.raw.notification);
                }

                mp.setLooping(false);
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                {
                    @Override
                    public void onPrepared(MediaPlayer mp)
                    {
                        mp.start();
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(final MediaPlayer mp)
                    {
                        // Releases the player 200 after completion. new Handler() binds to the
                        // looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mp.release();
                            }
                        }, 200);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


}
