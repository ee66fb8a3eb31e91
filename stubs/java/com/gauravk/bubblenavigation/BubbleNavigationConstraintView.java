// Stand-in for the bubble navigation bar: a horizontal row of item views, the active one selected.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleNavigationConstraintView extends LinearLayout {
    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects item {@code index} (the index-th child) and deselects the others. */
    public void setCurrentActiveItem(int index) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
    }
}
