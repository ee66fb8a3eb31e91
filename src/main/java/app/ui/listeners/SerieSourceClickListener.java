/*
 * Handles a click on a source row of a series, reaching SerieActivity through the adapter's
 * activity field. A subscribed user opens the source directly. Otherwise the source's premium
 * value decides between the premium dialog and opening the source.
 */
package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.SerieActivity;

import app.media.Source;

/**
 * Action 0 opens the Source object at position, and any other action uses openSourceAt(position).
 * Both branches apply the same premium rules and then close sourcesDialog.
 */
public final class SerieSourceClickListener implements View.OnClickListener {

    public final int action, position;
    /**
     * Gives access to the SerieActivity whose sourceList, dialogs and reward fields are read and
     * set.
     */
    public final SerieItemAdapter holder;

    public SerieSourceClickListener(final SerieItemAdapter holder, final int position, final int action){
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (action){

            case 0:
                SerieActivity activity0 = holder.activity;
                // Subscription is checked first, so a subscribed user opens even premium sources.
                if(activity0.isSubscribed()) {
                    activity0.openSource((Source) activity0.sourceList.get(position));
                }else {
                    // premium is compared as a string; a null value throws here.
                    if (((Source) activity0.sourceList.get(position)).getPremium().equals("2")) {
                        activity0.showPremiumDialog(Boolean.FALSE);
                    } else if (((Source) activity0.sourceList.get(position)).getPremium().equals("3")) {
                        // Reward action 400 and the position are stored on the activity before the
                        // dialog is shown.
                        activity0.rewardAction = 400;
                        activity0.pendingSourcePosition = position;
                        activity0.showPremiumDialog(Boolean.TRUE);
                    } else {
                        activity0.openSource((Source) activity0.sourceList.get(position));
                    }
                }
                // The sources dialog is closed on every path, including when the premium dialog
                // was opened.
                activity0.sourcesDialog.dismiss();
                break;

            default:
                SerieActivity activity2 = holder.activity;
                if(activity2.isSubscribed()) {
                    // openSourceAt takes the index instead of the Source object.
                    activity2.openSourceAt(position);
                }else {
                    if (((Source) activity2.sourceList.get(position)).getPremium().equals("2")) {
                        activity2.showPremiumDialog(Boolean.FALSE);
                    } else if (((Source) activity2.sourceList.get(position)).getPremium().equals("3")) {
                        activity2.rewardAction = 400;
                        activity2.pendingSourcePosition = position;
                        activity2.showPremiumDialog(Boolean.TRUE);
                    } else {
                        activity2.openSourceAt(position);
                    }
                }
                activity2.sourcesDialog.dismiss();

        }

    }

}
