/*
 * Turns a collection of strokes into a JSON request in "beautify" mode and can save a user brush
 * to Firestore. Each non-erased stroke's points are thinned with Ramer-Douglas-Peucker, divided by
 * 1000 and rounded. summarize retries with a coarser tolerance when the text is too long, then
 * adds a hash, a token estimate and a summary of intent, symmetry, budget and bounding box. The
 * static methods keep no state; the only mutable field is the lazily created shared instance,
 * whose saveUgcBrush writes a brush document and hands the result to listener objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes the sketch for AI beautify, and holds the shared UGC brush writer.
 */
public final class SketchCodec {

    /**
     * Volatile so the double-checked locking in instance() publishes a fully constructed object to
     * other threads.
     */
    public static volatile SketchCodec shared;


    public final int kind;

    public SketchCodec(int value) {
        this.kind = value;
    }

    /**
     * Ids count only the strokes actually emitted, so they run 0, 1, 2… even when erased or empty
     * strokes are skipped. The raw collection is cast per element, so a non-StrokeState element
     * throws ClassCastException.
     */
    public static JSONObject buildStrokesJson(Collection collection,
                                              double tol,
                                              int aspectRatioWidth,
                                              int aspectRatioHeight) {
        JSONArray strokesArr = new JSONArray();
        int uid = 0;

        for (StrokeState stroke : (Collection<StrokeState>) collection) {
            if (stroke.erased) continue;
            BrushSettings settings = stroke.brush;

            List<PointSample> raw = stroke.points;

            // The path fallback is used only when the point list is missing or empty and the
            // stroke is flagged pointsDropped.
            if (raw == null || raw.isEmpty()) {
                if (stroke.pointsDropped) {
                    Path p = stroke.buildPath();
                    if (p != null) {
                        PathMeasure pm = new PathMeasure(p, false);
                        float len = pm.getLength();
                        if (len > 0) {
                            // sample roughly every 15 units, between 2 and 100 segments
                            int steps = (int) Math.max(2, Math.min(100, len / 15f));
                            // Both ends are sampled, so there are steps + 1 positions; a length of
                            // 300 gives 20 steps and positions 0, 15, …, 300, while a length of 10
                            // still gets 2 steps. A position where getPosTan returns false is
                            // skipped.
                            List<PointSample> sampled = new ArrayList<>(steps + 1);
                            float[] pos = new float[2];
                            for (int i = 0; i <= steps; i++) {
                                if (pm.getPosTan(len * i / steps, pos, null)) {
                                    sampled.add(new PointSample(pos[0], pos[1]));
                                }
                            }
                            raw = sampled;
                        }
                    }
                }
                // A stroke that is still pointless is dropped before an id is taken.
                if (raw == null || raw.isEmpty()) continue;
            }

            List<PointSample> simplified = simplify(raw, tol);
            if (simplified.isEmpty()) continue;

            try {
                // A JSONException, such as one from a NaN opacity or size, drops only this stroke,
                // but its id has already been used.
                JSONObject s = new JSONObject();
                s.put("id", uid++);
                s.put("brush", settings.type);
                // The mask removes alpha, so 0xFF3366CC becomes "#3366CC".
                s.put("color", String.format("#%06X", settings.color & 0xFFFFFF));
                s.put("opacity", Math.round(settings.opacity * 100.0) / 100.0);
                s.put("size",    Math.round(settings.size * 100.0)    / 100.0);

                JSONArray pts = new JSONArray();
                for (PointSample p : simplified) {
                    JSONArray pt = new JSONArray();
                    // Coordinates are divided by 1000 and kept to three decimals, so x = 523.4
                    // becomes 0.523. Pressure keeps two decimals.
                    pt.put(Math.round(p.x / 1000f * 1000.0) / 1000.0);
                    pt.put(Math.round(p.y / 1000f * 1000.0) / 1000.0);
                    pt.put(Math.round(p.pressure * 100.0) / 100.0);
                    pts.put(pt);
                }
                s.put("points", pts);
                strokesArr.put(s);
            } catch (JSONException ignored) {}
        }

        JSONObject root = new JSONObject();
        try {
            root.put("strokes", strokesArr);
            root.put("mode", "beautify");

            // The fixed 1000 matches the divisor used on point coordinates. The aspect ratio is
            // passed through unchanged.
            root.put("canvasWidth", 1000);
            root.put("canvasHeight", 1000);

            root.put("aspectRatioWidth", aspectRatioWidth);
            root.put("aspectRatioHeight", aspectRatioHeight);
        } catch (JSONException ignored) {}
        return root;
    }

    /**
     * Checked twice so the lock is taken only while shared is still null. The instance is built
     * with kind 0.
     */
    public static SketchCodec instance() {
        if (shared == null) {
            synchronized (SketchCodec.class) {
                if (shared == null) {
                    shared = new SketchCodec(0);
                }
            }
        }
        return shared;
    }

