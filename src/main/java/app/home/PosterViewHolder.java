/*
 * Looks up a poster row's image, delete container, delete button and two label views by id once,
 * so PosterAdapter's bind can set images, visibility, text and click listeners without repeated
 * lookups. A field is null if its id is missing from the inflated layout.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterImage;
    public final RelativeLayout deleteContainer;
    public final ImageView deleteImage;
    public final TextView subLabel;
    public final TextView label;

    public PosterViewHolder(View itemView) {
        super(itemView);

        posterImage = itemView.findViewById(ViewIds.image_view_item_poster_image);
        deleteContainer = itemView.findViewById(ViewIds.relative_layout_item_poster_delete);
        deleteImage = itemView.findViewById(ViewIds.image_view_item_poster_delete);
        subLabel = itemView.findViewById(ViewIds.text_view_item_poster_sub_label);
        label = itemView.findViewById(ViewIds.text_view_item_poster_label);
    }
}
