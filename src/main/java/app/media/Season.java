package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A season of a serie with its episodes.
 */
public class Season {

    @SerializedName("id") @Expose private Integer id;
    @SerializedName("title") @Expose private String title;
    @SerializedName("episodes") @Expose private List<Video> episodes = new ArrayList<>();

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public List<Video> getEpisodes() { return episodes; }
}
