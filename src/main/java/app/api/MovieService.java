package app.api;

import java.util.List;

import app.media.Actor;
import app.media.ApiResponse;
import app.media.Category;
import app.media.Channel;
import app.media.Comment;
import app.media.Country;
import app.media.Genre;
import app.media.Home;
import app.media.Movie;
import app.media.Offer;
import app.media.LinksResponse;
import app.media.Season;
import app.media.Track;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's server calls. "key" is the user's token (TOKEN_USER); a wrong one is refused. Lists
 * that page take a 0-based page. Toggles and counters answer an Integer code: 200 done / added,
 * 202 removed / not in the list.
 */
public interface MovieService {

    // --- start, settings, account

    /** Code 200 with the app settings as values, or 202 with a message when an update is needed. */
    @GET("version/check")
    Call<ApiResponse> checkVersion(@Query("code") Integer versionCode, @Query("user") Integer userId);

    /** Registers (a taken email answers 500) or, for type "google", signs in the account it names. */
    @FormUrlEncoded
    @POST("user/register")
    Call<ApiResponse> register(@Field("name") String name, @Field("username") String username, @Field("password") String password, @Field("type") String type, @Field("image") String image);

    /** 200 with the user's values (enabled "false" for a disabled account), 500 for a wrong email or password. */
    @FormUrlEncoded
    @POST("user/login")
    Call<ApiResponse> login(@Field("username") String username, @Field("password") String password);

    /** Starts a password reset: the server keeps a reset code for that email. */
    @FormUrlEncoded
    @POST("user/email")
    Call<ApiResponse> getUserByEmail(@Field("email") String email);

    /** 200 with the user's id and token when the reset code is valid, else 500. */
    @FormUrlEncoded
    @POST("user/code")
    Call<ApiResponse> checkResetCode(@Field("code") String code);

    /** Sets a new password with the reset code; answers the user's values as login does. */
    @FormUrlEncoded
    @POST("user/reset")
    Call<ApiResponse> resetPassword(@Field("code") String code, @Field("password") String password);

    /** Confirms a signed-in user: stores the device's push token and the name. */
    @FormUrlEncoded
    @POST("user/confirm")
    Call<ApiResponse> verifyOtp(@Field("user") Integer userId, @Field("key") String token, @Field("fcm") String pushToken, @Field("name") String name);

    /** 200 with the new salt and token, 500 when the old password is wrong. */
    @FormUrlEncoded
    @POST("user/password")
    Call<ApiResponse> changePassword(@Field("user") String userId, @Field("old") String oldPassword, @Field("new") String newPassword);

    /** Changes the name and, with a file part "uploaded_file", the picture; answers name and url. */
    @Multipart
    @POST("user/edit")
    Call<ApiResponse> editUser(@Part MultipartBody.Part file, @Part("user") Integer userId, @Part("key") String token, @Part("name") String name);

    @FormUrlEncoded
    @POST("device/add")
    Call<ApiResponse> getDevice(@Field("device") String androidId);

    @FormUrlEncoded
    @POST("support/add")
    Call<Integer> addSupport(@Field("email") String email, @Field("name") String name, @Field("message") String message);

    // --- browsing

    /** Slides, channels, actors and the genres with their posters. */
    @GET("home")
    Call<Home> getHomeData();

    /** The app's links: [0] the pay page, [1] the external site. */
    @GET("links")
    Call<LinksResponse> getLinks();

    @GET("genre/all")
    Call<List<Genre>> getGenres();

    @GET("category/all")
    Call<List<Category>> getCategories();

    @GET("country/all")
    Call<List<Country>> getCountries();

    /** Movies of a genre (0 = all) in an order: created, rating, views, title, year or imdb. */
    @GET("poster/by/filters?type=movie")
    Call<List<Movie>> getMoviesByFilter(@Query("genre") Integer genre, @Query("order") String order, @Query("page") Integer page);

    @GET("poster/by/filters?type=serie")
    Call<List<Movie>> getSeriesByFilter(@Query("genre") Integer genre, @Query("order") String order, @Query("page") Integer page);

    /** Movies and series together, as the genre and top lists show them. */
    @GET("poster/by/filters")
    Call<List<Movie>> getPostersByFilter(@Query("genre") Integer genre, @Query("order") String order, @Query("page") Integer page);

    /** Posters sharing a genre with the comma-separated genre ids (the "similar" row). */
    @GET("poster/by/genres")
    Call<List<Movie>> getPostersByGenres(@Query("genres") String genreIds);

    @GET("poster/by/id")
    Call<Movie> getPosterById(@Query("id") Integer id);

    @GET("poster/by/actor")
    Call<List<Movie>> getPostersByActor(@Query("id") Integer actorId);

    @GET("role/by/poster")
    Call<List<Actor>> getRolesByPoster(@Query("id") Integer posterId);

    @GET("season/by/serie")
    Call<List<Season>> getSeasonsBySerie(@Query("id") Integer serieId);

    @GET("subtitles/by/movie")
    Call<List<Track>> getSubtitlesByMovie(@Query("id") Integer posterId);

