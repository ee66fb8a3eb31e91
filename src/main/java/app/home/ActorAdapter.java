/*
 * Shows a list of Actor objects as rows in a RecyclerView. onCreateViewHolder inflates one actor
 * row layout and wraps it in an ActorViewHolder, and onBindViewHolder fills that holder from the
 * Actor at the same position. Each bind loads the actor's image through Glide, sets the name, and
 * picks the text below it from the role and type. The adapter keeps the list passed to its
 * constructor, so each bind reads whatever that list holds at that moment.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.Actor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.res.AppDrawables;
import app.res.AppLayouts;
import listener.ActorRowClickListener;

public final class ActorAdapter extends RecyclerView.Adapter {
    public final List actors;
    public final Activity activity;

    public ActorAdapter(Activity activity, List actors) {
        this.actors = actors;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ActorViewHolder instances.
        ActorViewHolder itemHolder = (ActorViewHolder)holder;

        // DiskCacheStrategy.ALL caches both the fetched data and the decoded image on disk, and
        // the placeholder drawable shows until loading finishes.
        Glide.with(activity)
                .load(((Actor)actors.get(position)).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(AppDrawables.placeholder)
                .into(itemHolder.actorImage);

        itemHolder.nameText.setText(((Actor)actors.get(position)).getName());
        // When both role and type are set, type wins because it is written last. With both null
        // castText stays hidden, so a recycled row does not show its earlier actor's text.
        itemHolder.castText.setVisibility(View.GONE);
        if (((Actor)actors.get(position)).getRole() != null) {
            itemHolder.castText.setText(((Actor) actors.get(position)).getRole());
            itemHolder.castText.setVisibility(View.VISIBLE);
        }
        if (((Actor)actors.get(position)).getType() != null) {
            itemHolder.castText.setText(((Actor) actors.get(position)).getType());
            itemHolder.castText.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and replaces the one a recycled row held, so a click
        // always reaches the holder bound last.
        itemHolder.container.setOnClickListener(new ActorRowClickListener(1, this, itemHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout's own root layout_ attributes have no parent to be resolved
        // against.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_actor, null);
        return new ActorViewHolder(view);
    }
}
