/*
 * Shows drawings one per page in a swipeable pager, opened at the drawing whose key arrives in the
 * DRAWING_REF_KEY extra. onCreate rebuilds the list screen's database query from shared
 * preferences: a stored path, filter and sort child, all read under keys prefixed by the FOR
 * extra. It fetches up to 200 drawings and hands them to the nested ArtAdapter. ArtAdapter turns
 * each position into a DetailFragment, or into a native-ad fragment when one is queued. For the
 * feed, a live listener rebuilds the pager on every change and is removed in onDestroy; every
 * other source is read once.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.HackyViewPager;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailViewPagerActivity extends BaseActivity {

    private HackyViewPager mPager;
    private static final String TAG = "DetailViewPagerActivity";
    private static final Gson gson = new Gson();
    private ArtAdapter artAdapter;
    private SharedPreferences sharedPref;
    private Query feedQuery;
    private ValueEventListener feedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view_pager);

        sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        final String drawingRefKey = getIntent().getStringExtra("DRAWING_REF_KEY");
        String fromType = getIntent().getStringExtra("FOR");
        // With no stored order the query sorts by createdAt, which is also the only order that is
        // never reversed below.
        final String orderBy = sharedPref.getString(fromType + "_QUERY_ORDER_BY", "createdAt");
        String filter = sharedPref.getString(fromType + "_QUERY_FILTER", null);
        String queryPath = sharedPref.getString(fromType + "_QUERY_REF", null);
        // Any other sort child is fetched with limitToLast, which gives the 200 largest values in
        // ascending order, and is then reversed. For example, likeCount yields the highest like
        // counts first, while createdAt keeps its first 200 in ascending order.
        final boolean reverseSort = !orderBy.equals("createdAt");
        Query feeds = FirebaseUtil.getDrawings();
        if (queryPath != null) {
            // The stored path is a full reference URL, as DrawingsFragment writes with
            // getRef().toString(), so getReferenceFromUrl rebuilds the same location.
            feeds = FirebaseDatabase.getInstance().getReferenceFromUrl(queryPath);
        }
        if (filter != null) {
            feeds = feeds.equalTo(filter);
        }
        Query drawingQuery = !orderBy.equals("createdAt") ? feeds.orderByChild(orderBy).limitToLast(200) : feeds.orderByChild(orderBy).limitToFirst(200);
        // Only the feed keeps a persistent listener, and both the query and the listener are kept
        // in fields so onDestroy can detach them.
        if ("feed".equalsIgnoreCase(fromType)) {
            feedQuery = drawingQuery;
            feedListener = drawingQuery.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    List<Drawing> drawingObject = new ArrayList<>();
                    List<String> drawingRefKeys = new ArrayList<>();
                    for (DataSnapshot feedSnapshot : dataSnapshot.getChildren()) {
                        Drawing drawing = feedSnapshot.getValue(Drawing.class);
                        drawingObject.add(drawing);
                        drawingRefKeys.add(feedSnapshot.getKey());
                    }
                    if (reverseSort) {
                        Collections.reverse(drawingObject);
                        Collections.reverse(drawingRefKeys);
                    }
                    // Every data change builds a fresh adapter, so the pager is reset to the new
                    // snapshot rather than updated in place.
                    artAdapter = new ArtAdapter(DetailViewPagerActivity.this, analytics, getSupportFragmentManager(),
                            drawingObject, drawingRefKeys, initAdMobInterstitialAd());
                    mPager = findViewById(R.id.pager);
                    mPager.setAdapter(artAdapter);
                    mPager.setClipToPadding(false);
                    // This is a linear search for the requested key; the return stops at the first
                    // match. If nothing matches, for example when the extra is null, the pager
                    // stays on its default item.
                    for (int i = 0; i < drawingRefKeys.size(); i++) {
                        String drawingKey = drawingRefKeys.get(i);
                        if (drawingKey.equals(drawingRefKey)) {
                            mPager.setCurrentItem(i);
                            return;
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {
            // A single read gets no later updates, so there is nothing to remove in onDestroy for
            // this branch.
            drawingQuery.addListenerForSingleValueEvent((DefaultValueEventListener) dataSnapshot -> {
                List<Drawing> drawingObject = new ArrayList<>();
                List<String> drawingRefKeys = new ArrayList<>();
                for (DataSnapshot feedSnapshot : dataSnapshot.getChildren()) {
                    Drawing drawing = feedSnapshot.getValue(Drawing.class);
                    drawingObject.add(drawing);
                    drawingRefKeys.add(feedSnapshot.getKey());
                }
                if (reverseSort) {
                    Collections.reverse(drawingObject);
                    Collections.reverse(drawingRefKeys);
                }
                // Any exception thrown while building the pager is caught and ignored, so the
                // pager keeps whatever adapter it had before.
                try {
                    artAdapter = new ArtAdapter(DetailViewPagerActivity.this, analytics, getSupportFragmentManager(),
                            drawingObject, drawingRefKeys, initAdMobInterstitialAd());
                    mPager = findViewById(R.id.pager);
                    mPager.setAdapter(artAdapter);
                    mPager.setClipToPadding(false);
                    for (int i = 0; i < drawingRefKeys.size(); i++) {
                        String drawingKey = drawingRefKeys.get(i);
                        if (drawingKey.equals(drawingRefKey)) {
                            mPager.setCurrentItem(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Both fields are set only on the feed branch, so the single-read branch skips this.
        if (feedQuery != null && feedListener != null) {
            feedQuery.removeEventListener(feedListener);
            feedListener = null;
        }
        super.onDestroy();
    }

    /**
     * Every adapter built here receives the interstitial held by the BaseActivity field
     * mInterstitialAd.
     */
    private InterstitialAd initAdMobInterstitialAd() {
        return mInterstitialAd;
    }

    /**
     * FragmentStatePagerAdapter discards off-screen page fragments and keeps only their saved
     * state, so getItem runs again whenever a page comes back into range.
     */
    public static class ArtAdapter extends FragmentStatePagerAdapter {

        private final List<Drawing> drawings;
        private final List<String> drawingRefKeys;
        private final Activity activity;
        private AdLoader adMobNativeAdsLoader;
        private final List<NativeAd> adMobNativeAds;
        private final InterstitialAd interstitialAd;
        private final FirebaseAnalytics analytics;

        ArtAdapter(Activity activity, FirebaseAnalytics analytics, FragmentManager fm, List<Drawing> feedsInfo,
                   List<String> drawingRefKeys, InterstitialAd interstitialAd) {
            super(fm);
            drawings = feedsInfo;
            this.drawingRefKeys = drawingRefKeys;
            this.activity = activity;
            this.interstitialAd = interstitialAd;
            // Native ads are queued here and consumed from the front by getItem.
            adMobNativeAds = new ArrayList<>();
            this.analytics = analytics;
            loadAdMobNativeAds();
        }

        @Override
        public int getCount() {
            return drawings.size();
        }

        @Override
        public Fragment getItem(int position) {
            // When exactly one ad is left, more are requested before that last one is used.
            if (adMobNativeAds.size() == 1) {
                loadAdMobNativeAds();
            }
            // At positions 0, 5, 10 and so on, a queued ad takes the page instead of that drawing,
            // and the ad is removed from the queue so it is shown only once.
            if (position % 5 == 0 && !adMobNativeAds.isEmpty()) {
                AdMobNativeAdFragment fragment = AdMobNativeAdFragment.newInstance();
                NativeAd nativeAd = adMobNativeAds.remove(0);
                fragment.setNativeAd(nativeAd);
                return fragment;
            }
            // The drawing is passed as JSON built by the shared Gson instance, together with its
            // database key.
            DetailFragment detailFragment = DetailFragment.newInstance(gson.toJson(drawings.get(position)), drawingRefKeys.get(position));
            detailFragment.setAdmobAd(interstitialAd);
            return detailFragment;
        }

        private void loadAdMobNativeAds() {
        }
    }

}
