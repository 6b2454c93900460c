/*
 * Animation interpolator with two quintic curves chosen by mode: mode 0 eases in as t^5, and any
 * other mode eases out as (t-1)^5+1, so 0.5 maps to 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {
   public final int mode;

   public EasingInterpolator(int mode) {
      this.mode = mode;
   }

   @Override
   public final float getInterpolation(float input) {
      switch (this.mode) {
         case 0:
            return input * input * input * input * input;
         default:
            --input;
            return input * input * input * input * input + 1.0F;
      }
   }
}
