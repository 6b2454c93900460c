/*
 * Lists the signed-in user's notifications from the realtime database. The optional extra_app_link
 * is handled first, then the signed-in check decides between showing the empty text and building
 * the list. The query sorts by createdAt, and the reversed layout shows the newest entry at the
 * top.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityNotificationBinding;
import com.zenrovia.whiteboard.model.Notification;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.ClickHandler;
import unnamed.ErrorLogger;
import unnamed.MultiTypeAdapter;

/**
 * The signed-in user's notifications (notifications/<uid>), newest first; the list's rows mark
 * themselves read and open their appLink when tapped. A push opens this screen with
 * extra_app_link, which is opened the same way.
 */
public class NotificationActivity extends BaseActivity {
    public static final int NO_VALUE = 0;

    public ActivityNotificationBinding binding;
    public MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_notification);
        binding.toolbar.setTitle(R.string.notifications_title);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 15));
        binding.tvEmpty.setText(R.string.notifications_empty);
        // Handled before the sign-in check, so a pushed link still opens when no user is signed
        // in.
        String appLink = getIntent().getStringExtra("extra_app_link");
        if (appLink != null && !appLink.isEmpty()) {
            ErrorLogger.openDeepLink(this, appLink);
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no user there is nothing to query: only the empty text is shown, and no adapter is
        // set.
        if (user == null) {
            binding.tvEmpty.setVisibility(android.view.View.VISIBLE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The query returns the oldest entry first; the reversed layout draws the last item, the
        // newest one, at the top.
        layoutManager.setReverseLayout(true);
        // Together with the reversed layout, this keeps the list anchored at the top edge of the
        // screen.
        layoutManager.setStackFromEnd(true);
        binding.rvNotifications.setLayoutManager(layoutManager);
        // The lifecycle owner makes FirebaseUI start and stop listening with this activity, so no
        // manual startListening or stopListening calls are needed.
        FirebaseRecyclerOptions<Notification> options = new FirebaseRecyclerOptions.Builder<Notification>()
                .setQuery(AppServices.root().child("notifications").child(user.getUid())
                        .orderByChild("createdAt"), Notification.class)
                .setLifecycleOwner(this)
                .build();
        adapter = new MultiTypeAdapter(this, options);
        binding.rvNotifications.setAdapter(adapter);
    }
}
