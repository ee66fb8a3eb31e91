/*
 * Holds the view inflated for a type 3 ChannelAdapter row, which the adapter never binds.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import storage.secure.EncryptedPrefs;

public class FacebookNativeViewHolder extends RecyclerView.ViewHolder {

    public FacebookNativeViewHolder(ChannelAdapter channelAdapter, View itemView) {
        super(itemView);
        new EncryptedPrefs(channelAdapter.activity);
    }
}
