/*
 * Drawable constant state whose behavior depends on the mode. Mode 0 wraps another ConstantState:
 * each new drawable is a WrappedDrawable around the inner state's new drawable, and theme and
 * configuration queries are delegated to the inner state. Mode 1, which the second constructor
 * fixes, holds a ConstantStateDrawable and returns that same instance instead of a copy. Mode 2
 * builds a new ResourceHolder around this state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final int mode;
    public final Object wrapped;

    public WrappedConstantState(Object wrapped,int type){
        this.mode=type;
        this.wrapped=wrapped;
    }

    public WrappedConstantState(ConstantStateDrawable constantStateDrawable) {
        this.mode=1;
        this.wrapped=constantStateDrawable;
    }

    @Override
    public final Drawable newDrawable() {
        int mode=this.mode;
        Object wrapped = this.wrapped;
        switch (mode) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable drawable = ((Drawable.ConstantState) wrapped).newDrawable();
                wrappedDrawable.drawable = drawable;
                // The inner drawable's invalidate and schedule requests go to the wrapper's
                // callback.
                drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            case 1:
                return (ConstantStateDrawable) wrapped;
            default:
                return new ResourceHolder(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch (mode) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable drawable = ((Drawable.ConstantState) wrapped).newDrawable(res);
                wrappedDrawable.drawable = drawable;
                drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            case 2:
                return new ResourceHolder(this);
            // For mode 1, the platform default routes to newDrawable(), so the same instance comes
            // back.
            default:
                return super.newDrawable(res);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (this.mode) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable drawable = ((Drawable.ConstantState) wrapped).newDrawable(res, theme);
                wrappedDrawable.drawable = drawable;
                drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            // Modes 1 and 2 reach newDrawable(res) through the platform default: mode 2 gets a new
            // ResourceHolder and mode 1 gets the held instance.
            default:
                return super.newDrawable(res, theme);
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.mode) {
            case 0:
                return ((Drawable.ConstantState) wrapped).canApplyTheme();
            default:
                // Modes 1 and 2 use the platform default of false.
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.mode) {
            case 0:
                return ((Drawable.ConstantState) wrapped).getChangingConfigurations();
            // Modes 1 and 2 report no changing configurations.
            case 1:
                return 0;
            default:
                return 0;
        }
    }

}
