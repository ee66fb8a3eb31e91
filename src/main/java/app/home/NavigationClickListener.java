/*
 * Handles home-screen clicks in one of two ways, chosen by the mode passed at construction. Mode 0
 * moves the view pager of the adapter's HomeActivity to page 3. Any other mode starts
 * ActorsActivity with a scale-up animation that grows from the clicked view's bounds.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.belvotec.webseries.ui.activities.ActorsActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeAdapter adapter;

    public NavigationClickListener(HomeAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                ((HomeActivity) this.adapter.activity).viewPager.setCurrentItem(3);
                break;
            default:
                Activity activity = this.adapter.activity;
                // The application context only names the target component in the Intent. The
                // activity itself starts it, so no new-task flag is needed.
                Context context = activity.getApplicationContext();
                // Open the actors page with a scale-up animation from the clicked view
                activity.startActivity(new Intent(context, ActorsActivity.class),
                        ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0,
                                v.getWidth(), v.getHeight()).toBundle());
                break;
        }
    }
}
