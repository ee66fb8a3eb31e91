package app.res;

/** Drawable ids (R.drawable), under the names the code uses. */
public final class AppDrawables {
    public static final int check = R.drawable.check;
    public static final int cross = R.drawable.cross;
    public static final int ic_check = R.drawable.ic_check;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_embed_file = R.drawable.ic_embed_file;
    public static final int ic_m3u_file = R.drawable.ic_m3u_file;
    public static final int ic_media_pause = R.drawable.ic_media_pause;
    public static final int ic_media_play = R.drawable.ic_media_play;
    public static final int ic_media_stop = R.drawable.ic_media_stop;
    public static final int ic_mkv_file = R.drawable.ic_mkv_file;
    public static final int ic_mov_file = R.drawable.ic_mov_file;
    public static final int ic_mp4_file = R.drawable.ic_mp4_file;
    public static final int ic_webm_file = R.drawable.ic_webm_file;
    public static final int ic_youtube = R.drawable.ic_youtube;
    public static final int place_holder_channel = R.drawable.place_holder_channel;
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholder_profile = R.drawable.placeholder_profile;
    public static final int poster_placeholder = R.drawable.poster_placeholder;
}
