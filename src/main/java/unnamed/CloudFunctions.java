package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/** Internal implementation of Firebase Functions. */
public final class CloudFunctions {

  public final Executor executor;

  public final OkHttpClient httpClient;

  public final DrawingHelper requestCache;

  public final FunctionsOptions options;

  public final String projectId;

  // Template for function URLs.
  public final String urlTemplate;

  // The default region.
  public final String region;

  // The region again if it parses as a URL, otherwise null.
  public final String fallbackRegion;

  // A latch to ensure we only initialize functions once.
  public static boolean initialized = false;

  /** A lock for initialization. */
  public static final TaskCompletionSource initLock = new TaskCompletionSource();

  public CloudFunctions(
      Context context,
      String projectId,
      FunctionsOptions options,
      Executor executor,
      Executor initExecutor) {
    // getClass() works as a null check here. It throws NullPointerException for a null context or
    // executor before any field is set.
    context.getClass();
    executor.getClass();
    initExecutor.getClass();
    this.executor = executor;
    this.httpClient = new OkHttpClient();
    this.requestCache = new DrawingHelper();
    Preconditions3.l(options);
    this.options = options;
    Preconditions3.l(projectId);
    this.projectId = projectId;
    this.urlTemplate = "https://%1$s-%2$s.cloudfunctions.net/%3$s";
    this.region = "us-central1";
    String fallback;
    try {
      new URL("us-central1");
      fallback = "us-central1";
    } catch (MalformedURLException e) {
      fallback = null;
    }
    this.fallbackRegion = fallback;

    // Grab the init latch.
    boolean isSender;
    // The flag is static, so only the first instance built in the process sees isSender true and
    // schedules InitTask. Later instances skip it.
    synchronized (initLock) {
      isSender = !initialized;
      initialized = true;
    }

    if (isSender) {
      initExecutor.execute(
          new InitTask(context, 1));
    }
  }
}
