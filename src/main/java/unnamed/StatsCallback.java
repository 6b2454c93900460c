/*
 * Handles a response map holding a status under s and a detail under d, with kind choosing the
 * target. Kind 0 reports the outcome to a SettingsTarget, and any other kind logs failures for a
 * RealtimeConnection.
 */
package unnamed;

import java.util.Map;

public final class StatsCallback implements StatsListener {
    public final int kind;
    public final Object target;

    public StatsCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.StatsListener
    public final void onResult(Map map) {
        int currentKind = this.kind;
        String errorCode = null;
        Object callbackTarget = this.target;
        switch (currentKind) {
            case 0:
                String status = (String) map.get("s");
                String message;
                // Any status other than ok is passed on as the error code, with d as the message;
                // for example, s = denied yields onRequestResult(denied, detail). An ok status
                // passes two nulls. A missing s throws NullPointerException.
                if (!status.equals("ok")) {
                    message = (String) map.get("d");
                    errorCode = status;
                } else {
                    message = null;
                }
                ((SettingsTarget) callbackTarget).onRequestResult(errorCode, message);
                break;
            default:
                SubscriptionFailure subscriptionFailure = ((RealtimeConnection) callbackTarget).logger;
                String statsStatus = (String) map.get("s");
                if (!statsStatus.equals("ok")) {
                    String statsMessage = (String) map.get("d");
                    // Failures are logged only when the logger's isExpired returns true, and ok
                    // responses do nothing.
                    if (subscriptionFailure.isExpired()) {
                        subscriptionFailure.logError(AnalyticsLogger.concat("Failed to send stats: ", statsStatus, " (message: ", statsMessage, ")"), null);
                    }
                    break;
                }
                break;
        }
    }
}
