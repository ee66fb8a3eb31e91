// Stand-in for the pay-gateway SDK's card image that flips between the card's front and back.
package com.payumoney.sdkui.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlipImageView extends ImageView {
    /** True while the back of the card shows. */
    public boolean c;

    public FlipImageView(Context context) {
        super(context);
    }

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Flips from the side given (true: the back) to the other one. */
    public void a(boolean showingBack) {
        c = !showingBack;
        setRotationY(c ? 180f : 0f);
    }
}
