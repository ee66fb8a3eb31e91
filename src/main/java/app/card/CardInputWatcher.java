/*
 * Reacts to edits in an input field in the way picked by the int mode given at construction,
 * casting the stored target to the type that mode needs whenever it acts. Mode 0 works only after
 * a change: it tries the text as an MM/yy date and, while that fails, pads, adds a slash or clears
 * the ExpiryDate field, then stores the field's text in its a for the next call to compare
 * against. Mode 1 blanks the error label before a change and sets the pay-now button after it. Any
 * other mode re-runs the controller's filter on each change.
 */
package app.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.payumoney.core.widget.ExpiryDate;

import app.payment.ui.AmountFieldHolder;
import app.country.ListFilterController;

import res.StringIds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Mode 0 formats a card expiry date as MM/yy, mode 1 updates the amount
 * field's views, any other mode filters a list.
 */
public final class CardInputWatcher implements TextWatcher {

    public final int mode;

    /**
     * Cast without a check: to ExpiryDate in mode 0, to AmountFieldHolder in mode 1 and to
     * ListFilterController otherwise, so a target of the wrong type throws ClassCastException on
     * the first edit that uses it.
     */
    public final Object target;

    public CardInputWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        switch (mode) {
            case 0:
                break;

            case 1:
                // Runs before each change is applied, so the label is blanked and hidden as soon
                // as the user types again; INVISIBLE keeps its layout space, unlike GONE.
                final TextView v = ((AmountFieldHolder) target).amountErrorText;
                if (v instanceof TextView)
                    v.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (mode) {
            case 0:
                break;

            case 1:
                final AmountFieldHolder holder = (AmountFieldHolder) target;

                // Whitespace-only text counts as empty: three spaces trim to length 0, so the
                // button gets 150 and false; any visible character gives 255 and true.
                if (s.toString().trim().length() > 0) {
                    holder.setButtonState(holder.payNowButton, StringIds.quick_pay_amount_now, 255, true);
                } else {
                    holder.setButtonState(holder.payNowButton, StringIds.quick_pay_amount_now, 150, false);
                }
                break;

            default: {

                final ListFilterController controller = (ListFilterController) target;
                final String filter = s.toString();

                controller.emptyView.setVisibility(View.GONE);

                // Lower-cases the query and drops one leading plus, so +44 filters as 44; only the
                // first goes, so ++4 becomes +4.
                String result = filter.toLowerCase();

                if (result.length() > 0 && result.charAt(0) == '+') {

                    result = result.substring(1);
                }
                controller.filteredItems = controller.filterItems(result);
                if (((ArrayList) controller.filteredItems).size() == 0)
                    controller.emptyView.setVisibility(View.VISIBLE);
                controller.adapter.notifyDataSetChanged();
                break;
            }

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

        switch (mode) {
            case 0: {


                final String date = s.toString();
                final DateFormat df = new SimpleDateFormat("MM/yy",
                        Locale.GERMANY);

                final Calendar cal = Calendar.getInstance();

                // The parse is only a gate: once the text is a full date such as 05/27, nothing
                // below runs and a keeps its old value. Apart from the two-character cases, a
                // single digit above 1 gets a leading zero and a slash, so 4 becomes 04/, while 0
                // or 1 stay as typed because a second digit may follow.
                try {

                    cal.setTime(df.parse(date));
                } catch (ParseException e) {

                    // Two characters typed after text with no slash, e.g. 1 then 2: 12 is a valid
                    // month, so the field becomes 12/ with the cursor at the end; 13 or 00 clears
                    // it.
                    if (s.length() == 2
                            && !((ExpiryDate) target).a.endsWith("/")) {

                        if (!((ExpiryDate) target).a.contains("/")) {
                            final int num = Integer.parseInt(date.replace("/",
                                    ""));
                            // Accepts 1 to 12. setText calls this watcher again with the new text;
                            // being empty or three characters long, that text matches no branch
                            // and only updates a, and this call then sets a again.
                            if (num > 12 || num <= 0) {
                                ((ExpiryDate) target).setText("");
                                ((ExpiryDate) target).setSelection(((ExpiryDate) target)
                                        .getText().toString().length());
                            } else {
                                ((ExpiryDate) target).setText(((ExpiryDate) target)
                                        .getText().toString() + "/");
                                ((ExpiryDate) target).setSelection(((ExpiryDate) target)
                                        .getText().toString().length());
                            }
                        }
                    } else if (s.length() == 2
                            && ((ExpiryDate) target).a.endsWith("/")) {

                        // Reached when the slash was just deleted, e.g. 12/ becoming 12: a valid
                        // month is cut to its first digit, 1, so one backspace removes both the
                        // slash and the digit before it.
                        final int num = Integer.parseInt(date.replace("/", ""));
                        if (num > 12 || num <= 0) {
                            ((ExpiryDate) target).setText("");
                            ((ExpiryDate) target).setSelection(((ExpiryDate) target)
                                    .getText().toString().length());
                        } else {
                            ((ExpiryDate) target).setText(((ExpiryDate) target).getText()
                                    .toString().substring(0, 1));
                            ((ExpiryDate) target).setSelection(((ExpiryDate) target)
                                    .getText().toString().length());
                        }
                    } else if (s.length() == 1
                            && !date.replace("/", "").isEmpty()
                            && Integer.parseInt(date.replace("/", "")) > 1) {

                        ((ExpiryDate) target).setText("0" + ((ExpiryDate) target).getText().toString() + "/");
                        ((ExpiryDate) target).setSelection(((ExpiryDate) target).getText()
                                .toString().length());
                    }
                    ((ExpiryDate) target).a = ((ExpiryDate) target).getText()
                            .toString();
                }
                break;
            }

            case 1:

                break;

        }
    }
}
