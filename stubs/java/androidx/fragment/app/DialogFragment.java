// Stand-in for AndroidX DialogFragment: a fragment shown in a Dialog (onCreateDialog's, or a plain one holding the onCreateView view).
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private int theme;
    private boolean cancelable = true;

    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), getTheme());
    }

    /** Adds this fragment to the manager; its dialog shows when it starts. */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (fragmentManager != null && fragmentManager.fragments.contains(this)) fragmentManager.beginTransaction().remove(this).commit();
    }

    /** The dialog exists before onCreateView runs, and holds the view that onCreateView gives. */
    @Override
    void performCreateView() {
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> dismiss());
        view = onCreateView(activity.getLayoutInflater(), null, null);
        if (view != null) dialog.setContentView(view);
    }

    @Override
    public void onStart() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnDismissListener(null);
            d.dismiss();
        }
    }
}
