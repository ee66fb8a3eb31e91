/*
 * Receives the plan offers for PlansActivity. On success it fills planList, shows the content and
 * attaches the layout manager and adapter to the plans RecyclerView. A failed call or an error
 * status hides both the content and the loading layouts.
 */
package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.belvotec.webseries.ui.activities.PlansActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media.Offer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlansListCallback implements Callback<List<Offer>> {

    public final PlansActivity activity;

    public PlansListCallback(final PlansActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<List<Offer>> call, @NonNull Throwable t) {
        // Both layouts are hidden, so neither the plans nor the spinner stays on screen.
        activity.contentLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<List<Offer>> call, @NonNull retrofit2.Response<List<Offer>> response) {
        if (response.isSuccessful()) {
            // requireNonNull throws on a successful response without a body.
            for(int i = 0; i < Objects.requireNonNull(response.body()).size(); i++) {
                activity.planList.add(response.body().get(i));
            }
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                ArrayList<Offer> offers = activity.planList;
                // This is the same list filled above; clearing it and adding again leaves it
                // holding exactly the response's offers, in order.
                offers.clear();
                for(int i = 0; i < Objects.requireNonNull(response.body()).size(); i++) {
                    offers.add(response.body().get(i));
                }
            }
            // The RecyclerView takes its layout manager and adapter from the activity each time a
            // successful response arrives.
            activity.plansRecyclerView.setHasFixedSize(true);
            activity.plansRecyclerView.setLayoutManager(activity.layoutManager);
            activity.plansRecyclerView.setAdapter(activity.planAdapter);
            activity.planAdapter.notifyDataSetChanged();
        }else{
            // An error status ends the same way as a failed call.
            activity.contentLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

}
