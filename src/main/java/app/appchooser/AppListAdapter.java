/*
 * Shows a list of resolved activities in a RecyclerView. onCreateViewHolder inflates one row
 * layout for each holder. onBindViewHolder then fills that row with the entry's label and icon,
 * both loaded through the package manager of the stored context, and attaches a click listener
 * that carries this adapter and the row's entry.
 */
package app.appchooser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.listeners.ChoiceClickListener;

import app.res.LayoutIds;

public final class AppListAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List apps;
  public final Intent launchIntent;

  public AppListAdapter(FragmentActivity context, Intent launchIntent, List apps) {
    this.context = context;
    this.apps = apps;
    this.launchIntent = launchIntent;
  }

  @Override
  public final int getItemCount() {
    return apps.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppViewHolder viewHolder = (AppViewHolder) holder;
    // Each element of apps must be a ResolveInfo, or this cast fails when the row is bound.
    ResolveInfo info = (ResolveInfo) apps.get(position);
    Context ctx = this.context;

    String name = String.valueOf(info.loadLabel(ctx.getPackageManager()));
    Drawable icon = info.loadIcon(ctx.getPackageManager());

    viewHolder.appName.setText(name);
    viewHolder.appIcon.setImageDrawable(icon);
    // The listener receives this adapter and the row's entry, so the action taken on a tap is
    // decided in the listener, not in the adapter.
    viewHolder.itemView.setOnClickListener(
        new ChoiceClickListener(5, this, info)
    );
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context ctx = this.context;
    // attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
    // the row's root gets layout params from it.
    View itemView = LayoutInflater.from(ctx)
        .inflate(LayoutIds.item_app, parent, false);
    return new AppViewHolder(itemView);
  }
}
