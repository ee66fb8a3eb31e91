/*
 * Handles the server's reply after a comment is posted on a series screen, using views and the
 * activity held by the submit listener. When the body's code is 200 it clears the input, builds a
 * comment from the returned name/value pairs, appends it to the activity's list and refreshes the
 * adapter and the count title. On every completion, including failure, the progress bar is hidden
 * and the send icon shown again.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.resources.ToastUtil;
import com.belvotec.webseries.ui.activities.SerieActivity;
import app.res.AppStrings;
import app.media.ApiResponse;
import app.media.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SerieCommentCallback implements Callback<ApiResponse> {

    public final CommentSubmitClickListener holder;

    public SerieCommentCallback(CommentSubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable th) {
        holder.progressBar.setVisibility(View.GONE);
        holder.sendIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            // The success check uses the code inside the body, not the HTTP status, so an HTTP 200
            // carrying another code shows the error toast.
            if (response.body().getCode() == 200) {
                holder.listView.setVisibility(View.VISIBLE);
                holder.clearIcon.setVisibility(View.GONE);
                ToastUtil.success((SerieActivity) holder.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                holder.input.setText("");
                String commentImage = "";
                String commentId = "";
                String commentContent = "";
                String commentUser = "";
                // The new comment's fields come back as name/value pairs
                for (int i = 0; i < response.body().getValues().size(); i++) {
                    if (response.body().getValues().get(i).getName().equals("id")) {
                        commentId = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("content")) {
                        commentContent = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("user")) {
                        commentUser = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("image")) {
                        commentImage = response.body().getValues().get(i).getValue();
                    }
                }
                Comment comment = new Comment();
                // The pairs must include an "id", because parseInt throws NumberFormatException on
                // the empty default.
                comment.setId(Integer.parseInt(commentId));
                comment.setUser(commentUser);
                comment.setContent(commentContent);
                comment.setImage(commentImage);
                comment.setEnabled(Boolean.TRUE);
                // The creation time is a fixed localized string, not a time returned by the
                // server.
                comment.setCreated(((SerieActivity) holder.activity).getResources().getString(AppStrings.now_time));
                ((SerieActivity) holder.activity).commentList.add(comment);
                ((SerieActivity) holder.activity).commentAdapter.notifyDataSetChanged();
                // The title shows the list size after the append, for example "5 Comments" once a
                // fifth comment is added.
                holder.titleView.setText(((SerieActivity) holder.activity).commentList.size() + " Comments");
            } else {
                ToastUtil.error((SerieActivity) this.holder.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // This scroll also runs when the HTTP response is unsuccessful, and it moves to the last
        // adapter position.
        holder.listView.scrollToPosition(holder.listView.getAdapter().getItemCount() - 1);
        holder.listView.scrollToPosition(holder.listView.getAdapter().getItemCount() - 1);
        ((SerieActivity) this.holder.activity).commentAdapter.notifyDataSetChanged();
        // These last two steps mirror onFailure, so the send control comes back whichever branch
        // ran above.
        holder.progressBar.setVisibility(View.GONE);
        holder.sendIcon.setVisibility(View.VISIBLE);
    }
}
