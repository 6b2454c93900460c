/*
 * Wraps another Drawable.ConstantState so that each drawable it creates is a VectorWrapperDrawable
 * holding a VectorDrawable made by the wrapped state. Each newDrawable overload builds a fresh
 * wrapper and casts the wrapped state's result to VectorDrawable, so the wrapped state must
 * produce VectorDrawable instances or the cast throws ClassCastException. Changing configurations
 * and theme support are passed straight through from the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class ConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public ConstantStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Drawable newDrawable() {
        VectorWrapperDrawable vectorWrapperDrawable = new VectorWrapperDrawable();
        vectorWrapperDrawable.vectorDrawable = (VectorDrawable) wrapped.newDrawable();
        return vectorWrapperDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        VectorWrapperDrawable vectorWrapperDrawable = new VectorWrapperDrawable();
        vectorWrapperDrawable.vectorDrawable = (VectorDrawable) wrapped.newDrawable(res);
        return vectorWrapperDrawable;
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorWrapperDrawable vectorWrapperDrawable = new VectorWrapperDrawable();
        vectorWrapperDrawable.vectorDrawable = (VectorDrawable) wrapped.newDrawable(res, theme);
        return vectorWrapperDrawable;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }
}
