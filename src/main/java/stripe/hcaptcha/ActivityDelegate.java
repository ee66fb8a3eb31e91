/*
 * Extends CaptchaTask and ties it to the FragmentActivity and VerificationListener given at
 * construction. The view field has no value until it is assigned.
 */
package stripe.hcaptcha;

import androidx.fragment.app.FragmentActivity;

import captcha.CaptchaTask;
import verification.VerificationListener;

public final class ActivityDelegate extends CaptchaTask {

    public final VerificationListener listener;
    public final FragmentActivity activity;
    public HCaptchaHost view;

    public ActivityDelegate(FragmentActivity activity, VerificationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
