/*
 * Click listener that toggles bold or italic on a text overlay dialog and recolours the button's
 * stroke to match. The stroke turns blue when the option was just switched on and grey when it was
 * switched off. The dialog's flag is flipped before the colour is chosen, and the choice uses the
 * old value.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

public final class StrokeToggleListener implements View.OnClickListener {
   public final int kind;
   public final TextOverlayDialog host;
   public final MaterialButton button;

   public StrokeToggleListener(TextOverlayDialog host, MaterialButton button, int kind) {
      this.kind = kind;
      this.host = host;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      MaterialButton button = this.button;
      TextOverlayDialog host = this.host;
      // 0xFFBDBDBD, the stroke colour of a switched-off option
      int color = -4342339;
      boolean wasEnabled;
      // Kind 0 drives bold; every other kind drives italic.
      switch (kind) {
         case 0:
            wasEnabled = host.bold;
            host.bold = !wasEnabled;
            // An option that was off is now on, so it gets blue_500 from resources; otherwise the
            // grey default stays.
            if (!wasEnabled) {
               color = host.getResources().getColor(R.color.blue_500, null);
            }

            button.setStrokeColor(ColorStateList.valueOf(color));
            return;
         default:
            wasEnabled = host.italic;
            host.italic = !wasEnabled;
            if (!wasEnabled) {
               color = host.getResources().getColor(R.color.blue_500, null);
            }

            button.setStrokeColor(ColorStateList.valueOf(color));
            return;
      }
   }
}
