/*
 * An android.util.Property that lets an ImageView's image matrix be animated. get copies the
 * view's current matrix into one Matrix owned by the property, and set applies the given matrix to
 * the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        ImageView imageView = (ImageView) obj;
        Matrix imageMatrix = imageView.getImageMatrix();
        // The same Matrix instance is returned on every get call, so a caller must copy it before
        // keeping it across calls.
        Matrix matrix = this.matrix;
        matrix.set(imageMatrix);
        return matrix;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((ImageView) obj).setImageMatrix((Matrix) obj2);
    }
}
