/*
 * Looks up a nested RecyclerView and a "more" image by id once per row, so a later bind can fill
 * the inner list and attach a click to the image without further lookups.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class ActorsRowViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView actorsRecycler;
    public final ImageView moreImage;

    public ActorsRowViewHolder(View itemView) {
        super(itemView);
        actorsRecycler = itemView.findViewById(ViewIds.recycle_view_actors_item_actors);
        moreImage = itemView.findViewById(ViewIds.image_view_item_actors_more);
    }
}
