/*
 * Rating bar whose BitmapHelper loads from the layout attributes. When the helper holds a tile
 * bitmap, the width becomes one tile per star, resolved against the width spec, and the height
 * stays as measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.zenrovia.whiteboard.R;

public final class StarRatingBar extends RatingBar {
    public final BitmapHelper bitmapHelper;

    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle );
        ThemeVerifier.verify(this, getContext());
        this.bitmapHelper = new BitmapHelper(this, 1);
        this.bitmapHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle );
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.bitmapHelper.tileBitmap;
        if (bitmap != null) {
            // For example, a 24-pixel tile and 5 stars request 120 pixels, and an AT_MOST spec of
            // 100 gives 100 flagged too small.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
