package paymentui;

/** A search dialog whose search box DispatchRunnable kind 10 takes the focus from. */
public class SearchHolder {
    public final SearchDialogFragment fragment;

    public SearchHolder(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }
}
