/*
 * Handles the send button of a comment box shared by the channel, movie and serie screens,
 * choosing the screen by mode. Each click with non-empty text either posts the comment for a
 * logged-in user or opens the login screen. Posting reads the user id and token from encrypted
 * preferences, Base64-encodes the text, swaps the send icon for the progress bar and queues a
 * request whose callback is given this listener. Because the widget fields are public and final,
 * that callback can reach the input, list, icons and title passed in here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;

import java.io.UnsupportedEncodingException;

import app.api.ApiClient;
import app.api.MovieService;
import storage.secure.EncryptedPrefs;
import app.res.AnimResources;
import utils.AppHelpers;
import utils.ValueHelpers;

public final class CommentSubmitClickListener implements View.OnClickListener {
    /**
     * 0 selects the channel path, 1 the movie path and any other value the serie path. It also
     * fixes the subclass that activity is cast to, so a mismatch throws ClassCastException on the
     * first click with text.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final EditText input;
    public final ProgressBar progressBar;
    public final ImageView sendIcon;
    public final RecyclerView listView;
    public final ImageView clearIcon;
    public final TextView titleView;

    public CommentSubmitClickListener(AppCompatActivity activity, EditText input, ProgressBar progressBar, ImageView sendIcon, RecyclerView listView, ImageView clearIcon, TextView titleView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
        this.progressBar = progressBar;
        this.sendIcon = sendIcon;
        this.listView = listView;
        this.clearIcon = clearIcon;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                /* channel activity */
                if (input.getText().length() > 0) {
                    // The cast requires a ChannelActivity, whose channel supplies the id for the
                    // request below.
                    ChannelActivity channelActivity = (ChannelActivity) activity;
                    EncryptedPrefs encryptedPrefs =
                        new EncryptedPrefs(channelActivity.getApplicationContext());
                    // Login is judged only by the LOGGED entry holding TRUE. Any other value,
                    // including no entry, takes the login branch, and the typed text is left in
                    // the input.
                    if (AppHelpers.isStored(encryptedPrefs,"LOGGED", "TRUE")) {
                        // If storedInt yields null, the concatenation below sends the text "null"
                        // as the user id, since "" + null gives "null".
                        Integer idUser = ValueHelpers.storedInt(encryptedPrefs,"ID_USER");
                        String tokenUser = encryptedPrefs.getString2("TOKEN_USER");
                        String encodedString;
                        try {
                            // convert string to base64 string
                            String plainText = input.getText().toString();
                            // Base64.DEFAULT breaks lines and appends a newline.
                            // For example "hi" becomes "aGk=\n".
                            encodedString = Base64.encodeToString(plainText.getBytes("UTF-8"), Base64.DEFAULT);
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform must support UTF-8, so this fallback to the raw,
                            // unencoded text is not expected to run.
                            encodedString = input.getText().toString();
                            e.printStackTrace();
                        }

                        // The bar is shown and the send icon hidden before queuing; nothing in
                        // this method reverses the swap once the request is queued.
                        progressBar.setVisibility(View.VISIBLE);
                        sendIcon.setVisibility(View.GONE);
                        MovieService movieService =
                            ApiClient.getClient().create(MovieService.class);
                        // The call is only queued here, so onClick returns before any response
                        // arrives, and the reply is handled by ChannelCommentCallback alone.
                        movieService.addChannelComment("" + idUser,
                            tokenUser, channelActivity.channel.getId(), encodedString)
                            .enqueue(new ChannelCommentCallback(this));
                    } else {
                        // Without a login the comment is not sent; LoginActivity opens with the
                        // slide transition instead.
                        channelActivity.startActivity(
                            new Intent(channelActivity, LoginActivity.class));
                        channelActivity.overridePendingTransition(AnimResources.slide_up,
                            AnimResources.slide_down);
                    }
                }
                break;
            case 1:
                /* movie activity */
                if (input.getText().length() > 0) {
                    // Same flow as mode 0, but the activity must be a MovieActivity and the
                    // movie's id is used.
                    MovieActivity movieActivity = (MovieActivity) activity;
                    EncryptedPrefs encryptedPrefs =
                        new EncryptedPrefs(movieActivity.getApplicationContext());
                    if (AppHelpers.isStored(encryptedPrefs,"LOGGED", "TRUE")) {
                        Integer idUser = ValueHelpers.storedInt(encryptedPrefs,"ID_USER");
                        String tokenUser = encryptedPrefs.getString2("TOKEN_USER");

                        String encodedString;
                        try {
                            // convert string to base64 string
                            String plainText = input.getText().toString();
                            // Encoded exactly as in mode 0.
                            encodedString = Base64.encodeToString(plainText.getBytes("UTF-8"), Base64.DEFAULT);
                        } catch (UnsupportedEncodingException e) {
                            encodedString = input.getText().toString();
                            e.printStackTrace();
                        }

                        progressBar.setVisibility(View.VISIBLE);
                        sendIcon.setVisibility(View.GONE);
                        MovieService movieService =
                            ApiClient.getClient().create(MovieService.class);
                        // Movies post through addPosterComment with movie.getId(), and the reply
                        // goes to CommentCallback rather than the channel callback.
                        movieService.addPosterComment("" + idUser,
                            tokenUser, movieActivity.movie.getId(), encodedString)
                            .enqueue(new CommentCallback(this));
                    } else {
                        movieActivity.startActivity(new Intent(movieActivity, LoginActivity.class));
                        movieActivity.overridePendingTransition(AnimResources.slide_up,
                            AnimResources.slide_down);
                    }
                }
                break;
            default:
                /* serie activity */
                if (input.getText().length() > 0) {
                    // Reached for every mode other than 0 and 1, so activity must be a
                    // SerieActivity.
                    SerieActivity serieActivity = (SerieActivity) activity;
                    EncryptedPrefs encryptedPrefs =
                        new EncryptedPrefs(serieActivity.getApplicationContext());
                    if (AppHelpers.isStored(encryptedPrefs,"LOGGED", "TRUE")) {
                        Integer idUser = ValueHelpers.storedInt(encryptedPrefs,"ID_USER");
                        String tokenUser = encryptedPrefs.getString2("TOKEN_USER");
                        String encodedString;
                        try {
                            // convert string to base64 string
                            String plainText = input.getText().toString();
                            encodedString = Base64.encodeToString(plainText.getBytes("UTF-8"), Base64.DEFAULT);
                        } catch (UnsupportedEncodingException e) {
                            encodedString = input.getText().toString();
                            e.printStackTrace();
                        }

                        progressBar.setVisibility(View.VISIBLE);
                        sendIcon.setVisibility(View.GONE);
                        MovieService movieService =
                            ApiClient.getClient().create(MovieService.class);
                        // Series share addPosterComment with movies; only the id source,
                        // serie.getId(), and the callback, SerieCommentCallback, differ.
                        movieService.addPosterComment("" + idUser,
                            tokenUser, serieActivity.serie.getId(), encodedString)
                            .enqueue(new SerieCommentCallback(this));
                    } else {
                        serieActivity.startActivity(new Intent(serieActivity, LoginActivity.class));
                        serieActivity.overridePendingTransition(AnimResources.slide_up,
                            AnimResources.slide_down);
                    }
                }
                break;
        }
    }
}
