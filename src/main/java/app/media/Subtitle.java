package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subtitle file of a Track. language is copied from its track by the app, and selected marks
 * the one the player shows; neither comes from JSON.
 */
public class Subtitle implements Parcelable {

    @SerializedName("id") @Expose private Integer id;
    /** File kind: srt or vtt. */
    @SerializedName("type") @Expose private String type;
    @SerializedName("url") @Expose private String url;
    private String language;
    public Boolean selected = false;

    public Subtitle() {}

    public Integer getId() { return id; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public Boolean getSelected() { return selected; }
    public void setSelected(Boolean selected) { this.selected = selected; }

    /** Reads in writeToParcel order. */
    public Subtitle(Parcel in) {
        id = (Integer) in.readValue(null);
        type = in.readString();
        url = in.readString();
        language = in.readString();
        selected = (Boolean) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(language);
        dest.writeValue(selected);
    }

    public static final Parcelable.Creator<Subtitle> CREATOR = new ParcelableCreator(16);
}
