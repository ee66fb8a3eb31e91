package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.ui.mode.ClickHandler;

/** A checkout page whose close button ends the whole checkout screen (ClickHandler type 22). */
public class PaymentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(getActivity());
        close.setText("Close");
        close.setOnClickListener(new ClickHandler(this, 22));
        return close;
    }
}
