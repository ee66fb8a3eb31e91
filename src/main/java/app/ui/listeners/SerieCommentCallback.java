package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ToastUtil;
import com.belvotec.webseries.ui.activities.SerieActivity;
import app.res.AppStrings;
import app.media.ApiResponse;
import app.media.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to posting a comment. On success it appends the returned comment locally, and
 * on every response it restores the send icon.
 */
public final class SerieCommentCallback implements Callback<ApiResponse> {

    public final CommentSubmitClickListener holder;

    public SerieCommentCallback(CommentSubmitClickListener commentViewHolder) {
        this.holder = commentViewHolder;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable th) {
        CommentSubmitClickListener commentViewHolder = this.holder;
        commentViewHolder.progressBar.setVisibility(View.GONE);
        commentViewHolder.sendIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // A non-2xx HTTP reply shows no toast and falls through to the shared cleanup below.
        if (response.isSuccessful()) {
            // The body carries its own status. Only 200 counts as posted, and any other value
            // shows the server message as an error toast.
            if (response.body().getCode().intValue() == 200) {
                CommentSubmitClickListener commentViewHolder = this.holder;
                commentViewHolder.listView.setVisibility(View.VISIBLE);
                commentViewHolder.clearIcon.setVisibility(View.GONE);
                ToastUtil.success((SerieActivity) commentViewHolder.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                commentViewHolder.input.setText("");
                String str = "";
                String str2 = "";
                String str3 = str2;
                // A field missing from the reply stays an empty string.
                String str4 = str2;
                // The new comment's fields come back as name/value pairs
                for (int i = 0; i < response.body().getValues().size(); i++) {
                    if (response.body().getValues().get(i).getName().equals("id")) {
                        str2 = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("content")) {
                        str3 = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("user")) {
                        str4 = response.body().getValues().get(i).getValue();
                    }
                    if (response.body().getValues().get(i).getName().equals("image")) {
                        str = response.body().getValues().get(i).getValue();
                    }
                }
                Comment comment = new Comment();
                // The id field must be present and numeric, otherwise parseInt throws
                // NumberFormatException.
                comment.setId(Integer.parseInt(str2));
                comment.setUser(str4);
                comment.setContent(str3);
                comment.setImage(str);
                comment.setEnabled(Boolean.TRUE);
                // The created label is the localized "now" string rather than a time taken from
                // the reply.
                comment.setCreated(((SerieActivity) commentViewHolder.activity).getResources().getString(AppStrings.now_time));
                ((SerieActivity) commentViewHolder.activity).commentList.add(comment);
                ((SerieActivity) commentViewHolder.activity).commentAdapter.notifyDataSetChanged();
                // The count is taken from the local list after the append.
                commentViewHolder.titleView.setText(((SerieActivity) commentViewHolder.activity).commentList.size() + " Comments");
            } else {
                ToastUtil.error((SerieActivity) this.holder.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response, posted or not: scroll to the last item and bring the send icon
        // back.
        CommentSubmitClickListener commentViewHolder2 = this.holder;
        RecyclerView listView = commentViewHolder2.listView;
        listView.scrollToPosition(listView.getAdapter().getItemCount() - 1);
        CommentSubmitClickListener commentViewHolder3 = this.holder;
        commentViewHolder3.listView.scrollToPosition(commentViewHolder3.listView.getAdapter().getItemCount() - 1);
        ((SerieActivity) this.holder.activity).commentAdapter.notifyDataSetChanged();
        CommentSubmitClickListener commentViewHolder4 = this.holder;
        commentViewHolder4.progressBar.setVisibility(View.GONE);
        commentViewHolder4.sendIcon.setVisibility(View.VISIBLE);
    }
}
