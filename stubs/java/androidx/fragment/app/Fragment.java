// Stand-in for AndroidX Fragment: a piece of UI whose view and lifecycle a FragmentManager drives inside its host activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Lifecycle states a FragmentManager moves a fragment through, in order. */
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    int containerId;
    String tag;
    /** The manager this fragment was added to, and its host activity while attached. */
    FragmentManager fragmentManager;
    FragmentActivity activity;
    FragmentManager childFragmentManager;
    ViewGroup container;
    View view;
    private Bundle arguments;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return activity != null && fragmentManager != null && fragmentManager.fragments.contains(this);
    }

    /** The manager of fragments nested in this one; their containers are looked up in this fragment's view. */
    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(null, this);
            childFragmentManager.dispatch(state);
        }
        return childFragmentManager;
    }

    /** Told by FragmentPagerAdapter whether this is the page being shown. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Creates the view and puts it in its container; DialogFragment puts it in its dialog instead. */
    void performCreateView() {
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null && container != null && view.getParent() == null) container.addView(view);
    }

    /** Moves this fragment step by step up or down to target; nested fragments follow its state. */
    void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    activity = fragmentManager.activity();
                    onAttach(activity);
                    onCreate(null);
                    break;
                case CREATED:
                    container = fragmentManager.findContainer(containerId, container);
                    performCreateView();
                    if (view != null) onViewCreated(view, null);
                    onActivityCreated(null);
                    break;
                case VIEW_CREATED:
                    onStart();
                    break;
                default:
                    onResume();
            }
            state++;
            if (childFragmentManager != null) childFragmentManager.dispatch(state);
        }
        while (state > target) {
            if (childFragmentManager != null) childFragmentManager.dispatch(state - 1);
            switch (state) {
                case RESUMED:
                    onPause();
                    break;
                case STARTED:
                    onStop();
                    break;
                case VIEW_CREATED:
                    onDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    view = null;
                    break;
                default:
                    onDestroy();
                    onDetach();
                    activity = null;
            }
            state--;
        }
    }
}
