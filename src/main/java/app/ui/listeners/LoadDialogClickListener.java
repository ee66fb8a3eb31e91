/*
 * Reacts to a dialog button press with one of three actions chosen by kind: kind 0 moves from the
 * loading screen to the intro on first run or to the home screen afterwards; kind 1 opens a web
 * page and closes the loading screen; any other kind does the same from the splash screen. The
 * target must be a LoadCallback for kinds 0 and 1 and a SplashCallback otherwise, since each
 * branch casts it.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.res.AnimResources;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.IntroActivity;

import retrofit2.Callback;

public final class LoadDialogClickListener implements DialogInterface.OnClickListener {
  
  private final Callback target;

  private final int kind;

  public LoadDialogClickListener(Callback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int paramInt) {
    switch (this.kind) {
      case 0:
        // The first flag reads "true" once the intro has been shown; any other stored value sends
        // the user to the intro.
        boolean firstL = ((LoadCallback) this.target).activity.prefs.getString2("first").equals("true");
        if (!firstL) {
          ((LoadCallback) this.target).activity.startActivity(new Intent(((LoadCallback) this.target).activity, IntroActivity.class));
          ((LoadCallback) this.target).activity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
          ((LoadCallback) this.target).activity.finish();
          ((LoadCallback) this.target).activity.prefs.putString2("first", "true");
        } else {
          ((LoadCallback) this.target).activity.startActivity(new Intent(((LoadCallback) this.target).activity, HomeActivity.class));
          ((LoadCallback) this.target).activity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
          ((LoadCallback) this.target).activity.finish();
        }
        break;
      case 1:
        // On ActivityNotFoundException the same view intent is started once more.
        try {
          ((LoadCallback) this.target).activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://media-portal.example/")));
        } catch (ActivityNotFoundException e) {
          ((LoadCallback) this.target).activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://media-portal.example/")));
        }
        ((LoadCallback) this.target).activity.finish();
        break;
      default:
        // Same as kind 1, but through the splash callback's activity and its own page.
        try {
          ((SplashCallback) this.target).activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://stream-app.example/")));
        } catch (ActivityNotFoundException e) {
          ((SplashCallback) this.target).activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://stream-app.example/")));
        }
        ((SplashCallback) this.target).activity.finish();
        break;
    } 
  }
}
