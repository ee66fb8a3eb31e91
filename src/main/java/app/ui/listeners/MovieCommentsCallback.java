/*
 * Retrofit callback that fills the movie screen's comment list and toggles three views. A
 * successful, non-empty response replaces commentList with the body's items, refreshes
 * commentAdapter, writes the count label and shows the list scrolled to its last row. An empty
 * list, an error status or a failed call shows emptyImage and hides the list, and the loading bar
 * is hidden on every path.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.MovieActivity;

import app.media.Comment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieCommentsCallback implements Callback {

    public final TextView commentsText;
    public final ImageView emptyImage;
    public final RecyclerView commentsList;

    public final MovieActivity movieActivity;
    public final ProgressBar loadingBar;

    public MovieCommentsCallback(MovieActivity movieActivity, TextView commentsText, ImageView emptyImage, RecyclerView commentsList, ProgressBar loadingBar) {
        this.movieActivity = movieActivity;
        this.commentsText = commentsText;
        this.emptyImage = emptyImage;
        this.commentsList = commentsList;
        this.loadingBar = loadingBar;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((List<?>) response.body()).size() > 0) {
                // Cleared first so the list holds only this response's items, never a merge with
                // an earlier load; the adapter is notified once, after the copy.
                movieActivity.commentList.clear();
                for (int i = 0; i < ((List<?>) response.body()).size(); i++) {
                    movieActivity.commentList.add(((List<Comment>) response.body()).get(i));
                }

                movieActivity.commentAdapter.notifyDataSetChanged();

                //set size
                String comments = movieActivity.commentList.size() + " Comments";
                commentsText.setText(comments);

                emptyImage.setVisibility(View.GONE);
                commentsList.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                // Scrolls to the last index, e.g. position 2 for 3 items; commentsList must
                // already have an adapter set. The next line repeats the same call.
                commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);

                commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
            } else {
                // A successful but empty list ends in the same view state as an error.
                emptyImage.setVisibility(View.VISIBLE);
                commentsList.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
            }
        } else {
            // Error status: the body is not read at all.
            emptyImage.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        //error
        emptyImage.setVisibility(View.VISIBLE);
        // A failed call ends in the same view state as an error status.
        commentsList.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }
}
