package cardform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import res.Layouts;
import res.Styles;

import app.home.DispatchRunnable;

import app.events.MarkerListener;
import app.events.NamedStatusListener;

import app.ui.listeners.BackKeyDismissListener;

import app.downloads.MultiActionReceiver;

import app.device.DeviceHelper;

import app.payment.PaymentHolder;

import payment.PaymentErrorResult;

public class OtpDialogFragment extends DialogFragment implements NamedStatusListener {
    public static final int defaultStyle = 0;
    public Handler handler;
    public String phoneNumber = "";
    public BroadcastReceiver smsReceiver;
    public MarkerListener presenter;
    public DispatchRunnable timeoutRunnable;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be present. A theme of -1 selects the default style, and any other value
        // is used as a style resource.
        int theme = getArguments().getInt("theme");
        if (theme == -1) {
            setStyle(defaultStyle, Styles.PayUAppThemedefault);
        } else {
            setStyle(defaultStyle, theme);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.inflate(Layouts.sdk_activity_login, viewGroup, false);
        PaymentHolder.secondaryInstance.sendUpdate();
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Unregisters only if registered and still attached. Clearing the field lets
        // registerSmsReceiver register again later.
        if (!(this.smsReceiver == null || getActivity() == null)) {
            getActivity().unregisterReceiver(this.smsReceiver);
            this.smsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.presenter.getClass();
    }

    @Override
    public final void onFailed(String first, String second) {
        throw null;
    }

    @Override
    public final void onNameChanged(String response) {
        // The pattern accepts an optional +91 or leading 0, then ten digits starting with 6 to 9.
        if (this.phoneNumber.matches("^((\\+91)?|[0]?)[6-9]\\d{9}$")) {
            throw null;
        }
        // Any exception inside is swallowed, so the timeout below is always rescheduled.
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("result")) {
                if (!json.getJSONObject("result").has("phone") || json.getJSONObject("result").getString("phone") == null || json.getJSONObject("result").getString("phone").equalsIgnoreCase("null")) {
                    throw null;
                }
                json.getJSONObject("result").getString("phone");
                throw null;
            }
        } catch (Exception ignored) {
        }
        // The pending timeout is cancelled first, so at most one is queued.
        Handler previousHandler = this.handler;
        DispatchRunnable previousRunnable;
        if (previousHandler != null && (previousRunnable = this.timeoutRunnable) != null) {
            previousHandler.removeCallbacks(previousRunnable);
        }
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread.
        this.handler = new Handler();
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 5);
        this.timeoutRunnable = dispatchRunnable;
        // The timeout fires 20000 ms (20 s) after the latest call.
        this.handler.postDelayed(dispatchRunnable, 20000);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            // grantResults is empty when the request is cancelled.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new DeviceHelper(this, (Context) PaymentHolder.secondaryInstance.first, this.phoneNumber);
                throw null;
            }
            // The SMS receiver is registered only after the permission is granted.
            registerSmsReceiver();
            new DeviceHelper(this, (Context) PaymentHolder.secondaryInstance.first, this.phoneNumber);
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new BackKeyDismissListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStarted(String first, String second) {
    }

    @Override
    public final void onStateChanged(PaymentErrorResult paymentErrorResult, String message) {
        throw null;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void registerSmsReceiver() {
        // The null check prevents a second registration while one is active.
        if (this.smsReceiver == null) {
            this.smsReceiver = new MultiActionReceiver(this, 2);
            IntentFilter intentFilter = new IntentFilter();
            // A higher priority puts this receiver earlier in ordered SMS broadcasts.
            intentFilter.setPriority(9999999);
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            getActivity().registerReceiver(this.smsReceiver, intentFilter);
        }
    }
}
