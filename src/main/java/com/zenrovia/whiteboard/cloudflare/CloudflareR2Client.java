/*
 * Sends files to a worker HTTP service as multipart POSTs and fetches them back as raw bytes with
 * GETs, reporting each outcome through callback interfaces. Uploads go from uploadFile or
 * uploadWbFile into a shared internal method. That method checks the key and bearer token, builds
 * the multipart body and enqueues it on the shared OkHttp client. Downloads first hop onto a small
 * thread pool, then enqueue a GET. Results arrive on OkHttp's own threads and are re-posted to the
 * main looper through the notify helpers, so callbacks run on the UI thread. setApiToken must be
 * called before any upload, and shutdown stops only the download pool.
 */
package com.zenrovia.whiteboard.cloudflare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * CloudflareR2Client.java
 *
 * Cloudflare R2 worker API client with bearer token authentication.
 * Provides async file upload/download with callback support.
 *
 * Features:
 * - Upload single files (max 200KB)
 * - Download files from R2
 * - Bearer token authentication
 * - Async operations with callbacks delivered on the main thread
 *
 * Usage:
 * CloudflareR2Client client = new CloudflareR2Client(context);
 * client.setApiToken("your-api-token");
 * client.uploadFile(file, objectKey, folder, callback);
 *
 */
public class CloudflareR2Client {

    /**
     * Log tag used for request failures, parse errors and successful transfers alike.
     */
    private static final String TAG = "CloudflareR2Client";

    // API Configuration
    public static final String API_BASE_URL = "https://whiteboard-worker.example";
    /**
     * One OkHttp client shared by uploads and downloads, so all requests reuse its connection pool
     * and dispatcher.
     */
    private OkHttpClient client;
    /**
     * Used only by downloadFile; uploads enqueue straight from the calling thread.
     */
    private ExecutorService executorService;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whatever thread the network result arrived on.
     */
    private Handler mainHandler;

    // Authentication
    private String apiToken;

