/*
 * Retrofit callback for an actor's poster list: a successful, non-empty list becomes a horizontal
 * row in postersRecycler, and postersLayout is shown. An error status, an empty list or a failed
 * call leaves the layout untouched.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotec.webseries.ui.activities.ActorActivity;

import app.home.PosterAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActorResponseCallback implements Callback {
    public final ActorActivity actorActivity;

    public ActorResponseCallback(ActorActivity actorActivity) {
        this.actorActivity = actorActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The checks run left to right, so the body is cast and sized only after the status is
        // known to be successful.
        if (response.isSuccessful() && ((List<?>) response.body()).size() > 0) {
            // Each qualifying response builds a fresh layout manager and adapter, stores them on
            // the activity and replaces any earlier ones.
            actorActivity.layoutManager = new LinearLayoutManager(actorActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            actorActivity.posterAdapter = new PosterAdapter(actorActivity, (List) response.body());
            actorActivity.postersRecycler.setHasFixedSize(true);
            actorActivity.postersRecycler.setAdapter(actorActivity.posterAdapter);
            actorActivity.postersRecycler.setLayoutManager(actorActivity.layoutManager);
            actorActivity.postersLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
