/*
 * Reads a section name from the handler's text and calls on the ChannelController held in the
 * handler's owner, picking the call by name and mode. Mode 0 first tests five names ignoring case;
 * a name that matches none of them is tested again against three exact names, but only while the
 * controller's activity exists and is not finishing. Every other mode tests five names exactly and
 * has no activity guard. The text is read again from the handler at each check.
 */
package app.payment.ui;

import payment.socket.PaymentCallbackHandler;
import res.StringIds;

/**
 * Runnable that handles a section name stored in the handler's text (its controller in owner). Mode 0 matches names
 * without regard to case; any other mode matches them exactly.
 */
public final class PaymentSectionTask implements Runnable {
    /**
     * Supplies both the text to match and the owner; each branch that acts casts owner to
     * ChannelController, so an owner of another type fails with a ClassCastException there.
     */
    public final PaymentCallbackHandler handler;
    // Selects which section dispatch run() performs.
    public final int mode;

    /**
     * Any int is accepted as mode; only 0 is special, so 1, -1 or 7 all take the default path.
     */
    public PaymentSectionTask(PaymentCallbackHandler paymentCallbackHandler, int mode) {
        this.mode = mode;
        this.handler = paymentCallbackHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaymentCallbackHandler paymentCallbackHandler = this.handler;
        switch (mode) {
            case 0:
                // text must be a String or null. Any other type fails this cast. A null value
                // skips every check and run() simply returns.
                String section = (String) paymentCallbackHandler.text;
                if (section != null) {
                    // Example: "SAVED_CARDS" or "Saved_Cards" matches here in mode 0, while the
                    // default path at its own checks would let both fall through with no call.
                    if (section.equalsIgnoreCase("saved_Cards")) {
                        ((ChannelController) paymentCallbackHandler.owner).getString(StringIds.quick_pay_amount_now);
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equalsIgnoreCase("saved_banks")) {
                        ((ChannelController) paymentCallbackHandler.owner).getString(StringIds.quick_pay_amount_now);
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equalsIgnoreCase("emi_section")) {
                        ((ChannelController) paymentCallbackHandler.owner).getClass();
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equalsIgnoreCase("upi_section")) {
                        ((ChannelController) paymentCallbackHandler.owner).getClass();
                        return;
                    }
                    // The wallets section is updated before the quick pay label is fetched.
                    if (((String) paymentCallbackHandler.text).equalsIgnoreCase("third_party_wallets_section")) {
                        ((ChannelController) paymentCallbackHandler.owner).updateWalletsSection();
                        ((ChannelController) paymentCallbackHandler.owner).getString(StringIds.quick_pay_amount_now);
                        return;
                    }
                    ((ChannelController) paymentCallbackHandler.owner).getClass();
                    // Reached only when none of the five names matched; a null activity or one
                    // that is finishing ends run() with no further call.
                    if (((ChannelController) paymentCallbackHandler.owner).getActivity() != null && !((ChannelController) paymentCallbackHandler.owner).getActivity().isFinishing()) {
                        if (((String) paymentCallbackHandler.text).equals("saved_Cards")) {
                            ChannelController channelController = (ChannelController) paymentCallbackHandler.owner;
                            channelController.getClass();
                            channelController.getString(StringIds.label_netBanking_header);
                            return;
                        }
                        if (((String) paymentCallbackHandler.text).equals("saved_banks")) {
                            ((ChannelController) paymentCallbackHandler.owner).getClass();
                            return;
                        }
                        if (((String) paymentCallbackHandler.text).equals("third_party_wallets_section")) {
                            ((ChannelController) paymentCallbackHandler.owner).getClass();
                            return;
                        }
                    }
                }
                return;
            default:
                // Exact comparison, so a name differing from a section name only in letter case
                // matches nothing here and run() returns without touching the controller.
                String section2 = (String) paymentCallbackHandler.text;
                if (section2 != null) {
                    if (section2.equals("saved_Cards")) {
                        ((ChannelController) paymentCallbackHandler.owner).getClass();
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equals("saved_banks")) {
                        ((ChannelController) paymentCallbackHandler.owner).getClass();
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equals("third_party_wallets_section")) {
                        // Unlike mode 0, which calls updateWalletsSection on the instance, this
                        // path passes the controller to the static openWalletsSection.
                        ChannelController.openWalletsSection(((ChannelController) paymentCallbackHandler.owner));
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equals("emi_section")) {
                        ((ChannelController) paymentCallbackHandler.owner).getClass();
                        return;
                    }
                    if (((String) paymentCallbackHandler.text).equals("upi_section")) {
                        ((ChannelController) paymentCallbackHandler.owner).getString(StringIds.quick_pay_amount_now);
                        return;
                    }
                }
                return;
        }
    }
}
