/*
 * Shows a fullscreen dialog that lists other apps from a JSON feed fetched with Volley. The
 * response's "apps" array is filtered: the entry whose applicationId equals this app's package is
 * left out, and so is any entry whose ";"-separated availableLanguages lacks the current question
 * language. The remaining entries become OurApp items shown through OtherAppsAdapter. A network
 * error or malformed JSON hides the list and shows the no-connection text instead.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import net.prirenia.moviequiz.MainMenuActivity;
import net.prirenia.moviequiz.OurApp;
import net.prirenia.moviequiz.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherAppsClickListener implements View.OnClickListener
{
    /**
     * The menu activity that owns the request queue and the analytics instance, and that hosts the
     * dialog.
     */
    public final MainMenuActivity activity;

    @Override
    public void onClick(View view)
    {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // Uses a fullscreen theme with a transparent window background, so only the layout's own
        // drawing is visible.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.other_our_apps_dialog);

        ImageButton close = dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                QuizUtils.playSound(1, activity.getApplicationContext());

                dialog.dismiss();
            }
        });

        final TextView needInternetConnectionTextView = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
        final ListView ourAppsList = dialog.findViewById(R.id.otherOurAppsListListView);

        // A new queue is built on every click and stored on the activity, replacing any earlier
        // one. The tag set below lets requests in it be cancelled together with cancelAll.
        activity.otherAppsRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());

        // The feed's server is the default; the system property "moviequiz.apps" points a run at
        // another one (stubs/apps/FeedServer.java).
        String url = System.getProperty("moviequiz.apps", "https://apps.example/ourapps/") + "apps.json";
        // Volley delivers both callbacks on the main thread, which is why they can touch the
        // dialog's views directly.
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>(){
            @Override
            public void onResponse(String response){
                try {

                    String appsLanguage = QuizUtils.getQuestionsLanguage(activity);
                    JSONArray appsJsonArray = new JSONObject(response).getJSONArray("apps");
                    ArrayList<OurApp> appsInfo = new ArrayList<OurApp>();

                    for (int i = 0; i < appsJsonArray.length(); i++) {
                        // Splits on ";", so "en;ru;de" with question language "ru" keeps the app,
                        // and with "fr" drops it.
                        List <String> availableLanguages = Arrays.asList(appsJsonArray.getJSONObject(i).getString("availableLanguages").split(";"));
                        if (!appsJsonArray.getJSONObject(i).getString("applicationId").equals(activity.getBaseContext().getPackageName()) && (availableLanguages.size() == 0 || availableLanguages.contains(appsLanguage)))
                            appsInfo.add(new OurApp(appsJsonArray.getJSONObject(i).getString("name"), appsJsonArray.getJSONObject(i).getString("applicationId"), appsJsonArray.getJSONObject(i).getString("imagePath")));
                    }

                    // The adapter receives the activity's analytics instance along with the
                    // filtered list.
                    OtherAppsAdapter adapter = new OtherAppsAdapter(appsInfo, activity, activity.analytics);
                    ourAppsList.setAdapter(adapter);
                } catch (JSONException e) {
                    needInternetConnectionTextView.setVisibility(View.VISIBLE);
                    ourAppsList.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                needInternetConnectionTextView.setVisibility(View.VISIBLE);
                ourAppsList.setVisibility(View.GONE);
            }
        });
        request.setTag("TagForOurAppsRequest");

        activity.otherAppsRequestQueue.add(request);

        // The slide animation is set on the window attributes before show, so it applies to
        // opening and dismissing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
    }

    public OtherAppsClickListener(MainMenuActivity activity)
    {
        this.activity = activity;
    }
}
