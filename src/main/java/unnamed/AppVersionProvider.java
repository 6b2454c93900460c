/*
 * Shared singleton that returns the version number reported by BuildInfo.
 */
package unnamed;

public final class AppVersionProvider {
   public static final AppVersionProvider INSTANCE = new AppVersionProvider();

   public final int getVersion() {
      return BuildInfo.getVersion();
   }
}
