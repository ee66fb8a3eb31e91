// Stand-in for AndroidX FragmentTransaction: a list of add/replace/remove steps run by commit, and undone when popped off the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int ADD = 0, REMOVE = 1, REPLACE = 2;

    private final FragmentManager manager;
    /** Steps as {kind, fragment}; done holds them as they ran, with a replace resolved into removes and an add. */
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private final ArrayList<Object[]> done = new ArrayList<>();
    private boolean addToBackStack;
    String name;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return step(ADD, containerViewId, fragment, tag);
    }

    /** Removes every fragment in the container, then adds this one. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return step(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[]{REMOVE, fragment});
        return this;
    }

    private FragmentTransaction step(int kind, int containerViewId, Fragment fragment, String tag) {
        fragment.containerId = containerViewId;
        if (tag != null) fragment.tag = tag;
        ops.add(new Object[]{kind, fragment});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.name = name;
        addToBackStack = true;
        return this;
    }

    /** Runs the steps at once; returns the back-stack index, or -1 when not added to the back stack. */
    public int commit() {
        for (Object[] op : ops) {
            Fragment f = (Fragment) op[1];
            if ((Integer) op[0] == REPLACE) {
                for (Fragment old : new ArrayList<>(manager.fragments)) {
                    if (old != f && old.containerId == f.containerId) run(REMOVE, old);
                }
            }
            run((Integer) op[0] == REMOVE ? REMOVE : ADD, f);
        }
        if (!addToBackStack) return -1;
        manager.backStack.add(this);
        return manager.backStack.size() - 1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        commit();
    }

    private void run(int kind, Fragment f) {
        done.add(new Object[]{kind, f});
        if (kind == ADD) manager.addFragment(f, null);
        else manager.removeFragment(f);
    }

    /** Undoes the steps that commit ran, newest first (a popped back-stack entry). */
    void reverse() {
        for (int i = done.size() - 1; i >= 0; i--) {
            Fragment f = (Fragment) done.get(i)[1];
            if ((Integer) done.get(i)[0] == ADD) manager.removeFragment(f);
            else manager.addFragment(f, null);
        }
    }
}
