/*
 * Shows either the terms and conditions or the privacy policy in a WebView with JavaScript
 * enabled. The page is chosen by the TNC_TYPE intent extra.
 */
package com.zenrovia.whiteboard;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TnCActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tn_cactivity);
        WebView wvTnc = findViewById(R.id.wvTnc);
        WebSettings webSettings = wvTnc.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String tncType = getIntent().getStringExtra("TNC_TYPE");
        // Only the exact value TERMS_AND_CONDITION selects the terms; any other value, or no
        // extra, loads the privacy policy.
        if ("TERMS_AND_CONDITION".equals(tncType)) {
            wvTnc.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Ftnc.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        } else {
            wvTnc.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Fprivacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wvTnc.setWebViewClient(new WebViewClient());

    }
}
