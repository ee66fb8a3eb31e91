package app.country;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.card.CardInputWatcher;

/**
 * The country list of a CountryCodePicker: a dialog with a search box (CardInputWatcher mode 2
 * filters as the user types) over every country with a dialling code, "Name (CODE) +47". A tap puts
 * the country's dialling code on the picker and closes the list.
 */
public final class ListFilterController {
    public final CountryCodePicker picker;
    public final List<String> items = new ArrayList<>();
    public List<String> filteredItems;
    public TextView emptyView;
    public BaseAdapter adapter;
    public Dialog dialog;

    public ListFilterController(CountryCodePicker picker) {
        this.picker = picker;
        PhoneNumberUtil numbers = PhoneNumberUtil.getInstance();
        for (String code : numbers.getSupportedRegions()) {
            items.add(new Locale("", code).getDisplayCountry() + " (" + code + ") +" + numbers.getCountryCodeForRegion(code));
        }
        Collections.sort(items);
        filteredItems = new ArrayList<>(items);
    }

    /** The countries whose entry contains query (lower case). */
    public ArrayList<String> filterItems(String query) {
        ArrayList<String> result = new ArrayList<>();
        for (String item : items) {
            if (item.toLowerCase().contains(query)) {
                result.add(item);
            }
        }
        return result;
    }

    public void show() {
        Context context = picker.getContext();
        EditText search = new EditText(context);
        search.setHint("Search");
        search.addTextChangedListener(new CardInputWatcher(this, 2));
        emptyView = new TextView(context);
        emptyView.setText("No result found");
        emptyView.setVisibility(View.GONE);
        adapter = new BaseAdapter() {
            public int getCount() {
                return filteredItems.size();
            }

            public Object getItem(int position) {
                return filteredItems.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View view, ViewGroup parent) {
                TextView row = view != null ? (TextView) view : new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                row.setText(filteredItems.get(position));
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String item = filteredItems.get(position);
            picker.setText(item.substring(item.lastIndexOf('+')));
            dialog.dismiss();
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(emptyView);
        content.addView(list);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.show();
    }
}
