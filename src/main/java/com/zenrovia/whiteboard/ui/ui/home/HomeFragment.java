/*
 * Inflates the home layout and binds the header title to text observed from a HomeViewModel scoped
 * to this fragment, so the ViewModel survives configuration changes.
 */
package com.zenrovia.whiteboard.ui.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textview.MaterialTextView;
import com.zenrovia.whiteboard.databinding.FragmentHomeBinding;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // The binding is valid only between onCreateView and onDestroyView.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        final MaterialTextView textView = binding.tvHeaderTitle;
        // The view lifecycle owner stops updates once the view is destroyed, even if the fragment
        // stays alive.
        homeViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding releases the destroyed view hierarchy.
        binding = null;
    }
}
