/*
 * Handles the server reply to a posted comment on the movie screen, using the views held by
 * CommentSubmitClickListener and the comment list in MovieActivity. On an accepted reply it clears
 * the input, shows the server message as a success toast, builds a Comment from the reply's
 * name/value pairs, appends it and updates the title count. Whatever the outcome, including
 * failure, the progress bar is hidden and the send icon is shown again so another comment can be
 * sent.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.media.ApiResponse;
import app.media.Comment;
import app.resources.ToastUtil;
import com.belvotec.webseries.ui.activities.MovieActivity;
import app.res.AppStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentCallback implements Callback {
	public final CommentSubmitClickListener holder;
	
	public CommentCallback(CommentSubmitClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onFailure(Call call, Throwable error) {
		holder.progressBar.setVisibility(View.GONE);
		holder.sendIcon.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onResponse(Call call, Response response) {
		if (response.isSuccessful()) {
			// HTTP success alone is not enough: the body's own code must be 200, otherwise its
			// message is shown as an error toast.
			if (((ApiResponse) response.body()).getCode() == 200) {
				holder.listView.setVisibility(View.VISIBLE);
				holder.clearIcon.setVisibility(View.GONE);
				ToastUtil.makeSuccessToast((MovieActivity) holder.activity, ((ApiResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
				holder.input.setText("");
				
				// Add comment to list below
				String commentId = "";
				String commentContent = "";
				String commentUser = "";
				String commentImage = "";
				// The values are matched by name, so their order does not matter. A name that
				// appears twice keeps its last value, and a missing name keeps its default.
				for (int i = 0; i < ((ApiResponse) response.body()).getValues().size(); i++) {
					if (((ApiResponse) response.body()).getValues().get(i).getName().equals("id"))
						commentId = ((ApiResponse) response.body()).getValues().get(i).getValue();
					if (((ApiResponse) response.body()).getValues().get(i).getName().equals("content"))
						commentContent = ((ApiResponse) response.body()).getValues().get(i).getValue();
					if (((ApiResponse) response.body()).getValues().get(i).getName().equals("user"))
						commentUser = ((ApiResponse) response.body()).getValues().get(i).getValue();
					if (((ApiResponse) response.body()).getValues().get(i).getName().equals("image"))
						commentImage = ((ApiResponse) response.body()).getValues().get(i).getValue();
				}
				Comment comment = new Comment();
				comment.setId(Integer.parseInt(commentId));
				comment.setUser(commentUser);
				comment.setContent(commentContent);
				comment.setImage(commentImage);
				comment.setEnabled(true);
				// The creation time is set to the now_time string resource and is not taken from
				// the reply.
				comment.setCreated(((MovieActivity) holder.activity).getResources().getString(AppStrings.now_time));
				((MovieActivity) holder.activity).commentList.add(comment);
				((MovieActivity) holder.activity).commentAdapter.notifyDataSetChanged();
				
				// Example: with 4 comments in the list after the add, the title reads "4
				// Comments".
				String commentsText = "" + ((MovieActivity) holder.activity).commentList.size() + " Comments";
				holder.titleView.setText(commentsText);
			} else {
				ToastUtil.makeErrorToast((MovieActivity) holder.activity, ((ApiResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
		// Scrolls to the last item so that the newest comment is in view.
		holder.listView.scrollToPosition(holder.listView.getAdapter().getItemCount() - 1);
		holder.listView.scrollToPosition(holder.listView.getAdapter().getItemCount() - 1);
		((MovieActivity) holder.activity).commentAdapter.notifyDataSetChanged();
		holder.progressBar.setVisibility(View.GONE);
		holder.sendIcon.setVisibility(View.VISIBLE);
	}
}
