package model;

import android.net.Uri;

/** One entry of an information list: names, texts, an icon and a label. */
public final class InfoItem {
    public final String name;
    public final String id;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Uri iconUri;
    public final String label;

    public InfoItem(String name, String id, String title, String subtitle, String description, Uri iconUri, String label) {
        this.name = name;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconUri = iconUri;
        this.label = label;
    }
}
