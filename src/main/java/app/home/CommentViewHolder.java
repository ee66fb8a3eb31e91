/*
 * Caches the avatar, name, time and content views of one comment row, so whatever binds the row
 * can set them without looking them up again. The lookups run once, in the constructor, against
 * ids from app.res.R.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView timeText;

    public CommentViewHolder(View itemView) {
        super(itemView);
        this.avatar = itemView.findViewById(R.id.image_view_comment_iten);
        this.nameText = itemView.findViewById(R.id.text_view_name_item_comment);
        this.timeText = itemView.findViewById(R.id.text_view_time_item_comment);
        this.contentText = itemView.findViewById(R.id.text_view_content_item_comment);
    }
}
