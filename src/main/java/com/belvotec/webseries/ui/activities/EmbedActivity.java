package com.belvotec.webseries.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

import app.ui.listeners.EmbedChromeClient;

/**
 * Plays an embedded web player (extra "url") in a WebView; its full-screen video moves into
 * customViewContainer (EmbedChromeClient).
 */
public class EmbedActivity extends AppCompatActivity {
    public WebView webView;
    public FrameLayout customViewContainer;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public EmbedChromeClient chromeClient;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embed);
        webView = (WebView) findViewById(R.id.web_view_embed);
        customViewContainer = (FrameLayout) findViewById(R.id.frame_layout_embed_custom_view);
        chromeClient = new EmbedChromeClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Back leaves full-screen video first, then the page's history, then the screen. */
    @Override
    public void onBackPressed() {
        if (customView != null) {
            chromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
