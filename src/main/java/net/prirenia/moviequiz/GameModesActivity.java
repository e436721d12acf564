package net.prirenia.moviequiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.DismissDialogTask;
import app.quiz.ui.LevelListFragment;
import app.quiz.ui.PackListClickListener;
import app.quiz.ui.PackListFragment;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

/**
 * The two ways to play: the level list of the main table (Film) and the pack list, switched by the
 * bottom navigation. Both fragments read the database opened here. Opened from Play, it first asks
 * which mode to play; opened with main_game_mode = 1, it goes straight to the main game mode.
 */
public class GameModesActivity extends AppCompatActivity implements QuizListener {

    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;
    public BottomNavigationView bottomNavigation;
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // getSupportActionBar() can return null. The catch lets the screen open without an action
        // bar.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {}

        setContentView(R.layout.activity_game_modes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Opened before any fragment is shown, because both fragments query it in onResume.
        databaseHelper = new DatabaseHelper(this, "films32.db");
        database = databaseHelper.openDatabase();

        bottomNavigation = findViewById(R.id.gameModesBottomNavigationView);
        // The listener must be set before setSelectedItemId below, which runs it to show the first
        // fragment.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.nav_pack_list) {
                    showFragment(new PackListFragment());
                } else {
                    showFragment(new LevelListFragment());
                }
                return true;
            }
        });

        // Only a fresh start selects the level list and may show the mode dialog. After recreation
        // neither happens again.
        if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(R.id.nav_level_list);
            // Any value other than 1 shows the dialog. This includes a missing extra, which reads
            // as 0.
            if (getIntent().getIntExtra("main_game_mode", 0) != 1) {
                showGameModesDialog();
            }
        } else {
            // the fragment manager has already put back the fragment that was shown
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.gameModeFragmentContainer);
        }
    }

    /**
     * replace removes whatever fragment the container held. currentFragment follows it for the
     * pack-list checks below.
     */
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gameModeFragmentContainer, fragment)
                .commit();
    }

    // asks which mode to play: the main game mode stays on the level list, the other opens the packs
    public void showGameModesDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_game_modes);

        // The main-mode button only dismisses the dialog, because the level list is already on
        // screen. Posting makes the dismissal run after the click handler returns.
        final DismissDialogTask dismissTask = new DismissDialogTask(this, dialog);
        Button mainGameModeButton = dialog.findViewById(R.id.mainGameModeButton);
        mainGameModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getApplicationContext());
                view.post(dismissTask);
            }
        });

        Button packsGameModeButton = dialog.findViewById(R.id.packsGameModeButton);
        packsGameModeButton.setOnClickListener(new PackListClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Both fragments query through this handle, which is opened in onCreate.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    // reloads the pack list after a pack was opened, if the pack list is on screen
    public void loadPackList() {
        // This compares the exact class, so a subclass of PackListFragment would not match.
        // Nothing happens while the level list is shown.
        if (currentFragment.getClass() == PackListFragment.class) {
            ((PackListFragment) currentFragment).loadPackOfferings();
        }
    }

    public void actionsWhenNotEnoughCoinsForPurchasingPack() {
        // Only the pack list shows the coin balance, so the shake and the snackbar are skipped on
        // the level list.
        if (currentFragment.getClass() == PackListFragment.class) {
            PackListFragment packListFragment = (PackListFragment) currentFragment;
            QuizUtils.playSound(3, getApplicationContext());
            packListFragment.coinsBalanceLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            packListFragment.coinsManager.showNotEnoughCoinsSnackbar(packListFragment.mainLayout, packListFragment.analytics);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8558 is the request code of the sign-in started from the pack list (LicenseChecker)
        if (requestCode == 8558) {
            String message;
            // Success needs both a successful sign-in result and a saved account. If either is
            // missing, the failure message is shown.
            if (Auth.GoogleSignInApi.getSignInResultFromIntent(data).isSuccess() && QuizUtils.hasSavedAccount(getApplicationContext())) {
                // The sign-in button is hidden only if the pack list is still shown. The toast
                // appears either way.
                if (currentFragment.getClass() == PackListFragment.class) {
                    PackListFragment packListFragment = (PackListFragment) currentFragment;
                    packListFragment.signInButton.hide();
                    // packs opened on another device come back as Play Games events
                    packListFragment.syncPlayGamesEvents();
                }
                message = getString(R.string.successful_sign_in);
            } else {
                message = getString(R.string.login_failed);
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception while closing is ignored so that destruction still completes.
            databaseHelper.close();
        } catch (Exception ignored) {}
    }
}
