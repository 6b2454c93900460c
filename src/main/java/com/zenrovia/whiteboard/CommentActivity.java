/*
 * Hosts two tabs for one drawing, whose database key arrives as the "DRAWING_REF_KEY" intent extra
 * and is passed on to each tab fragment through its arguments bundle. The comment tab reads
 * comments through a FirebaseUI adapter tied to the fragment's lifecycle and lets a signed-in user
 * post one. It scrolls to the newest entry after data changes, after a post and when the keyboard
 * opens. The love tab listens on the drawing's likes node and, for each child whose value is true,
 * loads that user and adds them once to a followers list. That listener is removed when the
 * fragment's view is destroyed.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.util.DefaultChildEventListener;
import com.zenrovia.whiteboard.util.firebase.CommentUtil;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;
import com.zenrovia.whiteboard.views.CommentViewHolder;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentActivity extends BaseActivity {
  private static final String TAG = "CommentActivity";
  private ViewPager pager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment);
    setTitle("Comments");
    // Resizing the window for the keyboard is what makes the comment fragment's root view shrink,
    // which its global layout listener reads as the keyboard opening.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    pager = findViewById(R.id.pager);
    TabLayout tabLayout = findViewById(R.id.tab_layout);
    tabLayout.setupWithViewPager(pager);
    // The key is null if the caller omitted the extra; it is handed to both fragments unchanged.
    String refKey = getIntent().getStringExtra("DRAWING_REF_KEY");
    SocialPagerAdapter adapter = new SocialPagerAdapter(getSupportFragmentManager(), refKey);
    pager.setAdapter(adapter);
    pager.setOffscreenPageLimit(0);
  }

  /**
   * Pager adapter with a fixed pair of tabs; the tabs list supplies both the page count and the
   * titles that TabLayout.setupWithViewPager reads.
   */
  public class SocialPagerAdapter extends FragmentPagerAdapter {
    private final List<String> tabs = new ArrayList<>();
    private final String refKey;

    public SocialPagerAdapter(FragmentManager manager, String refKey) {
      super(manager);
      tabs.add("Comment");
      tabs.add("Love");
      this.refKey = refKey;
    }

    @Override
    public Fragment getItem(int position) {
      // Position 0 is the comment tab; any other position, which with two tabs means only 1, is
      // the love tab. FragmentPagerAdapter calls getItem only when it holds no fragment for that
      // position yet.
      if (position == 0) {
        return CommentFragment.newInstance(refKey);
      }
      return LoveFragment.newInstance(refKey);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
      return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return tabs.get(position);
    }
  }

  /**
   * Lists the users who liked the drawing, reusing the followers layout and adapter with its
   * toolbar hidden.
   */
  public static class LoveFragment extends Fragment {
    private RecyclerView rvFollowers;
    private DatabaseReference likesRef;
    /**
     * Kept in fields so onDestroyView can detach exactly the listener attached in onViewCreated.
     */
    private DefaultChildEventListener likesListener;

    static LoveFragment newInstance(String refKey) {
      LoveFragment fragment = new LoveFragment();
      Bundle bundle = new Bundle();
      bundle.putString("DRAWING_REF_KEY", refKey);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.activity_followers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      final String refKey = getArguments().getString("DRAWING_REF_KEY");
      rvFollowers = view.findViewById(R.id.rvFollowers);
      Toolbar toolBar = view.findViewById(R.id.tool_bar);
      toolBar.setVisibility(View.GONE);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      rvFollowers.setLayoutManager(linearLayoutManager);
      final FollowersAdapter followersAdapter = new FollowersAdapter(getActivity(), null, null);
      rvFollowers.setAdapter(followersAdapter);
      // Keys of users already shown; a user is added only when Set.add returns true, so a key
      // delivered again does not appear twice in the list.
      final Set<String> likedUsers = new HashSet<>();
      likesRef = FirebaseUtil.getDrawingLikesRef().child(refKey);
      likesRef.addChildEventListener(likesListener = (snapshot, previousChildName) -> {
        // Only children whose value is true are looked up; a false value is ignored and does not
        // remove a user already listed.
        boolean liked = snapshot.getValue(Boolean.class);
        if (liked) {
          UserUtil.getUser(snapshot.getKey(), user -> {
            if (user != null) {
              // Checked inside the lookup callback, after the user has loaded, so the set records
              // only users actually added to the adapter.
              if (likedUsers.add(snapshot.getKey())) {
                user.setId(snapshot.getKey());
                followersAdapter.addFollower(user);
              }
            }
          });
        }
      });
      //TODO handle unlike
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      if (likesRef != null && likesListener != null) {
        likesRef.removeEventListener(likesListener);
      }
    }
  }

  /**
   * Shows a drawing's comments and a field to post one; the drawing key from the arguments is both
   * the query target and the post target.
   */
  public static class CommentFragment extends Fragment {
    private AppCompatEditText etComment;
    private RecyclerView rvComments;
    private AppCompatImageView ivSend;
    private AppCompatTextView tvBeTheFirstCommenter;
    private LinearLayoutManager layoutManager;

    static CommentFragment newInstance(String refKey) {
      CommentFragment fragment = new CommentFragment();
      Bundle bundle = new Bundle();
      bundle.putString("DRAWING_REF_KEY", refKey);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      String refKey = getArguments().getString("DRAWING_REF_KEY");
      etComment = view.findViewById(R.id.etComment);
      rvComments = view.findViewById(R.id.rvComments);
      ivSend = view.findViewById(R.id.ivSend);
      // Both the send icon and the keyboard's send or Enter key call comment with the same key.
      ivSend.setOnClickListener(v -> comment(refKey));
      tvBeTheFirstCommenter = view.findViewById(R.id.tvBeTheFirstCommenter);
      // Shown at start and hidden by the adapter once an item is bound, so it stays visible only
      // while no comment has been bound.
      tvBeTheFirstCommenter.setVisibility(View.VISIBLE);
      etComment.setOnEditorActionListener((v, actionId, event) -> {
        // Some keyboards report IME_ACTION_SEND, others a raw Enter key event; only the key-down
        // half of Enter posts, so one press does not post twice.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
          comment(refKey);
          return true;
        }
        return false;
      });
      setupKeyboardListener(view);
      renderComments(refKey);
    }

    private void setupKeyboardListener(View rootView) {
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        // Zero means no layout has been seen yet, so the first pass only records a height and
        // never scrolls.
        private int previousHeight = 0;

        @Override
        public void onGlobalLayout() {
          int currentHeight = rootView.getHeight();
          if (previousHeight != 0) {
            // Example: a root height falling from 1800 to 1100 pixels counts as the keyboard
            // opening and scrolls; a rise back to 1800 only records the new height.
            if (currentHeight < previousHeight) {  // Keyboard is shown
              scrollToBottom();
            }
          }
          this.previousHeight = currentHeight;
        }
      });
    }

    private void scrollToBottom() {
      if (rvComments != null && rvComments.getAdapter() != null && rvComments.getAdapter().getItemCount() > 0) {
        // The 100 ms delay lets the resized layout settle before scrolling; with 5 items the
        // target position is 4.
        rvComments.postDelayed(() -> {
          rvComments.smoothScrollToPosition(rvComments.getAdapter().getItemCount() - 1);
        }, 100);
      }
    }

    /**
     * commentId receives the drawing key from onViewCreated, not the id of a comment.
     */
    public void comment(String commentId) {
      FirebaseUser me = FirebaseAuth.getInstance().getCurrentUser();
      Log.i(TAG, "bottomNavigationSetup: me " + me);
      // A signed-out user gets a snackbar whose LOGIN action opens LoginActivity with
      // IndexActivity passed as "redirect_to"; nothing is posted.
      if (me == null) {
        Snackbar.make(getView(), "Please login to comment", Snackbar.LENGTH_LONG).setAction("LOGIN", view -> {
          Intent intent = new Intent(getContext(), LoginActivity.class);
          intent.putExtra("redirect_to", IndexActivity.class);
          startActivity(intent);
        }).show();
        return;
      }
      String comment = etComment.getText().toString().trim();
      // Text is trimmed first and must be at least 4 characters long: "nice" passes, while "ok!"
      // or "  hi  " (trimmed to "hi") shows the comment_msg toast and is not posted.
      if (comment.length() <= 3) {
        Toast.makeText(getContext(), R.string.comment_msg, Toast.LENGTH_LONG).show();
        return;
      }
      CommentUtil.postComment(buildComment(comment), commentId, this::afterPostAction);
    }

    /**
     * Runs only after a post succeeds. It clears the field, scrolls to the new comment and hides
     * the keyboard; if the screen was left before the post ended, the comment stays posted and
     * only this update is skipped.
     */
    private void afterPostAction(String key) {
      if (!isAdded()) {
        return;
      }
      etComment.setText("");
      Toast.makeText(getContext(), R.string.your_comment_posted, Toast.LENGTH_LONG).show();
      scrollToBottom();
      if (etComment != null) {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
          mgr.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
      }
    }

    /**
     * Called only from comment after its signed-in check, so the current user is expected to be
     * non-null here; the photo URL is stored as a string, or null when the account has none.
     */
    private Comment buildComment(String msg) {
      FirebaseUser me = FirebaseAuth.getInstance().getCurrentUser();
      Comment comment = new Comment();
      comment.setComment(msg);
      comment.setCommenterId(me.getUid());
      comment.setCommenterName(me.getDisplayName());
      comment.setCommenterUrl(me.getPhotoUrl() != null ? me.getPhotoUrl().toString() : null);
      return comment;
    }

    private void configureLayout() {
      rvComments.setHasFixedSize(true);
      layoutManager = new LinearLayoutManager(getContext());
      // Stacking from the end anchors the content to the bottom, matching the newest-last
      // scrolling used elsewhere.
      layoutManager.setStackFromEnd(true);
      rvComments.setLayoutManager(layoutManager);
    }

    private void renderComments(String articleId) {
      configureLayout();
      RecyclerView.Adapter adapter;
      // With the fragment as lifecycle owner, the FirebaseUI adapter starts and stops listening
      // along with the fragment, so no manual listener cleanup is done here.
      FirebaseRecyclerOptions<Comment> options = new FirebaseRecyclerOptions.Builder<Comment>().setQuery(CommentUtil.getQueryRef(articleId), Comment.class).setLifecycleOwner(this).build();
      adapter = new FirebaseRecyclerAdapter<Comment, CommentViewHolder>(options) {
        @Override
        public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
          return new CommentViewHolder(v);
        }

        @Override
        protected void onBindViewHolder(@NonNull CommentViewHolder holder, int position, @NonNull Comment model) {
          holder.bind(model);
          // Binding position 0 means at least one comment exists, which is when the empty-state
          // prompt is hidden.
          if (position == 0) {
            tvBeTheFirstCommenter.setVisibility(View.GONE);
          }
        }

        @Override
        public void onDataChanged() {
          super.onDataChanged();
          // After each data change the list scrolls to the last comment, which is how newly posted
          // or received comments come into view.
          if (getItemCount() > 0) {
            rvComments.postDelayed(() -> rvComments.smoothScrollToPosition(getItemCount() - 1), 100);
          }
        }
      };
      rvComments.setAdapter(adapter);
    }
  }
}
