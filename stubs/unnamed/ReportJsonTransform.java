// Stand-in for a renamed internal of Firebase Crashlytics: the JSON encoder of crash reports.
package unnamed;

import org.json.JSONObject;

public final class ReportJsonTransform {
    public static final ReportJsonTransform JSON_ENCODER = new ReportJsonTransform();

    public String encode(CrashReport report) {
        return new JSONObject(report.fields).toString();
    }
}
