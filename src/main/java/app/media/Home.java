/*
 * Home is the Gson target for a feed that bundles slides, channels, actors, posters, genre lists
 * and a single genre. It only stores data. Setters exist for slides, channels, actors and genre,
 * so code can assemble or replace parts of the feed after parsing.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Home {

    /**
     * All list fields start as null rather than empty, so a key that is missing from the JSON
     * leaves its getter returning null.
     */
    @SerializedName("slides")
    @Expose
    private List<FeedItem> slides = null;
    @SerializedName("channels")
    @Expose
    private List<Channel> channels = null;
    @SerializedName("actors")
    @Expose
    private List<Actor> actors = null;
    @SerializedName("posters")
    @Expose
    private List<Movie> posters = null;
    @SerializedName("genres")
    @Expose
    private List<Genre> genres = null;
    @SerializedName("upcomings")
    @Expose
    private List<Genre> upcomings = null;
    @SerializedName("genre")
    @Expose
    private Genre genre;
    /**
     * page has no JSON annotation and starts at 1; callers keep it themselves.
     */
    public int page = 1;

    public final List getActors() {
        return this.actors;
    }

    public final List getChannels() {
        return this.channels;
    }

    public final Genre getGenre() {
        return genre;
    }

    public final List getGenres() {
        return this.genres;
    }

    public final List getPosters() {
        return this.posters;
    }

    public final List getSlides() {
        return this.slides;
    }

    public final List getUpcomings() {
        return this.upcomings;
    }

    public final void setActors(List<Actor> list) {
        this.actors = list;
    }

    public final void setChannels(List<Channel> list) {
        this.channels = list;
    }

    public final void setGenre(Genre genre) {
        this.genre = genre;
    }

    public final void setSlides(List<FeedItem> list) {
        this.slides = list;
    }

}
