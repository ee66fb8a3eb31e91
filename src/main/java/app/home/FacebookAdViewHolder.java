/*
 * Holds a home-list row view; the constructor reads activity from the HomeAdapter given, so that
 * adapter must not be null.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import storage.secure.EncryptedPrefs;

public final class FacebookAdViewHolder extends RecyclerView.ViewHolder {
    public FacebookAdViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(homeAdapter.activity);
    }
}