    /**
     * Constructor
     */
    public CloudflareR2Client(Context context) {
        // Connecting may take up to 30 seconds, and a body read or write may stall up to 60
        // seconds before the call ends in onFailure.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // At most three threads set up download requests at once; further downloadFile calls wait
        // in the pool's queue.
        this.executorService = Executors.newFixedThreadPool(3);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Set API token for authentication
     */
    public void setApiToken(String token) {
        // Stored as given and read at each upload; a null or empty token makes uploads fail
        // through the error callback instead of sending a request.
        this.apiToken = token;
    }

    /**
     * Upload single file
     *
     * @param file File to upload (max 200KB)
     * @param objectKey Storage key (e.g., "user123-drawing456")
     * @param folder Folder name (e.g., "localdrawingid" or null)
     * @param callback Callback for result
     */
    public void uploadFile(final File file, final String objectKey, final String folder, final UploadCallback callback) {

        // A missing file is reported through the error callback on the main thread rather than
        // thrown, and no request is made.
        if (!file.exists()) {
            notifyError(callback, "File does not exist: " );
            return;
        }

        // The limit is 200 × 1024 = 204,800 bytes: a file of exactly 204,800 bytes passes and one
        // of 204,801 is rejected. uploadWbFile skips this check.
        if (file.length() > 200 * 1024) {
            notifyError(callback, "File too large. Maximum size is 200KB");
            return;
        }

        uploadFileInternal(file, objectKey, folder, callback);
    }

    /**
     * Upload file - internal implementation
     */
    private void uploadFileInternal(final File file, final String objectKey, final String folder, final UploadCallback callback) {
        try {

            // Rejected up front because getMimeType below would throw on a null key; an empty key
            // is not caught here.
            if (objectKey == null) {
                notifyError(callback, "Object key not set");
                return;
            }

            // Checked on every upload, so the token can be set or changed at any time before a
            // call.
            if (apiToken == null || apiToken.isEmpty()) {
                notifyError(callback, "API token not set. Call setApiToken() first."+apiToken);
                return;
            }

            // Create multipart request
            RequestBody requestBody = RequestBody.create(
                    file,
                    MediaType.parse(getMimeType(objectKey))
            );

            // The file part is named "file" and carries the local file name, while its content
            // type comes from the object key's extension, not the file's.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), requestBody);

            // The folder is sent only when one is provided; the object key is always sent.
            if (folder != null && !folder.isEmpty()) {
                multipartBuilder.addFormDataPart("folder", folder);
            }
            multipartBuilder.addFormDataPart("objectKey",objectKey);
            MultipartBody multipartBody = multipartBuilder.build();

            // The token goes out as a bearer Authorization header on the /upload path of the base
            // URL.
            Request request = new Request.Builder()
                    .url(API_BASE_URL + "/upload")
                    .addHeader("Authorization", "Bearer " + apiToken)
                    .post(multipartBody)
                    .build();

            // enqueue returns at once; the transfer and both callback methods run on OkHttp's
            // dispatcher threads, which is why results pass through the notify helpers.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e(TAG, "Upload failed", e);
                    notifyError(callback, e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body is read in full before the status check, so both the success parser
                    // and the error parser can use the same text.
                    String responseBody = response.body().string();

                    // isSuccessful covers status codes 200 through 299.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            // The success payload must hold a "data" object with key, filename,
                            // size, type and url; any missing field throws and is reported as a
                            // parse failure.
                            JSONObject data = json.getJSONObject("data");

                            UploadResponse uploadResponse = new UploadResponse(
                                    data.getString("key"),
                                    data.getString("filename"),
                                    data.getLong("size"),
                                    data.getString("type"),
                                    data.getString("url")
                            );

                            Log.d(TAG, "Upload successful: " + uploadResponse.originalKey);
                            notifySuccess(callback, uploadResponse);

                        } catch (Exception e) {
                            Log.e(TAG, "Error parsing response", e);
                            notifyError(callback, "Failed to parse response: " + e.getMessage());
                        }
                    } else {
                        Log.e(TAG, "Upload failed: " + response.code() + " - " + responseBody);
                        try {
                            JSONObject error = new JSONObject(responseBody);
                            // The server's "error" field is used when the body is JSON; a JSON
                            // body without that field yields "Upload failed".
                            String errorMsg = error.optString("error", "Upload failed");
                            notifyError(callback, errorMsg);
                        } catch (Exception e) {
                            // A body that is not JSON, such as an HTML page sent with a 502,
                            // yields "Upload failed: 502".
                            notifyError(callback, "Upload failed: " + response.code());
                        }
                    }
                    // Releases the connection back to the client on both branches, after the
                    // callback has already been posted.
                    response.close();
                }
            });

        } catch (Exception e) {
            // Exceptions raised while building the request, before anything is enqueued, become an
            // error callback instead of reaching the caller.
            Log.e(TAG, "Error in uploadFileInternal", e);
            notifyError(callback, e.getMessage());
        }
    }

    /**
     * Download file from R2
     *
     * @param fileKey Key of file to download
     * @param folder Folder containing the file
     * @param callback Callback for result
     */
    public void downloadFile(final String fileKey, final String folder, final DownloadCallback callback) {
        // Folder and key are joined by slashes without encoding: folder "d1" and key "a.png" give
        // a path ending in /download/d1/a.png, and a null folder is written as the text "null".
        String url = API_BASE_URL + "/download/" + folder + "/" + fileKey;
        // The pool thread only builds and enqueues the request, and the transfer runs on OkHttp's
        // threads. After shutdown, this execute call throws RejectedExecutionException to the
        // caller.
        executorService.execute(() -> {
            try {

                // An unparsable URL makes the builder throw IllegalArgumentException, which the
                // catch below turns into an error callback.
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e(TAG, "Download failed", e);
                        notifyDownloadError(callback, e.getMessage());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                        if (response.isSuccessful()) {
                            // The whole body is loaded into memory as one array before the
                            // callback receives it.
                            byte[] fileData = response.body().bytes();

                            Log.d(TAG, "Download successful: " + fileKey);
                            notifyDownloadSuccess(callback,fileData);

                        } else {
                            // The error text carries the status code and the full request URL, so
                            // a 404 reads "Download failed: 404: URL:" followed by the URL.
                            String errorMsg = "Download failed: " + response.code() +": URL:"+url;
                            Log.e(TAG, errorMsg);
                            notifyDownloadError(callback, errorMsg);
                        }
                        response.close();
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Error in downloadFile", e);
                notifyDownloadError(callback, e.getMessage());
            }
        });
    }

    /**
     * Upload .wb file (generic binary file)
     *
     */
    public void uploadWbFile(final File wbFile, final String objectKey, final String folder, final UploadCallback callback) {
        if (!wbFile.exists()) {
            notifyError(callback, "File does not exist");
            return;
        }
        // Unlike uploadFile, no 200KB limit applies here, so larger .wb files reach the upload
        // request unchanged.
        uploadFileInternal(wbFile, objectKey, folder, callback);
    }

    /**
     * Get MIME type based on file extension
     */
    private String getMimeType(String filename) {
        // Takes the text after the last dot, lower-cased. With no dot, lastIndexOf returns -1 and
        // the whole key is used, so "drawing.PNG" gives "png" while "drawing" gives "drawing".
        String extension = filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();

        switch (extension) {
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "wb":
                return "application/octet-stream";
            default:
                // Any extension not listed, including keys with no dot, is sent as image/jpeg.
                return "image/jpeg";
        }
    }

    /**
     * Notify success on main thread
     */
    private void notifySuccess(final UploadCallback callback, final UploadResponse response) {
        // A null callback drops the result silently; otherwise the call is queued on the main
        // thread and runs after its current work.
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(response));
        }
    }

    /**
     * Notify error on main thread
     */
    private void notifyError(final UploadCallback callback, final String error) {
        // Called both for validation failures before any request and from OkHttp threads; in each
        // case the callback runs on the main thread.
        if (callback != null) {
            mainHandler.post(() -> callback.onError(error));
        }
    }

    /**
     * Notify download success
     */
    private void notifyDownloadSuccess(final DownloadCallback callback, final byte[] data) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(data));
        }
    }

    /**
     * Notify download error
     */
    private void notifyDownloadError(final DownloadCallback callback, final String error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(error));
        }
    }

    /**
     * Shutdown executor service
     */
    public void shutdown() {
        // Only the download pool is stopped, and downloads it has already queued still run; the
        // OkHttp client and uploads are unaffected, and a second call does nothing.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    /**
     * Upload Response DTO
     */
    public static class UploadResponse {
        /**
         * Filled from the "key" field of the server's data object.
         */
        public String originalKey;
        public String filename;
        public long size;
        public String type;
        public String url;
        public ThumbnailInfo thumbnail;

        public UploadResponse(String originalKey, String filename, long size, String type, String url) {
            this.originalKey = originalKey;
            this.filename = filename;
            this.size = size;
            this.type = type;
            this.url = url;
        }
    }

    /**
     * Thumbnail Information DTO
     */
    public static class ThumbnailInfo {
        public String key;
        public long size;
        public String url;

        public ThumbnailInfo(String key, long size, String url) {
            this.key = key;
            this.size = size;
            this.url = url;
        }
    }

    /**
     * Upload callback interface
     */
    public interface UploadCallback {
        /**
         * Called on the main thread with the fields parsed from the server reply.
         */
        void onSuccess(UploadResponse response);
        /**
         * Receives a message built from the exception, the server's error field or the status
         * code.
         */
        void onError(String error);
    }

    /**
     * Download callback interface
     */
    public interface DownloadCallback {
        /**
         * Called on the main thread with the full response body.
         */
        void onSuccess(byte[] data);
        void onError(String error);
    }
}
