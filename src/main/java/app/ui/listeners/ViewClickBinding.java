/*
 * Holds a click listener, a view and an action code, each set once in the constructor and exposed
 * as a final field.
 */
package app.ui.listeners;

import android.view.View;

import app.resources.ColorPickerTarget;

public final class ViewClickBinding extends ColorPickerTarget {
    public final int action;
    public final View.OnClickListener listener;
    public final View view;
    public ViewClickBinding(View.OnClickListener listener, View view, int action) {
        this.action = action;
        this.listener = listener;
        this.view = view;
    }
}
