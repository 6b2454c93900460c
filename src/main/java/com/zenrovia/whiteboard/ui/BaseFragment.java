/*
 * Base fragment that captures the current Firebase user when constructed; onCreate only defers to
 * the superclass.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class BaseFragment extends Fragment {

    /**
     * Read once, when the instance is constructed. It is null if no user was signed in at that
     * moment and is not refreshed afterwards.
     */
    FirebaseUser fUser = FirebaseAuth.getInstance().getCurrentUser();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
