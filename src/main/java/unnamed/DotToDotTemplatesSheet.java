/*
 * Bottom sheet that lists dot-to-dot templates under two filter tabs. onCreateView inflates the
 * binding. onViewCreated then adds a tab bar and a hidden second panel around the inflated list,
 * fills that list from ClassKeys.builtInTemplates() and shows the first tab. selectTab switches
 * which of the two panels is visible. onDestroyView drops the view references, so dp,
 * createFilterTab and selectTab need the fragment attached and its view alive.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetDotToDotTemplatesBinding;

import java.util.List;

/**
 * Bottom sheet for browsing and selecting dot-to-dot templates.
 */
public class DotToDotTemplatesSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null between those two
     * calls.
     */
    public BottomSheetDotToDotTemplatesBinding binding;
    public ActivityHolder3 callback;
    public RecyclerView cloudTemplatesList;
    public ProgressBar loadingProgress;
    public TextView emptyText;
    public LinearLayout templatesContainer;
    /**
     * Starts false and is only read or written by code outside this class.
     */
    public boolean loaded = false;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BottomSheetDotToDotTemplatesBinding) BindingUtil.inflate(inflater,
            R.layout.bottom_sheet_dot_to_dot_templates, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so both references are released here; this lets the
        // old view hierarchy be collected.
        binding = null;
        rootView = null;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        // Insert filter tabs in front of the built-in template list
        LinearLayout root = (LinearLayout) binding.getRoot();
        // The tab bar and the second panel are both placed by index relative to the inflated list,
        // so this index must be read before either is added.
        int rvIndex = root.indexOfChild(binding.rvDotTemplates);
        LinearLayout tabBar = new LinearLayout(requireContext());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(dp(20), dp(8), dp(20), dp(8));

        TextView tabBasic = createFilterTab("Built-in", true);
        // Both tabs are created here; the first starts in the selected colour, matching the
        // selectTab(0) call at the end of this method.
        TextView tabCloud = createFilterTab("60 Templates", false);

        // Each listener gets the fragment, both tabs and its own index (0 or 1), so a click can
        // restyle the pair and pick a panel.
        tabBasic.setOnClickListener(new TabClickListener(this, tabBasic, tabCloud, 0));
        tabCloud.setOnClickListener(new TabClickListener(this, tabBasic, tabCloud, 1));

        tabBar.addView(tabBasic);
        View divider = new View(requireContext());
        LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT);
        divLp.setMargins(dp(12), dp(4), dp(12), dp(4));
        divider.setLayoutParams(divLp);
        divider.setBackgroundColor(0x22000000);
        tabBar.addView(divider);
        tabBar.addView(tabCloud);
        // Inserting at rvIndex pushes the list one slot down. For example, with the list at index
        // 1, the tab bar takes 1 and the list moves to 2.
        root.addView(tabBar, rvIndex);

        // Add cloud templates container (hidden by default)
        LinearLayout cloudContainer = new LinearLayout(requireContext());
        cloudContainer.setOrientation(LinearLayout.VERTICAL);
        cloudContainer.setPadding(dp(8), dp(4), dp(8), dp(24));

        // The progress bar, empty text and grid are all created GONE; nothing in this method makes
        // them visible.
        loadingProgress = new ProgressBar(requireContext());
        int pbSize = dp(40);
        LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(pbSize, pbSize);
        pbLp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        pbLp.topMargin = dp(24);
        loadingProgress.setLayoutParams(pbLp);
        loadingProgress.setVisibility(View.GONE);
        cloudContainer.addView(loadingProgress);

        emptyText = new TextView(requireContext());
        emptyText.setText(R.string.no_cloud_templates);
        emptyText.setTextColor(0xFF9E9E9E);
        emptyText.setTextSize(14);
        emptyText.setGravity(android.view.Gravity.CENTER);
        LinearLayout.LayoutParams eLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120));
        eLp.setMargins(dp(16), dp(24), dp(16), dp(24));
        emptyText.setLayoutParams(eLp);
        emptyText.setVisibility(View.GONE);
        cloudContainer.addView(emptyText);

        // The null AttributeSet is passed explicitly because this view is built in code, not
        // inflated from XML.
        cloudTemplatesList = new RecyclerView(requireContext(), null);
        cloudTemplatesList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        cloudTemplatesList.setVisibility(View.GONE);
        LinearLayout.LayoutParams cloudRvLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cloudTemplatesList.setLayoutParams(cloudRvLp);
        cloudContainer.addView(cloudTemplatesList);

        cloudContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Kept so selectTab can toggle the whole panel as one view.
        templatesContainer = cloudContainer;
        // rvIndex + 2 is the slot right after the list, once the tab bar is in. Continuing the
        // example: tab bar at 1, list at 2, panel at 3.
        root.addView(cloudContainer, rvIndex + 2);

        List content = ClassKeys.builtInTemplates();
        binding.rvDotTemplates.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The adapter receives this fragment along with the template list.
        binding.rvDotTemplates.setAdapter(new MixedContentAdapter(this, content));
        // Called last so the panel reference exists; this shows the built-in list and hides the
        // second panel.
        selectTab(0);
    }

    /**
     * Converts density-independent units to pixels, rounded to the nearest pixel. For example, 8
     * at density 2.75 gives 22.
     */
    public final int dp(int dp) {
        return Math.round(dp * requireContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Builds an unattached tab. The caller adds it to the bar and sets its click listener.
     */
    public final TextView createFilterTab(String label, boolean selected) {
        TextView tab = new TextView(requireContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tab.setLayoutParams(lp);
        tab.setText(label);
        tab.setTextSize(15);
        tab.setTextColor(selected ? 0xFF1565C0 : 0xFF757575);
        tab.setPadding(dp(4), dp(6), dp(16), dp(6));
        return tab;
    }

    /**
     * Index 0 shows only the built-in list and index 1 shows only the panel; any other index hides
     * both. The null check covers calls made before onViewCreated assigns the panel.
     */
    public final void selectTab(int index) {
        binding.rvDotTemplates.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        if (templatesContainer != null) {
            templatesContainer.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
