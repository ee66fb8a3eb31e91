package app.resources;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.view.View;

import app.ui.listeners.ActionClickListener;
import app.ui.mode.ClickHandler;
import top.defaults.colorpicker.ColorPickerView;

/** A dialog with a colour picker and OK / cancel buttons. */
public class ColorDialogHolder {
    public final ColorPickerBuilder builder;
    /** The dialog of the last {@link #show} call. */
    public Dialog dialog;

    public ColorDialogHolder(ColorPickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * Shows the dialog on the window of anchor. OK closes it and hands the picked colour to target
     * (ActionClickListener, kind 3); cancel only closes it (ClickHandler's default type).
     */
    public void show(View anchor, ColorPickerTarget target) {
        Context context = anchor.getContext();
        ColorPickerView picker = new ColorPickerView(context);
        picker.setInitialColor(builder.initialColor);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        cancel.setOnClickListener(new ClickHandler(this, 13));
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        ok.setOnClickListener(new ActionClickListener(this, target, picker, 3));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(ok);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(picker, new LinearLayout.LayoutParams(-1, (int) (200 * context.getResources().getDisplayMetrics().density)));
        content.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.show();
    }
}
