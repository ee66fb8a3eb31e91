/*
 * Handles the reply to a comments request for a SerieActivity and updates the activity's shared
 * commentList and commentAdapter. Only a successful reply with at least one item changes the data.
 * A failure, an unsuccessful reply or an empty list all fall through to the same empty-image
 * layout. Every path hides the progress bar, so the spinner never outlives the request.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Comment;
import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills activity.commentList from the reply and switches between list, empty image and progress.
 */
public final class CommentsCallback implements Callback {
    public final ImageView emptyView;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final SerieActivity activity;
    public final TextView countView;

    public CommentsCallback(SerieActivity activity, TextView countComments, ImageView emptyView, RecyclerView mRecyclerView, ProgressBar progressCircle) {
        this.activity = activity;
        this.countView = countComments;
        this.emptyView = emptyView;
        this.recycler = mRecyclerView;
        this.progress = progressCircle;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        emptyView.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // The list is cleared only when the reply has items. An empty reply therefore leaves
            // the earlier comments in commentList while the list view is hidden.
            if (((List) response.body()).size() > 0) {
                activity.commentList.clear();
                for (int i = 0; i < ((List<Comment>) response.body()).size(); i++) {
                    activity.commentList.add(((List<Comment>) response.body()).get(i));
                }
                activity.commentAdapter.notifyDataSetChanged();
                // The count comes from commentList after the copy, so a body of 3 comments gives
                // "3 Comments".
                countView.setText(activity.commentList.size() + " Comments");

                emptyView.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                // Scrolls to index itemCount - 1, the last comment, so with 3 comments it goes to
                // position 2. The adapter must already hold the new data, which
                // notifyDataSetChanged above provides.
                recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
                recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }
    }
}
