/*
 * Runnable that publishes a campaign impression list into its owner's flow field, wrapped with
 * Flow.of. The mode passed to the constructor is stored, but both switch branches do the same
 * work, so every mode has the same effect. The getClass() call on owner makes a null owner fail
 * with a NullPointerException before the assignment.
 */
package unnamed;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public final class CampaignImpressionTask implements Runnable {
    public final int mode;
    public final ViewModelFactory owner;
    public final CampaignImpressionList impressions;

    public CampaignImpressionTask(ViewModelFactory impressionStore, CampaignImpressionList campaignImpressionList, int i) {
        this.mode = i;
        this.owner = impressionStore;
        this.impressions = campaignImpressionList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 and the default branch are identical, so no value of mode changes the outcome.
        switch (this.mode) {
            case 0:
                this.owner.getClass();
                this.owner.flow = Flow.of(this.impressions);
                return;
            default:
                this.owner.getClass();
                this.owner.flow = Flow.of(this.impressions);
                return;
        }
    }
}
