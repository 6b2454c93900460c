package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetCollabInviteBinding;

/**
 * Bottom sheet with Start and Join tabs. Binding is non-null only between onCreateView and
 * onDestroyView, so binding code must not run outside that span.
 */
public class CollabInviteBottomSheet extends BottomSheetDialogFragment {
   public BottomSheetCollabInviteBinding binding;
   public CollabViewModel viewModel;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = BottomSheetCollabInviteBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropped so the sheet keeps no views of a destroyed layout.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Taken from the activity, so a sheet the system restores gets the same model as a new one.
      this.viewModel = new ViewModelProvider(this.requireActivity()).get(CollabViewModel.class);
      this.binding.btnCollabHelp.setOnClickListener(new CollabInviteClickListener(this, 0));

      // Adds the tab at the end of the tab list and its view to the strip. Only a tab added to an
      // empty layout is selected, which makes Start the first selection.
      TabLayout tabLayout = this.binding.collabTabLayout;
      tabLayout.addTab(tabLayout.newTab().setText(R.string.collab_tab_start));

      // Same steps for the Join tab. The list already holds Start here, so Join is not
      // auto-selected.
      tabLayout.addTab(tabLayout.newTab().setText(R.string.collab_tab_join));

      // Added after both tabs exist, so the listener is not notified of the initial selection.
      this.binding.collabTabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

      this.binding.btnStartCollab.setOnClickListener(new CollabInviteClickListener(this, 1));
      this.binding.cardInviteCode.setOnClickListener(new CollabInviteClickListener(this, 2));
      this.binding.btnShareLink.setOnClickListener(new CollabInviteClickListener(this, 3));
      this.binding.btnJoinCollab.setOnClickListener(new CollabInviteClickListener(this, 4));

      // Observers are tied to the view lifecycle, so they stop delivering once the view is
      // destroyed and never touch a cleared binding.
      this.viewModel.stateFlow.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 0));
      this.viewModel.inviteCode.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 1));
      this.viewModel.errorFlow.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 2));
   }

   /**
    * Call only while the view exists. Both the start and join buttons stay disabled while the
    * message shows.
    */
   public final void showLoading(String message) {
      this.binding.panelLoading.setVisibility(View.VISIBLE);
      this.binding.tvLoadingMessage.setText(message);
      this.binding.btnStartCollab.setEnabled(false);
      this.binding.btnJoinCollab.setEnabled(false);
   }
}
