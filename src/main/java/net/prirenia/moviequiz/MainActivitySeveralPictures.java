/*
 * Hosts QuizFragmentSeveralPictures and reapplies the user's preferences to it. onCreate sets
 * fullscreen or an up-arrow bar from QuizUtils.gameMode, registers preferenceListener and locks
 * portrait except on large and xlarge screens. Preference changes mark needsQuizRefresh, and for
 * three keys they also update the fragment and restart it on the spot. onStart repeats the full
 * update and restart whenever the flag is set, including the first start. Each time the window
 * gains focus, the measured size of the fragment's top-left image part is copied into the
 * fragment.
 */
package net.prirenia.moviequiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizUtils;

public class MainActivitySeveralPictures extends AppCompatActivity {

    public boolean portraitOnly = true;
    /**
     * True on creation so the first onStart builds the quiz. Every preference change sets it
     * again, and onStart clears it after restarting.
     */
    public boolean needsQuizRefresh = true;

    // перезапускает игру при изменении preferences
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(
                        SharedPreferences sharedPreferences, String key) {

                    // Raised for any key, so even after an immediate restart below, the next
                    // onStart updates everything and restarts again.
                    needsQuizRefresh = true;

                    QuizFragmentSeveralPictures quizFragment = (QuizFragmentSeveralPictures)
                            getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);



                    try{
                        // The choices key rebuilds the answer rows and the free-mode key updates
                        // the question count; the language key only restarts. All three show the
                        // restart toast.
                        if (key.equals("pref_numberOfChoices")){
                            quizFragment.updateChoiceRows(sharedPreferences);
                            quizFragment.startQuiz(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_numberOfQuestionsFreeMode")){
                            quizFragment.updateQuestionCount(sharedPreferences);
                            quizFragment.startQuiz(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_questionsLanguages")){
                            quizFragment.startQuiz(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception ignored){
                        // а вдруг quizFragment ещё не существует
                    }

                }
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // скрываем статусбар
        if (QuizUtils.gameMode == 1){
            // Fullscreen requests in mode 1 come before setContentView, after which window
            // features can no longer be requested.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            try {
                getSupportActionBar().hide(); // hide action bar
            } catch (Exception ignored) {}
        }



        setContentView(R.layout.activity_main_several_pictures);



        // Outside mode 1 the action bar stays, with the up arrow handled as android.R.id.home in
        // onOptionsItemSelected.
        if (QuizUtils.gameMode != 1){
            getSupportActionBar().setDisplayShowHomeEnabled(true); // show the App icon
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable the UP arrow
        }


        // установка значений preferences по умолчанию
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // регистрация слушателя изменений настроек SharedPreferences
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);

        // get default screen configuration
        int screenSize =
                getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK;

        // large and xlarge screens may rotate
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE)
            portraitOnly = false;

        // lock the activity in portrait mode
        if (portraitOnly)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) { // узнаем размеры части картинки
        super.onWindowFocusChanged(hasFocus);
        // Sizes are read on focus because views are laid out by then; before layout getWidth and
        // getHeight return 0. Focus returns after dialogs or coming back to the activity, so both
        // values are refreshed each time.
        if (hasFocus) {
            QuizFragmentSeveralPictures quizFragment = (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
            // Both targets come from topLeftPartImage alone. The fragment lookup is unguarded, so
            // a missing fragment throws here.
            quizFragment.targetWidth = quizFragment.topLeftPartImage.getWidth();
            quizFragment.targetHeight = quizFragment.topLeftPartImage.getHeight();
        }
    }


    // меню показывается только в режиме 2 и при вертикальном экране
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (QuizUtils.gameMode == 2){
            // getRealSize includes system bars. The Point holds width in x and height in y.
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Point displaySize = new Point();
            display.getRealSize(displaySize);

            // A portrait display such as 1080 by 2340 inflates the menu and returns true.
            // Landscape or square returns false, so no menu appears.
            if(displaySize.x<displaySize.y){
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.main, menu);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemSelected = item.getItemId();

        // finish() does not end the method. Control falls through the checks below to the
        // superclass call.
        if (item.getItemId() == android.R.id.home)
            finish();

        if (itemSelected == R.id.action_settings){
            Intent preferencesIntent = new Intent(this, SettingsActivity.class);
            startActivity(preferencesIntent);
            return true;
        } else if (itemSelected == R.id.action_reset_quiz){
            QuizFragmentSeveralPictures quizFragment =
                    (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
            // Resets through startQuiz only; preferences are not reapplied, so the current choice
            // rows and question count are kept.
            quizFragment.startQuiz(); // новый квиз
            return true;
        } else if (itemSelected == R.id.action_share_applink) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_method)));
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needsQuizRefresh){
            // Count and rows are updated before startQuiz, so the restarted quiz uses the current
            // preferences.
            QuizFragmentSeveralPictures quizFragment = (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);

            // применяем настройку числа вопросов
            quizFragment.updateQuestionCount(PreferenceManager.getDefaultSharedPreferences(this));
            // конфигурируем вопросы квиза в соответствии с настройками
            quizFragment.updateChoiceRows(PreferenceManager.getDefaultSharedPreferences(this));
            // перезапуск квиза с учетом изменений
            quizFragment.startQuiz();

            needsQuizRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate, so preference changes no longer reach this
        // activity after it is destroyed.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

}
