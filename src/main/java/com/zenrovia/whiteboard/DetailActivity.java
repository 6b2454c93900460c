/*
 * Shows one drawing in one of two modes chosen by intent extras: a local image file given as
 * "LOCAL_FILE_PATH", or a stored drawing found by "DRAWING_REF_KEY" with an optional serialized
 * "DRAWING". Local mode only loads the file and hides the social counts and buttons while showing
 * upload. Remote mode binds the drawing's details, keeps the like count current through a value
 * listener, raises the view count and reads the user's like state. The edit, upload, like and
 * comment handlers act on whatever fields the chosen mode set up, and onDestroy detaches the
 * database listeners.
 */
package com.zenrovia.whiteboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.FilesUtil;
import com.zenrovia.whiteboard.util.Pop;
import com.zenrovia.whiteboard.util.TimeAgo;
import com.zenrovia.whiteboard.util.UploadFileTask;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;
import com.zenrovia.whiteboard.ui.LoginActivity;

public class DetailActivity extends BaseActivity {

  private static final String TAG = "DetailActivity";

  private AppCompatImageView ivDrawing;
  private AppCompatTextView atvCommentCounts, atvViewCounts, atvLikeCounts, atvArtistName, atvCreatedAt;
  private AppCompatImageView ivCommentCounts, ivViewCounts, ivLikeCounts, ivAvatar;
  private CardView artistNameContainer;
  private FloatingActionButton fabLikeAction, fabShareAction, fabCommentAction, fabUploadAction, fabEditAction;
  private Drawing drawing;
  private String drawingRefKey;
  private DatabaseReference imageRef;
  /**
   * drawingListener is set only when the drawing must be fetched, likeCountListener only in remote
   * mode; onDestroy removes whichever exist.
   */
  private DefaultValueEventListener drawingListener, likeCountListener;
  /**
   * Whether the current user likes this drawing; set by getLikeStatus and after each toggle, and
   * read by like to request the opposite state.
   */
  private boolean like;

