// Stand-in for androidx.core's font-family styleables in the attribute order their readers index
// by (R.txt order). The served androidx.core 1.12.0 has no fontProviderFallbackQuery attribute, so
// that slot holds 0 and reads nothing.
package unnamed;

import androidx.core.R;

public final class FontStyleables {
    private FontStyleables() {
    }

    public static final int[] FONT_FAMILY = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 0, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily};

    public static final int[] FONT_FAMILY_FONT = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
            R.attr.fontWeight, R.attr.ttcIndex};
}
