/*
 * Holds the views of one layer row for MixedContentAdapter, looking each up by id once when the
 * holder is built so that binding can reuse them without further searches. It also keeps the
 * adapter that created it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;

public final class LayerViewHolder extends BannerViewHolder {
   public final MixedContentAdapter adapter;
   public final View itemRoot;
   public final ImageView dragHandle;
   public final ImageButton visibilityButton;
   public final TextView nameView;
   public final ImageButton lockButton;
   public final LinearLayout opacitySection;
   public final Slider opacitySlider;

   public LayerViewHolder(MixedContentAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      // The root is kept as a plain View, so the row's root element may be any view type.
      this.itemRoot = itemView.findViewById(R.id.layerItemRoot);
      // Each cast throws ClassCastException if the layout's view under that id has another type.
      this.dragHandle = (ImageView) itemView.findViewById(R.id.dragHandle);
      this.visibilityButton = (ImageButton) itemView.findViewById(R.id.btnVisibility);
      this.nameView = (TextView) itemView.findViewById(R.id.tvLayerName);
      this.lockButton = (ImageButton) itemView.findViewById(R.id.btnLock);
      this.opacitySection = (LinearLayout) itemView.findViewById(R.id.opacitySection);
      this.opacitySlider = (Slider) itemView.findViewById(R.id.sliderOpacity);
   }
}
