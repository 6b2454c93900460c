// Stand-in for a renamed internal of Firebase Crashlytics: a crash report, its fields by name in
// the order they were set.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
