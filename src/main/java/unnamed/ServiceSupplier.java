/*
 * Supplies a preferences object for the stored name, choosing by the kind fixed at construction: 0
 * builds a new PrefsWrapper on each get(), any other value returns the platform SharedPreferences.
 */
package unnamed;

import android.content.Context;

public final class ServiceSupplier implements ResultHolder2 {

    public final int kind;
    public final Context context;
    public final String prefsName;

    public ServiceSupplier(int kind, Context context, String prefsName) {
        this.kind = kind;
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:  // PrefsWrapper variant
                return new PrefsWrapper(context, prefsName);
            // Every kind except 0 lands here, so kind 1 and kind -1 both open the named
            // preferences in private mode.
            default:  // getSharedPreferences variant
                return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }
}
