package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playable or downloadable file of a poster, an episode or a channel.
 */
public class Source implements Parcelable {

    @SerializedName("id") @Expose private Integer id;
    @SerializedName("title") @Expose private String title;
    /** File kind: mp4, mkv, mov, m3u8, webm, youtube, embed ... */
    @SerializedName("type") @Expose private String type;
    @SerializedName("url") @Expose private String url;
    @SerializedName("quality") @Expose private String quality;
    @SerializedName("size") @Expose private String size;
    /** "play", "download" or "both". */
    @SerializedName("kind") @Expose private String kind;
    /** "1" free, "2" subscribers only, "3" subscribers or after a rewarded ad. */
    @SerializedName("premium") @Expose private String premium;
    /** True when the url opens outside the app. */
    @SerializedName("external") @Expose private Boolean external;

    public Source() {}

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public String getQuality() { return quality; }
    public String getSize() { return size; }
    public String getKind() { return kind; }
    public String getPremium() { return premium; }
    public Boolean getExternal() { return external; }

    /** Unlocks this source for the session (after a rewarded ad): it counts as free from now on. */
    public void markPremium() {
        premium = "1";
    }

    /** Reads in writeToParcel order. */
    public Source(Parcel in) {
        id = (Integer) in.readValue(null);
        title = in.readString();
        type = in.readString();
        url = in.readString();
        quality = in.readString();
        size = in.readString();
        kind = in.readString();
        premium = in.readString();
        external = (Boolean) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(quality);
        dest.writeString(size);
        dest.writeString(kind);
        dest.writeString(premium);
        dest.writeValue(external);
    }

    public static final Parcelable.Creator<Source> CREATOR = new ParcelableCreator(15);
}
