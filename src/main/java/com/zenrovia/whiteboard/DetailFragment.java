/*
 * Shows one drawing with its view, like and comment counts, the artist, and follow, like, comment
 * and replay actions. newInstance puts the drawing key into the arguments. onCreate reads that
 * key, the signed-in user and a cached set of followed user ids. onCreateView runs init to look up
 * the views and wire their listeners. onActivityCreated then fetches the drawing through ArtUtil
 * and hands it to bind, which draws stored editable art on the canvas or falls back to a plain
 * bitmap. The screenScreen flag is shared by the replay button, the canvas progress listener and
 * tap handlers, and through clearScreen it decides whether the overlay containers are hidden.
 */
package com.zenrovia.whiteboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.BounceInterpolator;
import com.zenrovia.whiteboard.util.GlideUtil;
import com.zenrovia.whiteboard.util.TimeAgo;
import com.zenrovia.whiteboard.util.WbConsumer;
import com.zenrovia.whiteboard.util.Zipper;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;
import com.zenrovia.whiteboard.views.CanvasView;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.util.HashSet;
import java.util.Set;

public class DetailFragment extends Fragment {

    private static final String TAG = DetailFragment.class.getSimpleName();

    /**
     * Argument keys. DRAWING_REF_KEY is also the extra name comment() uses to hand the key to
     * CommentActivity.
     */
    private static final String DRAWING_REF_KEY = "DRAWING_REF_KEY";
    private static final String DRAWING_JSON = "DRAWING_JSON";
    private boolean local = false;
    private AppCompatImageView ivDrawing;
    private CanvasView canvasView;
    /**
     * Whether the signed-in user likes this drawing. like() flips it at once, and the server
     * callbacks in getLikeStatus and like() then overwrite it.
     */
    private boolean like;
    private String drawingRefKey;
    private RelativeLayout artistNameContainer;
    private AppCompatTextView atvViewCounts;
    private AppCompatTextView atvLikeCounts;
    private AppCompatTextView atvCommentCounts;
    private AppCompatTextView atvArtistName;
    private AppCompatTextView atvCreatedAt;
    private RelativeLayout rlSocialActionContainer;
    private RelativeLayout rlLikeCountContainer;
    private RelativeLayout rtCommentContainer;
    private AppCompatImageView fabUploadAction;
    private ProgressBar progressBar;
    /**
     * User ids the current user follows, read from the shared preference MY_FOLLOWINGS. bind hides
     * the follow button when the artist's id is in this set.
     */
    private Set<String> myFollowings;
    /**
     * Interstitial supplied through setAdmobAd. When it is non-null, it is shown before the artist
     * profile opens.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial shown before a replay. It stays null until initAdForArtAnimation loads one and
     * is reset to null when a load fails.
     */
    private InterstitialAd mAdForArtAnimation;
    private AppCompatButton aciFollow;
    private AppCompatImageView ivAvatar;
    private AppCompatTextView atvComment;
    private AppCompatImageView aivLike, aivShare;
    private FirebaseAnalytics analytics;
    private SharedPreferences sharedPref;
    private FirebaseUser me;
    private ImageView ivPlayControl;
    private ProgressBar pbDrawingProgress;
    /**
     * True means the overlay containers are hidden. clearScreen inverts it before applying it, so
     * callers that need a set outcome store the opposite value first.
     */
    private boolean screenScreen = false;

    final Handler handler = new Handler();
    final Runnable runnable = () ->
            Snackbar.make(getView(), "==>" + ivDrawing.getTag(), Snackbar.LENGTH_LONG)
                    .setAction("Share", view -> {
                    }).show();

