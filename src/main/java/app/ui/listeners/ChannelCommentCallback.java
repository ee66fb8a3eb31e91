package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.R;
import com.belvotec.webseries.ui.activities.ChannelActivity;

import app.media.ApiResponse;
import app.media.Comment;
import app.media.KeyValue;
import app.resources.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to posting a channel comment (CommentSubmitClickListener mode 0). A body code of 200
 * appends the returned comment (values id, content, user, image) to ChannelActivity.commentList;
 * every reply or failure shows the send icon again.
 */
public final class ChannelCommentCallback implements Callback<ApiResponse> {
    public final CommentSubmitClickListener listener;

    public ChannelCommentCallback(CommentSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ChannelActivity activity = (ChannelActivity) listener.activity;
        ApiResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getCode() != null && body.getCode() == 200) {
            Comment comment = new Comment();
            for (KeyValue value : body.getValues()) {
                switch (value.getName()) {
                    case "id" -> comment.setId(Integer.parseInt(value.getValue()));
                    case "content" -> comment.setContent(value.getValue());
                    case "user" -> comment.setUser(value.getValue());
                    case "image" -> comment.setImage(value.getValue());
                    default -> { }
                }
            }
            comment.setEnabled(true);
            comment.setCreated(activity.getString(R.string.now_time));
            activity.commentList.add(comment);
            activity.commentAdapter.notifyDataSetChanged();
            listener.input.setText("");
            listener.listView.setVisibility(View.VISIBLE);
            listener.clearIcon.setVisibility(View.GONE);
            listener.titleView.setText(activity.getString(R.string.content_comments_count, activity.commentList.size()));
            listener.listView.scrollToPosition(activity.commentList.size() - 1);
            ToastUtil.makeSuccessToast(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (body != null) {
            ToastUtil.makeErrorToast(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onFailure(call, null);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        listener.progressBar.setVisibility(View.GONE);
        listener.sendIcon.setVisibility(View.VISIBLE);
    }
}
