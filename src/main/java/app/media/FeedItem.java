package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home slide. type says what a tap opens: "poster" (poster), "channel" (channel) or "link" (url).
 */
public class FeedItem {

    @SerializedName("id") @Expose private Integer id;
    @SerializedName("title") @Expose private String title;
    @SerializedName("type") @Expose private String type;
    @SerializedName("image") @Expose private String image;
    @SerializedName("url") @Expose private String url;
    @SerializedName("poster") @Expose private Movie poster;
    @SerializedName("channel") @Expose private Channel channel;

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public String getType() { return type; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
    public Movie getPoster() { return poster; }
    public Channel getChannel() { return channel; }
}
