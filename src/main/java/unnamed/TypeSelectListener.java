/*
 * Click handler for the three type tabs of a therapy template sheet. kind picks which tab index,
 * 0, 1 or 2, selectTab activates, and all three tab views are passed each time. Kind 1 also logs
 * the sheet's minSymmetry as a formula_type analytics event. Any other kind selects tab 2 and then
 * reloads the saved drafts into the local list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class TypeSelectListener
implements View.OnClickListener {
    public final int kind;
    public final TherapyTemplateSheet owner;
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;

    public TypeSelectListener(TherapyTemplateSheet therapyTemplateSheet, TextView textView, TextView textView2, TextView textView3, int kind) {
        this.kind = kind;
        this.owner = therapyTemplateSheet;
        this.firstTab = textView;
        this.secondTab = textView2;
        this.thirdTab = textView3;
    }

    @Override
    public final void onClick(View view) {
        TherapyTemplateSheet owner = this.owner;
        switch (this.kind) {
            case 0: {
                owner.selectTab(this.firstTab, this.secondTab, this.thirdTab, 0);
                return;
            }
            case 1: {
                owner.selectTab(this.firstTab, this.secondTab, this.thirdTab, 1);
                Analytics.logEvent("formula_type", String.valueOf(owner.minSymmetry), "formula_type_selected");
                return;
            }
            default: {
                owner.selectTab(this.firstTab, this.secondTab, this.thirdTab, 2);
                // isAdded is checked before requireContext, which throws when the sheet has no
                // context; the list view must also exist.
                if (owner.localList != null && owner.isAdded()) {
                    ArrayList list = DraftStore.loadDrafts(owner.requireContext());
                    boolean empty = list.isEmpty();
                    View emptyView = owner.emptyDraftsText;
                    // With no drafts, the empty text is shown (0 is VISIBLE) and the list hidden
                    // (8 is GONE). Otherwise the reverse applies, and a new TherapyAdapter over
                    // the drafts replaces the list's adapter on each click.
                    if (empty) {
                        emptyView.setVisibility(0);
                        owner.localList.setVisibility(8);
                    } else {
                        emptyView.setVisibility(8);
                        owner.localList.setVisibility(0);
                        owner.localList.setAdapter(new TherapyAdapter(owner, list, 0));
                    }
                }
                return;
            }
        }
    }
}
