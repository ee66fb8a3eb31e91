package metadata;

import app.ui.recycler.ItemClickListener;

/** Loads phone-number metadata files through the given loader. */
public final class MetadataSource {
    public final ItemClickListener loader;

    public MetadataSource(ItemClickListener loader) {
        this.loader = loader;
    }
}
