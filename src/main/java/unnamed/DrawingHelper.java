/*
 * Publishes a drawing to Firebase. uploadDrawingAssets and uploadCanvasSnapshot bundle their
 * inputs into a context object and pass it to PublishUtils.runForUser with the signed-in user's
 * uid. uploadReplayData writes replay bytes to a temporary .wb file for a FileUploader, or calls
 * createDrawingRecord directly, which stores a Drawing under its id in AppServices.drawings().
 * retryPublish reports progress and schedules a delayed retry on a new thread until the retry
 * limit is reached. toWebpBytes prepares bitmaps for upload, and fromJsonValue and toJsonValue
 * convert between org.json values and plain Java maps, lists and scalars, carrying longs as
 * string-valued objects tagged with the Int64Value type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrawingHelper
{
  /**
   * Set to 14 by the no-argument constructor, otherwise to whatever the caller passes.
   */
  public final int mode;

  public DrawingHelper() {
    this.mode = 14;
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  public DrawingHelper(int mode) {
    this.mode = mode;
  }

  /**
   * Retries a failed publish up to 3 times unless the error is not retryable.
   */
  public static void retryPublish(DrawingHelper obj, String remoteId, int retryCount, PublishManager mgr, PlaybackStarter generator) {
    // A non-retryable error, or a count that has already reached 3, ends the publish through
    // onFailure, so at most three retries are scheduled.
    if (PublishUtils.isNonRetryable(remoteId) || retryCount >= 3) {
      mgr.onFailure(remoteId);
      return;
    }
    // DelayedRetry gets 700 times the attempt number. For example, retryCount 0 gives attempt 1
    // with 700, and retryCount 2 gives attempt 3 with 2100. It runs on a new thread, so this
    // method returns at once.
    int newRetry = retryCount + 1;
    mgr.onProgress("Retrying publish (" + newRetry + "/3)...");
    DelayedRetry r = new DelayedRetry(newRetry * 700L, generator, newRetry);
    new Thread(r).start();
  }

  /**
   * Compresses the bitmap to WebP and recycles it.
   */
  public static byte[] toWebpBytes(Bitmap img, int quality) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // API 30 added the explicit lossy WebP format; earlier releases only offer WEBP.
      if (Build.VERSION.SDK_INT >= 30) {
        img.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, baos);
      } else {
        img.compress(Bitmap.CompressFormat.WEBP, quality, baos);
      }
      return baos.toByteArray();
    } finally {
      // Recycling in finally leaves the caller's bitmap unusable after this call, even when
      // compression throws, so callers must not draw the bitmap afterwards.
      img.recycle();
    }
  }

  /**
   * Writes bytes to a temporary file.
   */
  public static File writeTempFile(String prefix, byte[] data, String suffix) throws IOException {
    // The file goes in the default temporary directory with a generated name between prefix and
    // suffix, and deleting it is left to the caller.
    File tempFile = File.createTempFile(prefix, suffix);
    try (FileOutputStream fos = new FileOutputStream(tempFile)) {
      fos.write(data);
    }
    return tempFile;
  }

  /**
   * Creates the drawing record and stores it.
   */
  public static void createDrawingRecord(String drawingId, String name, String description, String videoUrl, String thumbUrl, String wbUrl, TaskHost params, PublishManager callbacks) {
    callbacks.onProgress("Creating record...");

    FirebaseAuth auth = FirebaseAuth.getInstance();
    AuthUser user = auth.f;
    Drawing drawing = new Drawing();
    drawing.setId(drawingId);
    // A null or empty name falls back to the drawing id, so the record always has a name.
    drawing.setName(name != null && !name.isEmpty() ? name : drawingId);

    // V2 URLs
    drawing.setUrlV2(videoUrl);
    drawing.setThumbUrlV2(thumbUrl);

    drawing.setUrl("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/drawing_thumbs%2Fupdate.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
    drawing.setThumbUrl("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/drawing_thumbs%2Fupdate.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

    // Without a signed-in user, the creator id is null and the creator name is Anonymous.
    String uid = (user != null) ? ((FirebaseUserImpl) user).info.uid : null;
    drawing.setCreatedBy(uid);
    drawing.setCreatedByName((user != null) ? ((FirebaseUserImpl) user).info.displayName : "Anonymous");
    // The creation time is stored negated, so a clock reading of 1700 ms is stored as -1700.
    drawing.setCreatedAt(-System.currentTimeMillis());

    if (description != null && !description.isEmpty()) {
      drawing.setDescription(description);
    }

    // .wb file URL
    if (wbUrl != null) {
      drawing.setWbUrl(wbUrl);
    }

    // Remix info
    if (params != null && params.second != null) {
      // A non-null second element in params marks the drawing as a remix and stores it as the
      // parent id.
      drawing.setParentDrawingId((String) params.second);
      drawing.setGenerationMode("REMIX");
    }

    // Brushes used
    if (params != null && params.third != null) {
      // The third element is cast to ArrayList, so any other type there throws ClassCastException.
      // An empty list leaves brushesUsed unset.
      java.util.ArrayList third = (java.util.ArrayList) params.third;
      if (!((java.util.Collection) third).isEmpty()) {
        drawing.setBrushesUsed((java.util.ArrayList) params.third);
      }
    }

    if (user != null) {
      User artist = new User();
      artist.setName(((FirebaseUserImpl) user).info.displayName);
      // The avatar is optional, so an artist whose user has no photo still gets a name.
      if (user.getPhotoUrl() != null) {
        artist.setAvatarUrl(user.getPhotoUrl().toString());
      }
      drawing.setArtist(artist);
    }

    // The write is asynchronous. RecordSavedListener, built with params, the id and callbacks,
    // handles success, and TaskFailureListener reports failure through the same callbacks.
    AppServices.drawings().child(drawingId)
      .setValue(drawing)
      .addOnSuccessListener(new RecordSavedListener(params, drawingId, callbacks))
      .addOnFailureListener(new TaskFailureListener(callbacks, 9));
  }

  /**
   * Uploads the drawing's byte payloads for the current user.
   */
  public void uploadDrawingAssets(byte[] canvasSnapshot, byte[] webpAnimation, byte[] replayData, String drawingId, String name, String description, FileUploader asset, PublishManager callbacks, int retryCount) {
    // The uid is null when nobody is signed in, and runForUser receives it together with every
    // payload and the current retry count in one UploadContext.
    FirebaseAuth auth = FirebaseAuth.getInstance();
    AuthUser user = auth.f;
    String uid = (user != null) ? ((FirebaseUserImpl) user).info.uid : null;
    PublishUtils.runForUser(uid, new UploadContext(this, callbacks, retryCount, canvasSnapshot, webpAnimation, replayData, drawingId, name, description, asset));
  }

  /**
   * Uploads a snapshot of the canvas for the current user.
   */
  public void uploadCanvasSnapshot(CanvasView canvas, ActionManager replayer, DraftManager mapper, IdCounter loader, String drawingId, String name, TaskHost params, FileUploader asset, PublishManager callbacks, int retryCount) {
    // Same pattern as uploadDrawingAssets, but the canvas and its action, draft and id helpers
    // travel in a SnapshotUploadContext, so rendering and byte extraction happen later, not here.
    FirebaseAuth auth = FirebaseAuth.getInstance();
    AuthUser user = auth.f;
    String uid = (user != null) ? ((FirebaseUserImpl) user).info.uid : null;
    PublishUtils.runForUser(uid, new SnapshotUploadContext(this, callbacks, canvas, replayer, mapper, loader, params, retryCount, drawingId, name, asset));
  }

  /**
   * Uploads replay data as a .wb file; without data, or if the temp file fails, creates the record directly.
   */
  public void uploadReplayData(String drawingId, String name, String description, String videoUrl, String thumbUrl, byte[] replayData, TaskHost params, FileUploader asset, PublishManager callbacks) {
    // Null and empty replay data both skip the upload and create the record with no .wb URL.
    if (replayData != null && replayData.length > 0) {
      callbacks.onProgress("Uploading replay data...");
      try {
        File tempFile = writeTempFile("wb_upload_", replayData, ".wb");
        // The uploaded name is the drawing id plus .wb, so id abc gives abc.wb, independent of the
        // temp file's generated name.
        String wbFileName = drawingId.concat(".wb");
        // The request carries the temp file and every field createDrawingRecord needs, and it is
        // handed to the uploader both on failure and on upload.
        ReplayUploadRequest reference = new ReplayUploadRequest();
        reference.file = tempFile;
        reference.drawingId = drawingId;
        reference.name = name;
        reference.description = description;
        reference.videoUrl = videoUrl;
        reference.thumbUrl = thumbUrl;
        reference.params = params;
        reference.callbacks = callbacks;
        if (!tempFile.exists()) {
          asset.reportFailure(reference, "File does not exist");
          return;
        }
        asset.upload(tempFile, wbFileName, "replayable", reference);
      } catch (IOException e) {
        // A temp file failure is logged but not fatal: the record is still created, only without a
        // .wb URL.
        CommonUtils.reportSerializationError("wb_upload_temp", e);
        createDrawingRecord(drawingId, name, description, videoUrl, thumbUrl, null, params, callbacks);
      }
    } else {
      createDrawingRecord(drawingId, name, description, videoUrl, thumbUrl, null, params, callbacks);
    }
  }

  /**
   * Turns a parsed org.json value into plain Java, recursively. Numbers, strings and booleans pass
   * through, objects become HashMaps and arrays become ArrayLists.
   */
  public static Object fromJsonValue(Object json) {
    if (json == null) {
      return null;
    }
    if (json instanceof Number) {
      return json;
    }
    if (json instanceof String) {
      return json;
    }
    if (json instanceof Boolean) {
      return json;
    }
    if (json instanceof JSONObject) {
      JSONObject jSONObject = (JSONObject)json;
      // Only the Int64Value and UInt64Value tags are unwrapped. An object with any other @type, or
      // none, falls through and is copied as a map with the tag key included.
      if (jSONObject.has("@type")) {
        String typeStr = jSONObject.optString("@type");
        String value = jSONObject.optString("value");
        if ("type.googleapis.com/google.protobuf.Int64Value".equals(typeStr)) {
          try {
            // For example, an object with the Int64Value tag and value "42" gives 42L, while a
            // non-numeric value is logged and yields null rather than throwing.
            Long l = Long.parseLong(value);
            return l;
          }
          catch (NumberFormatException e) {
            Logs.logError("Invalid Long format:".concat(String.valueOf(value)));
            return null;
          }
        } else if ("type.googleapis.com/google.protobuf.UInt64Value".equals(typeStr)) {
          try {
            Long l = Long.parseLong(value);
            return l;
          }
          catch (NumberFormatException e) {
            Logs.logError("Invalid Long format:".concat(String.valueOf(value)));
            return null;
          }
        }
      }
      HashMap map = new HashMap();
      Iterator keys = jSONObject.keys();
      while (keys.hasNext()) {
        String key = (String)keys.next();
        map.put(key, fromJsonValue(jSONObject.opt(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      ArrayList arrayList = new ArrayList();
      JSONArray jSONArray = (JSONArray)json;
      int length = jSONArray.length();
      for (int i = 0; i < length; i++) {
        arrayList.add(fromJsonValue(jSONArray.opt(i)));
      }
      return arrayList;
    }
    // JSONObject.NULL becomes null without a log entry, and any other unsupported type is logged
    // and also becomes null.
    if (json != JSONObject.NULL) {
      Logs.logError("Object cannot be decoded from JSON: ".concat(String.valueOf(json)));
    }
    return null;
  }

  /**
   * Reverses fromJsonValue. Java null maps to JSONObject.NULL, and anything that cannot be encoded
   * is logged and returns null.
   */
  public static Object toJsonValue(Object obj) {
    if (obj == null || obj == JSONObject.NULL) {
      return JSONObject.NULL;
    }
    // Long is tested before the general Number case, so 42L becomes an Int64Value-tagged object
    // with value "42", while Integer and Double pass through unwrapped.
    if (obj instanceof Long) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("@type", "type.googleapis.com/google.protobuf.Int64Value");
        jSONObject.put("value", String.valueOf(((Number)obj).longValue()));
        return jSONObject;
      }
      catch (JSONException e) {
        Logs.logException("Error encoding Long.", e);
        return null;
      }
    }
    if (obj instanceof Number) {
      return obj;
    }
    if (obj instanceof String) {
      return obj;
    }
    if (obj instanceof Boolean) {
      return obj;
    }
    // Existing JSONObject and JSONArray instances are returned as the same objects.
    if (obj instanceof JSONObject) {
      return obj;
    }
    if (obj instanceof JSONArray) {
      return obj;
    }
    if (obj instanceof Map) {
      JSONObject jSONObject = new JSONObject();
      Map map = (Map)obj;
      Iterator it = map.keySet().iterator();
      while (it.hasNext()) {
        Object obj2 = it.next();
        // A single non-String key makes the whole map encode to null, even if earlier entries
        // succeeded.
        if (obj2 instanceof String) {
          Object value = DrawingHelper.toJsonValue(map.get(obj2));
          try {
            jSONObject.put((String)obj2, value);
          }
          catch (JSONException e) {
            Logs.logException("Error encoding JSON.", e);
            return null;
          }
        } else {
          Logs.logError("Object keys must be strings.");
          return null;
        }
      }
      return jSONObject;
    }
    if (obj instanceof List) {
      JSONArray jSONArray = new JSONArray();
      for (Object toJsonValue : (List)obj) {
        jSONArray.put(toJsonValue(toJsonValue));
      }
      return jSONArray;
    }
    if (obj instanceof JSONObject) {
      JSONObject jSONObject = new JSONObject();
      JSONObject jSONObject2 = (JSONObject)obj;
      Iterator keys = jSONObject2.keys();
      while (keys.hasNext()) {
        String str = (String)keys.next();
        if (str == null) {
          Logs.logError("Object keys cannot be null.");
          return null;
        }
        Object jsonValue = DrawingHelper.toJsonValue(jSONObject2.opt(str));
        try {
          jSONObject.put(str, jsonValue);
        }
        catch (JSONException e) {
          Logs.logException("Error encoding JSON.", e);
          return null;
        }
      }
      return jSONObject;
    }
    if (obj instanceof JSONArray) {
      JSONArray jSONArray = new JSONArray();
      JSONArray jSONArray2 = (JSONArray)obj;
      int length = jSONArray2.length();
      for (int i = 0; i < length; i++) {
        jSONArray.put(toJsonValue(jSONArray2.opt(i)));
      }
      return jSONArray;
    }
    Logs.logError("Object cannot be encoded in JSON: ".concat(String.valueOf(obj)));
    return null;
  }
}