    /**
     * Builds at tolerance 3.0 first. Token estimate and hash come from the stroke JSON before the
     * summary fields are added.
     */
    public static HeaderTableEncoder summarize(int aspectRatioWidth,
                                               int aspectRatioHeight,
                                               Collection strokeStates) {
        final double TOLERANCE = 3.0;

        JSONObject root = buildStrokesJson(strokeStates, TOLERANCE, aspectRatioWidth, aspectRatioHeight);
        String json = root.toString();

        // If the 8.0 rebuild is still over 8000 characters, it is kept anyway.
        if (json.length() > 8000) {
            root = buildStrokesJson(strokeStates, 8.0, aspectRatioWidth, aspectRatioHeight);
            json = root.toString();
        }

        // This is the size of the collection, erased strokes included.
        int originalPointCount = strokeStates.size();

        try {
            JSONArray strokes = root.getJSONArray("strokes");
            for (int i = 0; i < strokes.length(); i++) {
                strokes.getJSONObject(i).getJSONArray("points").length();
            }
        } catch (JSONException ignored) {}

        // Assumes about four characters per token, so 6000 characters gives 1500.
        int estimatedTokens = json.length() / 4;

        String strokeJsonExtract = "";
        // The hash covers only the strokes array, not the mode, canvas or aspect fields.
        try { strokeJsonExtract = root.getJSONArray("strokes").toString(); }
        catch (JSONException ignored) {}

        int strokeCount = 0;
        RectF bbox = null;

        // The union covers non-erased strokes only, and ignores null or empty bounds.
        for (StrokeState stroke : (Collection<StrokeState>) strokeStates) {
            if (stroke.erased) continue;
            strokeCount++;
            RectF b = stroke.getBounds();
            if (b != null && !b.isEmpty()) {
                if (bbox == null) bbox = new RectF(b);
                else bbox.union(b);
            }
        }

        float normMinX, normMinY, normMaxX, normMaxY;
        // Clamped to the unit square, so a left edge of -20 becomes 0 and a right edge of 640
        // becomes 0.64.
        if (bbox != null) {
            normMinX = Math.max(0f, bbox.left   / 1000f);
            normMinY = Math.max(0f, bbox.top    / 1000f);
            normMaxX = Math.min(1f, bbox.right  / 1000f);
            normMaxY = Math.min(1f, bbox.bottom / 1000f);
        } else {
            normMinX = normMinY = 0f;
            normMaxX = normMaxY = 1f;
        }

        // A non-erased mandala or kaleidoscope brush wins. Otherwise fewer than six non-erased
        // strokes means "face", and anything more stays "abstract".
        String detectedIntent = "abstract";
        for (StrokeState stroke : (Collection<StrokeState>) strokeStates) {
            if (stroke.erased) continue;
            String bId = stroke.brush.type;
            if ("mandala".equals(bId) || "kaleidoscope".equals(bId)) {
                detectedIntent = "mandala";
                break;
            }
        }
        if ("abstract".equals(detectedIntent)) {
            int unerased = 0;
            for (StrokeState stroke : (Collection<StrokeState>) strokeStates) {
                if (!stroke.erased) unerased++;
            }
            if (unerased < 6) detectedIntent = "face";
        }

        String symmetryHint;
        if ("mandala".equals(detectedIntent)) {
            symmetryHint = "radial";
        } else {
            // A box from 0.2 to 0.9 has midpoint 0.55, which is 0.05 from the centre, so the hint
            // is "horizontal". Without a bounding box the midpoint is exactly 0.5.
            float midX = (normMinX + normMaxX) / 2f;
            symmetryHint = (Math.abs(midX - 0.5f) < 0.1f) ? "horizontal" : "none";
        }

        // Fewer than 10 strokes gives 120, 10 to 30 gives 200, and more than 30 gives 300.
        int strokeBudget = strokeCount < 10 ? 120 : strokeCount <= 30 ? 200 : 300;

        String hashInput = strokeJsonExtract + "beautify";
        String aiHash;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(hashInput.getBytes(StandardCharsets.UTF_8));
            Formatter f = new Formatter();
            // Formatter treats a negative Byte as unsigned under %x, so each byte yields exactly
            // two hex digits and the 16-byte digest becomes 32 characters.
            for (byte b : digest) f.format("%02x", b);
            aiHash = f.toString();
            f.close();
        } catch (NoSuchAlgorithmException e) {
            aiHash = "00000000000000000000000000000000";
        }

        // These keys go into the same root whose length was measured and whose strokes were
        // hashed, so neither the estimate nor the hash reflects them.
        try {
            root.put("promptVersion", "v2.1");
            root.put("aiHash", aiHash);

            JSONObject summary = new JSONObject();
            summary.put("strokeCount", strokeCount);
            summary.put("detectedIntent", detectedIntent);
            summary.put("symmetryHint", symmetryHint);
            summary.put("strokeBudget", strokeBudget);

            JSONObject bboxJson = new JSONObject();
            bboxJson.put("minX", normMinX);
            bboxJson.put("minY", normMinY);
            bboxJson.put("maxX", normMaxX);
            bboxJson.put("maxY", normMaxY);
            summary.put("boundingBox", bboxJson);

            root.put("sketchSummary", summary);
        } catch (JSONException ignored) {}

