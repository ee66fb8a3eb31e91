/*
 * Dispatches taps on the series screen by action code. The actions add the series to the user's
 * list, start playback with a premium check, open a rating or comment dialog, close the payment
 * dialog, or share the series. Network calls go through MovieService from ApiClient and report to
 * SerieCallback or CommentsCallback. The rating and comment dialogs hand their send buttons to
 * ActionClickListener and CommentSubmitClickListener. Sign-in state and a per-series share flag
 * are read from and written to EncryptedPrefs.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import app.res.AnimResources;
import app.res.AppLayouts;
import app.res.AppStrings;
import app.constants.ResStyle;
import app.res.ViewIds;
import app.home.CommentAdapter;
import storage.secure.EncryptedPrefs;

import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;

import retrofit2.Call;
import utils.AppHelpers;
import utils.ValueHelpers;

public final class SerieClickListener implements View.OnClickListener{

    public final SerieActivity activity;
    public final int action;

    public SerieClickListener(SerieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                EncryptedPrefs currentUser = new EncryptedPrefs(activity);

                // Only a stored LOGGED value of TRUE allows the request; otherwise the login
                // screen opens with a slide-up transition and nothing is sent.
                if (AppHelpers.isStored(currentUser, "LOGGED", "TRUE")) {
                    Integer userid = ValueHelpers.storedInt(currentUser, "ID_USER");
                    String token = currentUser.getString2("TOKEN_USER");
                    MovieService movieService = ApiClient.getClient().create(MovieService.class);
                    // The button is disabled and the icon swapped for a progress bar before the
                    // call is queued, so further taps are ignored while it is in flight.
                    // SerieCallback with action 2 handles the reply.
                    activity.myListProgressBar.setVisibility(View.VISIBLE);
                    activity.myListImage.setVisibility(View.GONE);
                    activity.myListButton.setClickable(false);
                    // The stored user id and token go with the series id in the request.
                    Call<Integer> call = movieService.addToMyList(activity.serie.getId(), userid, token,"poster");
                    call.enqueue(new SerieCallback(activity,2));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                }
            }
            case 1 -> {//# PLAY
                // fall back to the first episode of the first season
                if (activity.currentVideo == null) {
                    // Both the season list and its first season's episode list are checked for
                    // null and emptiness, so a series without episodes keeps currentVideo null.
                    if (activity.seasonList != null && activity.seasonList.size() > 0)
                        if(activity.seasonList.get(0).getEpisodes() != null && activity.seasonList.get(0).getEpisodes().size()>0)
                            SerieActivity.setCurrentVideo(activity, activity.seasonList.get(0).getEpisodes().get(0));
                }
                // With still no video, playVideo is called directly, without any subscription
                // check.
                if (activity.currentVideo == null) {
                    activity.playVideo();

                } else {
                    // For a non-subscriber, the episode's playas value decides: "2" shows the
                    // premium dialog with false, "3" shows it with true, and any other value plays
                    // at once.
                    if (activity.isSubscribed()) {
                        activity.playVideo();
                    } else {
                        if (activity.currentVideo.getPlayas().equals("2")) {
                            activity.showPremiumDialog(false);

                        } else if (activity.currentVideo.getPlayas().equals("3")) {
                            activity.showPremiumDialog(true);
                            // rewardAction is set only for "3", and only after the dialog has been
                            // shown.
                            activity.rewardAction = 200;
                        } else {
                            activity.playVideo();
                        }

                    }
                }
            }
            case 2 ->//# SHOW  RATE DIALOG
            {
                // The dialog is themed, untitled and given a transparent background so only the
                // layout's content shows, and its window is anchored to the bottom of the screen.
                final Dialog dialog = new Dialog(activity, ResStyle.Theme_Dialog);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(true);
                ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(color);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                // This sizes the activity's own window to fill the screen; the dialog window only
                // receives the bottom gravity.
                activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                wlp.gravity = Gravity.BOTTOM;

                window.setAttributes(wlp);
                dialog.setContentView(AppLayouts.dialog_rate);
                final AppCompatRatingBar appCompatRatingBar = dialog.findViewById(ViewIds.AppCompatRatingBar_dialog_rating_app);
                final Button buttonSend = dialog.findViewById(ViewIds.buttun_send);
                final Button buttonCancel = dialog.findViewById(ViewIds.button_cancel);
                final TextView textViewRateTitle = dialog.findViewById(ViewIds.text_view_rate_title);
                textViewRateTitle.setText(activity.getResources().getString(AppStrings.rate_this_serie_tv));
                buttonCancel.setOnClickListener(view -> dialog.dismiss());
                // ActionClickListener with action 2 receives the rating bar and the dialog for
                // sending the rating.
                buttonSend.setOnClickListener(new ActionClickListener(activity,appCompatRatingBar,dialog,2));
                // Returning true for the back key consumes it, so back does not close this dialog
                // even though it is cancelable; the cancel button dismisses it.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                });
                dialog.show();
            }
            case 3 ->//# SHOW COMMENT DIALOG
            {
                // Built like the rating dialog, but without a key listener, so the back key
                // cancels it.
                final Dialog dialog = new Dialog(activity, ResStyle.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(true);
                ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(color);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                wlp.gravity = Gravity.BOTTOM;

                window.setAttributes(wlp);
                dialog.setContentView(AppLayouts.dialog_comment);
                final TextView textViewCommentDialogCount = dialog.findViewById(ViewIds.text_view_comment_dialog_count);
                final ImageView imageViewCommentDialogClose = dialog.findViewById(ViewIds.image_view_comment_dialog_close);
                final ImageView imageViewCommentDialogEmpty = dialog.findViewById(ViewIds.image_view_comment_dialog_empty);
                final ImageView imageViewCommentAddComment = dialog.findViewById(ViewIds.image_view_comment_dialog_add_comment);
                final ProgressBar progres_bar_comment_dialog_comments = dialog.findViewById(ViewIds.progress_bar_comment_dialog_comments);
                final ProgressBar progres_bar_comment_dialog_add_comment = dialog.findViewById(ViewIds.progress_bar_comment_dialog_add_comment);
                final EditText addCommentEditText = dialog.findViewById(ViewIds.edit_text_comment_dialog_add_comment);
                final RecyclerView recyclerViewComment = dialog.findViewById(ViewIds.recycler_view_comment_dialog_comments);

                // The list and empty image stay hidden, and the progress bar shows, while
                // CommentsCallback loads the comments for this series.
                imageViewCommentDialogEmpty.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.GONE);
                progres_bar_comment_dialog_comments.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are made each time the dialog opens and kept on
                // the activity, wrapping the activity's own commentList.
                activity.commentAdapter = new CommentAdapter(activity.commentList, activity);
                activity.commentLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewComment.setHasFixedSize(true);
                recyclerViewComment.setAdapter(activity.commentAdapter);
                recyclerViewComment.setLayoutManager(activity.commentLayoutManager);
                MovieService movieService = ApiClient.getClient().create(MovieService.class);
                Call commentListCall = movieService.getCommentsByPoster(activity.serie.getId());
                commentListCall.enqueue(new CommentsCallback(activity, textViewCommentDialogCount,
                        imageViewCommentDialogEmpty,
                        recyclerViewComment,
                        progres_bar_comment_dialog_comments));
                // The add button goes to CommentSubmitClickListener with action 2, which is given
                // the same list, empty image and count views that the comment load fills.
                imageViewCommentAddComment.setOnClickListener(new CommentSubmitClickListener(activity,addCommentEditText,
                        progres_bar_comment_dialog_add_comment,
                        imageViewCommentAddComment,
                        recyclerViewComment,
                        imageViewCommentDialogEmpty,
                        textViewCommentDialogCount,2));
                imageViewCommentDialogClose.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
            }
            // Actions 4 and 5 both just dismiss the payment dialog.
            case 4 ->{
                activity.paymentDialog.dismiss();
            }
            case 5 ->
                activity.paymentDialog.dismiss();
            default ->  {// section share

                // The share text is the series title, a localized prompt and a fixed link,
                // separated by a blank line and a newline.
                String shareBody = activity.serie.getTitle()+"\n\n"+activity.getResources().getString(AppStrings.get_this_serie_here)+"\n"+"https://streaming.example/";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(AppStrings.app_name));
                activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(AppStrings.app_name)));
                // The chooser is started before the share is counted, so the count below runs
                // whether or not the user completes the share.
                EncryptedPrefs settings = new EncryptedPrefs(activity);

                // count the share only once per serie
                String s = settings.getString2(activity.serie.getId() + "_share");
                // The flag is written before the request is queued, so a series is marked shared
                // even if addPosterShare fails. SerieCallback with action 3 gets the reply.
                if (!s.equals("true")) {
                    settings.putString2(activity.serie.getId() + "_share", "true");
                    MovieService movieService = ApiClient.getClient().create(MovieService.class);
                    Call<Integer> call = movieService.addPosterShare(activity.serie.getId());
                    call.enqueue(new SerieCallback(activity,3));
                }
            }
        }

    }
}
