// Stand-in for AndroidX FragmentPagerAdapter: pager pages are fragments from getItem, added once into the pager and kept.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    /** Reuses the fragment already added for this page (by its tag), else adds getItem's into the pager. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment f = manager.findFragmentByTag(tag);
        if (f == null) {
            f = getItem(position);
            f.tag = tag;
            f.containerId = container.getId();
        }
        if (f != primary) f.setUserVisibleHint(false);
        manager.addFragment(f, container);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.removeFragment((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object == primary) return;
        if (primary != null) primary.setUserVisibleHint(false);
        primary = (Fragment) object;
        if (primary != null) primary.setUserVisibleHint(true);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
