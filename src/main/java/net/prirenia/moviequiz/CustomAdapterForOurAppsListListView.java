/*
 * Builds one row per app in a list of other apps. It inflates the row layout only when there is no
 * recycled view, and caches the row's child views in a ViewHolder kept as the view's tag. Each
 * bind sets the app name from HTML and loads the logo with Glide from a path built from the item's
 * image path. It also sets a row click that plays a sound, logs an analytics event with the
 * application id and opens the store listing through a market URI, falling back to a web URL when
 * nothing handles that URI.
 */
package net.prirenia.moviequiz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.quiz.ui.QuizUtils;
import app.shared.ObjectHolder;

public class CustomAdapterForOurAppsListListView extends ArrayAdapter<OurApp> implements View.OnClickListener{

    /**
     * Used only inside the row click listeners, to log the application id of the app that was
     * opened.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public CustomAdapterForOurAppsListListView(ArrayList<OurApp> data, Context context, FirebaseAnalytics firebaseAnalytics) {
        super(context, R.layout.listrow_details_our_app, data);
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Left empty; row clicks are handled by the listener that getView sets on each row's layout.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the three child views looked up once at inflation, so a recycled row skips
     * findViewById.
     */
    private static class ViewHolder {
        ConstraintLayout otherOurAppConstraintLayout;
        ImageView otherOurAppLogoImageView;
        TextView otherOurAppNameTextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final OurApp dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // convertView is null when the list has no recycled row to hand back; only then is the
        // layout inflated and a new holder created.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // attachToRoot is false because the list attaches the row itself; parent is passed
            // only so the row gets its layout params.
            convertView = inflater.inflate(R.layout.listrow_details_our_app, parent, false);
            viewHolder.otherOurAppConstraintLayout = convertView.findViewById(R.id.otherOurAppConstraintLayout);
            viewHolder.otherOurAppLogoImageView = convertView.findViewById(R.id.otherOurAppLogoImageView);
            viewHolder.otherOurAppNameTextView = convertView.findViewById(R.id.otherOurAppNameTextView);

            // The holder is stored as the tag so the else branch can recover the same views when
            // this row is recycled for another position.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.otherOurAppNameTextView.setText(Html.fromHtml(dataModel.getName()));

        // The listener is replaced on every bind, so a recycled row opens the app at its current
        // position rather than the one it first showed; dataModel is captured per call.
        viewHolder.otherOurAppConstraintLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                QuizUtils.playSound(1, getContext()); //Play button sound
                QuizUtils.logEvent(firebaseAnalytics, "open_our_other_app_in_google_play", new ObjectHolder<>("id", dataModel.getApplicationId()));

                Uri uri = Uri.parse("market://details?id=" + dataModel.getApplicationId());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no installed activity resolves the market URI, startActivity throws
                // ActivityNotFoundException, and the same application id is opened as a web page
                // instead; that fallback intent gets none of the flags above.
                try {
                    getContext().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + dataModel.getApplicationId())));
                }
            }
        });

        try {
            // error(...) shows a bundled drawable when the load fails; the load itself runs
            // asynchronously, so the catch covers only exceptions thrown while the request is
            // being set up.
            Glide.with(getContext()).load("https://quizmaker.example/ourapps/" + dataModel.getImagePath()).error(R.drawable.ic_google_play).into(viewHolder.otherOurAppLogoImageView);
        } catch (Exception e) {
            // Image loading failures are ignored
        }

        // Return the completed view to render on screen
        return convertView;
    }
}
