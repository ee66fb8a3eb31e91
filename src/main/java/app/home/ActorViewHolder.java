/*
 * Looks up the four child views of one actor row by id once, when the holder is created, so
 * ActorAdapter can bind any position without calling findViewById again. A field is null if the
 * inflated layout lacks its id.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class ActorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView actorImage;
    public final TextView castText;
    public final TextView nameText;
    public final LinearLayout container;

    public ActorViewHolder(View itemView) {
        super(itemView);
        actorImage = itemView.findViewById(ViewIds.circle_image_view_item_actor);
        castText = itemView.findViewById(ViewIds.text_view_item_actor_cast);
        nameText = itemView.findViewById(ViewIds.text_view_item_actor_name);
        container = itemView.findViewById(ViewIds.linear_layout_item_actor);
    }
}
