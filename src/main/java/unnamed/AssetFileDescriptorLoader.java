/*
 * Supplies AssetFileDescriptor data for raw resources and picks a model loader according to the
 * variant chosen at construction. It also wraps PackageManager lookups and a check of whether the
 * binder caller is an instant app. The one-argument constructor fixes the variant at 4 and keeps
 * the application context. The two-argument constructor stores both values exactly as given.
 * loadResource opens a descriptor and close releases it, so each result of loadResource is
 * expected to pass back through close.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Binder;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileDescriptorLoader implements LoaderFactory, DataFetcherSource {
    public final int variant;
    public final Context context;

    public AssetFileDescriptorLoader(Context context) {
        this.variant = 4;
        NullChecks.checkNotNull(context);
        // The application context is kept rather than the given one, so a short-lived context such
        // as an activity is not held by this loader.
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    @Override
    public final Component createModelLoader(SettingsTarget settingsTarget) {
        // Variant 4, set by the one-argument constructor, is not a listed case and falls to the
        // default branch.
        switch (this.variant) {
            case 0:
                return new ContentLoader(this.context, this);
            case 1:
                return new ResourceLoader(this.context, 2);
            default:
                return new ContentLoader(this.context, settingsTarget.buildLoader(Integer.class, InputStream.class));
        }
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * The flags come first and the package name second, the reverse of the PackageManager call
     * below.
     */
    public final ApplicationInfo getApplicationInfoForPackage(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    @Override
    public final Object loadResource(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResourceFd(i);
    }

    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        Context context = this.context;
        // A call from this app's own process skips the PackageManager lookup and uses the cached
        // answer for this app.
        if (callingUid == android.os.Process.myUid()) {
            return GenericProvider.isInstantAppCached(context);
        }
        if (AppServices.supportsInstantApps()) {
            // The calling uid is resolved to a package name; an unknown uid gives null, and the
            // method then returns false.
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * The object must be an AssetFileDescriptor as returned by loadResource; any other type throws
     * ClassCastException.
     */
    @Override
    public final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    public final PackageInfo getPackageInfoForPackage(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public AssetFileDescriptorLoader(Context context, int i) {
        this.variant = i;
        this.context = context;
    }
}
