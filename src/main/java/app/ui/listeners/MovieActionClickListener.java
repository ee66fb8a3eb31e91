/*
 * Handles clicks on the movie screen's buttons, with one listener instance per button whose action
 * code picks the behaviour: play (0), rate (1), comments (2), closing the payment dialog (3 and
 * 4), share (5) and, for any other code, adding the movie to the user's list. Each branch reads
 * and writes state held on the MovieActivity, such as the current movie, the payment dialog and
 * the my-list views. Network work goes through MovieService, and results are delivered to callback
 * classes that receive the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.CommentAdapter;
import res.Anims;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styles;
import storage.secure.EncryptedPrefs;

import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import utils.AppHelpers;
import utils.ValueHelpers;

public final class MovieActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so every click on this instance runs the same branch of onClick.
     */
    public final int action;
    public final MovieActivity activity;

    public MovieActionClickListener(MovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                Log.d(MovieActivity.class.getSimpleName(), "onClick: " + "checkbannerad + " + activity.movie.getPlayAs());
                // Subscribers play straight away, whatever the movie's playAs value.
                if (activity.isSubscribed()) {
                    activity.playMovie();
                } else {

                    // playAs "2" shows the unlock dialog without the ad option, and "3" with it.
                    // Any other value, including unknown ones, plays without ads.
                    if (activity.movie.getPlayAs().equals("2")) {
                        activity.showSubscription(Boolean.FALSE);
                    } else if (activity.movie.getPlayAs().equals("3")) {
                        // Records 200 as the pending after-ad action on the activity before the
                        // dialog with the ad option is shown, so the value is in place by the time
                        // an ad can finish.
                        activity.afterAdAction = 200;
                        activity.showSubscription(Boolean.TRUE);
                    } else {
                        activity.playMovie();

                    }

                }
                break;

            case 1: {
                // Rating dialog: untitled, cancellable, with a transparent background and anchored
                // to the bottom of the screen.
                Dialog dialog = new Dialog(activity, Styles.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                dialog.setContentView(Layouts.dialog_rate);

                AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(Ids.AppCompatRatingBar_dialog_rating_app);
                Button sendButton = (Button) dialog.findViewById(Ids.buttun_send);
                Button cancelButton = (Button) dialog.findViewById(Ids.button_cancel);
                ((TextView) dialog.findViewById(Ids.text_view_rate_title))
                        .setText(activity.getResources().getString(Strings.rate_this_movie));

                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                // Send, cancel and key handling are wired to helper listeners that each receive
                // the dialog; the send listener also receives the activity and the rating bar.
                sendButton.setOnClickListener(new ActionClickListener(activity, ratingBar, dialog, 1));
                dialog.setOnKeyListener(new DialogKeyListener(dialog, 1));
                dialog.show();
                break;
            }

            case 2: {
                // Comments dialog, built the same way as the rating dialog but with the comment
                // layout.
                Dialog dialog = new Dialog(activity, Styles.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                dialog.setContentView(Layouts.dialog_comment);

                TextView countText = (TextView) dialog.findViewById(Ids.text_view_comment_dialog_count);
                ImageView closeImage = (ImageView) dialog.findViewById(Ids.image_view_comment_dialog_close);
                ImageView emptyImage = (ImageView) dialog.findViewById(Ids.image_view_comment_dialog_empty);
                ImageView addCommentImage = (ImageView) dialog.findViewById(Ids.image_view_comment_dialog_add_comment);
                ProgressBar commentsProgress = (ProgressBar) dialog.findViewById(Ids.progress_bar_comment_dialog_comments);
                ProgressBar addCommentProgress = (ProgressBar) dialog.findViewById(Ids.progress_bar_comment_dialog_add_comment);
                EditText commentEdit = (EditText) dialog.findViewById(Ids.edit_text_comment_dialog_add_comment);
                RecyclerView commentsRecycler = (RecyclerView) dialog.findViewById(Ids.recycler_view_comment_dialog_comments);

                // Until the comment request returns, only the loading spinner shows;
                // MovieCommentsCallback receives the count text, empty image, list and spinner
                // along with the activity.
                emptyImage.setVisibility(View.GONE);
                commentsRecycler.setVisibility(View.GONE);
                commentsProgress.setVisibility(View.VISIBLE);

                // A fresh adapter and layout manager are created each time the dialog opens and
                // are stored on the activity; the adapter wraps the activity's commentList.
                activity.commentAdapter = new CommentAdapter(activity.commentList, activity);
                activity.commentLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                commentsRecycler.setHasFixedSize(true);
                commentsRecycler.setAdapter(activity.commentAdapter);
                commentsRecycler.setLayoutManager(activity.commentLayoutManager);

                ApiClient.getClient().create(MovieService.class).getCommentsByPoster(activity.movie.getId())
                        .enqueue(new MovieCommentsCallback(activity, countText, emptyImage, commentsRecycler, commentsProgress));
                // The add button is given the edit field, its own spinner, and the same list,
                // empty image and count views that the load uses.
                addCommentImage.setOnClickListener(new CommentSubmitClickListener(activity, commentEdit, addCommentProgress, addCommentImage, commentsRecycler, emptyImage, countText, 1));
                closeImage.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                break;
            }

            // Both codes only dismiss the payment dialog.
            case 3: activity.paymentDialog.dismiss();break;

            case 4: activity.paymentDialog.dismiss();break;

            case 5: {
                // The share text is the movie title, a localized line and a link, offered through
                // the system chooser titled with the app name.
                String shareMessage = activity.movie.getTitle() + "\n\n"
                        + activity.getResources().getString(Strings.get_this_movie_here)
                        + "\n" + "https://share.example/";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(Strings.app_name));

                activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(Strings.app_name)));

                EncryptedPrefs crypt = new EncryptedPrefs(activity);
                // A per-movie flag key such as "42_share" in encrypted prefs sends the share
                // report to the server only while the flag is not yet "true", so repeated shares
                // of one movie are counted once.
                if (!crypt.getString2(activity.movie.getId() + "_share").equals("true")) {
                    crypt.putString2(activity.movie.getId() + "_share", "true");
                    MovieService api = ApiClient.getClient().create(MovieService.class);
                    api.addPosterShare(activity.movie.getId()).enqueue(new MovieWatchlistCallback(activity,1));
                }
                break;
            }

            default: {

                EncryptedPrefs crypt = new EncryptedPrefs(activity);
                // Only a stored LOGGED value of TRUE counts as signed in; the stored user id and
                // token are then sent with the request.
                if (AppHelpers.isStored(crypt, "LOGGED", "TRUE")) {
                    Integer user_id = ValueHelpers.storedInt(crypt, "ID_USER");
                    String token = crypt.getString2("TOKEN_USER");

                    MovieService api = ApiClient.getClient().create(MovieService.class);

                    // The spinner shows and the button stops taking clicks while the request runs,
                    // so a second tap cannot send a duplicate; MovieWatchlistCallback receives the
                    // activity to handle the result.
                    activity.myListProgressBar.setVisibility(View.VISIBLE);
                    activity.myListImage.setVisibility(View.GONE);
                    activity.myListButton.setClickable(false);

                    api.addToMyList(activity.movie.getId(), user_id, token, "poster").enqueue(new MovieWatchlistCallback(activity,2));
                } else {
                    // Signed-out users go to the login screen with a slide-up transition, and
                    // nothing is added.
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(Anims.slide_up, Anims.slide_down);
                }
                break;
            }
        }
    }
}
