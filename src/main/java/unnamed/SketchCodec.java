package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.Registrar;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance picks its behaviour by kind in every switch below. Kinds without a case take the
 * default branch.
 */
public final class SketchCodec
        implements Encodable,
        Decodable,
        Transformer,
        ModelLoaderFactory,
        Continuation,
        ProjectChangeListener,
        Sink,
        FileStore,
        Registrable,
        Logger2,
        Handler2,
        Mapper {

    public static volatile SketchCodec shared;


    public final int kind;


    public static final byte[] HEX_DIGITS =
            new byte[] {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};

    public SketchCodec(int value) {
        this.kind = value;
    }

    public static final SketchCodec FIRST = new SketchCodec(1);
    public static final SketchCodec SECOND = new SketchCodec(2);
    public static final SketchCodec THIRD = new SketchCodec(3);
    public static final SketchCodec FOURTH = new SketchCodec(4);
    public static final SketchCodec FIFTH = new SketchCodec(5);
    public static final SketchCodec SEVENTH = new SketchCodec(7);
    public static final SketchCodec EIGHTH = new SketchCodec(8);

    public static JSONObject buildStrokesJson(Collection collection,
                                              double tol,
                                              int aspectRatioWidth,
                                              int aspectRatioHeight) {
        JSONArray strokesArr = new JSONArray();
        int uid = 0;

        for (StrokeState stroke : (Collection<StrokeState>) collection) {
            if (stroke.erased) continue;
            BrushSettings settings = stroke.settings;

            List<PointSample> raw = stroke.points;

            if (raw == null || raw.isEmpty()) {
                if (stroke.pathBased) {
                    Path p = stroke.toPath();
                    if (p != null) {
                        PathMeasure pm = new PathMeasure(p, false);
                        float len = pm.getLength();
                        if (len > 0) {
                            // sample roughly every 15 units, between 2 and 100 segments
                            int steps = (int) Math.max(2, Math.min(100, len / 15f));
                            List<PointSample> sampled = new ArrayList<>(steps + 1);
                            float[] pos = new float[2];
                            for (int i = 0; i <= steps; i++) {
                                // Positions that PathMeasure cannot report are skipped, so a
                                // stroke can have fewer than steps + 1 samples.
                                if (pm.getPosTan(len * i / steps, pos, null)) {
                                    sampled.add(new PointSample(pos[0], pos[1]));
                                }
                            }
                            raw = sampled;
                        }
                    }
                }
                // A stroke with neither stored points nor a measurable path is left out of the
                // output.
                if (raw == null || raw.isEmpty()) continue;
            }

            List<PointSample> simplified = simplify(raw, tol);
            if (simplified.isEmpty()) continue;

            try {
                JSONObject s = new JSONObject();
                // Ids increase only for emitted strokes, so erased or empty strokes leave no gaps
                // in the numbering.
                s.put("id", uid++);
                s.put("brush", settings.brushId);
                // The alpha byte is dropped: 0xFF336699 becomes "#336699".
                s.put("color", String.format("#%06X", settings.color & 0xFFFFFF));
                s.put("opacity", Math.round(settings.opacity * 100.0) / 100.0);
                s.put("size",    Math.round(settings.size * 100.0)    / 100.0);

                JSONArray pts = new JSONArray();
                for (PointSample p : simplified) {
                    JSONArray pt = new JSONArray();
                    // Coordinates are in 0..1000 canvas units, normalised to 0..1 and kept to
                    // three decimals, so 512.3456 becomes 0.512.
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

            root.put("canvasWidth", 1000);
            root.put("canvasHeight", 1000);

            root.put("aspectRatioWidth", aspectRatioWidth);
            root.put("aspectRatioHeight", aspectRatioHeight);
        } catch (JSONException ignored) {}
        return root;
    }

    public static ByteString2 decodeHex(String string) {
        // An odd-length string cannot form whole bytes and is rejected through ThrowHelper.
        if (string.length() % 2 == 0) {
            byte[] bytes = new byte[string.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // The high nibble is shifted four bits: "1f" gives (1 << 4) + 15 = 31.
                int d1 = HexUtil.decodeHexDigit(string.charAt(i * 2)) << 4;
                int d2 = HexUtil.decodeHexDigit(string.charAt(i * 2 + 1));
                bytes[i] = (byte) (d1 + d2);
            }
            return new ByteString2(bytes);
        }
        ThrowHelper.throwIllegalArgumentFromObject("Unexpected hex string: " + string);
        return null;
    }

    public static ByteString2 fromString(String string) {
        // A null string throws here, before any encoding. The original string is stored with its
        // bytes.
        string.getClass();
        ByteString2 byteString = new ByteString2(Objects.requireNonNull(string.getBytes(Charsets2.UTF_8)));
        byteString.string = string;
        return byteString;
    }

    public static SketchCodec instance() {
        // The double-checked lock depends on shared being volatile, so no thread sees a partly
        // built instance.
        if (shared == null) {
            synchronized (SketchCodec.class) {
                if (shared == null) {
                    shared = new SketchCodec(0);
                }
            }
        }
        return shared;
    }

    public static boolean deleteEmojiSpans(InputConnection2 inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled. Any selection, or no cursor, returns false and
            // leaves deletion to the default path.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int start;
                int end;
                if (inCodePoints) {
                    start = toCharLength(editable, selectionStart, Math.max(beforeLength, 0), false);
                    end = toCharLength(editable, selectionEnd, Math.max(afterLength, 0), true);
                    if (start == -1 || end == -1) {
                        return false;
                    }
                } else {
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }

                EmojiSpan[] emojiSpans = editable.getSpans(start, end, EmojiSpan.class);

                // The range is widened to cover every emoji span it touches, so a partial delete
                // never splits an emoji. With no spans this returns false and nothing is deleted
                // here.
                if (emojiSpans != null && emojiSpans.length > 0) {
                    for (EmojiSpan span : emojiSpans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                    start = Math.max(start, 0);
                    end = Math.min(end, editable.length());
                    // The delete sits inside a batch edit so the input connection reports it as
                    // one change.
                    inputConnection.beginBatchEdit();
                    editable.delete(start, end);
                    inputConnection.endBatchEdit();
                    return true;

                }
            }
        }
        return false;
    }

    public static ByteString2 wrap(byte... array) {
        array.getClass();
        // The array is copied, so later writes to the caller's array do not reach the ByteString2.
        return new ByteString2(Arrays.copyOf(array, array.length));
    }

    public static ByteString2 wrapCopy(byte[] array) {
        ByteString2 empty = ByteString2.EMPTY;
        int length = array.length;
        HexUtil.checkOffsetAndCount(array.length, 0L, length);
        return new ByteString2(ByteArrays.copyRange(array, 0, length));
    }

    public static HeaderTableEncoder summarize(int aspectRatioWidth,
                                               int aspectRatioHeight,
                                               Collection strokeStates) {
        final double TOLERANCE = 3.0;

        JSONObject root = buildStrokesJson(strokeStates, TOLERANCE, aspectRatioWidth, aspectRatioHeight);
        String json = root.toString();

        // Only one retry is made, at the coarser tolerance 8.0. Its output can still be longer
        // than 8000 characters.
        if (json.length() > 8000) {
            root = buildStrokesJson(strokeStates, 8.0, aspectRatioWidth, aspectRatioHeight);
            json = root.toString();
        }

        // This is the number of entries in the collection, erased strokes included.
        int originalPointCount = strokeStates.size();

        try {
            JSONArray strokes = root.getJSONArray("strokes");
            for (int i = 0; i < strokes.length(); i++) {
                strokes.getJSONObject(i).getJSONArray("points").length();
            }
        } catch (JSONException ignored) {}

        // This assumes about four characters per token: 6000 characters give 1500.
        int estimatedTokens = json.length() / 4;

        String strokeJsonExtract = "";
        try { strokeJsonExtract = root.getJSONArray("strokes").toString(); }
        catch (JSONException ignored) {}

        int strokeCount = 0;
        RectF bbox = null;

        for (StrokeState stroke : (Collection<StrokeState>) strokeStates) {
            if (stroke.erased) continue;
            strokeCount++;
            RectF b = stroke.bounds();
            if (b != null && !b.isEmpty()) {
                if (bbox == null) bbox = new RectF(b);
                else bbox.union(b);
            }
        }

        float normMinX, normMinY, normMaxX, normMaxY;
        if (bbox != null) {
            // Canvas units are divided by 1000 and clamped to 0..1. With no visible bounds the box
            // falls back to the whole canvas.
            normMinX = Math.max(0f, bbox.left   / 1000f);
            normMinY = Math.max(0f, bbox.top    / 1000f);
            normMaxX = Math.min(1f, bbox.right  / 1000f);
            normMaxY = Math.min(1f, bbox.bottom / 1000f);
        } else {
            normMinX = normMinY = 0f;
            normMaxX = normMaxY = 1f;
        }

        // A mandala or kaleidoscope brush on any visible stroke wins. Otherwise fewer than 6
        // visible strokes means "face", and 6 or more means "abstract".
        String detectedIntent = "abstract";
        for (StrokeState stroke : (Collection<StrokeState>) strokeStates) {
            if (stroke.erased) continue;
            String bId = stroke.settings.brushId;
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
            float midX = (normMinX + normMaxX) / 2f;
            // A box from 0.35 to 0.75 has its midpoint at 0.55, which is within 0.1 of the centre,
            // so the hint is "horizontal".
            symmetryHint = (Math.abs(midX - 0.5f) < 0.1f) ? "horizontal" : "none";
        }

        // Fewer than 10 strokes give 120, 10 to 30 give 200, and more than 30 give 300.
        int strokeBudget = strokeCount < 10 ? 120 : strokeCount <= 30 ? 200 : 300;

        // The hash covers only the strokes array and the fixed mode string. Aspect ratio and the
        // summary fields added below do not change it, and the hash is taken before aiHash is
        // added to root.
        String hashInput = strokeJsonExtract + "beautify";
        String aiHash;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(hashInput.getBytes(StandardCharsets.UTF_8));
            Formatter f = new Formatter();
            for (byte b : digest) f.format("%02x", b);
            aiHash = f.toString();
            f.close();
        } catch (NoSuchAlgorithmException e) {
            aiHash = "00000000000000000000000000000000";
        }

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
        // Fewer than three points cannot be simplified. A copy is returned, so callers can modify
        // the result without affecting the input.
        if (pts.size() < 3) return new ArrayList<>(pts);
        int last = pts.size() - 1;
        double maxDist = 0;
        int idx = 0;
        PointSample a = pts.get(0), b = pts.get(last);
        for (int i = 1; i < last; i++) {
            PointSample p = pts.get(i);
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            double lineLenSq = dy * dy + dx * dx;
            double dist;
            // The chord collapses to a point when a stroke ends where it started, so distance to
            // the start point is used instead.
            if (lineLenSq == 0) {
                double px = p.x - a.x;
                double py = p.y - a.y;
                dist = Math.sqrt(py * py + px * px);
            } else {
                // t is clamped to 0..1, which measures distance to the segment and not to the
                // infinite line through a and b.
                double t = Math.max(0.0, Math.min(1.0, ((p.y - a.y) * dy + (p.x - a.x) * dx) / lineLenSq));
                double ex = p.x - (dx * t + a.x);
                double ey = p.y - (t * dy + a.y);
                dist = Math.sqrt(ey * ey + ex * ex);
            }

            if (dist > maxDist) { maxDist = dist; idx = i; }
        }
        if (maxDist > tolerance) {
            // Both halves include the split point idx. The second half's first element is dropped
            // when joining so that point appears only once.
            ArrayList<PointSample> l1 = simplify(pts.subList(0, idx + 1), tolerance);
            ArrayList<PointSample> l2 = simplify(pts.subList(idx, pts.size()), tolerance);
            ArrayList<PointSample> ret = new ArrayList<>(l1);
            ret.addAll(l2.subList(1, l2.size()));
            return ret;
        }
        // Every point lies within tolerance of the chord, so only the two endpoints are kept.
        // First and last points always survive simplification.
        ArrayList<PointSample> ret = new ArrayList<>(2);
        ret.add(a); ret.add(b);
        return ret;
    }

    @Override
    public void accept(Object o) {
    }

    @Override
    public byte[] toBytes(Object o) {
        switch (this.kind) {
            case 6:
                // percent-encode bytes outside printable ASCII, and '%' itself
                byte[] bytes = ((String) o).getBytes(JsonCharsets.UTF_8);
                int i = 0;
                while (i < bytes.length) {
                    byte b = bytes[i];
                    // Non-ASCII bytes are negative and fail b >= 32, so every UTF-8 multibyte
                    // sequence is escaped; '~' (126) and '%' (37) are escaped too.
                    if (b >= 32 && b < 126 && b != 37) {
                        i++;
                        continue;
                    }
                    // Worst case: the unchanged prefix plus three bytes for each remaining byte.
                    // With 10 bytes and the first escape at index 4 this is 4 + 6 * 3 = 22; the
                    // result is trimmed to the bytes actually written.
                    byte[] encoded = new byte[((bytes.length - i) * 3) + i];
                    if (i != 0) {
                        System.arraycopy(bytes, 0, encoded, 0, i);
                    }
                    int out = i;
                    for (; i < bytes.length; i++) {
                        byte b2 = bytes[i];
                        if (b2 >= 32 && b2 < 126 && b2 != 37) {
                            encoded[out] = b2;
                            out++;
                        } else {
                            encoded[out] = 37;
                            // Java bytes are signed, so a UTF-8 lead byte such as 0xC3 is -61 and
                            // -61 >> 4 gives -4; masking with 15 yields 12, a valid nibble index
                            // into HEX_DIGITS.
                            System.arraycopy(HEX_DIGITS, (b2 >> 4) & 15, encoded, out + 1, 1);
                            System.arraycopy(HEX_DIGITS, b2 & 15, encoded, out + 2, 1);
                            out += 3;
                        }
                    }
                    bytes = Arrays.copyOf(encoded, out);
                    break;
                }
                // When no byte needs escaping, the input array is returned as is, without a copy.
                return bytes;
            default:
                return (byte[]) o;
        }
    }

    @Override
    public ModelLoader create(SettingsTarget settingsTarget) {
        switch (this.kind) {
            case 7:
                return SourceModelLoader.INSTANCE;
            case 11:
                return new MultiSourceLoaderFactory(new GzipByteCodec(11), 0);
            default:
                return new SourceModelLoader(1);
        }
    }

    public void debug(String s) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null);
        }
    }

    @Override
    public Object fromBytes(byte[] bytes) {
        switch (this.kind) {
            case 6:
                // decode %XX escapes; a '%' without two following bytes stays literal
                boolean needsDecoding = false;
                int i = 0;
                while (true) {
                    if (i >= bytes.length) {
                        break;
                    }
                    byte b = bytes[i];
                    // A '%' among the last two bytes cannot start a full escape, so it is kept
                    // literal and does not force the decoding pass.
                    if (b >= 32 && b < 126 && (b != 37 || i + 2 >= bytes.length)) {
                        i++;
                    } else {
                        needsDecoding = true;
                        break;
                    }
                }
                if (!needsDecoding) {
                    // Reached only when every byte is in 32..125, so mapping each byte to one char
                    // gives the same text as decoding it as ASCII.
                    return new String(bytes, 0);
                }
                // Decoding never grows the data, since each three-byte escape becomes one byte, so
                // the input length is a large enough buffer.
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
                int pos = 0;
                while (pos < bytes.length) {
                    if (bytes[pos] == 37 && pos + 2 < bytes.length) {
                        try {
                            buffer.put((byte) Integer.parseInt(new String(bytes, pos + 1, 2, JsonCharsets.US_ASCII), 16));
                            pos += 3;
                        } catch (NumberFormatException e) {
                            // Escape digits that fail to parse as hex leave the '%' in place and
                            // move on by one byte, so the following bytes are still read normally.
                            buffer.put(bytes[pos]);
                            pos++;
                        }
                    } else {
                        buffer.put(bytes[pos]);
                        pos++;
                    }
                }
                return new String(buffer.array(), 0, buffer.position(), JsonCharsets.UTF_8);
            default:
                return bytes;
        }
    }

    public boolean isLoggable(int i) {
        // INFO (4) and above always pass; DEBUG and VERBOSE need the tag enabled through
        // Log.isLoggable.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    @Override
    public Object instantiate(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 2:
                Object obj = componentContainer.get(new Dependency(Executor3.class, Executor.class));
                obj.getClass();
                Executor executor = (Executor) obj;
                return Executors3.wrap(executor);
            default:
                return Registrar._lambda$getComponents$0$Registrar(componentContainer);
        }
    }

    // Returns the char index reached by moving the given number of code points from 'from',
    // or -1 if the range is invalid or a surrogate pair is broken.
    private static int toCharLength(Editable editable, int from, int codePoints, boolean forward) {
        int length = editable.length();
        if (length < from || from < 0) {
            return -1;
        }
        if (codePoints < 0) {
            return -1;
        }
        if (forward) {
            boolean waitingLowSurrogate = false;
            int index = from;
            while (codePoints != 0) {
                if (index >= length) {
                    return waitingLowSurrogate ? -1 : length;
                }
                char ch = editable.charAt(index);
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(ch)) {
                        return -1;
                    }
                    codePoints--;
                    index++;
                    waitingLowSurrogate = false;
                } else {
                    if (!Character.isSurrogate(ch)) {
                        codePoints--;
                        index++;
                    } else {
                        if (Character.isLowSurrogate(ch)) {
                            return -1;
                        }
                        waitingLowSurrogate = true;
                        index++;
                    }
                }
            }
            return index;
        }
        boolean waitingHighSurrogate = false;
        int index = from;
        while (codePoints != 0) {
            index--;
            if (index < 0) {
                if (waitingHighSurrogate) {
                    return -1;
                }
                return 0;
            }
            char ch = editable.charAt(index);
            if (waitingHighSurrogate) {
                if (!Character.isHighSurrogate(ch)) {
                    return -1;
                }
                codePoints--;
                waitingHighSurrogate = false;
            } else {
                if (!Character.isSurrogate(ch)) {
                    codePoints--;
                } else {
                    if (Character.isHighSurrogate(ch)) {
                        return -1;
                    }
                    waitingHighSurrogate = true;
                }
            }
        }
        return index;
    }

    @Override
    public void save(Request request, ComponentHolder holder) {
    }

    @Override
    public Object then(Task task) {
        // getResult throws if the task failed. A bundle without "notification_data" yields null.
        Bundle b = (Bundle) task.getResult();
        Intent parcelable = b.getParcelable("notification_data");
        if (parcelable != null) {
            return new NotificationIntent(parcelable);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public void clear(Object o) {
        ((List) o).clear();
    }

    @Override
    public File fileFor(Request request) {
        return null;
    }

    @Override
    public Resource2 decode(Resource2 resource, DecodeOptions options) {
        ByteBuffer byteBuffer = ((BufferHolder) ((ResourceHolder) resource.get()).value.payload).data.buffer.asReadOnlyBuffer();
        AtomicReference atomicReference = Cache.pool;
        ArrayRange arrayRange = null;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            arrayRange = new ArrayRange(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        }
        byte[] bytes = (arrayRange == null || arrayRange.offset != 0 || arrayRange.limit != ((byte[]) arrayRange.array).length) ? null : byteBuffer.array();
        if (bytes == null) {
            // The copy is taken from a read-only duplicate reset to position 0, so it covers
            // 0..limit whatever the source position is, and the source position is left untouched.
            ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            readOnly.position(0);
            readOnly.get(bytes);
        }
        return new ResourceWrapper(bytes);
    }

    @Override
    public void onAdded(LayerItem item) {
    }

    @Override
    public void onRemoved(LayerItem item) {
        item.detach();
    }

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (true) {
            Iterator it2 = it;
            if (!it2.hasNext()) {
                return arrayList;
            }
            ComponentDefinition component = (ComponentDefinition) it2.next();
            String name = component.name;
            // Named components are rebuilt with a Provider2 that carries the name. Unnamed ones
            // pass through unchanged, and order is kept.
            if (name != null) {
                Provider2 provider2 = new Provider2(1, (Object) name, (Object) component);
                component = new ComponentDefinition(name, component.type, component.instantiation, component.dependencies, component.factory, provider2, component.extras);
            }
            arrayList.add(component);
            it = it2;
        }
    }

    public void verbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void warn(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    @Override
    public int transcode(Encoder encoder, int length, Object obj, int flags) {
        // The limit is narrowed so the encoder sees exactly length bytes from the current
        // position, then restored. A length beyond the buffer's capacity makes limit() throw.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int limit = byteBuffer.limit();
        byteBuffer.limit(byteBuffer.position() + length);
        encoder.encode(byteBuffer);
        byteBuffer.limit(limit);
        return 0;
    }


    public void saveUgcBrush(Context ctx, BrushInfo b, String deepLink, TaskRunner onOk, ActivityHolder2 onErr) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("ugcBrushId", b.brushId);
        // Missing strings become "", so every field is always present in the document.
        data.put("name", b.name == null ? "" : b.name);
        data.put("ownerUserId", b.ownerUserId == null ? "" : b.ownerUserId);
        data.put("ownerDisplayName", b.ownerDisplayName == null ? "" : b.ownerDisplayName);
        data.put("description", b.description == null ? "" : b.description);
        data.put("previewUrl", b.previewUrl == null ? "" : b.previewUrl);
        data.put("createdAt", b.createdAt);
        data.put("updatedAt", b.updatedAt);
        // A version of zero or below is stored as 1.
        data.put("version", b.version > 0 ? b.version : 1);
        data.put("status", b.status == null ? "pending_moderation" : b.status);
        data.put("tags", b.tags == null ? java.util.Collections.emptyList() : b.tags);
        data.put("downloadCount", b.downloadCount);
        data.put("likeCount", b.likeCount);
        data.put("size", b.size);
        data.put("opacity", b.opacity);
        data.put("spacing", b.spacing);
        data.put("scatter", b.scatter);
        data.put("flow", b.flow);
        data.put("jitter", b.jitter);
        data.put("textureType", b.textureType == null ? "none" : b.textureType);
        data.put("blendMode", b.blendMode == null ? "SRC_OVER" : b.blendMode);
        data.put("taperStart", b.taperStart);
        data.put("taperEnd", b.taperEnd);
        data.put("pressureSensitive", b.pressureSensitive);

        CollectionRef collection = FirebaseFirestore.getInstance().brushCollection();
        String brushId = b.brushId;
        Checks.notNull(brushId, "Provided document path must not be null.");
        DocPath path = (DocPath) collection.query.path.append(DocPath.parse(brushId));
        FirebaseFirestore firestore = collection.firestore;
        // Document paths need an even number of segments. A brushId containing '/' adds segments
        // and can make this throw.
        if (path.segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path.canonical() + " has " + path.segments.size());
        }
        DocumentRef document = new DocumentRef(new DocKey(path), firestore);
        WriteOptions options = WriteOptions.DEFAULT;
        Checks.notNull(options, "Provided options must not be null.");
        boolean merge = options.merge;
        FirebaseFirestore docFirestore = document.firestore;
        ParsedWrite parsed;
        // A merge write becomes a PatchWrite limited to the parsed field mask. Otherwise a
        // SetWrite replaces the whole document.
        if (merge) {
            DataReader reader = docFirestore.userDataReader;
            FieldAccumulator accumulator = new FieldAccumulator(2);
            HashSet fieldMask = (HashSet) accumulator.fieldMask;
            ArrayList fieldTransforms = (ArrayList) accumulator.transforms;
            ObjectData objectData = reader.parse(data, new ParseContext(accumulator, FieldPathRef.EMPTY, false));
            parsed = new ParsedWrite(objectData, new FieldMaskSet(fieldMask), Collections.unmodifiableList(fieldTransforms), 4);
        } else {
            DataReader reader = docFirestore.userDataReader;
            FieldAccumulator accumulator = new FieldAccumulator(1);
            ObjectData objectData = reader.parse(data, new ParseContext(accumulator, FieldPathRef.EMPTY, false));
            parsed = new ParsedWrite(objectData, null, Collections.unmodifiableList((ArrayList) accumulator.transforms), 4);
        }
        DocKey key = document.key;
        WritePrecondition precondition = WritePrecondition.NONE;
        FieldMaskSet mask = (FieldMaskSet) parsed.mask;
        ObjectData writeData = (ObjectData) parsed.data;
        List transforms = (List) parsed.transforms;
        List writes = Collections.singletonList(mask != null
                ? new PatchWrite(key, writeData, mask, precondition, transforms)
                : new SetWrite(key, writeData, precondition, transforms));
        ComponentHolder clientHolder = document.firestore.clientProvider;
        Task task;
        synchronized (clientHolder) {
            clientHolder.ensureClient();
            FirestoreWorker worker = (FirestoreWorker) clientHolder.component;
            // waits until the queue lock is free before enqueuing the write
            synchronized (((SerialQueue) worker.queue).lock) {}
            TaskCompletionSource source = new TaskCompletionSource<>();
            ((SerialQueue) worker.queue).enqueue(new IndexedRunnable(worker, writes, source, 18));
            task = source.getTask();
        }
        // Callbacks run on the direct executor, and the success listener receives the context,
        // deep link and brush.
        task.continueWith(TaskExecutors.DIRECT, VoidContinuation.INSTANCE)
                .addOnSuccessListener(
                        new SuccessListener(this, ctx, deepLink, b, onOk)
                )
                .addOnFailureListener(
                        new TaskFailureListener(onErr, 13)
                );
    }
}
