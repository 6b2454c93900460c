/*
 * Turns one JSON shape into a short list of timed stroke actions and reads brush settings from the
 * same object. Circles, rectangles and point paths are first turned into point samples, with every
 * coordinate multiplied by 1000. A start action, an optional batch of middle points and an end
 * event then share one random stroke id. A separate helper decodes base64 image data URLs into a
 * byte stream.
 */
package unnamed;

import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds stroke actions and brush settings from the JSON shapes of an AI beautify answer.
 */
public class StrokeParser {

    public StrokeParser(int variant) {
        this.type = variant;
    }

    public final int type;

    public static ArrayList parseStrokes(JSONObject shape, String sourceId, String strokeLabel, long startTime, long duration) throws JSONException {
        ArrayList actions = new ArrayList();
        // Any type other than circle or rect, including a missing type, is read as a path from the
        // points array.
        String type = shape.optString("type", "path");
        type.getClass();
        List points;
        switch (type) {
            case "circle": {
                // The defaults place a circle of radius 0.1 at the centre; after scaling, cx 0.5
                // becomes 500 and r 0.1 becomes 100.
                double centerX = shape.optDouble("cx", 0.5) * ((double) 1000);
                double centerY = shape.optDouble("cy", 0.5) * ((double) 1000);
                double radius = shape.optDouble("r", 0.1) * ((double) Math.min(1000, 1000));
                ArrayList circle = new ArrayList(33);
                // Takes 33 samples at steps of 2π/32; the last one, at angle 2π, lands on the
                // first, so the outline closes.
                for (int i2 = 0; i2 <= 32; i2++) {
                    double angle = (((double) i2) * 6.283185307179586d) / ((double) 32);
                    circle.add(new PointSample((float) ((Math.cos(angle) * radius) + centerX), (float) ((radius * Math.sin(angle)) + centerY)));
                }
                points = circle;
                break;
            }
            case "rect": {
                float left = (float) (shape.optDouble("x1", 0.1) * ((double) 1000));
                float top = (float) (shape.optDouble("y1", 0.1) * ((double) 1000));
                float right = (float) (shape.optDouble("x2", 0.9) * ((double) 1000));
                float bottom = (float) (shape.optDouble("y2", 0.9) * ((double) 1000));
                // Five corners, with the top-left corner repeated at the end to close the
                // rectangle.
                ArrayList rect = new ArrayList(5);
                rect.add(new PointSample(left, top));
                rect.add(new PointSample(right, top));
                rect.add(new PointSample(right, bottom));
                rect.add(new PointSample(left, bottom));
                rect.add(new PointSample(left, top));
                points = rect;
                break;
            }
            default: {
                JSONArray pointArray = shape.optJSONArray("points");
                // With fewer than two points, the empty list is returned and no actions are made.
                if (pointArray == null || pointArray.length() < 2) {
                    return actions;
                }
                ArrayList path = new ArrayList(pointArray.length());
                for (int i3 = 0; i3 < pointArray.length(); i3++) {
                    // Each entry must be an array whose first two numbers are x and y; otherwise
                    // getJSONArray or getDouble throws JSONException.
                    JSONArray point = pointArray.getJSONArray(i3);
                    path.add(new PointSample((float) (point.getDouble(0) * ((double) 1000)), (float) (point.getDouble(1) * ((double) 1000))));
                }
                points = path;
                break;
            }
        }
        if (points.size() >= 2) {
            // The id is "ai_" followed by the first 12 hex characters of a random UUID with its
            // dashes removed.
            String strokeId = "ai_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            BrushSettings brushSettings = parseBrush(shape);
            PointSample pointSample = (PointSample) points.get(0);
            // Start goes at startTime, middle points at startTime + duration/2, and the end at
            // startTime + duration - 1; for example, start 1000 and duration 400 give 1000, 1200
            // and 1399.
            actions.add(new PathStartAction(startTime, strokeId, strokeLabel, brushSettings, pointSample, sourceId));
            if (points.size() > 2) {
                // Copies only the interior points, because the first and last points go to the
                // start and end actions.
                actions.add(new PathPointsAction(startTime + (duration / 2), strokeId, new ArrayList(points.subList(1, points.size() - 1))));
            }
            pointSample = (PointSample) points.get(points.size() - 1);
            actions.add(new StrokeEndEvent((startTime + duration) - 1, strokeId, pointSample));
            return actions;
        }
        return actions;
    }

    public static ByteArrayInputStream decodeDataUrl(String str) {
        // Accepts only strings that start with data:image and whose header before the first comma
        // ends in ;base64; the text after that comma is decoded with default Base64 flags.
        if (str.startsWith("data:image")) {
            int commaIndex = str.indexOf(44);
            if (commaIndex != -1) {
                if (str.substring(0, commaIndex).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(str.substring(commaIndex + 1), 0));
                }
                ThrowHelper.throwIllegalArgument("Not a base64 image data URL.");
                return null;
            }
            ThrowHelper.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        ThrowHelper.throwIllegalArgument("Not a valid image data URL.");
        return null;
    }

    public static BrushSettings parseBrush(JSONObject shape) {
        String brushType = "pen";
        // Matching is case-insensitive; brush_glow maps to glow, and any unknown type stays pen.
        String requestedType = shape.optString("brush_type", "pen");
        String colorString = shape.optString("color", "#000000");
        double opacity = shape.optDouble("opacity", 1.0);
        double size = shape.optDouble("size", 5.0);
        if (requestedType != null) {
            String lowerCase = requestedType.toLowerCase();
            lowerCase.getClass();
            switch (lowerCase) {
                case "highlighter":
                    brushType = "highlighter";
                    break;
                case "eraser":
                    brushType = "eraser";
                    break;
                case "marker":
                    brushType = "marker";
                    break;
                case "pencil":
                    brushType = "pencil";
                    break;
                case "glow":
                case "brush_glow":
                    brushType = "glow";
                    break;
                default:
                    break;
            }
        }
        float alpha = (float) opacity;
        // Opaque black is used when parseColor rejects the string, and in that case the opacity is
        // not applied to the colour.
        int color = -16777216;
        try {
            int parsedColor = Color.parseColor(colorString);
            // The opacity replaces the colour's own alpha while the parsed RGB is kept; for
            // example, 0.5 gives (int) 127.5 = 127, and results below 0 or above 255 are clamped.
            color = (Math.max(0, Math.min(255, (int) (255.0f * alpha))) << 24) | (parsedColor & 0xffffff);
        } catch (IllegalArgumentException e) {
        }
        BrushMode mode = "glow".equals(brushType) ? BrushMode.GLOW : BrushMode.NORMAL;
        // The raw opacity is passed as the float alpha, not the clamped alpha byte.
        return new BrushSettings(brushType, color, alpha, (float) size, false, mode);
    }
}
