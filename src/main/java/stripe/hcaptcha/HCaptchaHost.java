/*
 * Combines the loaded, open, success and failure captcha listeners into one type and adds
 * attachTo, which binds an implementation to a FragmentActivity.
 */
package stripe.hcaptcha;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import captcha.FailureListener;
import captcha.LoadedListener;
import captcha.OpenListener;
import captcha.SuccessListener;

public interface HCaptchaHost extends LoadedListener, OpenListener, SuccessListener, FailureListener {

    void attachTo(@NonNull FragmentActivity activity);
}
