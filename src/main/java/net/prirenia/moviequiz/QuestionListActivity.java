/*
 * Shows the questions of one quiz level as a grid of rows of three and lets the user step to
 * neighbouring levels. onCreate opens the database, wires the buttons and reads the starting level
 * from the intent. onResume then calls populateQuestions, which reads each question's id and
 * guessed flag and hands the rows to a new QuestionGridAdapter. The level arrows share one
 * listener that checks bounds and unlock rules before changing levelNumber and rebuilding the
 * grid.
 */
package net.prirenia.moviequiz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.quiz.ui.DatabaseHelper;
import app.quiz.ui.LicenseChecker;
import app.quiz.ui.QuestionGridAdapter;
import app.quiz.ui.QuizListener;
import app.quiz.ui.QuizUtils;

public class QuestionListActivity extends AppCompatActivity implements QuizListener {

	public LicenseChecker licenseChecker;
	public Animation shakeAnimation;
	/**
	 * Level shown now; set from the intent and changed only by the arrow buttons.
	 */
	public int levelNumber;
	/**
	 * Row count of the quiz table, read once in onCreate; quiz numbers above it become empty
	 * cells.
	 */
	public int maxQuestionNumber;

	public SQLiteDatabase database;
	public DatabaseHelper databaseHelper;

	public TextView levelNumberTextView;
	public ImageButton previousLevelButton;
	public ImageButton nextLevelButton;
	public ListView questionListView;

	public FloatingActionButton reloadImagesButton;

	/**
	 * Both arrows use this listener and are told apart by view identity; any other view would
	 * leave the target level equal to the current one.
	 */
	public View.OnClickListener levelButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int nextLevelNumber = levelNumber;
			if (view == previousLevelButton) {
				nextLevelNumber--;
			} else if (view == nextLevelButton) {
				nextLevelNumber++;
			}
			// The target level must lie between 1 and the level count of the table; beyond that, the
			// move is allowed either when the table is the default one and all levels are unlocked,
			// or when no more guessed questions are needed to open the target level.
			if (nextLevelNumber >= 1 && nextLevelNumber <= QuizUtils.countPages(database, QuizUtils.tableName) &&
				(   (!QuizUtils.isNotDefaultTable() && licenseChecker.isAllLevelsUnlocked()) ||
					QuizUtils.getRemainingHints(QuestionListActivity.this, nextLevelNumber,
						QuizUtils.countGuessed(database, QuizUtils.tableName)) == 0)) {

				QuizUtils.playSound(1, getApplicationContext());
				levelNumber = nextLevelNumber;
				populateQuestions();
			} else {
				// On refusal the level stays the same and the pressed button shakes.
				QuizUtils.playSound(3, getApplicationContext());
				view.startAnimation(shakeAnimation);
			}
		}
	};

	public final void populateQuestions() {
		levelNumberTextView.setText(getString(R.string.level_name) + " " + levelNumber);

		ArrayList<Question[]> questionList = new ArrayList<>();
		// Kept as a double so the loop below rounds the row count up: 14 items give 4.67, so rows
		// i = 0 to 4 are built and the last row is only partly filled.
		double rowCount = (double) QuizUtils.countItemsOnPage(levelNumber, database, QuizUtils.tableName) /
			3;

		for (int i = 0; i < rowCount; i++) {
			Question[] row = new Question[3];
			for (int j = 0; j < 3; j++) {
				// Each level spans 15 quiz numbers; level 2, row 1, column 2 gives 15 + 1 + 3 + 2
				// = 21.
				int numberInQuiz = ((levelNumber - 1) * 15) + 1 +
					(i * 3) + j;
				if (numberInQuiz <= maxQuestionNumber) {
					Cursor c = database.rawQuery("select f_id, f_is_guessed from " + QuizUtils.tableName +
						" where " + "f_number_in_quiz" + " = " + numberInQuiz, null);
					c.moveToFirst();
					int id = c.getInt(0);
					// Only a stored 1 counts as guessed.
					boolean isGuessed = c.getInt(1) == 1;
					c.close();
					row[j] = new Question(id, numberInQuiz, isGuessed);
				} else {
					// Null cells are passed to the adapter as they are, for positions past the
					// last question.
					row[j] = null;
				}
			}
			questionList.add(row);
		}

		// A fresh adapter is built on every call, so the grid always shows the current guessed
		// flags.
		QuestionGridAdapter questionGridAdapter = new QuestionGridAdapter(questionList, this, this, reloadImagesButton);
		questionListView.setAdapter(questionGridAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features are requested before setContentView, which Android requires.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		try {
			// Any exception here, such as a null action bar, is swallowed so the screen still
			// opens.
			getSupportActionBar().hide();
		} catch (Exception ignored) {
		}

		setContentView(R.layout.activity_question_list);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The database stays open for the activity's life and is closed in onDestroy.
		databaseHelper = new DatabaseHelper(this, "films32.db");
		database = databaseHelper.openDatabase();

		ImageButton backButton = findViewById(R.id.backToLevelListImageButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				QuizUtils.playSound(1, getApplicationContext());
				finish();
			}
		});

		levelNumberTextView = findViewById(R.id.levelNumberTextView);
		previousLevelButton = findViewById(R.id.previousLevelImageButton);
		previousLevelButton.setOnClickListener(levelButtonListener);
		nextLevelButton = findViewById(R.id.nextLevelImageButton);
		nextLevelButton.setOnClickListener(levelButtonListener);

		questionListView = findViewById(R.id.questionListListView);

		reloadImagesButton = findViewById(R.id.reloadImagesInQuestionListFloatingActionButton);

		reloadImagesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				QuizUtils.playSound(1, getApplicationContext());
				// The button hides itself, then the grid is rebuilt from the database.
				reloadImagesButton.hide();
				populateQuestions();
			}
		});

		Intent intent=getIntent();
		// Falls back to level 1 when the intent carries no level number.
		levelNumber = intent.getIntExtra("level_number", 1);
		shakeAnimation = AnimationUtils.loadAnimation(QuestionListActivity.this, R.anim.shake);
		maxQuestionNumber = QuizUtils.countRows(database, QuizUtils.tableName);
		licenseChecker = new LicenseChecker(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Errors while closing are ignored so teardown can finish.
			databaseHelper.close();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate has set every field it reads, and again on each return to this
		// screen, so progress made elsewhere shows up.
		populateQuestions();
	}
}
