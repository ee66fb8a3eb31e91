package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.mode.ClickHandler;

/** The EMI tenure choice of a checkout; its "Details" toggle is ClickHandler type 21. */
public class EmiTenureFragment extends Fragment {
    public TextView detailsToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailsToggle = new TextView(getActivity());
        detailsToggle.setText("Details");
        detailsToggle.setOnClickListener(new ClickHandler(this, 21));
        return detailsToggle;
    }
}
