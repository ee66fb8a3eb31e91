/*
 * Turns the server's my-list reply into rows for the activity's grid. Channels come first and add
 * one header item, and posters follow with native ad placeholders mixed in after every
 * nativeAdInterval posters. A three-column GridLayoutManager with a matching span lookup is then
 * built and attached. Items are appended to the activity's lists and never cleared here, so
 * MyListRefreshListener empties them before a reload. Failures show the error layout.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.media.Channel;
import app.media.Home;
import app.media.Movie;

import com.belvotec.webseries.ui.activities.MyListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyListResponseCallback implements Callback {

    public final MyListActivity activity;

    public MyListResponseCallback(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        // Unlike an error status, a network failure also hides the swipe-refresh layout, and it
        // leaves the layout manager and adapter untouched.
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setVisibility(View.GONE);

        activity.loadingLayout.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {

        if(response.isSuccessful()) {

            if (((Home) response.body()).getChannels() != null) {
                for (int i = 0; i < ((Home) response.body()).getChannels().size(); i++) {
                    Channel c = (Channel) ((Home) response.body()).getChannels().get(i);
                    activity.channelList.add(c);
                }
            }
            if (activity.channelList.size() > 0) {
                Movie channels = new Movie();
                // Any channel adds a single Movie placeholder with sortOrder 3 ahead of the
                // posters; posters get 1 and native ads get 4 or 5.
                channels.sortOrder = 3;
                activity.movieList.add(channels);

                // The span lookup depends on both the header and the ad setting; with neither, the
                // default lookup gives every item one of the three columns.
                if (activity.nativeAdsEnabled) {
                    Log.v("MYADS", "ENABLED");
                    activity.gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
                    activity.gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
                } else {
                    activity.gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
                    activity.gridLayoutManager.setSpanSizeLookup(new HeaderOnlySpanSizeLookup());
                }
            } else {

                if (activity.nativeAdsEnabled) {
                    Log.v("MYADS", "ENABLED");
                    activity.gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
                    activity.gridLayoutManager.setSpanSizeLookup(new AdRowSpanSizeLookup(this));
                } else {
                    activity.gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
                }
            }

            if(  ((Home)response.body()).getPosters() != null ) {
                for (int i = 0; i < ((Home) response.body()).getPosters().size(); i++) {
                    Movie m = (Movie) ((Home) response.body()).getPosters().get(i);
                    m.sortOrder = 1;
                    activity.movieList.add(m);

                    if (activity.nativeAdsEnabled) {

                        // Insert a native ad item after every nativeAdInterval posters
                        activity.adCounter++;
                        // adCounter lives on the activity and keeps counting across posters: with
                        // nativeAdInterval 4, ads follow the 4th, 8th and 12th posters. An
                        // interval of 0 or below is never matched, because the counter is already
                        // 1 when it is first compared.
                        if (activity.adCounter == activity.nativeAdInterval) {
                            activity.adCounter = 0;

                            // FACEBOOK adds type 4 and ADMOB adds type 5; any other value still
                            // resets the counter but adds nothing.
                            if (activity.prefs.getString2("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                Movie m_n = new Movie();
                                m_n.sortOrder = 4;
                                activity.movieList.add(m_n);

                            } else if (activity.prefs.getString2("ADMIN_NATIVE_TYPE").equals("ADMOB")) {
                                Movie m_n = new Movie();
                                m_n.sortOrder = 5;
                                activity.movieList.add(m_n);

                            } else if (activity.prefs.getString2("ADMIN_NATIVE_TYPE").equals("BOTH")) {

                                // BOTH alternates between 4 and 5 through nativeAdToggle, so
                                // consecutive ads switch kind; a toggle other than 0 or 1 adds no
                                // ad.
                                if (activity.nativeAdToggle == 0) {
                                    Movie m_n = new Movie();
                                    m_n.sortOrder = 4;
                                    activity.movieList.add(m_n);
                                    activity.nativeAdToggle = 1;
                                } else if (activity.nativeAdToggle == 1) {
                                    Movie m_n = new Movie();
                                    m_n.sortOrder = 5;
                                    activity.movieList.add(m_n);
                                    activity.nativeAdToggle = 0;
                                }

                            }

                        }
                    }

                }
            }

            // The check reads the accumulated lists, not the reply, so the empty layout shows only
            // when neither list holds anything.
            if (activity.channelList.size() == 0 && activity.movieList.size() == 0) {
                activity.errorLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.errorLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
            }

        }else{
            // An error status keeps the swipe layout visible and still reaches the code below that
            // attaches the layout manager, reusing whatever manager the activity already held.
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);

        }

        // Runs for both success and error status: it stops the refresh spinner and hides the
        // loading layout.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.loadingLayout.setVisibility(View.GONE);

        activity.recyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.adapter.notifyDataSetChanged();

    }
}
