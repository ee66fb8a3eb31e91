/*
 * Gathers the parts of an InfoItem in public fields that callers set directly, and build turns
 * them into the item.
 */
package log.encoding;

import android.net.Uri;

import model.InfoItem;

public final class InfoBuilder{
    public String name;
    public Object description;
    public Object title;
    public Object id;
    public Object iconUri;
    public Object label;
    public Object subtitle;

    /**
     * Only n equal to 2 presets name and id to empty strings; any other n leaves every field null.
     */
    public InfoBuilder(final int n) {
        if (n == 2) {
            this.name = "";
            this.id = "";
            return;
        }
    }

    public final InfoItem build() {
        // A field holding a value of another type makes its cast throw ClassCastException here.
        return new InfoItem(this.name, (String) this.id, (String) this.title, (String) this.subtitle, (String) this.description, (Uri) this.iconUri, (String) this.label);
    }
}
