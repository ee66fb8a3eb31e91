package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.PosterAdapter;
import app.media.Actor;
import app.ui.listeners.ActorBitmapTarget;
import app.ui.listeners.ActorResponseCallback;

/**
 * An actor's page (extra "actor"): picture over a blurred copy of it, name, born, height and
 * biography, and the posters the actor plays in (getPostersByActor -> ActorResponseCallback).
 */
public class ActorActivity extends AppCompatActivity {
    public Actor actor;
    public ImageView backgroundImage;
    public View postersLayout;
    public RecyclerView postersRecycler;
    public LinearLayoutManager layoutManager;
    public PosterAdapter posterAdapter;
    /** Picasso keeps targets weakly, so the screen holds its own. */
    private ActorBitmapTarget backgroundTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actor);
        this.actor = getIntent().getParcelableExtra("actor");
        setTitle(actor.getName());
        this.backgroundImage = (ImageView) findViewById(R.id.image_view_activity_actor_background);
        this.postersLayout = findViewById(R.id.linear_layout_activity_actor_posters);
        this.postersRecycler = (RecyclerView) findViewById(R.id.recycler_view_activity_actor_posters);
        ((TextView) findViewById(R.id.text_view_activity_actor_name)).setText(actor.getName());
        ((TextView) findViewById(R.id.text_view_activity_actor_born)).setText(actor.getBorn());
        ((TextView) findViewById(R.id.text_view_activity_actor_height)).setText(actor.getHeight());
        ((TextView) findViewById(R.id.text_view_activity_actor_bio)).setText(actor.getBio());
        Glide.with(this).load(actor.getImage()).into((ImageView) findViewById(R.id.image_view_activity_actor_image));
        this.backgroundTarget = new ActorBitmapTarget(this);
        Picasso.get().load(actor.getImage()).into(backgroundTarget);
        ApiClient.getClient().create(MovieService.class).getPostersByActor(actor.getId()).enqueue(new ActorResponseCallback(this));
    }
}
