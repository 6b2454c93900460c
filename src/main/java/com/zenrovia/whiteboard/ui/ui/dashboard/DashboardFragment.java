/*
 * Shows the dashboard text inside a view-bound layout by observing a ViewModel scoped to this
 * fragment, which lets the text survive configuration changes.
 */
package com.zenrovia.whiteboard.ui.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovia.whiteboard.databinding.FragmentDashboardBinding;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        // The binding is rebuilt on every view creation and cleared in onDestroyView, because the
        // fragment can outlive its view.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textDashboard;
        // Using the view lifecycle owner removes the observer when the view is destroyed, so a
        // recreated view gets one fresh observer.
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy while the fragment itself stays
        // alive.
        binding = null;
    }
}