    @GET("subtitles/by/episode")
    Call<List<Track>> getSubtitlesByEpisode(@Query("id") Integer episodeId);

    /** Actors whose name holds search (null or "null" for all). */
    @GET("actor/all")
    Call<List<Actor>> getActors(@Query("page") Integer page, @Query("search") String search);

    @GET("channel/by/id")
    Call<Channel> getChannelById(@Query("id") Integer id);

    /** Channels of a category and a country (0 = any). */
    @GET("channel/by/filters")
    Call<List<Channel>> getChannelsByFilter(@Query("category") Integer category, @Query("country") Integer country, @Query("page") Integer page);

    /** Channels sharing a category with the comma-separated category ids (the "related" row). */
    @GET("channel/by/categories")
    Call<List<Channel>> getChannelsByCategories(@Query("categories") String categoryIds);

    /** Posters and channels whose title holds the query. */
    @GET("search")
    Call<Home> searchData(@Query("query") String query);

    // --- comments, ratings, shares, views, My List

    @GET("comments/by/poster")
    Call<List<Comment>> getCommentsByPoster(@Query("id") Integer posterId);

    @GET("comments/by/channel")
    Call<List<Comment>> getCommentsByChannel(@Query("id") Integer channelId);

    /** Stores a Base64 comment; answers the new comment's id, content, user and image. */
    @FormUrlEncoded
    @POST("comment/poster/add")
    Call<ApiResponse> addPosterComment(@Field("user") String userId, @Field("key") String token, @Field("id") Integer posterId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("comment/channel/add")
    Call<ApiResponse> addChannelComment(@Field("user") String userId, @Field("key") String token, @Field("id") Integer channelId, @Field("comment") String comment);

    /** Stores the user's rating; answers the new average as value "rate". */
    @FormUrlEncoded
    @POST("rate/poster/add")
    Call<ApiResponse> ratePoster(@Field("user") String userId, @Field("key") String token, @Field("id") Integer posterId, @Field("value") float rating);

    @FormUrlEncoded
    @POST("rate/channel/add")
    Call<ApiResponse> rateChannel(@Field("user") String userId, @Field("key") String token, @Field("id") Integer channelId, @Field("value") float rating);

    @FormUrlEncoded
    @POST("poster/add/share")
    Call<Integer> addPosterShare(@Field("id") Integer posterId);

    @FormUrlEncoded
    @POST("channel/add/share")
    Call<Integer> addChannelShare(@Field("id") Integer channelId);

    @FormUrlEncoded
    @POST("poster/add/view")
    Call<Integer> addPosterView(@Field("id") Integer posterId);

    @FormUrlEncoded
    @POST("channel/add/view")
    Call<Integer> addChannelView(@Field("id") Integer channelId);

    /** Adds (200) or removes (202) a poster or channel (type "poster" / "channel"). */
    @FormUrlEncoded
    @POST("mylist/add")
    Call<Integer> addToMyList(@Field("id") Integer id, @Field("user") Integer userId, @Field("key") String token, @Field("type") String type);

    /** 200 when the item is in the user's list, else 202. */
    @FormUrlEncoded
    @POST("mylist/check")
    Call<Integer> checkMyList(@Field("id") Integer id, @Field("user") Integer userId, @Field("key") String token, @Field("type") String type);

    /** The user's list: its posters and channels. */
    @FormUrlEncoded
    @POST("mylist")
    Call<Home> getMyList(@Field("user") Integer userId, @Field("key") String token);

    // --- plans and payments (the server activates nothing a gateway has not confirmed)

    @GET("pack/all")
    Call<List<Offer>> getPacks();

    /** Sends a cash payment's proof picture (part "uploaded_file") for review; it activates nothing. */
    @Multipart
    @POST("subscription/cash")
    Call<ApiResponse> subscribeCash(@Part MultipartBody.Part file, @Part("user") Integer userId, @Part("key") String token, @Part("transaction") String transaction, @Part("infos") String infos, @Part("pack") Integer plan);

    @FormUrlEncoded
    @POST("subscription/paypal")
    Call<ApiResponse> subscribePaypal(@Field("user") Integer userId, @Field("key") String token, @Field("transaction") String transaction, @Field("pack") Integer plan);

    /** Asks for a card payment of the plan; code 200 would carry value "client_secret". */
    @FormUrlEncoded
    @POST("subscription/stripe/intent")
    Call<ApiResponse> createStripeIntent(@Field("user") Integer userId, @Field("key") String token, @Field("pack") Integer plan);

    @FormUrlEncoded
    @POST("subscription/stripe")
    Call<ApiResponse> subscribeStripe(@Field("user") Integer userId, @Field("key") String token, @Field("transaction") String paymentIntent, @Field("pack") Integer plan);

    /** Reports an in-app (store) purchase of the plan. */
    @FormUrlEncoded
    @POST("subscription/google")
    Call<ApiResponse> subscribeGoogle(@Field("user") Integer userId, @Field("key") String token, @Field("transaction") String purchaseToken, @Field("pack") Integer plan);
}
