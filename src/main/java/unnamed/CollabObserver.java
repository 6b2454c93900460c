/*
 * Observes three collaboration LiveData streams for the invite bottom sheet, chosen by kind: 0
 * carries a CollabState, 1 an invite code and anything else a message. For the state, ordinals 3
 * and 6 both hide the loading panel and re-enable the start and join buttons. Ordinal 3
 * additionally shows the invite code panel for a host or dismisses the sheet otherwise. All other
 * states leave the views unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class CollabObserver implements Observer {
    public final int kind;
    public final CollabInviteBottomSheet fragment;

    public CollabObserver(CollabInviteBottomSheet collabInviteBottomSheet, int i) {
        this.kind = i;
        this.fragment = collabInviteBottomSheet;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // States are matched by ordinal, so reordering the CollabState constants changes
                // which states reach these branches.
                int ordinal = ((CollabState) value).ordinal();
                if (ordinal == 3) {
                    this.fragment.binding.panelLoading.setVisibility(8);
                    this.fragment.binding.btnStartCollab.setEnabled(true);
                    this.fragment.binding.btnJoinCollab.setEnabled(true);
                    View panelInviteCode = this.fragment.binding.panelInviteCode;
                    // 0 is VISIBLE and 8 is GONE. The panel shows only when isHost is
                    // exactly TRUE. Null counts as false, and the sheet is then dismissed.
                    panelInviteCode.setVisibility(Boolean.TRUE.equals(this.fragment.viewModel.isHost.getValue()) ? 0 : 8);
                    if (!Boolean.TRUE.equals(this.fragment.viewModel.isHost.getValue())) {
                        this.fragment.dismiss();
                    }
                } else if (ordinal == 6) {
                    this.fragment.binding.panelLoading.setVisibility(8);
                    this.fragment.binding.btnStartCollab.setEnabled(true);
                    this.fragment.binding.btnJoinCollab.setEnabled(true);
                }
                return;
            }
            case 1: {
                String code = (String) value;
                // A null code leaves the previous text in place.
                if (code != null) {
                    this.fragment.binding.tvInviteCode.setText(code);
                }
                return;
            }
            default: {
                String message = (String) value;
                // Null messages and those starting with the collab_ai_decision: prefix are not
                // shown.
                if (message != null && !message.startsWith("collab_ai_decision:")) {
                    // The value 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.fragment.getContext(), message, 1).show();
                }
                return;
            }
        }
    }
}
