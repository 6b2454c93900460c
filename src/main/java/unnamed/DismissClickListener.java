/*
 * Forwards a tap on the dismiss button to the handler's onBannerDismissed, with the banner this
 * card was bound to; every layout value leads to the same call.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.model.BannerModel;

/** The banner card's dismiss button; layout tells the card layout it sits on. */
public final class DismissClickListener implements View.OnClickListener {
    public final BannerActionHandler action;
    public final BannerModel banner;
    public final int layout;

    public DismissClickListener(BannerActionHandler action, BannerModel banner, int layout) {
        this.action = action;
        this.banner = banner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        action.onBannerDismissed(banner);
    }
}
