// Stand-in for AndroidX FragmentActivity: an activity whose FragmentManager follows its lifecycle; back pops the fragment back stack first.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Fragments added from onCreate on get their views at once (the content view is set by then). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) super.onBackPressed();
    }

    /** Hands permission results on to the added fragments, which check their own request codes. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment f : new ArrayList<>(fragmentManager.fragments)) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
