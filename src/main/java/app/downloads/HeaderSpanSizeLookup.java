/*
 * Span rule that gives position 0 four spans and every other item one, so in a four-span grid the
 * first item fills a row.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup

{ @Override
public final int getSpanSize(int i)

{

    if (i == 0)

    {

        return 4;

    }

    return 1;

}

}
