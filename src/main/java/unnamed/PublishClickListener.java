/*
 * Forwards a click to the handler's onBannerPublished with the banner it was built for. The layout
 * value is stored with it but is not consulted on click.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.model.BannerModel;

/** The banner card's publish button of a draft banner (admins); layout tells the card layout it sits on. */
public final class PublishClickListener implements View.OnClickListener {
    public final BannerActionHandler action;
    public final BannerModel banner;
    public final int layout;

    public PublishClickListener(BannerActionHandler action, BannerModel banner, int layout) {
        this.action = action;
        this.banner = banner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        action.onBannerPublished(banner);
    }
}
