// Stand-in for the country-code picker: a TextView showing the chosen code. A click goes to the
// app's ClickHandler kind 24, which makes the country list {@link #z} once and shows it.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.country.ListFilterController;
import app.ui.mode.ClickHandler;

public class CountryCodePicker extends TextView {
    /** The country list, made on the first click. */
    public ListFilterController z;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new ClickHandler(this, 24));
    }
}
