// Stand-in for AndroidX FragmentManager: runs transactions at once, attaching each fragment's view to its container and keeping a back stack.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    /** The host activity (top-level manager) or the parent fragment (child manager). */
    private final FragmentActivity hostActivity;
    private final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    /** The lifecycle state that fragments of this manager are brought to. */
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity hostActivity, Fragment parent) {
        this.hostActivity = hostActivity;
        this.parent = parent;
    }

    FragmentActivity activity() {
        return parent != null ? parent.activity : hostActivity;
    }

    /** The container view with this id: in the activity's content, or in the parent fragment's view. */
    ViewGroup findContainer(int id, ViewGroup known) {
        if (known != null || id == 0) return known;
        View found = parent == null ? hostActivity.findViewById(id) : parent.view == null ? null : parent.view.findViewById(id);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    /**
     * Pops down to the entry named name (that entry too with POP_BACK_STACK_INCLUSIVE); a null name
     * pops the top entry, or everything with POP_BACK_STACK_INCLUSIVE.
     */
    public boolean popBackStackImmediate(String name, int flags) {
        int stop = backStack.size() - 1;
        if (name == null) {
            stop = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? 0 : stop;
        } else {
            while (stop >= 0 && !name.equals(backStack.get(stop).name)) stop--;
            if (stop < 0) return false;
            if ((flags & POP_BACK_STACK_INCLUSIVE) == 0) stop++;
        }
        boolean popped = false;
        while (backStack.size() > Math.max(stop, 0)) popped |= popBackStackImmediate();
        return popped;
    }

    void addFragment(Fragment f, ViewGroup container) {
        f.fragmentManager = this;
        f.container = container;
        if (!fragments.contains(f)) fragments.add(f);
        f.moveTo(state);
    }

    void removeFragment(Fragment f) {
        fragments.remove(f);
        f.moveTo(Fragment.INITIALIZING);
        f.container = null;
    }

    /** Brings the manager, and every fragment in it, to a new lifecycle state. */
    void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) f.moveTo(newState);
    }
}
