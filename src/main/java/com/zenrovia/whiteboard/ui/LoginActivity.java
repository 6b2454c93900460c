/*
 * Shows a Google sign-in screen. onCreate wires the toolbar's up button and a back-press callback,
 * and creates the Firebase auth instance, a credential manager and a single-thread executor. It
 * also makes two spans of the terms sentence clickable. Up navigation always opens MainActivity,
 * while exitOrOpenMain does so only when this activity is the task root and otherwise just
 * finishes. hideProgress restores the idle state of the sign-in button.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.credentials.CredentialManager;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityLoginBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.LinkSpan;
import unnamed.ClickHandler;
import unnamed.CallbackRegistry;

public class LoginActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityLoginBinding binding;
    public FirebaseAuth auth;
    public CredentialManager credentialManager;
    public ExecutorService executor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_login);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Registered with this activity as the lifecycle owner, so the callback is active only
        // while the activity is started and is dropped when it is destroyed.
        getOnBackPressedDispatcher().addCallback(
                this, new CallbackRegistry(this, 3));
        auth = FirebaseAuth.getInstance();
        credentialManager = CredentialManager.create(this);
        // A single thread runs submitted tasks one at a time, in the order they are submitted.
        executor = Executors.newSingleThreadExecutor();

        binding.btnGoogleSignIn.setOnClickListener(new ClickHandler(this, 12));

        SpannableString terms = new SpannableString("By signing in, you agree to our Terms & Conditions and Privacy Policy");
        // The offsets are character indices into the fixed sentence, with the end exclusive: 32 to
        // 50 covers "Terms & Conditions" and 55 to 69 covers "Privacy Policy". Any change to the
        // text needs new offsets.
        terms.setSpan(new LinkSpan(this, DEFAULT_VALUE), 32, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.setSpan(new LinkSpan(this, 1), 55, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTerms.setText(terms);
        // ClickableSpan taps are delivered only when the TextView uses LinkMovementMethod.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openMainActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void exitOrOpenMain() {
        // When another activity sits below this one in the task, finishing returns to it. As the
        // task root, finishing would leave the app, so MainActivity is opened instead.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        openMainActivity();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has everything above
        // it removed and receives the intent in onNewIntent instead of being recreated; finish
        // then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnGoogleSignIn.setEnabled(true);
    }
}
