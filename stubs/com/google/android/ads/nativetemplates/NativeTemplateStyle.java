/* Stand-in for the AdMob native ad templates (not served): a plain empty frame, since no ad ever loads. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    public static class Builder {
        /**
         * Color dropped; the real builder stores it.
         */
        public Builder withCallToActionBackgroundColor(ColorDrawable color) { return this; }

        public NativeTemplateStyle build() { return new NativeTemplateStyle(); }
    }
}
