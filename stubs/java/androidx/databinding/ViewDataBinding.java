// Stand-in for AndroidX Data Binding's ViewDataBinding: the base of generated bindings. It finds the bound views in the
// inflated tree, listens to the observed variables, and runs executeBindings on the main thread after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Object[] observed;
    private final OnPropertyChangedCallback[] callbacks;
    private boolean rebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        observed = new Object[localFieldCount];
        callbacks = new OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /** Field localFieldId of this binding changed property fieldId; true when the views need binding again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs executeBindings now if something changed since the last run. */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Schedules one executePendingBindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) return;
            rebindPending = true;
        }
        MAIN.post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            executePendingBindings();
        });
    }

    /** Nothing to record: callers reach the binding through its owner, not through the root view. */
    protected void setRootTag(View view) {
    }

    /**
     * Observes observable (an Observable; anything else is only remembered) in slot localFieldId, dropping the
     * previous one. Its property changes go to onFieldChange, and a rebind follows when that returns true.
     */
    protected boolean updateRegistration(int localFieldId, Object observable) {
        Object old = observed[localFieldId];
        if (old == observable) return false;
        if (old instanceof Observable) ((Observable) old).removeOnPropertyChangedCallback(callbacks[localFieldId]);
        observed[localFieldId] = observable;
        callbacks[localFieldId] = null;
        if (observable instanceof Observable) {
            callbacks[localFieldId] = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) requestRebind();
                }
            };
            ((Observable) observable).addOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        return true;
    }

    /**
     * Collects the bound views of an inflated layout into an array of numBindings slots: a view tagged
     * "layout/name_N" or "binding_N" goes to slot N, a view whose id is in viewsWithIds to the slot given there.
     * includes is accepted for the generated code's sake; included layouts are not bound here.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (tag.startsWith("layout/") || tag.startsWith("binding_")) {
                try {
                    index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
        }
    }
}
