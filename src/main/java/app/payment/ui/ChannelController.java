package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.events.ChannelListener;
import app.events.MarkerListener;
import payment.PaymentErrorResult;

/**
 * The payment options of a checkout (PaymentResponseHandler's default id fills {@link #items}),
 * with a wallets section that lists them. Failures are shown as toasts.
 */
public class ChannelController extends Fragment implements ChannelListener, MarkerListener {
    public ArrayList items = new ArrayList();
    public LinearLayout walletsSection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = new ScrollView(getActivity());
        walletsSection = new LinearLayout(getActivity());
        walletsSection.setOrientation(LinearLayout.VERTICAL);
        root.addView(walletsSection);
        updateWalletsSection();
        return root;
    }

    /** Lists the current items in the wallets section. */
    public void updateWalletsSection() {
        if (walletsSection == null) {
            return;
        }
        walletsSection.removeAllViews();
        for (Object item : items) {
            TextView row = new TextView(getActivity());
            row.setText(String.valueOf(item));
            walletsSection.addView(row);
        }
    }

    public static void openWalletsSection(ChannelController controller) {
        controller.updateWalletsSection();
        if (controller.walletsSection != null) {
            controller.walletsSection.setVisibility(View.VISIBLE);
        }
    }

    private void show(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A call failed. */
    public void onError(String message, String tag) {
        show(message);
    }

    /** The server refused a call. */
    public void onFailure(PaymentErrorResult error, String tag) {
        show(error.message);
    }

    @Override
    public void onStarted(String message, String tag) {
        show(message);
    }

    @Override
    public void onFailed(String message, String tag) {
        show(message);
    }

    @Override
    public void onStateChanged(PaymentErrorResult error, String tag) {
        show(error.message);
    }
}