        return new HeaderTableEncoder(root, estimatedTokens, originalPointCount, detectedIntent, strokeBudget);
    }

    // Ramer-Douglas-Peucker simplification: keeps points farther than tolerance from the chord
    public static ArrayList<PointSample> simplify(List<PointSample> pts, double tolerance) {
        // With two or fewer points there is no interior point to test, so a copy is returned as
        // is.
        if (pts.size() < 3) return new ArrayList<>(pts);
        int last = pts.size() - 1;
        double maxDist = 0;
        int idx = 0;
        PointSample a = pts.get(0), b = pts.get(last);
        // Each point is measured against the segment from first to last point, not the infinite
        // line. When both ends coincide, it is the distance to that single point.
        for (int i = 1; i < last; i++) {
            PointSample p = pts.get(i);
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            double lineLenSq = dy * dy + dx * dx;
            double dist;
            if (lineLenSq == 0) {
                double px = p.x - a.x;
                double py = p.y - a.y;
                dist = Math.sqrt(py * py + px * px);
            } else {
                // The projection t is clamped to [0, 1]. For a=(0,0), b=(10,0), p=(5,4): t=0.5,
                // the nearest point is (5,0), and the distance is 4, which is above tolerance 3,
                // so the list is split at p.
                double t = Math.max(0.0, Math.min(1.0, ((p.y - a.y) * dy + (p.x - a.x) * dx) / lineLenSq));
                double ex = p.x - (dx * t + a.x);
                double ey = p.y - (t * dy + a.y);
                dist = Math.sqrt(ey * ey + ex * ex);
            }

            // Strict comparison keeps the first point on ties.
            if (dist > maxDist) { maxDist = dist; idx = i; }
        }
        if (maxDist > tolerance) {
            // Both halves include the split point, so the first element of the second half is
            // dropped when joining. The subList views are only read.
            ArrayList<PointSample> l1 = simplify(pts.subList(0, idx + 1), tolerance);
            ArrayList<PointSample> l2 = simplify(pts.subList(idx, pts.size()), tolerance);
            ArrayList<PointSample> ret = new ArrayList<>(l1);
            ret.addAll(l2.subList(1, l2.size()));
            return ret;
        }
        // No interior point is beyond tolerance, so only the endpoints remain.
        ArrayList<PointSample> ret = new ArrayList<>(2);
        ret.add(a); ret.add(b);
        return ret;
    }


    /**
     * Null text fields become defaults before writing. A version of zero or less is stored as 1,
     * and a null status becomes "pending_moderation". Several brush fields are stored under other
     * keys: alpha as opacity, minSize as spacing, density as scatter and opacityScale as flow.
     */
    public void saveUgcBrush(Context ctx, BrushInfo b, String deepLink, TaskRunner onOk, ActivityHolder2 onErr) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("ugcBrushId", b.id);
        data.put("name", b.name == null ? "" : b.name);
        data.put("ownerUserId", b.ownerId == null ? "" : b.ownerId);
        data.put("ownerDisplayName", b.ownerDisplayName == null ? "" : b.ownerDisplayName);
        data.put("description", b.description == null ? "" : b.description);
        data.put("previewUrl", b.thumbnailUrl == null ? "" : b.thumbnailUrl);
        data.put("createdAt", b.createdAt);
        data.put("updatedAt", b.updatedAt);
        data.put("version", b.version > 0 ? b.version : 1);
        data.put("status", b.status == null ? "pending_moderation" : b.status);
        data.put("tags", b.tags == null ? java.util.Collections.emptyList() : b.tags);
        data.put("downloadCount", b.downloadCount);
        data.put("likeCount", b.likeCount);
        data.put("size", b.size);
        data.put("opacity", b.alpha);
        data.put("spacing", b.minSize);
        data.put("scatter", b.density);
        data.put("flow", b.opacityScale);
        data.put("jitter", b.jitter);
        data.put("textureType", b.variant == null ? "none" : b.variant);
        data.put("blendMode", b.blendMode == null ? "SRC_OVER" : b.blendMode);
        data.put("taperStart", b.taperStart);
        data.put("taperEnd", b.taperEnd);
        data.put("pressureSensitive", b.pressureSensitive);

        // set() without a merge option replaces any existing document with exactly these fields.
        // Both listeners run later, when the write task completes.
        String brushId = b.id;
        // The document is the brush id under the UGC brush collection.
        Task task = FirebaseFirestore.getInstance().collection("ugc_brushes").document(brushId).set(data);
        // The success listener receives the context, deep link and brush.
        task
                .addOnSuccessListener(
                        new SuccessListener(this, ctx, deepLink, b, onOk)
                )
                .addOnFailureListener(
                        new TaskFailureListener(onErr, 13)
                );
    }
}
