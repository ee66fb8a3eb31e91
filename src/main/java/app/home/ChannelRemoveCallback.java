/*
 * Handles the reply to a channel-removal request made for a ChannelAdapter. Only a successful
 * response whose Integer body is 202 shows a short toast on that adapter's activity; no other
 * outcome shows anything.
 */
package app.home;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.resources.ToastUtil;

public final class ChannelRemoveCallback implements Callback {
    public final ChannelAdapter owner;

    public ChannelRemoveCallback(ChannelAdapter channelAdapter) {
        this.owner = channelAdapter;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // The body is cast to Integer, so the call must be declared to return one.
            Integer body = (Integer) response.body();
            // Only a body of 202 shows the toast. Other values (an empty body too) are ignored.
            if (body != null && body == 202) {
                ToastUtil.make(owner.activity, Toast.LENGTH_SHORT, "This channel has been removed from your list").show();
            }
        }
    }
}
