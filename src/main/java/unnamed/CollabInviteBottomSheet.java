package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetCollabInviteBinding;

import java.util.ArrayList;

/**
 * Bottom sheet with Start and Join tabs. Binding is non-null only between onCreateView and
 * onDestroyView, so binding code must not run outside that span.
 */
public class CollabInviteBottomSheet extends BottomSheetDialogFragment {
   public BottomSheetCollabInviteBinding binding;
   public AiArtViewModel viewModel;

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
      this.binding.btnCollabHelp.setOnClickListener(new CollabInviteClickListener(this, 0));

      // Adds the tab at the end of the tab list and its view to the strip
      TabLayout tabLayout = this.binding.collabTabLayout;
      TabEntry createTab = tabLayout.g();
      createTab.setText(R.string.collab_tab_start);
      ArrayList tabs = tabLayout.b;
      boolean wasEmpty = tabs.isEmpty();
      int position = tabs.size();
      // If Errors.fail returns, the method stops here, so no click listeners or observers get
      // attached.
      if (createTab.parent != tabLayout) {
         Errors.fail("Tab belongs to a different TabLayout.");
         return;
      }
      createTab.position = position;
      tabs.add(position, createTab);
      int count = tabs.size();
      int selected = -1;
      // This renumbers the tabs after the new one. Position equals the old size, so nothing
      // follows the new tab and the loop body does not run.
      for (int index = position + 1; index < count; index++) {
         if (((TabEntry) tabs.get(index)).position == tabLayout.a) {
            selected = index;
         }
         ((TabEntry) tabs.get(index)).position = index;
      }
      tabLayout.a = selected;
      TabEntryView tabView = createTab.view;
      tabView.setSelected(false);
      tabView.setActivated(false);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
      // When H is 1 and E is 0, the tab gets zero width and weight 1, so such tabs split the strip
      // equally. Otherwise it wraps its content.
      if (tabLayout.H == 1 && tabLayout.E == 0) {
         params.width = 0;
         params.weight = 1.0F;
      } else {
         params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
         params.weight = 0.0F;
      }
      tabLayout.d.addView(tabView, createTab.position, params);
      // Only a tab added to an empty layout is selected, which makes Start the first selection.
      if (wasEmpty) {
         createTab.select();
      }

      // Same steps for the Join tab. The list already holds Start here, so Join is not
      // auto-selected.
      tabLayout = this.binding.collabTabLayout;
      TabEntry joinTab = tabLayout.g();
      joinTab.setText(R.string.collab_tab_join);
      tabs = tabLayout.b;
      wasEmpty = tabs.isEmpty();
      position = tabs.size();
      if (joinTab.parent != tabLayout) {
         Errors.fail("Tab belongs to a different TabLayout.");
         return;
      }
      joinTab.position = position;
      tabs.add(position, joinTab);
      count = tabs.size();
      selected = -1;
      for (int index = position + 1; index < count; index++) {
         if (((TabEntry) tabs.get(index)).position == tabLayout.a) {
            selected = index;
         }
         ((TabEntry) tabs.get(index)).position = index;
      }
      tabLayout.a = selected;
      tabView = joinTab.view;
      tabView.setSelected(false);
      tabView.setActivated(false);
      params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
      if (tabLayout.H == 1 && tabLayout.E == 0) {
         params.width = 0;
         params.weight = 1.0F;
      } else {
         params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
         params.weight = 0.0F;
      }
      tabLayout.d.addView(tabView, joinTab.position, params);
      if (wasEmpty) {
         joinTab.select();
      }

      // Added after both tabs exist, so the listener is not notified of the initial selection.
      this.binding.collabTabLayout.a(new TabSelectedListener(this, 1));

      this.binding.btnStartCollab.setOnClickListener(new CollabInviteClickListener(this, 1));
      this.binding.cardInviteCode.setOnClickListener(new CollabInviteClickListener(this, 2));
      this.binding.btnShareLink.setOnClickListener(new CollabInviteClickListener(this, 3));
      this.binding.btnJoinCollab.setOnClickListener(new CollabInviteClickListener(this, 4));

      // Observers are tied to the view lifecycle, so they stop delivering once the view is
      // destroyed and never touch a cleared binding.
      this.viewModel.sessionState.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 0));
      this.viewModel.inviteCode.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 1));
      this.viewModel.errorMessage.observe(this.getViewLifecycleOwner(), new CollabObserver(this, 2));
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
