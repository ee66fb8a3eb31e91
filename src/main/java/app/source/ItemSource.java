package app.source;

import java.util.List;

/** Items kept in numbered slots. */
public interface ItemSource {
    void remove(int index);

    List getItems(int index);
}
