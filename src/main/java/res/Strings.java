package res;

import app.res.R;

/** String ids (R.string), under the names the code uses. */
public final class Strings {
    public static final int app_name = R.string.app_name;
    public static final int get_this_movie_here = R.string.get_this_movie_here;
    public static final int rate_this_movie = R.string.rate_this_movie;
    public static final int use_content_for_free = R.string.use_content_for_free;
}
