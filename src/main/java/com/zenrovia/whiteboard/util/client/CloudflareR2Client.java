/*
 * Talks to an HTTP worker over OkHttp. Uploads send a bearer-token multipart POST to /upload and
 * parse the JSON data object into an UploadResponse, while downloads GET /download/folder/key and
 * return the raw bytes. OkHttp runs the calls on its own threads, and every result, success or
 * error, goes through the notify helpers, which post it to the main looper and drop it when the
 * callback is null. setApiToken must be called before uploading. The executor is used only to
 * start downloads, and shutdown stops it.
 */
package com.zenrovia.whiteboard.util.client;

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
 * Cloudflare R2 Android HTTP Client using Cloudflare Worker
 * Just send files as multipart form-data - worker handles everything
 */
public class CloudflareR2Client {
    private static final String TAG = "CloudflareR2Client";
    /**
     * Read once when the class loads; the system property whiteboard.r2.url overrides the default
     * base address.
     */
    private static final String API_BASE_URL = System.getProperty("whiteboard.r2.url", "https://whiteboard.worker.example"); // Replace with your worker URL
    /**
     * Sent as the Bearer header on uploads; if it is null or empty, uploadFileInternal reports an
     * error before any request is built.
     */
    private String apiToken;

    private OkHttpClient client;
    private ExecutorService executorService;
    private Handler mainHandler;

    public CloudflareR2Client(Context context) {

        // Configure OkHttpClient with longer timeouts for file uploads
        this.client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Three threads that only submit download calls; the calls themselves run on OkHttp's
        // dispatcher.
        this.executorService = Executors.newFixedThreadPool(3);
        // Bound to the main looper so every callback reaches UI code on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    /**
     * Upload response from worker API (matches your worker's response structure)
     */
    public static class UploadResponse {
        /**
         * Filled from data.key in the worker's JSON reply.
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
     * Thumbnail information from worker response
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
     * Callback interface for upload results
     */
    public interface UploadCallback {
        void onSuccess(UploadResponse response);
        void onError(String error);
    }

    /**
     * Callback interface for download results
     */
    public interface DownloadCallback {
        void onSuccess(byte[] data);
        void onError(String error);
    }

    /**
     * Upload file to Cloudflare Worker (simple multipart form upload)
     * @param folder optional
     */
    public void uploadFile(File file, String objectKey, String folder, UploadCallback callback) {
        // Checked before the size test; a missing file is reported through the callback and
        // nothing is sent.
        if (!file.exists()) {
            notifyError(callback, "File does not exist: ");
            return;
        }

        // Check file size (max 200KB default)
        long maxSize = 200 * 1024; // 200KB
        // 200 * 1024 is 204800 bytes, so a file of exactly 204800 bytes passes and one byte more
        // is rejected.
        if (file.length() > maxSize) {
            notifyError(callback, "File too large. Maximum size is 200KB" );
            return;
        }

        uploadFileInternal(file, objectKey, folder, callback);
    }

    /**
     * Internal upload method
     * Sends multipart form-data with file named "file" (as expected by worker)
     */
    private void uploadFileInternal(File file, String objectKey, String folder, UploadCallback callback) {

        try {
            // Validation failures are delivered through the callback on the main thread, never
            // thrown to the caller.
            if (objectKey == null) {
                notifyError(callback, "Object key not set");
                return;
            }
            if (apiToken == null || apiToken.isEmpty()) {
                notifyError(callback, "API token not set. Call setApiToken() first." + apiToken);
                return;
            }
            // Create multipart request - worker expects 'file' field name
            RequestBody fileBody = RequestBody.create(file, MediaType.parse(getMimeType(objectKey)));

            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody); // Worker expects 'file' not 'image'
            // folder is sent only when it is non-empty; objectKey is always sent.
            if (folder != null && !folder.isEmpty()) {
                requestBodyBuilder.addFormDataPart("folder", folder);
            }
            requestBodyBuilder.addFormDataPart("objectKey", objectKey);

            RequestBody requestBody = requestBodyBuilder.build();

            // The request goes to the base URL plus /upload; enqueue returns at once, and the
            // result arrives later in the Callback on an OkHttp thread.
            Request request = new Request.Builder()
                    .url(API_BASE_URL + "/upload")
                    .addHeader("Authorization", "Bearer " + apiToken)
                    .post(requestBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e(TAG, "Upload failed", e);
                    notifyError(callback, e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body is read into a string before the status check, so the same text
                    // serves both the JSON parse and the error log.
                    String responseBody = response.body().string();

                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonResponse = new JSONObject(responseBody);
                            // Expects a top-level data object holding key, filename, size, type
                            // and url; a missing field throws and is reported as a parse failure.
                            JSONObject data = jsonResponse.getJSONObject("data");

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
                        String errorMsg = "Upload failed: " + response.code();
                        Log.e(TAG, errorMsg + " - " + responseBody);

                        try {
                            // On a non-2xx status, the worker's error field is used when present.
                            // JSON without that field gives Upload failed, and a body that is not
                            // JSON gives the status text, e.g. Upload failed: 401.
                            JSONObject errorResponse = new JSONObject(responseBody);
                            String apiError = errorResponse.optString("error", "Upload failed");
                            notifyError(callback, apiError);
                        } catch (Exception e) {
                            notifyError(callback, errorMsg);
                        }
                    }
                    response.close();
                }
            });

        } catch (Exception e) {
            // Covers failures while building the request, such as an unusable base URL, and
            // reports them through the callback.
            Log.e(TAG, "Error in uploadFileInternal", e);
            notifyError(callback, e.getMessage());
        }
    }

