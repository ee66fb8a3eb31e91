/*
 * Holds one genre row, looking up its poster RecyclerView, title TextView and "more" ImageView
 * once when built; findViewById gives null for any id the inflated layout lacks.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class GenreViewHolder extends RecyclerView.ViewHolder {
    public final ImageView genreMore;
    public final RecyclerView genreList;
    public final TextView genreTitle;

	public GenreViewHolder(View view) {
		super(view);
		genreList = (RecyclerView) view.findViewById(ViewIds.recycle_view_posters_item_genre);
        genreTitle = (TextView) view.findViewById(ViewIds.text_view_item_genre_title);
        genreMore = (ImageView) view.findViewById(ViewIds.image_view_item_genre_more);
	}
}
