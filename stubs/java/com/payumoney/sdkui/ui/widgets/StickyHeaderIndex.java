// Stand-in for the pay-gateway SDK's sticky letter index: shows the first letter of the top row of a list.
package com.payumoney.sdkui.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderIndex extends FrameLayout {
    /** The letter of each row, in list order. */
    public char[] dataSet = new char[0];
    private final Header header;

    public StickyHeaderIndex(Context context) {
        this(context, null);
    }

    public StickyHeaderIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new Header(new TextView(context));
        addView(header.a);
    }

    public void setDataSet(char[] letters) {
        dataSet = letters;
        showLetterOf(0);
    }

    public Header getStickyHeaderIndex() {
        return header;
    }

    /** Follows the list's scrolling: the header shows the letter of the first visible row. */
    public void setOnScrollListener(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    showLetterOf(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        });
    }

    private void showLetterOf(int position) {
        header.a.setText(position >= 0 && position < dataSet.length ? String.valueOf(dataSet[position]) : "");
    }

    /** The header; a is its letter view. */
    public static class Header {
        public final TextView a;

        Header(TextView a) {
            this.a = a;
        }
    }
}
