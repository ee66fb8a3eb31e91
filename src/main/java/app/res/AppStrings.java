package app.res;

/** String ids (R.string), under the names the code uses. */
public final class AppStrings {
    public static final int account_disabled = R.string.account_disabled;
    public static final int app_name = R.string.app_name;
    public static final int auth_key = R.string.auth_key;
    public static final int auth_token = R.string.auth_token;
    public static final int comment_hidden = R.string.comment_hidden;
    public static final int default_web_client_id = R.string.default_web_client_id;
    public static final int error_mail_valide = R.string.error_mail_valide;
    public static final int error_server = R.string.error_server;
    public static final int error_short_value = R.string.error_short_value;
    public static final int get_this_serie_here = R.string.get_this_serie_here;
    public static final int infos_updated_successfully = R.string.infos_updated_successfully;
    public static final int merchant_keyId = R.string.merchant_keyId;
    public static final int message_sended = R.string.message_sended;
    public static final int now_time = R.string.now_time;
    public static final int operation_canceller = R.string.operation_canceller;
    public static final int operation_progress = R.string.operation_progress;
    public static final int password_confirm_message = R.string.password_confirm_message;
    public static final int rate_this_serie_tv = R.string.rate_this_serie_tv;
    public static final int rating_done = R.string.rating_done;
    public static final int select_payment_method = R.string.select_payment_method;
    public static final int use_content_for_free = R.string.use_content_for_free;
}
