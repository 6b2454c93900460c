/*
 * Binds one drawing post to a feed row: its counts, relative time, author, latest comment, like
 * icon and click handlers. The adapter supplies the current user's liked drawings and followed
 * users through the setters, and bind reads both sets. Liking toggles the liked set in place once
 * the server call succeeds. Art images are loaded with Glide on the main thread. A second path
 * decompresses an editable drawing onto the canvas view and falls back to a plain bitmap if that
 * fails. Clicks lead to profile, comments, the full art screen (after an interstitial ad when one
 * is ready), sharing, following, and a report/block menu whose successful block notifies the
 * adapter's listener.
 */
package com.zenrovia.whiteboard.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.ArtActivity;
import com.zenrovia.whiteboard.ArtAdapter;
import com.zenrovia.whiteboard.CommentActivity;
import com.zenrovia.whiteboard.IndexActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ProfileActivity;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ReportUGCPostActivity;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.AdMobNativeFactory;
import com.zenrovia.whiteboard.util.GlideUtil;
import com.zenrovia.whiteboard.util.Pop;
import com.zenrovia.whiteboard.util.TimeAgo;
import com.zenrovia.whiteboard.util.Zipper;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.util.firebase.FollowUtil;
import com.zenrovia.whiteboard.util.firebase.ShareUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;

import java.util.HashSet;
import java.util.Set;

