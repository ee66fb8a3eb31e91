package listener;

import android.content.Intent;
import android.view.View;

import com.belvotec.webseries.ui.activities.ActorActivity;

import app.home.ActorAdapter;
import app.home.ActorViewHolder;
import app.media.Actor;

/** Click on a list row; kind 1: an actor row (ActorAdapter) opens that actor's page. */
public final class ActorRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public ActorRowClickListener(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ActorAdapter actors = (ActorAdapter) adapter;
            int position = ((ActorViewHolder) holder).getAdapterPosition();
            if (position >= 0) {
                // ActorActivity reads the Parcelable actor from the extra "actor".
                Intent intent = new Intent(actors.activity, ActorActivity.class);
                intent.putExtra("actor", (Actor) actors.actors.get(position));
                actors.activity.startActivity(intent);
            }
        }
    }
}
