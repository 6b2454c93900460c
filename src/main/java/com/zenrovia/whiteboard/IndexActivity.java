/*
 * Hosts the main screen, where a bottom navigation bar swaps drawing-list and profile fragments
 * into one container. A side drawer handles login, logout, profile, rating and an external page
 * link, and a banner ad and an interstitial ad are loaded, with the interstitial shown when
 * creating a drawing. onCreate wires the views and loads the public feed. It then starts work that
 * runs only for a signed-in user: writing the user record, registering the messaging token and
 * caching followed ids in shared preferences. Back and resume both return the bar to the home tab,
 * whose listener reloads the public feed.
 */
package com.zenrovia.whiteboard;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrovia.whiteboard.feedback.FiveStarsDialog;
import com.zenrovia.whiteboard.util.BottomNavigationBehavior;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.RemoteConfigHandler;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, DrawingsFragment.OnFragmentInteractionListener {


    private static final String TAG = "IndexActivity";

    /**
     * Request code that ties the notification permission request to the method annotated with it,
     * so EasyPermissions can rerun that method once the grant arrives.
     */
    private static final int NOTIFICATION_PERM = 4001;
    private BottomNavigationView bottomNavView;

    private int selectedTab = -1;
    protected InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(R.style.AppTheme);
        this.title(R.string.drawings);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        bottomNavView = findViewById(R.id.bottom_navigation);
        ((CoordinatorLayout.LayoutParams)bottomNavView.getLayoutParams())
                .setBehavior(new BottomNavigationBehavior());
        // The public feed is loaded before the tab listener is attached, so startup does not
        // depend on the listener firing.
        loadPublicFeed();
        loadAd();
        loadInterstitialAd();
        bottomNavigationSetup();
        // createUser, token and getMyFollowings each do nothing unless a user is signed in.
        createUser();
        token();
        getMyFollowings();
        showFeedbackDialog();
        notificationPermissionGranted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches only when another tab is selected, and the switch runs the item listener, which
        // reloads the public feed. Returning from the drawing screen opened by the create tab
        // therefore lands on home.
        if(R.id.bnv_home != bottomNavView.getSelectedItemId()){
            bottomNavView.setSelectedItemId(R.id.bnv_home);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab goes to home first. From home, back leaves the screen without
        // popping the fragment back stack, so the shown fragment never falls out of step with the
        // selected tab.
        if(R.id.bnv_home != bottomNavView.getSelectedItemId()){
            bottomNavView.setSelectedItemId(R.id.bnv_home);
            return;
        }
        finish();
    }

    private void bottomNavigationSetup() {
        // Returning true marks the tapped item as selected, while returning false leaves the
        // previous tab highlighted.
        bottomNavView.setOnItemSelectedListener(item -> {
            selectedTab = bottomNavView.getSelectedItemId();
            switch (item.getItemId()) {
                case R.id.bnv_create:
                    toolbar.setTitle("Create");
                    // The create tab stays selected while the drawing screen is open, and onResume
                    // moves the bar back to home on return.
                    createDrawing(item.getActionView());
                    break;
                case R.id.bnv_feed:
                    toolbar.setTitle("Feed");
                    loadFragment(DrawingsFragment.newInstance(Helper.Tab.FEED));
                    break;
                case R.id.bnv_home:
                    toolbar.setTitle("Public Drawings");
                    loadPublicFeed();
                    break;
                case R.id.bnv_local:
                    toolbar.setTitle("My Drawings");
                    loadFragment(DrawingsFragment.newInstance(Helper.Tab.MY));
                    break;
                case R.id.bnv_profile:
                    Log.i(TAG, "bottomNavigationSetup: me "+this.me);
                    // Without a signed-in user this tab opens login and returns false, so no
                    // fragment is replaced and the bar keeps its previous selection.
                    if(this.me == null){
                        toolbar.setTitle("Login");
                        Intent intent = new Intent(this.getBaseContext(), LoginActivity.class);
                        intent.putExtra("redirect_to", IndexActivity.class);
                        this.startActivity(intent);
                        return false;
                    }
                    toolbar.setTitle("My Profile");
                    loadFragment(ProfileFragment.newInstance(this.mAuth.getCurrentUser().getUid(), this.mAuth.getCurrentUser().getDisplayName(), true));
                    break;
            }
            return true;
        });
    }

    /**
     * Shared by onCreate and the home tab, and the title set here is the one left showing in both
     * cases.
     */
    private void loadPublicFeed() {
        toolbar.setTitle("Public");
        loadFragment(DrawingsFragment.newInstance(Helper.Tab.PUBLIC));
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container held, so only one tab's fragment is
        // attached at a time.
        transaction.replace(R.id.fragment_container, fragment);
        // Every tab change is pushed onto the back stack, but back never pops it: onBackPressed
        // selects home or leaves the screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private void remoteConfig() {
        RemoteConfigHandler configHandler = new RemoteConfigHandler();
        configHandler.syncValues(this, task -> {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String message = firebaseRemoteConfig.getString("welcome_message");
        });
    }

    private void token() {
        if (!isLoggedIn()) {
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();

                    // A token that is already stored in preferences was written to the database by
                    // an earlier run, so the write is skipped. The preference is updated only
                    // after the write is issued.
                    if (sharedPref.getString("firebase_token", "").equals(token)) {
                        return;
                    }
                    // Each token is stored as a key under the user's tokens node, so one user can
                    // hold several device tokens and writing the same token again changes nothing.
                    FirebaseUtil.getUsers().child(this.me.getUid()).child("tokens").child(token).setValue(true);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("firebase_token", token);
                    editor.apply();
                });
    }


    private void showFeedbackDialog() {
        // Only the negative-review path is handled here: its rating and text are saved as a record
        // under the feedbacks node.
        new FiveStarsDialog(this)
                .setTitle("Please rate whiteboard app!")
                .setUpperBound(3)
                .setNegativeReviewListener((ratings, reviews) -> {
                    Map<String, Object> review = new HashMap<>();
                    review.put("rating", ratings);
                    review.put("comment", reviews);
                    // createdAt is in epoch milliseconds, taken from the device clock.
                    review.put("createdAt", System.currentTimeMillis());
                    review.put("version", 46);
                    // Identity fields are added only for a signed-in user, so anonymous feedback
                    // carries just rating, comment, time and version.
                    if(isLoggedIn()){
                        review.put("userName", me.getDisplayName());
                        review.put("userEmail", me.getEmail());
                        review.put("userId", me.getUid());
                    }
                    // push() generates a new unique child key, so each review becomes its own
                    // record instead of overwriting an earlier one.
                    String key = FirebaseUtil.getFeedbacks().push().getKey();
                    FirebaseUtil.getFeedbacks().child(key).setValue(review)
                            .addOnCompleteListener(task -> {
                                // addOnCompleteListener runs whether the write succeeded or
                                // failed, so the toast shows in both cases.
                                this.toast(R.string.thank_for_feedback);
                            });
                }).showAfter(5);
    }

    private void createUser() {
        try {
            if (this.me != null) {
                // The keys are paths below the users node, so updateChildren changes only name,
                // email and avatarUrl. Other children of the user record, such as tokens, stay in
                // place.
                Map<String, Object> childUpdates = new HashMap<>();
                childUpdates.put("/" + this.me.getUid() + "/name", this.me.getDisplayName());
                childUpdates.put("/" + this.me.getUid() + "/email", this.me.getEmail());
                // A null value in updateChildren removes that child, so a user without a photo
                // ends up with no avatarUrl field.
                childUpdates.put("/" + this.me.getUid() + "/avatarUrl",
                        this.me.getPhotoUrl() != null ? this.me.getPhotoUrl().toString() : null);


                FirebaseUtil.getUsers()
                        .updateChildren(childUpdates)
                        .addOnFailureListener(e -> Log.e(TAG, e.getMessage(), e))
                        .addOnSuccessListener(aVoid -> Log.i(TAG, "Data Saved successfully"));
            }
        } catch (Exception e) {
            // An exception thrown while building or issuing the update is logged and dropped.
            // Failures of the write itself arrive later through the failure listener.
            Log.w(TAG, "could not create user record");
        }
    }

    private void loadInterstitialAd() {
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        // A failed load leaves the field null, which makes createDrawing open the
                        // drawing screen directly.
                        mInterstitialAd = null;
                    }
                });
    }

    private void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        // Returns when the current layout has no banner view.
        if(mAdView == null){
            return;
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only once an ad has loaded.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Bundle bundle = new Bundle();
        switch (item.getItemId()) {
            // Each tracked drawer item logs an analytics event whose item id and name are the same
            // string.
            case R.id.fb_page:
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "fb_page");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "fb_page");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "object");
                analytics.logEvent("fb_page_opened_drawer", bundle);
                // If no installed app handles the app link, startActivity throws and the web page
                // is opened instead.
                try {
                    Uri fb = Uri.parse("fb://page/000000000000000");
                    startActivity(new Intent(Intent.ACTION_VIEW, fb));
                } catch (Exception e) {
                    Uri web = Uri.parse("https://www.facebook.com/examplepage/");
                    startActivity(new Intent(Intent.ACTION_VIEW, web));
                }
                break;
            case R.id.login:
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "login");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "object");
                analytics.logEvent("login_from_drawer", bundle);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.logout:
                // Sign-out changes only the auth state; this method does not refresh the screen.
                if (mAuth.getCurrentUser() != null) {
                    mAuth.signOut();
                }
                break;
            case R.id.profile:
                // Without a signed-in user a toast is shown and no screen opens.
                if (mAuth.getCurrentUser() == null) {
                    toast(R.string.login_to_create_profile);
                    break;
                }
                Intent profile = new Intent(this, ProfileActivity.class);
                profile.putExtra("USER_ID", mAuth.getCurrentUser().getUid());
                profile.putExtra("SELF", true);
                startActivity(profile);
                break;
            case R.id.rate_it:
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "rate_app");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "rate_app");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "object");
                analytics.logEvent("app_rate_from_drawer", bundle);
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
                break;
        }
        // Returns true for every item, including unmatched ones, which marks the tapped item as
        // selected.
        return true;
    }

    public void createDrawing(View view) {
        // An ad is shown only when shouldShowAds allows it and one has finished loading. The
        // content callback is given the drawing screen class.
        if (shouldShowAds() && mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallbackImpl(this, WhiteBoardActivity.class));
            mInterstitialAd.show(this);
        }else{
            SharedPreferences.Editor editor = sharedPref.edit();
            // ATTEMPT counts drawings opened without an ad. A stored 2 becomes 3, and a missing
            // value is read as 0 and becomes 1.
            editor.putInt("ATTEMPT", sharedPref.getInt("ATTEMPT", 0)+1);
            editor.apply();
            startActivity(new Intent(this, WhiteBoardActivity.class));
        }
    }

    /**
     * Runs from onCreate, and runs again through EasyPermissions when request NOTIFICATION_PERM is
     * granted. On that second run the permission check passes and nothing more happens.
     */
    @AfterPermissionGranted(NOTIFICATION_PERM)
    private void notificationPermissionGranted() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 on, so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "Please grant access to see notifications",
                        NOTIFICATION_PERM, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers the annotated method after a
        // grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.i(TAG, "HELLO========>");
    }


    public void login(MenuItem item) {
        startActivity(new Intent(this, LoginActivity.class));
        // invalidateOptionsMenu makes the options menu be rebuilt the next time it is shown.
        invalidateOptionsMenu();
    }

    public void getMyFollowings() {
        if (!isLoggedIn()) {
            return;
        }
        // The followed ids arrive asynchronously through callback below.
        FollowUtil.getUserFollowings(
                this.me.getUid(), this::callback);
    }

    /**
     * Replaces the whole cached set under MY_FOLLOWINGS with the latest result.
     */
    private void callback(Set<String> following) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet("MY_FOLLOWINGS", following);
        editor.apply();
    }
}
