/*
 * Sends one file per call as a multipart POST with seed as a bearer token, and reports through a
 * ConnectionManager. seed must be set before upload, because the header is built at call time.
 * OkHttp runs the request on its own threads, and both network outcomes are posted to the main
 * looper. A missing file is reported synchronously on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Upload helper of the drawing, generative and infinite screens; holds the signed-in user's ID
 * token for uploads. Each file goes with that token to the upload worker (the setting
 * whiteboard.r2.url, as CloudflareR2Client reads it) as folder/name, which the worker serves back
 * at /download/folder/name; the callback hears the outcome on the main thread.
 */
public final class FileUploader {
    /**
     * One client serves all uploads, sharing its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The ID token, filled in when Firebase hands it back. */
    public String seed;

    public void upload(File file, String name, String folder, ConnectionManager callback) {
        if (!file.exists()) {
            reportFailure(callback, "File does not exist");
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        // The parts are the file under "file" with its own name, plus folder and objectKey;
        // objectKey is the name argument, not the file's name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, null))
                .addFormDataPart("folder", folder)
                .addFormDataPart("objectKey", name)
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("whiteboard.r2.url", "https://whiteboard-worker.example") + "/upload")
                .addHeader("Authorization", "Bearer " + seed)
                .post(body)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors pass the exception's message, which may be null.
                main.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                // The body is never read, so the response is closed at once and only the status
                // code is kept.
                response.close();
                main.post(() -> {
                    // Any 2xx counts as success; for example, 204 passes, and 304 gives "Upload
                    // failed: 304".
                    if (code / 100 == 2) callback.onSuccess();
                    else callback.onFailure("Upload failed: " + code);
                });
            }
        });
    }

    /**
     * Calls the callback on the caller's thread, unlike the posted network outcomes.
     */
    public void reportFailure(ConnectionManager callback, String message) {
        callback.onFailure(message);
    }
}
