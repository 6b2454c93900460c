package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A size given as a fixed pixel value. resolve ignores the rectangle and returns the value, and
 * equality, hashing and text all depend on that value alone.
 */
public final class PixelSize
implements SizeResolver {
    public final float value;

    public PixelSize(float value) {
        this.value = value;
    }

    @Override
    public final float resolve(RectF rectF) {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PixelSize)) {
            return false;
        }
        PixelSize other = (PixelSize)object;
        // The floats are compared with ==, so a NaN value equals only the same instance, through
        // the identity check above.
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[]{Float.valueOf(this.value)};
        // The hash comes from a one-element array holding the boxed value.
        return Arrays.hashCode(objectArray);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        float f10 = this.value;
        // For example, 12.5 prints as "12.5px".
        stringBuilder.append(f10);
        stringBuilder.append("px");
        return stringBuilder.toString();
    }
}
