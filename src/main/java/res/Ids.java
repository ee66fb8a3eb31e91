package res;

import app.res.R;

/** View and menu-item ids (R.id), under the names the code uses. */
public final class Ids {
    public static final int AppCompatRatingBar_dialog_rating_app = R.id.AppCompatRatingBar_dialog_rating_app;
    public static final int button_cancel = R.id.button_cancel;
    public static final int buttun_send = R.id.buttun_send;
    public static final int edit_text_comment_dialog_add_comment = R.id.edit_text_comment_dialog_add_comment;
    public static final int image_view_comment_dialog_add_comment = R.id.image_view_comment_dialog_add_comment;
    public static final int image_view_comment_dialog_close = R.id.image_view_comment_dialog_close;
    public static final int image_view_comment_dialog_empty = R.id.image_view_comment_dialog_empty;
    public static final int progress_bar_comment_dialog_add_comment = R.id.progress_bar_comment_dialog_add_comment;
    public static final int progress_bar_comment_dialog_comments = R.id.progress_bar_comment_dialog_comments;
    public static final int recycler_view_comment_dialog_comments = R.id.recycler_view_comment_dialog_comments;
    public static final int text_view_comment_dialog_count = R.id.text_view_comment_dialog_count;
    public static final int text_view_rate_title = R.id.text_view_rate_title;
}
