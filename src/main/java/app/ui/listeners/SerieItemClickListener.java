/*
 * Handles a tap on one source in the serie's sources dialog, where kind 0 plays the source and any
 * other kind downloads it. Subscribed users act on the source directly. For others the source's
 * premium value decides: "2" shows the premium dialog with FALSE, "3" records the position and
 * shows it with TRUE, and anything else plays or downloads as usual.
 */
package app.ui.listeners;

import android.view.View;

import app.media.Source;

import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.ArrayList;

public final class SerieItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SerieItemAdapter holder;
    /**
     * Index into the activity's sourceList, which is read only for users who are not subscribed.
     */
    public final int position;

    public SerieItemClickListener(SerieItemAdapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                SerieActivity serieActivity = this.holder.activity;
                boolean subscribed = serieActivity.isSubscribed();
                int i = this.position;
                // Premium sources "2" and "3" are only opened directly for subscribed users
                if (!subscribed) {
                    ArrayList arrayList = serieActivity.sourceList;
                    if (!((Source) arrayList.get(i)).getPremium().equals("2")) {
                        if (!((Source) arrayList.get(i)).getPremium().equals("3")) {
                            serieActivity.playSource(i);
                        } else {
                            // The activity holds rewardAction 400 and the source position before
                            // the dialog opens, so it keeps which source was chosen.
                            serieActivity.rewardAction = 400;
                            serieActivity.pendingSourcePosition = i;
                            serieActivity.showPremiumDialog(Boolean.TRUE);
                        }
                    } else {
                        // For "2" no pending action is stored, so rewardAction and
                        // pendingSourcePosition keep any earlier values.
                        serieActivity.showPremiumDialog(Boolean.FALSE);
                    }
                } else {
                    serieActivity.playSource(i);
                }
                // On the play path the sources dialog is dismissed in every case, subscribed or
                // not.
                serieActivity.sourcesDialog.dismiss();
                return;
            default:
                SerieActivity serieActivity2 = this.holder.activity;
                boolean subscribed2 = serieActivity2.isSubscribed();
                int i2 = this.position;
                if (!subscribed2) {
                    ArrayList arrayList2 = serieActivity2.sourceList;
                    if (!((Source) arrayList2.get(i2)).getPremium().equals("2")) {
                        if (!((Source) arrayList2.get(i2)).getPremium().equals("3")) {
                            serieActivity2.downloadSource(i2);
                        } else {
                            serieActivity2.rewardAction = 400;
                            serieActivity2.pendingSourcePosition = i2;
                            serieActivity2.showPremiumDialog(Boolean.TRUE);
                        }
                    } else {
                        serieActivity2.showPremiumDialog(Boolean.FALSE);
                    }
                    // On the download path the dialog is dismissed only for users who are not
                    // subscribed. A subscribed user's download starts with the sources dialog left
                    // open.
                    serieActivity2.sourcesDialog.dismiss();
                    return;
                }
                serieActivity2.downloadSource(i2);
                return;
        }
    }
}
