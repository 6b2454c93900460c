/*
 * Profile editing screen that closes at once when no user is signed in; otherwise it reads that
 * user's record once from the users node and wires the save button with the same uid.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import unnamed.FirebaseUser;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityEditProfileBinding;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.ClickActionListener;
import unnamed.ClickHandler;
import unnamed.DataListener;

public class EditProfileActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public ActivityEditProfileBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_edit_profile);

        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 8));

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Returning after finish keeps the code below from running with no user and no uid.
        if (currentUser == null) {
            finish();
            return;
        }
        // This one uid keys both the single read of the current data and the save handler below.
        String uid = currentUser.getUid();

        // Load current data
        AppServices.usersRef()
                .child(uid)
                .addListenerForSingleValueEvent(new DataListener(this, 3));

        binding.btnSave.setOnClickListener(new ClickActionListener(9, this, uid));
    }
}
