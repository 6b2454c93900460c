// Stand-in for a renamed internal of Firebase: the default app and the component container that
// every Firebase component lookup goes through. It holds the crash-reporting component
// (SessionHolder) and messaging, made for the application context given to init.
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public final class Config {
    private static Config instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private Config(Context context) {
        this.context = context;
        components.put(SessionHolder.class, new SessionHolder(new CrashReportingCore(context)));
        components.put(FirebaseMessaging.class, new FirebaseMessaging());
    }

    public static synchronized Config init(Context context) {
        Context appContext = context.getApplicationContext();
        // Each call builds a new default app and replaces the one held, unlike
        // FirebaseApp.initializeApp(Context), which returns the default app already made.
        instance = new Config(appContext != null ? appContext : context);
        return instance;
    }

    public static synchronized Config instance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized in this process. Call Config.init(Context) first.");
        }
        return instance;
    }

    public static Config getInstance() {
        return instance();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        return (T) components.get(type);
    }
}
