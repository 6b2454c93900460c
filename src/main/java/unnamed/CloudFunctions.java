package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.zenrovia.whiteboard.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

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

  public static CloudFunctions instance;

  // The emulator's origin, e.g. "http://localhost:5001"; when set it replaces urlTemplate.
  public String emulatorOrigin;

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
    Preconditions.checkNotNull(options);
    this.options = options;
    Preconditions.checkNotNull(projectId);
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

  /**
   * The app's client. Its project id and emulator origin come from the string resources
   * project_id and functions_emulator_origin; an empty origin calls the deployed functions.
   */
  public static synchronized CloudFunctions getInstance(Context context) {
    if (instance == null) {
      Context app = context.getApplicationContext();
      instance = new CloudFunctions(app, app.getString(R.string.project_id), new FunctionsOptions(),
          ExecutorHolder.executor, ExecutorHolder.executor);
      String origin = app.getString(R.string.functions_emulator_origin);
      if (!origin.isEmpty()) {
        instance.emulatorOrigin = origin;
      }
    }
    return instance;
  }

  /** Points this client at a functions emulator on the given host and port. */
  public void useEmulator(String host, int port) {
    emulatorOrigin = "http://" + host + ":" + port;
  }

  public String urlFor(String name) {
    if (emulatorOrigin != null) {
      return emulatorOrigin + "/" + projectId + "/" + region + "/" + name;
    }
    return String.format(urlTemplate, region, projectId, name);
  }

  /**
   * Calls a callable function: posts {"data": data} as JSON and completes with the decoded
   * "result" of the answer, or fails with the error the function names.
   */
  public Task<AiResponse> call(String name, Object data) {
    TaskCompletionSource<AiResponse> source = new TaskCompletionSource<>();
    initLock.getTask().addOnCompleteListener(executor, done -> {
      try {
        JSONObject body = new JSONObject();
        body.put("data", DrawingHelper.toJsonValue(data));
        Request request = new Request.Builder()
            .url(urlFor(name))
            .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
            .build();
        try (Response response = httpClient.newCall(request).execute()) {
          String text = response.body() != null ? response.body().string() : "";
          JSONObject answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
          if (!response.isSuccessful() || answer.has("error")) {
            JSONObject error = answer.optJSONObject("error");
            String message = error != null ? error.optString("message", response.message()) : response.message();
            source.setException(new IOException(response.code() + " " + message));
            return;
          }
          // "data" is the older name of the result field.
          Object result = answer.has("result") ? answer.opt("result") : answer.opt("data");
          source.setResult(new AiResponse(DrawingHelper.fromJsonValue(result)));
        }
      } catch (IOException | JSONException e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }
}
