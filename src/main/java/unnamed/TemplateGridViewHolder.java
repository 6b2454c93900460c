/*
 * View holder whose public binding field is not set by its constructor and starts null.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.databinding.ItemTemplateGridBinding;

public final class TemplateGridViewHolder extends BannerViewHolder {
    public ItemTemplateGridBinding binding;

    public TemplateGridViewHolder(View bindingView) {
        super(bindingView);
    }
}
