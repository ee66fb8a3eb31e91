/*
 * Span rule that gives the item at adapter position 0 two spans and every other item one span.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HalfSpanSizeLookup extends GridLayoutManager.SpanSizeLookup

{ @Override
public final int getSpanSize(int i)

{

    if (i == 0)

    {

        return 2;

    }

    return 1;

}

}
