/*
 * Reports fragment strict-mode violations. reportReusedFragment builds a violation, logs it when
 * FragmentManager logging at level 3 is enabled, then looks up a policy. findPolicy walks the
 * parent chain and returns DEFAULT_POLICY.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentStrictMode {
    public static final StrictPolicy DEFAULT_POLICY = StrictPolicy.DEFAULT;

    public static void logViolation(StrictViolation strictViolation) {
        if (FragmentManagerRef.isLoggable(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(strictViolation.fragment.getClass().getName()), strictViolation);
        }
    }

    public static StrictPolicy findPolicy(BaseSheetActivity baseSheetActivity) {
        // Follows parent links until null; runPolicy is called on each ancestor whose host is
        // attached, and the result is the default policy whatever the loop finds.
        while (baseSheetActivity != null) {
            if (baseSheetActivity.isHostAttached()) {
                baseSheetActivity.runPolicy();
            }
            baseSheetActivity = baseSheetActivity.parent;
        }
        return DEFAULT_POLICY;
    }

    public static final void reportReusedFragment(BaseSheetActivity baseSheetActivity, String previousId) {
        // Throws NullPointerException for a null previousId before any violation is built or
        // logged.
        previousId.getClass();
        StrictViolation strictViolation = new StrictViolation(baseSheetActivity, "Attempting to reuse fragment " + baseSheetActivity + " with previous ID " + previousId);
        logViolation(strictViolation);
        findPolicy(baseSheetActivity).getClass();
    }
}
