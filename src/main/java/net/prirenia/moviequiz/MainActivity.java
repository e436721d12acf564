/*
 * Hosts QuizFragment and keeps it in step with the shared preferences. onCreate picks fullscreen
 * or an up-arrow action bar from QuizUtils.gameMode, registers preferenceListener and locks
 * portrait on screens smaller than large. Any preference change sets needsQuizRefresh, and three
 * keys also reconfigure and restart the fragment at once. onStart applies both setting groups and
 * restarts the quiz whenever the flag is set, which includes the first start. The options menu
 * offers settings, a quiz reset and app sharing.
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

public class MainActivity extends AppCompatActivity {

    public boolean portraitOnly = true;
    /**
     * Starts true so the first onStart configures and starts the quiz. The listener sets it again
     * on each change, and onStart clears it after restarting.
     */
    public boolean needsQuizRefresh = true;

    // перезапускает игру при изменении preferences
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(
                        SharedPreferences sharedPreferences, String key) {

                    // Set for every key, including the three handled below. As a result, the next
                    // onStart re-applies all settings and restarts the quiz once more.
                    needsQuizRefresh = true;

                    QuizFragment quizFragment = (QuizFragment)
                            getFragmentManager().findFragmentById(R.id.quizFragment);

                    try{
                        // Each branch updates only the setting group tied to its key before
                        // restarting; the language key needs just a restart. Other keys leave the
                        // running quiz as it is until onStart.
                        if (key.equals("pref_numberOfChoices")){
                            quizFragment.configureRows(sharedPreferences);
                            quizFragment.startGame(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivity.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_numberOfQuestionsFreeMode")){
                            quizFragment.applyFreeModeSettings(sharedPreferences);
                            quizFragment.startGame(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivity.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_questionsLanguages")){
                            quizFragment.startGame(); // перезапуск квиза с учетом изменений
                            Toast.makeText(MainActivity.this,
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
            // Mode 1 goes fullscreen with the action bar hidden. These requests must precede
            // setContentView, which fixes the window features.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            try {
                getSupportActionBar().hide(); // hide action bar
            } catch (Exception ignored) {}
         }

        setContentView(R.layout.activity_main);

        // Every mode other than 1 keeps the action bar with the up arrow, which
        // onOptionsItemSelected receives as android.R.id.home.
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

    // меню показывается только в режиме 2 и при вертикальном экране
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false here means no options menu is shown at all.
        if (QuizUtils.gameMode == 2){
            // getRealSize gives the full display size including system bars: width in x and
            // height in y.
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Point displaySize = new Point();
            display.getRealSize(displaySize);

            // On a 1080 by 2340 display x < y, so the menu is inflated and shown. A landscape or
            // square display returns false.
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

        // After finish() the method does not return; it falls through the checks below, and since
        // home matches none of them, it ends in the superclass call.
        if (item.getItemId() == android.R.id.home)
            finish();

        if (itemSelected == R.id.action_settings){
            Intent preferencesIntent = new Intent(this, SettingsActivity.class);
            startActivity(preferencesIntent);
            return true;
        } else if (itemSelected == R.id.action_reset_quiz){
            QuizFragment quizFragment =
                    (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);
            // Unlike the listener, this lookup has no try around it, so it requires the fragment
            // to be present in the layout.
            quizFragment.startGame(); // новый квиз
            return true;
        } else if (itemSelected == R.id.action_share_applink) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
            shareIntent.setType("text/plain");
            // The chooser lets the user pick the sending app for the shared text from string
            // resources.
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
            // Both setting groups are applied before startGame, so the new quiz is built with the
            // current values.
            QuizFragment quizFragment = (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);

            // применяем настройки свободного режима
            quizFragment.applyFreeModeSettings(PreferenceManager.getDefaultSharedPreferences(this));
            // конфигурируем вопросы квиза в соответствии с настройками
            quizFragment.configureRows(PreferenceManager.getDefaultSharedPreferences(this));
            // перезапуск квиза с учетом изменений
            quizFragment.startGame();

            // Cleared only after a successful restart. If any call above throws, the flag stays
            // set for the next onStart.
            needsQuizRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. The listener lives in a field because
        // preferences hold listeners only weakly, and removing it here stops callbacks into a
        // destroyed activity.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

}
