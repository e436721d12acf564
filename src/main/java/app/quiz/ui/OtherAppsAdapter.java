package app.quiz.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.shared.ObjectHolder;
import net.prirenia.moviequiz.OurApp;
import net.prirenia.moviequiz.R;

/**
 * Lists other apps. Tapping a card logs the package name and opens that app's store page.
 */
public class OtherAppsAdapter extends ArrayAdapter<OurApp>  implements View.OnClickListener{

    // View lookup cache
    public static class OtherAppViewHolder {
        public ConstraintLayout cardLayout;
        public ImageView logoView;
        public TextView nameText;
    }

    public FirebaseAnalytics analytics;

    public OtherAppsAdapter(ArrayList<OurApp> data, Context context, FirebaseAnalytics analytics) {
        super(context, R.layout.listrow_details_our_app, data);

        this.analytics = analytics;
    }

    @Override
    public void onClick(View v) {}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        final OurApp item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        OtherAppViewHolder viewHolder; // view lookup cache stored in tag
        // A new row gets a holder stored in its tag. A recycled row reuses that holder.
        if (convertView == null) {
            viewHolder = new OtherAppViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_our_app, parent, false);
            viewHolder.cardLayout = convertView.findViewById(R.id.otherOurAppConstraintLayout);
            viewHolder.logoView = convertView.findViewById(R.id.otherOurAppLogoImageView);
            viewHolder.nameText = convertView.findViewById(R.id.otherOurAppNameTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OtherAppViewHolder) convertView.getTag();
        }

        // item.name is parsed as HTML, so markup in it is rendered and literal characters such as
        // & or < must be escaped.
        viewHolder.nameText.setText(Html.fromHtml(item.name));

        // The listener is replaced on every bind, so a recycled card always opens the app of its
        // current item.
        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //play sound
                QuizUtils.playSound(1, getContext());

                //log event
                QuizUtils.logEvent(analytics, "open_our_other_app_in_google_play", new ObjectHolder<>("id", item.applicationId));
                // The market: scheme targets the Play Store app. If no activity handles it, the
                // same page is opened over the web instead.
                Uri uri = Uri.parse("market://details?id=" + item.applicationId);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of history once it is left. MULTIPLE_TASK
                // with NEW_DOCUMENT opens it in its own new task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    getContext().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    //If all else fails, we will just open the website in the webbrowser
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="+item.applicationId)));
                }

            }
        });

        // Any failure while starting the logo load is ignored. The view then keeps whatever it
        // held, which on a recycled row can be the previous app's logo.
        try {
            // load the app logo, showing the Google Play icon when it fails
            RequestManager requestManager = Glide.with(getContext());
            // The logo address is a base URL (the system property "moviequiz.apps" points a run at
            // another server) plus item.imagePath, so the file name must be usable as a URL path
            // segment.
            String logoUrl = System.getProperty("moviequiz.apps", "https://apps-catalog.example/ourapps/") + item.imagePath;
            RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(logoUrl);
            requestBuilder.error(R.drawable.ic_google_play).into(viewHolder.logoView);
        } catch (Exception ex) {
        }

        // Return the completed view to render on screen
        return convertView;
    }

}
