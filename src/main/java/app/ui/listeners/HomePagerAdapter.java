/*
 * Serves HomeActivity's pages to a view pager directly from the activity's fragmentList.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvotec.webseries.ui.activities.HomeActivity;

public final class HomePagerAdapter extends FragmentPagerAdapter {

        public final HomeActivity activity;

        public HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes fragmentList directly, so the list must still hold an element at
            // every position the pager asks for; each item is cast to Fragment.
            return (Fragment) activity.fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is read from the list size on each call.
            return activity.fragmentList.size();
        }
    }
