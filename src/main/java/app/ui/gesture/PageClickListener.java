package app.ui.gesture;

/**
 * Told the position of a tapped page or item.
 */
public interface PageClickListener {
    void onItemClick(int position);
}
