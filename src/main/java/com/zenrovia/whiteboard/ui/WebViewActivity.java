package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenrovia.whiteboard.R;

import unnamed.BaseActivity;

/**
 * Shows one web page (terms, privacy, a banner link): extra_url is loaded into a WebView that fills
 * activity_webview, and extra_title, when given, is the screen's title.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Created in onCreate, so it is null before onCreate runs.
     */
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because it becomes the content view; the layout's root must be
        // a FrameLayout for this cast.
        FrameLayout root = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_webview, null);
        setContentView(root);
        String title = getIntent().getStringExtra("extra_title");
        // With no extra_title, the screen keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        webView = new WebView(this);
        // The WebView is made in code and fills the whole root.
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("extra_url");
        // With no extra_url, nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
