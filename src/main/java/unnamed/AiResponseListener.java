/*
 * Handles a successful AI callable response by measuring the time since startTimeMillis, taking
 * the "result" entry from the response's data map, parsing it as a JSON object and passing it to
 * the view model with the original request and retry count. Missing data, a missing "result" entry
 * and JSON parse failures are each reported through the view model's showError instead.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AiResponseListener implements OnSuccessListener<Object> {

    public final AiBeautifyViewModel controller;
    public final long startTimeMillis;

    public final ActionManager request;
    public final int retryCount;

    public AiResponseListener(AiBeautifyViewModel controller, long startTimeMillis, ActionManager request, int retryCount) {
        this.controller = controller;
        this.startTimeMillis = startTimeMillis;
        this.request = request;
        this.retryCount = retryCount;
    }

    @Override
    public final void onSuccess(Object result) {
        ActionManager request = this.request;
        int retryCount = this.retryCount;
        AiResponse response = (AiResponse) result;
        AiBeautifyViewModel controller = this.controller;
        controller.getClass();

        // Measured when the response arrives, so the value spans from startTimeMillis to this
        // callback.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        Object object = response.data;
        if (object == null) {
            controller.showError("AI returned an empty response.");
            return;
        } else {
            try {
                Map map = (Map) object;
                Log.i("AiArtViewModel", "raw:" + object);
                Log.i("AiArtViewModel", "result map:" + map);
                Object resultRaw = map.get("result");
                Log.i("AiArtViewModel", "resultField:" + resultRaw);
                if (resultRaw == null) {
                    controller.showError("AI returned an empty response.");
                    return;
                } else {

                    // The result entry is turned into text before parsing, so it must be JSON
                    // object text; anything else throws JSONException and is handled by the catch
                    // below.
                    JSONObject resultJson = new JSONObject(resultRaw.toString());
                    controller.applyBeautifyResult(resultJson, request, elapsedMillis, retryCount);
                    return;
                }
            } catch (JSONException e) {
                Log.e("Failed to parse AI response: ", e.getMessage(), e);
                String message = "Failed to parse AI response: " + e.getMessage();
                controller.showError(message);
                return;
            }
        }
    }
}
