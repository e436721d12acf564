/*
 * Opens the correct answer for the current question in WebViewActivity. On click it queries the
 * questions table for the row whose position in the quiz equals the activity's question number. It
 * reads that row's web address and its answer name in the question language, then passes both as
 * intent extras.
 */
package app.quiz.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import net.prirenia.moviequiz.GuessImageByLetterActivity;
import net.prirenia.moviequiz.WebViewActivity;

public class OpenAnswerWebListener implements View.OnClickListener {

    public final GuessImageByLetterActivity activity;

    public OpenAnswerWebListener(GuessImageByLetterActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // открываем правильный ответ в браузере
        SQLiteDatabase database = activity.database;
        // The name column is picked by appending the question language to the f_name_ prefix, so
        // the second selected column follows the language setting.
        StringBuilder builder = new StringBuilder("select f_url, f_name_");
        builder.append(QuizUtils.getQuestionsLanguage(activity.getApplicationContext()));
        builder.append(" from ");
        builder.append(QuizUtils.tableName);
        builder.append(" where ");
        builder.append("f_number_in_quiz");
        builder.append(" = ");
        Cursor cursor = database.rawQuery(builder.append(activity.questionNumber).toString(), null);
        // сдвигаем курсор на первую строку выборки
        cursor.moveToFirst();
        // Column 0 is f_url and column 1 is the localized name, matching the order in the select
        // list. Both are trimmed before being passed on.
        String webAddress = cursor.getString(0).trim();
        String rightAnswer = cursor.getString(1).trim();
        // закрываем поток чтения
        cursor.close();

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_address", webAddress);
        intent.putExtra("right_answer", rightAnswer);
        activity.startActivity(intent);
    }
}
