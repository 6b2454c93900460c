/*
 * Sets up app-wide services at process start. In order, it brings up Firebase through Config,
 * analytics and crash reporting keys, then Remote Config defaults and fetch, a listener on
 * banner_status and the brush repository singleton. On Android 8 and up it also creates four
 * notification channels. If the crash reporting component is missing, only Config and analytics
 * are set up. getTracker builds its tracker separately, on first request.
 */
package com.zenrovia.whiteboard;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.BannerRepository2;
import unnamed.BannerStatusListener;
import unnamed.BrushRepository;
import unnamed.Config;
import unnamed.ConfigFetchListener;
import unnamed.ConfigFetchTask;
import unnamed.ConfigSuccessContinuation;
import unnamed.CommonUtils;
import unnamed.Counter;
import unnamed.CrashReportingCore;
import unnamed.MultiTaskRunnable;
import unnamed.NotificationChannels;
import unnamed.RemoteConfig;
import unnamed.RemoteConfig2;
import unnamed.RemoteConfigBuilder;
import unnamed.SessionHolder;
import unnamed.TaskExecutor;
import unnamed.TaskSubmitter;
import unnamed.ThrowHelper;

/**
 * Application entry point for Whiteboard.
 *
 * <p>Initializes Firebase ({@link Config}), Firebase Analytics, crash reporting keys,
 * Remote Config, the banner status listener, the brush repository and
 * the notification channels.</p>
 */
public class WhiteboardApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Config.init must run first, because the crash reporting component below is looked up
        // through Config.instance().
        Config.init(this);

        // Initialize Firebase Analytics
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Crash reporting is required; attach build info as custom keys
        SessionHolder actionEngine;
        actionEngine = Config.instance().get(SessionHolder.class);
        // If throwNullPointer() returns, this return skips Remote Config, the banner listener, the brush
        // repository and the channel setup.
        if (actionEngine == null) {
            ThrowHelper.throwNullPointer("FirebaseCrashlytics component is not present.");
            return;
        }
        // Stored in the static CommonUtils.actionEngine field before the attributes below are set
        // through it.
        CommonUtils.actionEngine = actionEngine;
        try {
            PackageInfo pkgInfo;
            pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName is set directly, while versionCode is handed to the core's common
            // executor as a task. If the package lookup fails, both are skipped and setup carries
            // on.
            CommonUtils.actionEngine.setAttribute("app_version", pkgInfo.versionName);
            CrashReportingCore core = CommonUtils.actionEngine.core;
            core.workers.commonExecutor.submit(
                    new MultiTaskRunnable(core, "version_code", Integer.toString(pkgInfo.versionCode), 7));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Build.TYPE is checked for null, so the attribute falls back to unknown instead of being
        // set to null.
        CommonUtils.actionEngine.setAttribute("build_type",
                android.os.Build.TYPE != null ? android.os.Build.TYPE : "unknown");

        RemoteConfig2 remoteConfig;
        Counter settingsBuilder;
        Counter configSettings;
        HashMap<String, Object> configDefaults;
        Map<String, String> stringDefaults;
        HashMap bannerCache = BannerRepository2.statusOverrides;

        remoteConfig = RemoteConfig2.getInstance();
        settingsBuilder = new Counter();
        // A fetch interval of 3600 seconds (60 × 60) is copied into a second Counter. Only that
        // copy is passed to the task run on the Remote Config executor.
        settingsBuilder.fetchIntervalSeconds = 60 * 60; // 1 hour
        configSettings = new Counter();
        configSettings.fetchIntervalSeconds = settingsBuilder.fetchIntervalSeconds;
        Tasks.call(remoteConfig.executor, new ConfigFetchTask(2, remoteConfig, configSettings));
        configDefaults = new HashMap<>();
        configDefaults.put("home_carousel_config", "");
        configDefaults.put("ai_beautify_config", "");

        stringDefaults = new HashMap<>();
        // Defaults are flattened to strings before they go into JSON: byte arrays are decoded with
        // the platform charset and other values go through toString. Both current defaults are
        // empty strings.
        for (Map.Entry<String, Object> entry : configDefaults.entrySet()) {
            if (entry.getValue() instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) entry.getValue()));
            } else {
                stringDefaults.put(entry.getKey(), entry.getValue().toString());
            }
        }
        try {
            RemoteConfigBuilder builder;
            RemoteConfig config;
            builder = RemoteConfig.newBuilder();
            builder.defaults = new JSONObject(stringDefaults);
            config = builder.build();
            remoteConfig.defaultsCache.put(config).onSuccessTask(TaskExecutor.INSTANCE, new ConfigSuccessContinuation(22));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // fetchAndActivate is started after the defaults are queued, and its outcome goes to
        // ConfigFetchListener. onCreate waits for neither.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener());

        // Listen for banner status updates
        AppServices.getInstance().child("banner_status").addListener(new BannerStatusListener());

        // Create and initialize the brush repository singleton
        if (BrushRepository.instance == null) {
            // The inner check stops two threads that both saw null from each building a
            // repository. instance is assigned only after context is set and init() has run.
            synchronized (BrushRepository.class) {
                if (BrushRepository.instance == null) {
                    BrushRepository repository = new BrushRepository(0);
                    repository.context = getApplicationContext();
                    repository.init();
                    BrushRepository.instance = repository;
                }
            }
        }

        // Notification channels (required for Android 8+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm;
            nm = getSystemService(NotificationManager.class);
            NotificationChannel reminderChannel = NotificationChannels.buildReminderChannel();
            NotificationChannels.configureReminderChannel(reminderChannel);
            NotificationChannel socialChannel = NotificationChannels.buildSocialChannel();
            NotificationChannels.configureSocialChannel(socialChannel);
            NotificationChannel systemChannel = NotificationChannels.buildSystemChannel();
            NotificationChannels.configureSystemChannel(systemChannel);
            NotificationChannel digestChannel = NotificationChannels.buildDigestChannel();
            NotificationChannels.configureDigestChannel(digestChannel);
            // All four channels are configured before any is registered.
            nm.createNotificationChannel(reminderChannel);
            nm.createNotificationChannel(socialChannel);
            nm.createNotificationChannel(systemChannel);
            nm.createNotificationChannel(digestChannel);
        }
    }

    /**
     * Created lazily and guarded by the synchronized getTracker, so concurrent callers get the
     * same Tracker.
     */
    private Tracker tracker;

    /** The older editor's analytics tracker, made on first use. */
    public synchronized Tracker getTracker() {
        if (tracker == null) tracker = new Tracker();
        return tracker;
    }
}
