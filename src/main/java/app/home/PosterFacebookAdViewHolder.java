/*
 * Wraps a poster-list row view. Its constructor only creates an EncryptedPrefs from the adapter's
 * activity, keeping no fields.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import storage.secure.EncryptedPrefs;

public final class PosterFacebookAdViewHolder extends RecyclerView.ViewHolder {

    public PosterFacebookAdViewHolder(PosterAdapter adapter, final View itemView) {
        super(itemView);
        final EncryptedPrefs prefs = new EncryptedPrefs(adapter.activity);
    }

}
