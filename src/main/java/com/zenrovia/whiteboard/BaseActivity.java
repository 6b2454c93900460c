/*
 * Shared base for the app's activities, setting up preferences, Firebase auth and analytics in
 * onCreate for subclasses to use. It wires an optional toolbar as the support action bar whenever
 * a layout is set, so toolbar and back-button helpers work only after setContentView. It also
 * offers a banner-ad loader, an ad-eligibility check based on a stored attempt count, login
 * helpers, and a snackbar that leads to the login screen with a target activity attached.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.ui.LoginActivity;

public class BaseActivity extends AppCompatActivity {
    Toolbar toolbar;
    private ActionBar actionBar;
    protected FirebaseAuth mAuth;
    /**
     * Captured once in onCreate; isLoggedIn and getLoggedInUser query auth again, so they reflect
     * sign-in changes made later.
     */
    protected FirebaseUser me;
    protected SharedPreferences sharedPref;
    protected FirebaseAnalytics analytics;
    protected InterstitialAd interstitialAdmob, mInterstitialAd;
    /**
     * Preference key for the stored attempt count that shouldShowAds reads.
     */
    protected static final String ATTEMPT= "ATTEMPT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        mAuth = FirebaseAuth.getInstance();
        me = mAuth.getCurrentUser();
        analytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Does nothing unless the current layout has a view with id adView. The banner stays hidden
     * until a load succeeds and is hidden again on failure, so empty ad space never shows.
     */
    protected void showAd(){
        AdView mAdView = findViewById(R.id.adView);
        if(mAdView == null){
            return;
        }
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar is optional; without one actionBar stays null and the back-button helpers do
        // nothing.
        toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act exactly like the system back action.
        onBackPressed();
        return true;
    }

    protected void startActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void toast(int stringResourceId) {
        Toast.makeText(this, stringResourceId, Toast.LENGTH_LONG).show();
    }

    public void title(int stringResourceId) {
        if(toolbar!=null) {
            toolbar.setTitle(stringResourceId);
            // Forces black title and subtitle text whatever the toolbar theme sets.
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setSubtitleTextColor(Color.BLACK);
        }
    }



    protected void disableToolbarElevation(){

    }


    /**
     * Needs setContentView to have run first, because that is where actionBar is assigned.
     */
    protected void enanleBackButton() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }



    public void showBackButton() {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }



    /**
     * Ads are allowed once at least one attempt has been stored; a missing key counts as zero, so
     * fresh installs return false.
     */
    public boolean shouldShowAds() {
        return 1 <= sharedPref.getInt(ATTEMPT, 0);
    }

    protected boolean isLoggedIn() {
        return mAuth.getCurrentUser() != null;
    }

    protected FirebaseUser getLoggedInUser() {
        return mAuth.getCurrentUser();
    }

    protected void redirectToLogin(String message, Class redirectClass) {
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("LOGIN", view -> {
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            // The target activity class travels as a Serializable extra under redirect_to for the
            // login screen to read.
            intent.putExtra("redirect_to", redirectClass);
            startActivity(intent);
        });
        snackbar.show();
    }


    public boolean isMinLollipop() {
        return true;
    }

    protected boolean isM() {
        return true;
    }
}
