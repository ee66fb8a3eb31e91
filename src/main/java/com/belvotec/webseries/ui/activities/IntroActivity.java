/*
 * Shows a five-page introduction in a swipeable pager with a dot indicator, then moves the user on
 * to the app. onCreate fills the page list, binds the views and hands the activity to the pager,
 * next, skip and page-change listeners, which call back into it through its public fields.
 * openNextScreen reads two flags from the encrypted preferences created in onCreate, so it can
 * only run after onCreate. It starts either the login or the home screen and finishes this
 * activity.
 */
package com.belvotec.webseries.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import utils.AppHelpers;
import com.belvotec.webseries.ui.views.ClickableViewPager;

import java.util.ArrayList;

import app.res.AnimResources;
import app.res.AppLayouts;
import app.res.ViewIds;

import storage.secure.EncryptedPrefs;

import app.home.SlidePagerAdapter;

import app.ui.listeners.IntroNavClickListener;
import app.ui.listeners.IntroPageChangeListener;

import app.ui.recycler.ItemClickListener;

public class IntroActivity extends AppCompatActivity {

    /**
     * Holds the Integers 1 to 5, one per slide. The adapter receives this list, so its size sets
     * how many pages the pager shows.
     */
    public final ArrayList pageNumbers = new ArrayList<>();
    public ClickableViewPager viewPager;
    public ViewPagerIndicator indicator;
    public LinearLayout nextLayout;
    public LinearLayout skipLayout;
    public TextView nextDoneText;
    public EncryptedPrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_intro);
        // Created before any listener is attached, so openNextScreen always finds prefs set when a
        // next or skip tap reaches it.
        this.prefs = new EncryptedPrefs(getApplicationContext());
        this.pageNumbers.add(1);
        this.pageNumbers.add(2);
        this.pageNumbers.add(3);
        this.pageNumbers.add(4);
        this.pageNumbers.add(5);
        this.nextDoneText = (TextView) findViewById(ViewIds.text_view_next_done);
        this.nextLayout = (LinearLayout) findViewById(ViewIds.linear_layout_next);
        this.skipLayout = (LinearLayout) findViewById(ViewIds.linear_layout_skip);
        this.indicator = (ViewPagerIndicator) findViewById(ViewIds.view_pager_indicator);
        this.viewPager = (ClickableViewPager) findViewById(ViewIds.view_pager_slide);
        RelativeLayout slideLayout = (RelativeLayout) findViewById(ViewIds.relative_layout_slide);
        // The list is filled above before the adapter is built, so the pager starts with all five
        // pages.
        this.viewPager.setAdapter(new SlidePagerAdapter(getApplicationContext(), this.pageNumbers));
        // Keeps one page on each side of the current one alive, so a swipe to a neighbour does not
        // rebuild it.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.setOnItemClickListener(new ItemClickListener(this, 11));
        this.nextLayout.setOnClickListener(new IntroNavClickListener(this, 0));
        this.viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));
        this.skipLayout.setOnClickListener(new IntroNavClickListener(this, 1));
        this.viewPager.setClipToPadding(false);
        this.viewPager.setPageMargin(0);
        // Runs after setAdapter, so the indicator is linked to a pager that already has its pages.
        this.indicator.setupWithViewPager(this.viewPager);
    }

    // Opens the login screen when the app requires a login and the user is not logged in, else the home screen.
    public final void openNextScreen() {
        // isStored compares the stored value with "TRUE". If APP_LOGIN_REQUIRED is missing or
        // "FALSE", control skips to the home branch below. Otherwise LOGGED decides between home
        // and login.
        boolean appLoginRequired = AppHelpers.isStored(this.prefs, "APP_LOGIN_REQUIRED", "TRUE");
        if (appLoginRequired) {
            boolean logged = AppHelpers.isStored(this.prefs, "LOGGED", "TRUE");
            if (logged) {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(AnimResources.enter, AnimResources.exit);
                // Finishing removes the intro from the back stack, so Back from the next screen
                // leaves the app instead of returning here.
                finish();
                return;
            }
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
            finish();
            return;
        }
        // Same home start as in the logged-in branch above, for when no login is required.
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(AnimResources.enter, AnimResources.exit);
        finish();
    }
}