public class ArtHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ArtHolder.class.getSimpleName();
    /**
     * Read once from a system property when the class loads, with a built-in default. Only used to
     * build a download address for webp art that has no url of its own.
     */
    private static final String API_BASE_URL = System.getProperty("whiteboard.r2.url", "https://drawings.example");

    /**
     * Starts empty so contains() works before setLikedArts runs. Membership decides the heart icon
     * and which way a like click toggles.
     */
    private Set<String> likedArts = new HashSet<>();
    /**
     * Starts empty so every author shows the follow button until setUserFollowings supplies the
     * followed user ids.
     */
    private Set<String> userFollowings = new HashSet<>();
    private final AppCompatImageView ivProfileAvatar;
    private final AppCompatTextView atwProfileName;
    private final AppCompatTextView atwProfilePunchLine;
    private final AppCompatButton acbFollow;

    private final CanvasView cvArt;
    private final AppCompatImageView ivArt;

    private final RelativeLayout rlShareContainer;
    private final AppCompatTextView atvShareCount;
    private final RelativeLayout rlLikeContainer;
    private final AppCompatTextView atvLikeCount;
    private final RelativeLayout rlCommentContainer;
    private final AppCompatTextView atvCommentCount;

    private final AppCompatImageView ivLastCommenterAvatar;
    private final AppCompatTextView atwLastCommenterName;
    private final AppCompatTextView atwLastComment;
    private final AppCompatTextView atwAddComment;
    private final AppCompatTextView atwViewMoreComments;
    private final RelativeLayout rlLastCommentContainer;

    private final AppCompatImageView aivLike;
    private final ProgressBar pbLoading;
    private final Activity activity;
    private final RelativeLayout rlAnimationPlayContainer;
    private final AppCompatTextView atvPlayCount;
    private final LinearLayout llContentContainer;
    /**
     * App preference file opened in private mode. Its only use here is being handed to
     * UserUtil.blockUser when a user is blocked.
     */
    private final SharedPreferences sharedPref;
    private final AppCompatImageView aivMoreMenu;
    /**
     * Told to refresh after a successful block so the adapter can react to the changed feed.
     */
    private final ArtAdapter.OnDataChangeListener listener;

    private final AdMobNativeFactory adFactory;
    /**
     * Bound to the main looper so image loads posted from loadArt run on the UI thread whichever
     * thread calls bind.
     */
    private final Handler mainHandler;

    public ArtHolder(@NonNull View itemView, ArtAdapter.OnDataChangeListener listener, Activity activity, AdMobNativeFactory adFactory) {
        super(itemView);
        this.activity = activity;
        this.adFactory = adFactory;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());

        ivProfileAvatar = itemView.findViewById(R.id.ivProfileAvatar);
        atwProfileName = itemView.findViewById(R.id.atwProfileName);
        atwProfilePunchLine = itemView.findViewById(R.id.atwProfilePunchLine);

        acbFollow = itemView.findViewById(R.id.acbFollow);

        cvArt = itemView.findViewById(R.id.cvArt);
        ivArt = itemView.findViewById(R.id.ivArt);

        rlShareContainer = itemView.findViewById(R.id.rlShareContainer);
        atvShareCount = itemView.findViewById(R.id.atvShareCount);
        rlLikeContainer = itemView.findViewById(R.id.rlLikeContainer);
        atvLikeCount = itemView.findViewById(R.id.atvLikeCount);
        rlCommentContainer = itemView.findViewById(R.id.rlCommentContainer);
        atvCommentCount = itemView.findViewById(R.id.atvCommentCount);

        ivLastCommenterAvatar = itemView.findViewById(R.id.ivLastCommenterAvatar);
        atwLastCommenterName = itemView.findViewById(R.id.atwLastCommenterName);
        atwLastComment = itemView.findViewById(R.id.atwLastComment);
        atwAddComment = itemView.findViewById(R.id.atwAddComment);
        atwViewMoreComments = itemView.findViewById(R.id.atwViewMoreComments);
        rlLastCommentContainer = itemView.findViewById(R.id.rlLastCommentContainer);
        aivLike = itemView.findViewById(R.id.aivLike);
        pbLoading = itemView.findViewById(R.id.pbLoading);
        rlAnimationPlayContainer = itemView.findViewById(R.id.rlAnimationPlayContainer);
        atvPlayCount = itemView.findViewById(R.id.atvPlayCount);
        llContentContainer = itemView.findViewById(R.id.llContentContainer);
        aivMoreMenu = itemView.findViewById(R.id.aivMoreMenu);
        sharedPref = activity.getSharedPreferences(activity.getString(R.string.preference_file_key),Context.MODE_PRIVATE);
    }

    /**
     * setLikedArts and setUserFollowings must be called before this, because setProfile and
     * setLikeIcon read those sets here. A null drawing returns before any view is touched. Click
     * handlers are rebound on every call, so a recycled row acts on the drawing it shows now.
     */
    public void bind(Drawing drawingDate, String drawingRefKey) {
        Log.i("ART_ADAPTER", "ART===>" + drawingDate);
        if (drawingDate == null) {
            return;
        }
        loadArt(drawingDate, ivArt);
        atvLikeCount.setText(String.valueOf(drawingDate.getLikeCount()));
        atvCommentCount.setText(String.valueOf(drawingDate.getCommentCount()));
        atvShareCount.setText(String.valueOf(drawingDate.getShareCount()));
        atvPlayCount.setText(String.valueOf(drawingDate.getPlayCount()));
        // Uses the absolute value of the timestamp, so a stored value of -1700000000000 is
        // formatted the same as 1700000000000.
        long createdAt = drawingDate.getCreatedAt() < 0 ? - drawingDate.getCreatedAt() : drawingDate.getCreatedAt();
        String time = TimeAgo.format(createdAt);
        atwProfilePunchLine.setText(time);
        setProfile(drawingDate);
        setLastComment(drawingDate);
        setLikeIcon(drawingRefKey);
        blindOnClick(drawingDate, drawingRefKey);

    }

    /**
     * Load drawing from drawing data model
     * @param drawingDate Drawing Data Model
     * @param ivArt Art container
     */
    private void loadArt(Drawing drawingDate, AppCompatImageView ivArt) {
        // With no name there is no way to tell webp from other art, nor to build a download path,
        // so the image view is left as it is.
        if (drawingDate == null || drawingDate.getName() == null) {
            return;
        }
        // The check is on the name's ending only; for example "sketch.webp" takes the webp path
        // and "sketch.png" takes the url-only path.
        if (!drawingDate.getName().endsWith("webp")) {
            // non-webp art is only shown when a url is available
            if (drawingDate.getUrl() != null) {
                mainHandler.post(() -> GlideUtil.loadImage(drawingDate.getUrl(), ivArt));
            } else {
                // Clears any pending Glide request and the old bitmap, so a recycled row does not
                // keep showing the previous drawing's art.
                mainHandler.post(() -> {
                    Glide.with(ivArt).clear(ivArt);
                    ivArt.setImageDrawable(null);
                });
            }
        } else {
            // render using webp with glide, if no url is present then try loading from the server with original webp url
            mainHandler.post(() -> {
                // The url is read inside the posted task, when the task runs, not when it is
                // posted.
                String url = drawingDate.getUrl();
                if (url == null) {
                    // For example, a name "a1.webp" becomes the base address followed by
                    // "/download/original/a1.webp".
                    url = API_BASE_URL + "/download/" + "original/" + drawingDate.getName();
                }
                // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on
                // disk, so scrolling back to the row avoids another download.
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(activity.getBaseContext()).load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Gray color placeholder while loading
                requestBuilder.placeholder(
                        new ColorDrawable(ContextCompat.getColor(activity, R.color.gray))
                );

                // Load the image into the ImageView
               requestBuilder.into(ivArt);
            });
        }
    }

    /**
     * Shows the spinner until Glide returns the bitmap. The callback then shows the bitmap
     * stretched with FIT_XY, hides the spinner and hides the canvas, so only the static image
     * stays visible.
     */
    private void loadImage(String imageUrl) {
        pbLoading.setVisibility(View.VISIBLE);
        GlideUtil.loadBitmap(imageUrl, activity, (bitmap -> {
            ivArt.setImageBitmap(bitmap);
            ivArt.setScaleType(ImageView.ScaleType.FIT_XY);
            pbLoading.setVisibility(View.GONE);
            cvArt.setVisibility(View.GONE);
        }));

    }

    /**
     * Asks ArtUtil for the editable, compressed form of the drawing. Success goes to
     * renderOnCanvas; failure falls straight back to the static image at imageUrl.
     */
    private void renderArt(String refKey, String imageUrl, boolean playAll) {
        ArtUtil.getEditableArt(refKey, (art) -> {
            renderOnCanvas(art, imageUrl, playAll);
        }, (failure)->{
            loadImage(imageUrl);
        });
    }

    /**
     * A null payload means there is nothing to draw and goes to the bitmap path. Otherwise the
     * image view is hidden and the canvas shown before rendering. Any exception from decompressing
     * or rendering also falls back to loadImage, which hides the canvas again.
     */
    private void renderOnCanvas(String base64Art, String imageUrl, boolean playAll) {
        if (base64Art == null) {
            loadImage(imageUrl);
        } else {
            try {
                ivArt.setVisibility(View.GONE);
                cvArt.setVisibility(View.VISIBLE);
                cvArt.render(Zipper.decompress(base64Art), playAll);
                // Made read-only after rendering, so touches in the feed cannot change the
                // drawing.
                cvArt.setEditable(false);
                pbLoading.setVisibility(View.GONE);
            } catch (Exception e) {
                loadImage(imageUrl);
            }
        }
    }

    /**
     * When artist details are present, the name and avatar come from them. Otherwise the avatar is
     * reset to the default icon and the name falls back to createdByName. The follow button hides
     * when the author's id is in userFollowings.
     */
    private void setProfile(Drawing drawing) {
        String name = drawing.getCreatedByName();
        String createdBy = drawing.getCreatedBy();
        String avatarUrl = null;
        String time = TimeAgo.format(drawing.getCreatedAt() < 0 ? - drawing.getCreatedAt() : drawing.getCreatedAt());
        // Prefer getArtist user information while showing
        if (drawing.getArtist() != null) {
            name = drawing.getArtist().getName();
            avatarUrl = drawing.getArtist().getAvatarUrl();
            // Circle-cropped, with account_circle shown while loading and when the avatar url is
            // null or fails to load.
            Glide.with(ivProfileAvatar.getContext())
                    .load(avatarUrl)
                    .placeholder(R.drawable.account_circle)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.account_circle)
                    .into(ivProfileAvatar);
            atwProfileName.setText(name);
        } else {
            // Cancels any avatar load still running for this row's previous drawing before the
            // default icon is set.
            Glide.with(ivProfileAvatar.getContext()).clear(ivProfileAvatar);
            ivProfileAvatar.setImageResource(R.drawable.account_circle);
            atwProfileName.setText(name);
        }
        if (drawing.getCreatedByName() != null) {
            atwProfileName.setText(name);
        }
        // Reflects only the set given through setUserFollowings. A successful follow does not add
        // to that set, so the button changes on the next bind after the adapter passes a new set.
        acbFollow.setVisibility(userFollowings.contains(drawing.getCreatedBy()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The avatar, name and time line all open the author's profile. The comment area, the
     * add-comment text and the view-more text all open comments. The play area and the content
     * area both open the full art screen.
     */
    private void blindOnClick(Drawing drawingData, String dKey) {
        View.OnClickListener onClickAvtarListener = view -> openProfile(drawingData.getCreatedBy());
        ivProfileAvatar.setOnClickListener(onClickAvtarListener);
        atwProfileName.setOnClickListener(onClickAvtarListener);
        atwProfilePunchLine.setOnClickListener(onClickAvtarListener);

        atwAddComment.setOnClickListener(view -> openComment(dKey));

        rlCommentContainer.setOnClickListener(view -> openComment(dKey));
        atwViewMoreComments.setOnClickListener(view -> openComment(dKey));
        rlLastCommentContainer.setOnClickListener(view -> openComment(dKey));
        acbFollow.setOnClickListener(view -> follow(drawingData));
        rlLikeContainer.setOnClickListener(view -> like(view, dKey));
        rlShareContainer.setOnClickListener(view -> share(drawingData, dKey));
        rlAnimationPlayContainer.setOnClickListener(view -> openArtActivity(drawingData, dKey));
        llContentContainer.setOnClickListener(view -> openArtActivity(drawingData, dKey));
        aivMoreMenu.setOnClickListener(view -> buildMoreMenu(view, drawingData, dKey));
    }

    /**
     * Builds the popup from art_menu each time it is opened. Report starts ReportUGCPostActivity
     * with the drawing key under "ART_ID". Block first rejects self-blocking, then asks for
     * confirmation in a dialog.
     */
    private void buildMoreMenu(View view, Drawing drawingData, String dKey) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.art_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item->{
            if (item.getItemId() == R.id.ic_report_post) {
                Intent intent = new Intent(view.getContext(), ReportUGCPostActivity.class);
                intent.putExtra("ART_ID", dKey);
                view.getContext().startActivity(intent);
            } else if (item.getItemId() == R.id.ic_block_user) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                // Self block is not allowed
                if (firebaseUser!=null && firebaseUser.getUid().equals(drawingData.getCreatedBy())) {
                    Toast.makeText(activity, "You can not block self", Toast.LENGTH_LONG).show();
                    return true;
                }
                // Uses the user captured when the menu item was tapped. Signed out, it closes the
                // dialog and offers a LOGIN action anchored above the content area. Signed in, it
                // checks self-blocking again before blocking.
                Pop.Yah yah = (di, v) -> {
                    if (firebaseUser == null) {
                        di.dismiss();
                        Snackbar.make(view, "Please login to block user",
                                        Snackbar.LENGTH_LONG)
                                .setAction("LOGIN", (vv)->{
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    activity.startActivity(intent);
                                }).setAnchorView(llContentContainer)
                                .show();
                        return;
                    } else {
                        if (firebaseUser.getUid().equals(drawingData.getCreatedBy())) {
                            Snackbar.make(view, "You can not block self",
                                    Snackbar.LENGTH_LONG).show();
                        } else {
                            // Blocks the author for the current user, passing the preference file
                            // and true to UserUtil.blockUser. Only the success callback shows a
                            // message and refreshes the adapter.
                            UserUtil.blockUser(firebaseUser.getUid(), drawingData.getCreatedBy(), sharedPref, true,(success)->{
                                Snackbar.make(view, "User got blocked", Snackbar.LENGTH_LONG).show();
                                listener.dataChanged();
                            });
                        }
                    }
                };
                Pop.Nah nah = (di, v) -> {
                    di.dismiss();
                };
                Pop.on(activity)
                        .when(R.string.ok, yah )
                        .when(R.string.cancel, nah)
                        .title(R.string.block_user_title)
                        .body(R.string.block_user_body)
                        .show();
            }
            // Every menu item click is reported as handled, including ids this listener does not
            // act on.
            return true;
        });
        popupMenu.show();
    }

    /**
     * The intent carries the drawing key and its url. With no interstitial ready, the art screen
     * opens at once. Otherwise the ad is shown and the art screen opens when the ad is dismissed
     * or fails to show. In both of those cases the ad is first released back to the factory.
     */
    private void openArtActivity(Drawing drawholder, String dKey) {
        InterstitialAd mInterstitialAd = adFactory.getInterstitialAdsIfAvailable();
        Intent intent = new Intent(activity, ArtActivity.class);
        intent.putExtra("DRAWING_REF_KEY", dKey);
        intent.putExtra("IMAGE_URL", drawholder.getUrl());
        if (mInterstitialAd == null) {
            activity.startActivity(intent);
            return;
        }
        mInterstitialAd.show(activity);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                adFactory.releaseInterstitialAd();
                activity.startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                adFactory.releaseInterstitialAd();
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Shows the spinner while ShareUtil works. Only its callback raises the server share count by
     * passing true, then hides the spinner.
     */
    private void share(Drawing drawholder, String dKey) {
        pbLoading.setVisibility(View.VISIBLE);
        String uri = drawholder.getUrl();
        ShareUtil.share(activity, uri, dKey, (uploaded) -> {
            ArtUtil.updateShareCount(dKey, true);
            pbLoading.setVisibility(View.GONE);
        });
    }

    /**
     * With no stored last comment, the preview row is hidden and the link text depends on the
     * count. For example, a count of 3 shows "See more comments" and a count of 0 shows "Be the
     * first to comment". With a comment, the preview is shown with the commenter's circle-cropped
     * avatar, name and text.
     */
    private void setLastComment(Drawing drawingData) {
        Comment lastComment = drawingData.getLastComment();
        if (lastComment == null) {
            rlLastCommentContainer.setVisibility(View.GONE);
            if (drawingData.getCommentCount() != 0) {
                atwViewMoreComments.setText("See more comments");
            } else {
                atwViewMoreComments.setText("Be the first to comment");
            }
            return;
        }
        rlLastCommentContainer.setVisibility(View.VISIBLE);
        atwViewMoreComments.setText("See more comments");
        Glide.with(activity.getBaseContext())
                .load(lastComment.getCommenterUrl())
                .placeholder(R.drawable.account_circle)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.account_circle)
                .into(ivLastCommenterAvatar);
        atwLastCommenterName.setText(lastComment.getCommenterName());
        atwLastComment.setText(lastComment.getComment());
    }

    /**
     * Signed-out users get a snackbar whose LOGIN action opens login with IndexActivity as the
     * redirect target. Signed in, the request sets the opposite of the current liked state. Local
     * state changes only in the success callback.
     */
    private void like(View view, String dKey) {
        // check if user is already logged in
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            // Warn user to login
            Snackbar.make(view, "Please login to like",
                            Snackbar.LENGTH_LONG)
                    .setAction("LOGIN", (v)->{
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("redirect_to", IndexActivity.class);
                        activity.startActivity(intent);
                    }).show();
        } else {
            // Captured before the async call, so the count and the requested state use the same
            // direction even if the set changes meanwhile.
            boolean liked = likedArts.contains(dKey);
            UserUtil.iLikedDrawing(firebaseUser.getUid(), dKey, !liked, (success)->{
                // Toggles by current membership. For example, a key absent at click time is
                // requested as liked, then added here, and the count rises by one.
                if (likedArts.contains(dKey)) {
                    likedArts.remove(dKey);
                } else {
                    likedArts.add(dKey);
                }
                updatedLikeCount(!liked);
                setLikeIcon(dKey);
            });
        }
    }

    /**
     * Works from the text already shown, not from the model. For example, "12" becomes "13" for a
     * like and "11" for an unlike. Text that does not parse as an integer is left unchanged.
     */
    private void updatedLikeCount(boolean liked) {
        try {
            int likeCount = Integer.parseInt(atvLikeCount.getText().toString());
            likeCount = likeCount + (liked ? 1: -1);
            atvLikeCount.setText(String.valueOf(likeCount));
        } catch (Exception e) {}
    }

    private void setLikeIcon(String drawingKey) {
        // Filled heart when the key is in likedArts, outline otherwise. Called from bind and again
        // after each successful like toggle.
        aivLike.setImageResource(likedArts.contains(drawingKey) ? R.drawable.heart : R.drawable.heart_outline);
    }

    /**
     * Requires a signed-in user, otherwise it only shows a toast. The request passes this class's
     * simple name and true to FollowUtil; on success a toast names the author.
     */
    private void follow(Drawing drawing) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            Toast.makeText(activity, "Please login to follow", Toast.LENGTH_LONG).show();
            return;
        }
        FollowUtil.follow(activity, this.getClass().getSimpleName(), firebaseUser.getUid(), drawing.getCreatedBy(), true, (success)->{
            Toast.makeText(activity, "You are following " + drawing.getCreatedByName(), Toast.LENGTH_LONG).show();
        });
    }

    private void openProfile(String uid) {
        // A drawing without createdBy does not open a profile.
        if (uid == null) {
            return;
        }
        Intent intent = new Intent(ivProfileAvatar.getContext(), ProfileActivity.class);
        intent.putExtra("USER_ID", uid);
        ivProfileAvatar.getContext().startActivity(intent);
    }

    private void openComment(String dKey) {
        // Without a drawing key there is no comment thread to open, so nothing happens.
        if (dKey == null) {
            return;
        }
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("DRAWING_REF_KEY", dKey);
        activity.startActivity(intent);
    }

    /**
     * Keeps the given set itself rather than a copy, so likes toggled in this row also change the
     * caller's set.
     */
    public void setLikedArts(Set<String> likedArts) {
        this.likedArts = likedArts;
    }

    /**
     * Read only by setProfile, so it takes effect on the next bind.
     */
    public void setUserFollowings(Set<String> userFollowings) {
        this.userFollowings = userFollowings;
    }
}
