/*
 * Shows a bottom sheet that cannot be cancelled, listing apps in a RecyclerView built from the
 * apps list and share intent given to the constructor, with a cancel button wired to the caller's
 * handler. onCreateView inflates the layout and keeps the RecyclerView. onActivityCreated runs
 * later and fills it with an AppListAdapter, or, when there are no apps (the no-argument path),
 * closes the sheet instead.
 */
package ui.apps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.appchooser.AppListAdapter;
import app.ui.mode.ClickHandler;
import app.res.LayoutIds;
import app.ids.ThemeIds;
import app.ids.WidgetIds;

import java.util.List;

public final class AppsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Null only when the sheet is created through the no-argument constructor; onActivityCreated
     * tests this to decide whether to close.
     */
    public final List apps;
    public final Intent shareIntent;
    public final View.OnClickListener clickListener;
    public RecyclerView recyclerView;

    public AppsBottomSheet(List apps, Intent shareIntent, @NonNull ClickHandler clickListener) {
        this.apps = apps;
        this.shareIntent = shareIntent;
        this.clickListener = clickListener;
    }

    /**
     * The system re-creates a shown sheet through this (rotation, process restore). Its apps and
     * cancel handler are gone then, so it closes at once.
     */
    public AppsBottomSheet() {
        this(null, null, null);
    }

    @Override
    public final int getTheme() {
        return ThemeIds.BottomSheetDialogTheme;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (apps == null) {
            // Dismissal is posted to the main looper, so it runs after this lifecycle callback
            // returns rather than inside it.
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AppListAdapter(getActivity(), shareIntent, apps));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.apps_bottomsheet, container, false);
        // Back presses and outside taps don't close the sheet, so the only ways out are the cancel
        // button or the posted dismiss.
        setCancelable(false);
        recyclerView = view.findViewById(WidgetIds.recycler_view);
        view.findViewById(WidgetIds.cancelPaymentButton).setOnClickListener(clickListener);
        return view;
    }
}
