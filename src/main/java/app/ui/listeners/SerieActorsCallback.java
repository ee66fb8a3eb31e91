/*
 * Fills SerieActivity's actor strip once the actor list arrives. A successful, non-empty reply
 * gets a horizontal layout manager and a new ActorAdapter, and the content view is revealed.
 * Failures and empty lists do nothing, so the content view stays as it was.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.ActorAdapter;
import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SerieActorsCallback implements Callback {
	public final SerieActivity activity;
	public SerieActorsCallback(SerieActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(Call call, Throwable error) {}
	
	@Override
	public final void onResponse(Call call, Response response) {
		if (response.isSuccessful() && ((List) response.body()).size() > 0) {
			activity.layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
			activity.actorAdapter = new ActorAdapter(activity, (List) response.body());
			// setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
			// which lets it skip relayout of the whole view.
			activity.recyclerView.setHasFixedSize(true);
			activity.recyclerView.setAdapter(activity.actorAdapter);
			activity.recyclerView.setLayoutManager(activity.layoutManager);
			activity.contentView.setVisibility(View.VISIBLE);
		}
	}
}