    /**
     * Packs the key and the JSON into the arguments so they survive fragment recreation. onCreate
     * reads back only the key.
     */
    static DetailFragment newInstance(String drawingJson, String drawingRefKey) {
        DetailFragment f = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(DRAWING_REF_KEY, drawingRefKey);
        args.putString(DRAWING_JSON, drawingJson);
        f.setArguments(args);
        Log.i(TAG, "newInstance: of DetailFragment");
        return f;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as not visible to the user at first. The API is deprecated, which is
        // why the warning is suppressed.
        this.setUserVisibleHint(false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        me = FirebaseAuth.getInstance().getCurrentUser();
        if (getArguments() != null) {
            // Without arguments drawingRefKey stays null, and onActivityCreated then returns
            // before loading anything.
            drawingRefKey = getArguments().getString(DRAWING_REF_KEY);
        }
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The empty default means nobody is followed yet, so the follow button shows for any
        // artist.
        myFollowings = sharedPref.getStringSet("MY_FOLLOWINGS", new HashSet<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // init must fill the view fields before onActivityCreated and the async callbacks touch
        // them.
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a key nothing is fetched, so the progress bar that init made visible stays on.
        if (drawingRefKey == null) {
            return;
        }
        try {
            // bind runs from the getDrawing callback. The view count update and the like lookup
            // are sent each time this method gets past the key check, including after recreation.
            // The catch sees only exceptions thrown synchronously by these calls, not failures
            // inside the later callbacks.
            ArtUtil.getDrawing(drawingRefKey, this::bind);
            ArtUtil.updateViewCount(drawingRefKey, true);
            getLikeStatus();
        } catch (Exception e) {
            Log.e(TAG, "onActivityCreated: ", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static-image fallback. It hides the canvas, play control and playback progress, then loads
     * the bitmap through Glide only while the fragment is attached. The main progress bar is
     * hidden only when the bitmap arrives or an exception is thrown here. The image tag is set to
     * the URL.
     */
    private void loadImage(String url) {
        try {
            ivDrawing.setVisibility(View.VISIBLE);
            canvasView.setVisibility(View.GONE);
            ivPlayControl.setVisibility(View.GONE);
            pbDrawingProgress.setVisibility(View.GONE);
            if (isAdded()) {
                GlideUtil.loadBitmap(url, getActivity(), bitmap -> {
                    ivDrawing.setImageBitmap(bitmap);
                    ivDrawing.setTag(url);
                    ivDrawing.setScaleType(ImageView.ScaleType.FIT_XY);
                    progressBar.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Log.w(TAG, "loadImage: ", e);
        }
    }

    /**
     * With no signed-in user, like stays false and the icon keeps whatever the layout set.
     */
    private void getLikeStatus() {
        if (me != null)
            UserUtil.didUserLikeDrawing(me.getUid(), drawingRefKey, liked -> {
                like = liked;
                updateLikeIcon();
            });
    }

    private void updateLikeIcon() {
        aivLike.setImageResource(like ? R.drawable.heart : R.drawable.heart_outline);
    }


    /**
     * Fetches the editable art again for a replay. Its error consumer falls back to the static
     * image at url.
     */
    private void renderArt(String url, boolean animate) {
        ArtUtil.getEditableArt(drawingRefKey, data -> renderOnCanvas(data, url, animate), e -> loadImage(url));
    }

    /**
     * The stored data is compressed, so it is decompressed before CanvasView renders it. Any
     * exception from decompressing or rendering switches to the bitmap at url. Null data only
     * shows a toast and leaves the views as they were.
     */
    private void renderOnCanvas(String data, String url, boolean animate) {
        if (data != null) {
            try {
                ivDrawing.setVisibility(View.GONE);
                canvasView.setVisibility(View.VISIBLE);
                canvasView.render(Zipper.decompress(data), animate);
                canvasView.setEditable(false);
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                loadImage(url);
            }
        } else {
            Toast.makeText(getContext(), "This drawing can not be played", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Alpha fades from 1 to 0 in 700 ms and reverses, with 20 repeats, so 21 passes take about
     * 14.7 seconds. like() cancels it early through clearAnimation.
     */
    private Animation flashingAnimation() {
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(700); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(20);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }

    /**
     * Needs an attached activity both as the ad context and for getString. Without one no ad is
     * requested.
     */
    private void initAdForArtAnimation() {
        if (getActivity() == null)
            return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getString(R.string.admob_ad_art_animation_playtime), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mAdForArtAnimation = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mAdForArtAnimation = null;
            }
        });

    }


    /**
     * Calls the consumer with true in every case: after the ad is dismissed, after it fails to
     * show, or right away when no ad is loaded or no activity is attached. The replay therefore
     * never depends on the ad.
     */
    private void animateArtAfterAds(WbConsumer<Boolean> consumer) {
        FragmentActivity activity = getActivity();
        if (mAdForArtAnimation != null && activity != null) {
            mAdForArtAnimation.show(activity);
            mAdForArtAnimation.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    consumer.test(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    consumer.test(true);
                }
            });
        } else {
            consumer.test(true);
        }
    }


    /**
     * Fills the screen from the fetched drawing and wires the click handlers that need it. Share,
     * play, profile and follow all capture this Drawing.
     */
    private void bind(Drawing drawing) {

        aivShare.setOnClickListener(v -> share(drawing.getUrl()));
        if (getActivity() != null && isAdded()) {
            // The like icon flashes until the user taps it.
            aivLike.startAnimation(flashingAnimation());
        }


        // The error consumer here is null. Null art leads to the static image; otherwise the art
        // is drawn without animation and a replay ad is loaded in advance.
        ArtUtil.getEditableArt(drawingRefKey, editableArt -> {
            if (editableArt == null) {
                loadImage(drawing.getUrl());
            } else {
                ivPlayControl.setVisibility(View.VISIBLE);
                renderOnCanvas(editableArt, drawing.getUrl(), false);
                progressBar.setVisibility(View.GONE);
                initAdForArtAnimation();
            }
        }, null);

        // The play control and playback progress are shown before getEditableArt answers. If no
        // editable art exists, loadImage hides them again.
        ivPlayControl.setVisibility(View.VISIBLE);
        pbDrawingProgress.setVisibility(View.VISIBLE);

        // After the ad flow, screenScreen is reset to false so clearScreen flips it to true and
        // hides the overlays during the animated replay. The progress listener in init brings the
        // overlays back when playback ends.
        ivPlayControl.setOnClickListener(v -> animateArtAfterAds(adWatched -> {
            try {
                screenScreen=false;
                clearScreen();
                renderArt(drawing.getUrl(), true);
                pbDrawingProgress.setVisibility(View.VISIBLE);
                ArtUtil.updatePlayCount(drawingRefKey, true);
            } catch (Exception e) {
                Log.e(TAG, "onClick: ", e);
            }
        }));

        // The comment count is hidden when it is zero or negative. The view and like counts are
        // always shown.
        atvCommentCounts.setText(drawing.getCommentCount() + " comments");
        if (drawing.getCommentCount() <= 0)
            atvCommentCounts.setVisibility(View.GONE);
        atvViewCounts.setText(drawing.getViewCount() + " views");
        atvLikeCounts.setText(String.valueOf(drawing.getLikeCount()));

        // Opens FollowersActivity for this drawing with TYPE set to LIKE.
        rlLikeCountContainer.setOnClickListener(v -> {
            Intent in = new Intent(getActivity(), FollowersActivity.class);
            in.putExtra("ID", drawingRefKey);
            in.putExtra("TYPE", "LIKE");
            startActivity(in);
        });

        // The artist name falls back to "Unknown" when the creator name is null. The avatar loads
        // only when both the artist and its URL are present.
        atvArtistName.setText(drawing.getCreatedByName() != null ? drawing.getCreatedByName() : "Unknown");
        if (drawing.getArtist() != null && drawing.getArtist().getAvatarUrl() != null && isAdded()) {
            GlideUtil.loadProfileIcon(ivAvatar, drawing.getArtist().getAvatarUrl());
        }

        if (artistNameContainer != null) {

            artistNameContainer.setOnClickListener(v ->
            {
                // Without an injected interstitial the profile opens at once. Otherwise it opens
                // when the ad is dismissed or fails to show.
                if (mInterstitialAd == null) {
                    showProfile(drawing);
                } else {
                    mInterstitialAd.show(getActivity());
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            showProfile(drawing);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            showProfile(drawing);
                        }
                    });
                }
            });
        }
        long createdAt = drawing.getCreatedAt();
        // A negative timestamp has its sign dropped before formatting, so -5000 becomes 5000.
        createdAt =  (createdAt<0)?-1*createdAt:createdAt;
        String timeAgo = TimeAgo.format(createdAt);
        atvCreatedAt.setText(timeAgo);
        if (drawing.getCreatedBy() != null) {
            // Follow is offered only when the creator id is known and not in the cached
            // followings.
            aciFollow.setVisibility(myFollowings.contains(drawing.getCreatedBy()) ? View.GONE : View.VISIBLE);
            aciFollow.setOnClickListener(v -> follow(drawing.getCreatedBy(), drawing.getCreatedByName()));
        }
    }

    private void showProfile(Drawing drawing) {
        Intent in = new Intent(getActivity(), ProfileActivity.class);
        in.putExtra("USER_ID", drawing.getCreatedBy());
        in.putExtra("USER_NAME", drawing.getCreatedByName());
        startActivity(in);
    }


    /**
     * Looks up every view, sets the starting visibility and attaches the listeners that do not
     * need the Drawing.
     */
    private void init(View view) {
        canvasView = view.findViewById(R.id.canvasView);
        ivDrawing = view.findViewById(R.id.ivDrawing);
        atvCommentCounts = view.findViewById(R.id.atvCommentCounts);
        atvViewCounts = view.findViewById(R.id.atvViewCounts);
        atvLikeCounts = view.findViewById(R.id.atvLikeCounts);
        aciFollow = view.findViewById(R.id.aciFollow);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        atvArtistName = view.findViewById(R.id.atvArtistName);
        atvCreatedAt = view.findViewById(R.id.atvCreatedAt);
        artistNameContainer = view.findViewById(R.id.artistNameContainer);
        rlLikeCountContainer = view.findViewById(R.id.rlLikeCountContainer);
        rlSocialActionContainer = view.findViewById(R.id.rlSocialActionContainer);
        rtCommentContainer = view.findViewById(R.id.rtCommentContainer);
        fabUploadAction = view.findViewById(R.id.fabUploadAction);
        progressBar = view.findViewById(R.id.progressBar);
        atvComment = view.findViewById(R.id.atvComment);
        aivLike = view.findViewById(R.id.aivLike);
        aivShare = view.findViewById(R.id.aivShare);
        ivPlayControl = view.findViewById(R.id.ivPlayControl);
        pbDrawingProgress = view.findViewById(R.id.pbDrawingProgress);



        fabUploadAction.setOnClickListener(this::upload);
        // hideOrShow returns VISIBLE, so these five views start out shown.
        aivShare.setVisibility(hideOrShow());
        aivLike.setVisibility(hideOrShow());
        atvComment.setVisibility(hideOrShow());
        atvViewCounts.setVisibility(hideOrShow());
        atvLikeCounts.setVisibility(hideOrShow());
        progressBar.setVisibility(View.VISIBLE);
        fabUploadAction.setVisibility(View.GONE);
        ivPlayControl.setVisibility(View.VISIBLE);
        pbDrawingProgress.setVisibility(View.VISIBLE);
        // Brings the playback progress and play control to the front so they draw over the canvas
        // and the image.
        pbDrawingProgress.bringToFront();
        ivPlayControl.bringToFront();
        atvComment.setOnClickListener(this::comment);
        aivLike.setOnClickListener(this::like);
        // Tapping the static image, or lifting a finger on the canvas, toggles the overlays.
        ivDrawing.setOnClickListener(v -> clearScreen());
        if (canvasView != null) {
            canvasView.setCanvasTouchListener(new CanvasView.CanvasTouchListener() {
                @Override
                public void up() {
                    clearScreen();
                }
            });

            // When progress reaches max, playback is done. screenScreen is set to true, so the
            // following clearScreen turns it false and shows the overlays again. A max and
            // progress of 0 and 0 also counts as done.
            canvasView.setAnimationProgressListener((max, progress) -> {
                if (pbDrawingProgress != null) {
                    pbDrawingProgress.setMax(max);
                    pbDrawingProgress.setProgress(progress);
                    if (max == progress) {
                        screenScreen = true;
                        clearScreen();
                    }
                }

            });

        }
    }

    /**
     * Inverts screenScreen and applies it to the social action, artist name and comment containers
     * together.
     */
    private void clearScreen() {
        screenScreen = !screenScreen;
        rlSocialActionContainer.setVisibility(screenScreen ? View.GONE : View.VISIBLE);
        artistNameContainer.setVisibility(screenScreen ? View.GONE : View.VISIBLE);
        rtCommentContainer.setVisibility(screenScreen ? View.GONE : View.VISIBLE);
    }

    private void share(String url) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A signed-out user gets a snackbar whose LOGIN action opens LoginActivity, with the
     * IndexActivity class as the redirect_to extra. A signed-in user sees no effect.
     */
    void upload(View v) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Snackbar snackbar = Snackbar.make(v, "Please login to upload", Snackbar.LENGTH_LONG);
            snackbar.setAction("LOGIN", view -> {
                Intent in = new Intent(getActivity(), LoginActivity.class);
                in.putExtra("redirect_to", IndexActivity.class);
                startActivity(in);
            });
            snackbar.show();
        }
    }

    /**
     * Flips the like state on screen right away, then sends it. The server reply decides the final
     * icon and moves the displayed count by one: "12" becomes "13" when the reply is true and "11"
     * when it is false. Text that does not parse leaves the count unchanged.
     */
    void like(View v) {
        // Cancels the flashing animation that bind started.
        v.clearAnimation();

        // A signed-out user is sent to login, and the like state is left as it was.
        if (me == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        like = !like;
        updateLikeIcon();
        UserUtil.iLikedDrawing(me.getUid(), drawingRefKey, like, liked -> {
            like = liked;
            updateLikeIcon();
            try {
                int likeCount = Integer.parseInt(atvLikeCounts.getText().toString());
                atvLikeCounts.setText(String.valueOf(likeCount + (like ? 1 : -1)));
            } catch (Exception ignored) {
            }


        });
        //Animate
        if (getActivity() != null && isAdded()) {
            // Plays the bounce animation with BounceInterpolator, given an amplitude of 0.2 and a
            // frequency of 20.
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
            double amplitude = 0.2;
            double frequency = 20;
            anim.setInterpolator(new BounceInterpolator(amplitude, frequency));
            v.startAnimation(anim);
        }
        // The analytics value uses the like state flipped on screen, because the server reply
        // arrives only after this runs.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, drawingRefKey);
        bundle.putString(FirebaseAnalytics.Param.VALUE, like ? "LIKE" : "DISLIKE");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "object");
        analytics.logEvent("like_art", bundle);
    }

    /**
     * Signed-out users go to login. CommentActivity starts only when a drawing key exists.
     */
    private void comment(View v) {
        if (me == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        if (drawingRefKey != null) {
            intent.putExtra(DRAWING_REF_KEY, drawingRefKey);
            startActivity(intent);
        }
    }

    /**
     * Injects the interstitial that gates the artist-profile click in bind.
     */
    void setAdmobAd(InterstitialAd mInterstitialAd) {
        this.mInterstitialAd = mInterstitialAd;
    }

    /**
     * Sends a follow request for the artist. On success the callback shows a toast, hides the
     * follow button and adds the artist to the followings cache.
     */
    private void follow(String userId, String username) {
        if (me == null) {
            Toast.makeText(getContext(), R.string.login_to_follow, Toast.LENGTH_LONG).show();
            return;
        }
        FollowUtil.follow(getActivity(), getClass().getSimpleName(), me.getUid(), userId, true, nothing -> {
            Toast.makeText(getContext(), "You are following " + username, Toast.LENGTH_LONG).show();
            //Hide the follow button
            aciFollow.setVisibility(View.GONE);
            //Add the user to the local follow cache
            myFollowings = new HashSet<>(myFollowings);
            // The set is copied first because the set returned by getStringSet must not be
            // modified in place. The copy is saved back with apply(), so the write happens in the
            // background.
            myFollowings.add(userId);
            sharedPref.edit().putStringSet("MY_FOLLOWINGS", myFollowings).apply();
        });
    }

    /**
     * Always returns VISIBLE, which init uses for the social views.
     */
    private int hideOrShow() {
        return View.VISIBLE;
    }

}
