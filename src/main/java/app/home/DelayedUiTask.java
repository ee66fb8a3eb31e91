/*
 * A timer task whose kind chooses how to treat its target. Kinds 1 to 3 cast the target to an
 * activity holder and post a DispatchRunnable with codes 0 to 2 onto that activity's UI thread.
 * Kind 0 does nothing, and any other kind cancels the target as a Scheduler.
 */
package app.home;

import com.belvotec.webseries.ui.activities.LoadActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import java.util.TimerTask;

import app.schedule.Scheduler;

/**
 * 延迟任务，根据类型通知UI变更
 */
public final class DelayedUiTask extends TimerTask {
  public final int kind;
  public final Object target;

  public DelayedUiTask(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // A target that does not match its kind throws ClassCastException on the timer thread.
    switch (kind) {
      case 0:
        break;
      case 1:
        SliderViewHolder sliderViewHolder = (SliderViewHolder) target;
        sliderViewHolder.adapter.activity.runOnUiThread(new DispatchRunnable(this, 0));
        break;
      case 2:
        LoadActivity loadActivity = (LoadActivity) target;
        loadActivity.runOnUiThread(new DispatchRunnable(this, 1));
        break;
      case 3:
        SplashActivity splashActivity = (SplashActivity) target;
        splashActivity.runOnUiThread(new DispatchRunnable(this, 2));
        break;
      default:
        Scheduler.cancel((Scheduler) target);
        break;
    }
  }
}
