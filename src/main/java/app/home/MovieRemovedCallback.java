package app.home;

import android.widget.Toast;

import app.resources.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for removing a movie from the user's list.
 */
public final class MovieRemovedCallback implements Callback<Integer> {

    public final PosterAdapter adapter;

    public MovieRemovedCallback(final PosterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(final Call<Integer> call, final Response<Integer> response) {
        // Only a successful response whose body is exactly 202 shows the toast. Other bodies (an
        // empty one too) and failures stay silent.
        if (response.isSuccessful() && response.body() != null && response.body() == 202) {
            ToastUtil.make(adapter.activity, Toast.LENGTH_SHORT, "This movie has been removed from your list").show();
        }
    }

    @Override
    public void onFailure(final Call<Integer> call, final Throwable t) {
    }

}
