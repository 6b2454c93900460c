/*
 * Base insets implementation that answers each query with empty or default values and returns the
 * wrapped WindowInsets unchanged from both consume methods; its setters and applyTo do nothing.
 * CONSUMED is built once at class load from a builder chosen by SDK level, then passed through
 * unwrap, consumeStableInsets and consumeDisplayCutout. inset returns that shared value. equals
 * and hashCode both use the same five getters, so they stay consistent with whatever those getters
 * return.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsImpl {
    public static final WindowInsets CONSUMED;
    public final WindowInsets mPlatformInsets;

    static {
        int i = Build.VERSION.SDK_INT;
        // Uses Api30Insets from SDK 30, Api29Insets on 29 and LegacyInsets below 29. Each ".impl."
        // step calls the implementation wrapped inside the previous result.
        CONSUMED = (i >= 30 ? new Api30Insets() : i >= 29 ? new Api29Insets() : new LegacyInsets())
                .build()
                .impl.unwrap()
                .impl.consumeStableInsets()
                .impl.consumeDisplayCutout();
    }

    public InsetsImpl(WindowInsets windowInsets) {
        mPlatformInsets = windowInsets;
    }

    public WindowInsets unwrap() {
        return mPlatformInsets;
    }

    public Insets getInsetsForType(int type) {
        return Insets.NONE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsImpl)) {
            return false;
        }
        InsetsImpl windowInsets = (InsetsImpl) obj;
        // Compares through the getters rather than mPlatformInsets, so two instances wrapping
        // different objects are equal when all five values match.
        return hasSystemWindowInsets() == windowInsets.hasSystemWindowInsets()
                && isRound() == windowInsets.isRound()
                && Objects.equals(getSystemInsets(), windowInsets.getSystemInsets())
                && Objects.equals(getTappableElementInsets(), windowInsets.getTappableElementInsets())
                && Objects.equals(getDisplayCutout(), windowInsets.getDisplayCutout());
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    public DisplayCutout getDisplayCutout() {
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                hasSystemWindowInsets(),
                isRound(),
                getSystemInsets(),
                getTappableElementInsets(),
                getDisplayCutout());
    }

    /**
     * Mandatory gesture, gesture and waterfall insets all fall back to the system insets.
     */
    public Insets getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getSystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getWaterfallInsets() {
        return getSystemInsets();
    }

    /**
     * Ignores the four amounts and always returns the shared CONSUMED value.
     */
    public WindowInsets inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public void applyTo(View view) {}

    public void setOverrideInsets(Insets[] insetsArray) {}

    public void setRootWindowInsets(WindowInsets insets) {}

    public WindowInsets consumeStableInsets() {
        return mPlatformInsets;
    }

    public boolean isRound() {
        return false;
    }

    public WindowInsets consumeDisplayCutout() {
        return mPlatformInsets;
    }

    public void setInsets(Insets insets) {}

    public boolean hasSystemWindowInsets() {
        return false;
    }
}
