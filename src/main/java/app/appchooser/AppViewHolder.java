/*
 * Holds one app row's icon and name views, looked up by id once when the row is created, so
 * binding can set them without searching the view tree again.
 */
package app.appchooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.WidgetIds;

public final class AppViewHolder extends RecyclerView.ViewHolder {
  public final ImageView appIcon;
  public final TextView appName;

  public AppViewHolder(View view) {
    super(view);
    this.appIcon = view.findViewById(WidgetIds.appIconView);
    this.appName = view.findViewById(WidgetIds.appNameView);
  }
}