  private boolean local = false;
  private ProgressBar progressBar;
  private String localFile;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail);
    localFile = getIntent().getStringExtra("LOCAL_FILE_PATH");
    // local is set before init because init's visibility choices read it through hideOrShow.
    local = localFile != null;
    init();
    if (localFile != null) {
      loadLocal(localFile);
      // Local mode ends here and leaves imageRef null, which onDestroy checks before removing
      // listeners.
      return;
    }
    drawing = (Drawing) getIntent().getSerializableExtra("DRAWING");
    drawingRefKey = getIntent().getStringExtra("DRAWING_REF_KEY");
    Log.i(TAG, "onCreate: DRAWING_REF_KEY ::" + drawingRefKey);
    // Without a key nothing is loaded, and the progress bar shown by init stays visible.
    if (drawingRefKey == null) {
      return;
    }
    Log.i(TAG, "onCreate: drawing===> " + drawing);
    imageRef = FirebaseUtil.getDrawingRef().child(drawingRefKey);
    // A drawing passed in the intent is shown at once; otherwise it is read from the database and
    // rebound on each change.
    if (drawing != null) {
      bind();
      loadImage(drawing.getUrl());
    } else {
      imageRef.addValueEventListener(drawingListener = snapshot -> {
        drawing = snapshot.getValue(Drawing.class);
        // A missing record opens IndexActivity and shows a not-found toast instead of binding.
        if (drawing == null) {
          startActivity(IndexActivity.class);
          toast(R.string.drawing_not_found);
          return;
        }
        bind();
        loadImage(drawing.getUrl());
      });
    }
    updateLikeCounts();
    ArtUtil.updateViewCount(imageRef.getKey(), true);
    getLikeStatus();
  }

  public void edit(View view) {
    // Maps the local image path to its whiteboard file; a null result means there is no editable
    // file, so a snackbar is shown instead.
    String wbFilePath = FilesUtil.wbFilePathFromImageFile(localFile);
    if (wbFilePath == null) {
      Snackbar.make(view, "Drawing is not editable", Snackbar.LENGTH_LONG).show();
      return;
    }
    Intent intent = new Intent(this, WhiteBoardActivity.class);
    intent.putExtra("EDIT_FILE_PATH", wbFilePath);
    startActivity(intent);
  }

  private void loadLocal(String localFile) {
    loadImage(localFile);
  }

  private void loadImage(String url) {
    try {
      // The Glide callback sets the bitmap, tints the counters from it and hides the progress bar;
      // the catch only covers exceptions thrown while the request is being started.
      Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          ivDrawing.setImageBitmap(resource);
          colorPalette(resource);
          progressBar.setVisibility(View.GONE);
        }
      });
    } catch (Exception e) {
      progressBar.setVisibility(View.GONE);
      Log.w(TAG, "loadImage: ", e);
    }
  }

  private void updateLikeCounts() {
    // A second listener on the same node that refreshes only the like count text, so the count
    // follows changes made after bind.
    imageRef.addValueEventListener(likeCountListener = snapshot -> {
      if (snapshot.getValue() != null) {
        Drawing drawing = snapshot.getValue(Drawing.class);
        atvLikeCounts.setText(String.valueOf(drawing.getLikeCount()));
      }
    });
  }

  private void getLikeStatus() {
    if (!isLoggedIn()) {
      return;
    }
    UserUtil.didUserLikeDrawing(me.getUid(), drawingRefKey, likeStatus -> {
      like = likeStatus;
      updateLikeIcon();
    });
  }

  private void updateLikeIcon() {
    fabLikeAction.setImageResource(like ? R.drawable.heart : R.drawable.heart_outline);
  }

  private void bind() {
    if (drawing == null) return;
    atvCommentCounts.setText(String.valueOf(drawing.getCommentCount()));
    atvViewCounts.setText(String.valueOf(drawing.getViewCount()));
    atvLikeCounts.setText(String.valueOf(drawing.getLikeCount()));
    if (drawing.getCreatedByName() != null || drawing.getCreatedBy() != null) {
      // Falls back to the first 10 characters of the creator id when no name is stored.
      String authorName = drawing.getCreatedByName() != null ? drawing.getCreatedByName() : drawing.getCreatedBy().substring(0, 10);
      atvArtistName.setText(authorName);
    }
    if (drawing.getArtist() != null && drawing.getArtist().getAvatarUrl() != null) {
      Glide.with(getApplicationContext()).load(drawing.getArtist().getAvatarUrl())
          .placeholder(R.drawable.account_circle)
          .apply(RequestOptions.circleCropTransform())
          .error(R.drawable.account_circle)
          .into(ivAvatar);
    }
    // A negative stored time is made positive before formatting, e.g. -5000 becomes 5000; positive
    // values pass unchanged.
    long createdAt = drawing.getCreatedAt() < 0 ? -drawing.getCreatedAt() : drawing.getCreatedAt();
    String timeAgo = TimeAgo.format(createdAt);
    atvCreatedAt.setText(timeAgo);
  }

  private void init() {
    ivDrawing = findViewById(R.id.ivDrawing);
    atvCommentCounts = findViewById(R.id.atvCommentCounts);
    atvViewCounts = findViewById(R.id.atvViewCounts);
    atvLikeCounts = findViewById(R.id.atvLikeCounts);
    ivCommentCounts = findViewById(R.id.ivCommentCounts);
    ivViewCounts = findViewById(R.id.ivViewCounts);
    ivLikeCounts = findViewById(R.id.ivLikeCounts);
    ivAvatar = findViewById(R.id.ivAvatar);
    atvArtistName = findViewById(R.id.atvArtistName);
    atvCreatedAt = findViewById(R.id.atvCreatedAt);
    artistNameContainer = findViewById(R.id.artistNameContainer);
    fabLikeAction = findViewById(R.id.fabLikeAction);
    fabShareAction = findViewById(R.id.fabShareAction);
    fabCommentAction = findViewById(R.id.fabCommentAction);
    fabUploadAction = findViewById(R.id.fabUploadAction);
    fabEditAction = findViewById(R.id.fabEditAction);
    progressBar = findViewById(R.id.progressBar);
    // Stays visible until the image arrives or its request fails to start.
    progressBar.setVisibility(View.VISIBLE);
    atvCommentCounts.setVisibility(hideOrShow());
    atvViewCounts.setVisibility(hideOrShow());
    atvLikeCounts.setVisibility(hideOrShow());
    ivCommentCounts.setVisibility(hideOrShow());
    ivViewCounts.setVisibility(hideOrShow());
    ivLikeCounts.setVisibility(hideOrShow());
    fabLikeAction.setVisibility(hideOrShow());
    // The share button is hidden in both modes.
    fabShareAction.setVisibility(View.GONE);
    fabCommentAction.setVisibility(hideOrShow());
    artistNameContainer.setVisibility(hideOrShow());
    fabUploadAction.setVisibility(local ? View.VISIBLE : View.GONE);
  }

  public void upload(View view) {
    if (!isLoggedIn()) {
      redirectToLogin("Please login to upload", IndexActivity.class);
      return;
    }
    // The upload runs only after the user confirms; declining just closes the dialog. The local
    // file path goes to UploadFileTask along with the view and current user.
    Pop.on(this).body(R.string.do_you_want_to_upload).when((Pop.Yah) (dialogInterface, which) -> {
      dialogInterface.dismiss();
      UploadFileTask uploadFileTask = new UploadFileTask(this, view, me);
      uploadFileTask.execute(localFile);
    }).when((Pop.Nah) (dialogInterface, which) -> dialogInterface.dismiss()).show();
  }

  public void share(View view) {
  }

  public void like(View view) {
    if (!isLoggedIn()) {
      startActivity(new Intent(this, LoginActivity.class));
      return;
    }
    // Requests the opposite of the current state, then takes the state the callback reports, so
    // the icon changes only from that result.
    UserUtil.iLikedDrawing(me.getUid(), imageRef.getKey(), !like, liked -> {
      like = liked;
      updateLikeIcon();
    });
  }

  public void comment(View view) {
    if (!isLoggedIn()) {
      redirectToLogin("Please login to comment", IndexActivity.class);
      return;
    }
    Intent intent = new Intent(this, CommentActivity.class);
    // Passes the same key that CommentActivity forwards to its tab fragments.
    intent.putExtra("DRAWING_REF_KEY", drawingRefKey);
    startActivity(intent);
  }

  private void colorPalette(Bitmap resource) {
    // Palette generation is asynchronous; when the image has no vibrant swatch the counters keep
    // their colors.
    Palette.from(resource).generate(palette -> {
      Palette.Swatch dominantSwatch = palette.getVibrantSwatch();
      if (dominantSwatch != null) {
        int vibrantColor = dominantSwatch.getTitleTextColor();
        atvLikeCounts.setTextColor(vibrantColor);
        atvViewCounts.setTextColor(vibrantColor);
        atvCommentCounts.setTextColor(vibrantColor);
      }
    });
  }

  @Override
  protected void onDestroy() {
    if (imageRef != null) {
      if (drawingListener != null) imageRef.removeEventListener(drawingListener);
      if (likeCountListener != null) imageRef.removeEventListener(likeCountListener);
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  private int hideOrShow() {
    // Local mode hides the social views; remote mode shows them.
    return local ? View.GONE : View.VISIBLE;
  }

}