    /**
     * Download file from Cloudflare R2 via Worker
     */
    public void downloadFile(String fileKey, String folder, DownloadCallback callback) {
        // Built before the task runs; for folder thumbs and key a.jpg, the request goes to the
        // base URL plus /download/thumbs/a.jpg.
        String url =API_BASE_URL + "/download/"+ folder +"/" + fileKey;
        // The executor only enqueues the call, and the response still arrives on an OkHttp thread.
        executorService.execute(() -> {
            try {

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
                            // The whole body is loaded into memory before the callback gets it.
                            byte[] data = response.body().bytes();
                            Log.d(TAG, "Download successful: " + fileKey);
                            notifyDownloadSuccess(callback, data);
                        } else {
                            // The error text includes the full URL, so a wrong folder or key shows
                            // in both the log and the callback.
                            String errorMsg = "Download failed: " + response.code() + ": URL:" + url;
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
     * Get MIME type based on file extension
     */
    private String getMimeType(String fileName) {
        // Takes the text after the last dot, lowercased; with no dot, lastIndexOf gives -1 and the
        // whole name is used. Photo.PNG maps to image/png, and an unknown or missing extension
        // falls back to image/jpeg.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    /**
     * Notify success callback on main thread
     */
    private void notifySuccess(UploadCallback callback, UploadResponse response) {
        if (callback != null) {
            // Posting rather than calling directly moves the result off the OkHttp thread onto the
            // main thread.
            mainHandler.post(() -> callback.onSuccess(response));
        }
    }

    /**
     * Notify error callback on main thread
     */
    private void notifyError(UploadCallback callback, String error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(error));
        }
    }

    /**
     * Notify download success callback on main thread
     */
    private void notifyDownloadSuccess(DownloadCallback callback, byte[] data) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(data));
        }
    }

    /**
     * Notify download error callback on main thread
     */
    private void notifyDownloadError(DownloadCallback callback, String error) {
        if (callback != null) {
            // Same main-thread handoff for download errors, so UI code never runs on OkHttp's
            // threads.
            mainHandler.post(() -> callback.onError(error));
        }
    }

    /**
     * Cleanup resources
     */
    public void shutdown() {
        // Only the download executor is stopped, and downloads it already accepted still run; the
        // OkHttpClient is left as is.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
