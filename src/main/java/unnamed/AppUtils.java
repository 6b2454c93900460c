package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;

import com.google.android.gms.internal.measurement.zzby;
import com.google.protobuf.ByteString;
import com.google.android.gms.internal.measurement.zzcd;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;

/**
 * Abstract decoder in which every untyped read fails. Each field read ignores its descriptor and
 * index and delegates to the matching as* method.
 */
public abstract class AppUtils implements ValueDecoder, FieldReader {
    public static boolean menuKeyMethodFetched;
    public static Method menuKeyMethod;
    public static boolean dialogKeyListenerFetched;
    public static Field dialogKeyListenerField;
    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] VECTOR_GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] VECTOR_PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] VECTOR_CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] ANIMATED_VECTOR_ATTRS = {android.R.attr.drawable};
    public static final int[] ANIMATED_VECTOR_TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    public static final EmptyBitmapTarget NO_RECYCLE_POOL = new EmptyBitmapTarget(11);
    public static final OperatorValue OPERATOR_VALUE_26 = new OperatorValue(26);
    public static final OperatorValue OPERATOR_VALUE_27 = new OperatorValue(27);
    public static final IndexedFactory INDEXED_FACTORY_0 = new IndexedFactory(0);
    public static final ValueType VALUE_TYPE_29 = new ValueType(29);
    public static final IndexedFactory INDEXED_FACTORY_1 = new IndexedFactory(1);
    public static final IndexedFactory INDEXED_FACTORY_2 = new IndexedFactory(2);
    public static final ValueType VALUE_TYPE_27 = new ValueType(27);
    public static final ValueType VALUE_TYPE_28 = new ValueType(28);
    public static final OperatorValue OPERATOR_VALUE_28 = new OperatorValue(28);
    public static final OperatorValue OPERATOR_VALUE_29 = new OperatorValue(29);
    public static final ReadOnlyValueA READ_ONLY_VALUE_A = new ReadOnlyValueA();
    public static final ReadOnlyValueB READ_ONLY_VALUE_B = new ReadOnlyValueB();

    /**
     * A transform takes precedence, even for a null value. Without one, null appends "null" and a
     * Character is appended as a single char.
     */
    public static void appendValue(StringBuilder builder, Object value, ValueFunction transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(value));
        } else if (value == null) {
            builder.append((CharSequence) "null");
        } else if (value instanceof CharSequence) {
            builder.append((CharSequence) value);
        } else if (value instanceof Character) {
            builder.append(((Character) value).charValue());
        } else {
            builder.append((CharSequence) value.toString());
        }
    }

    /**
     * Reads the array as x,y pairs and needs at least two points. Each inner point is a control
     * point, and each curve ends halfway to the next point. Example: 3 points give moveTo p0, then
     * one quadTo via p1 to the midpoint of p1 and p2, then close.
     */
    public static void addSmoothQuadPath(Path path, float[] pointsArray) {
        if (pointsArray.length >= 4) {
            path.moveTo(pointsArray[0], pointsArray[1]);
            int i = 2;
            while (i < pointsArray.length - 2) {
                float currentX = pointsArray[i];
                float cx = (pointsArray[i + 2] + currentX) / 2.0f;
                float currentY = pointsArray[i + 1];
                float cy = (pointsArray[i + 3] + currentY) / 2.0f;
                path.quadTo(currentX, currentY, cx, cy);
                i += 2;
            }
            path.close();
        }
    }

    /**
     * Without a smooth scrollbar this is the number of items between the two children, inclusive.
     * With one it is their pixel span, capped at the total space. It returns 0 when there are no
     * children, no items or a missing child.
     */
    public static int countPartialItems(AdapterInfo state, OrientationMetrics helper, View startChild, View endChild, LayoutHelper layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return (LayoutHelper.getPosition(startChild) < LayoutHelper.getPosition(endChild) ? LayoutHelper.getPosition(endChild) - LayoutHelper.getPosition(startChild) : LayoutHelper.getPosition(startChild) - LayoutHelper.getPosition(endChild)) + 1;
            }
            int totalSize = helper.getEnd(endChild) - helper.getStart(startChild);
            return Math.min(helper.getTotalSpace(), totalSize);
        }
        return 0;
    }

    /**
     * Counts the items before the first visible one, or from the end when the layout is reversed.
     * Smooth mode multiplies that count by the average visible item size and adds how far the
     * first child starts before the start padding. Example: positions 10..19 over 500 px average
     * 50, so 10 items give 500, plus 20 if the first child starts 20 px early.
     */
    public static int getItemOffset(AdapterInfo state, OrientationMetrics helper, View startChild, View endChild, LayoutHelper layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        int offsetResult;
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            int startPos = Math.min(LayoutHelper.getPosition(startChild), LayoutHelper.getPosition(endChild));
            int endPos = Math.max(LayoutHelper.getPosition(startChild), LayoutHelper.getPosition(endChild));
            if (reverseLayout) {
                offsetResult = Math.max(0, (state.getItemCount() - endPos) - 1);
            } else {
                offsetResult = Math.max(0, startPos);
            }
            if (!smoothScrollbar) {
                return offsetResult;
            }
            int min = helper.getStart(startChild);
            int spaceItemCount = helper.getStartAfterPadding() - min;
            float averageSize = ((float) Math.abs(helper.getEnd(endChild) - helper.getStart(startChild))) / ((float) ((Math.abs(LayoutHelper.getPosition(startChild) - LayoutHelper.getPosition(endChild)) + 1)));
            float offset = ((float) offsetResult) * averageSize;
            return Math.round(offset + spaceItemCount);
        }
        return 0;
    }

    /**
     * Either the item count, or in smooth mode the average visible item size times the count.
     * Example: 10 items over 500 px with 100 items in total gives 5000.
     */
    public static int getItemSize(AdapterInfo state, OrientationMetrics helper, View startChild, View endChild, LayoutHelper layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return state.getItemCount();
            }
            float totalHeight = helper.getEnd(endChild) - helper.getStart(startChild);
            float totalItems = (Math.abs(LayoutHelper.getPosition(startChild) - LayoutHelper.getPosition(endChild)) + 1);
            return (int) ((totalHeight / totalItems) * state.getItemCount());
        }
        return 0;
    }

    /**
     * Only a drawable that is neither a BitmapDrawable nor Animatable is drawn into a new bitmap.
     * A width or height of Integer.MIN_VALUE asks for the drawable's own size, and any positive
     * intrinsic size overrides the requested one.
     */
    public static RecyclableBitmap drawableToBitmap(BitmapRecycler pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        Bitmap bitmap;
        boolean drawn = false;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                // Level 5 is Log.WARN.
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // Drawing holds BitmapLocks.drawLock, so it never overlaps other holders of that
                // lock.
                Lock lock = BitmapLocks.drawLock;
                lock.lock();
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas c = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(c);
                    // The canvas is detached before the bitmap is handed on.
                    c.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            drawn = true;
        } else {
            bitmap = null;
        }
        // Only a bitmap drawn here may go back to the pool
        return RecyclableBitmap.create(drawn ? pool : NO_RECYCLE_POOL, bitmap);
    }

    /**
     * Before API 28 only. Each view's tag keeps a weak reference to the last event seen, so one
     * event is handled once, plus a record of views per key code. From API 28 this always returns
     * false.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap listenerCache = KeyEventDispatchHelper.cache;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList queue = UnhandledKeyTag.pool;
            UnhandledKeyTag unhandledKeyTag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference head = null;
            if (unhandledKeyTag == null) {
                unhandledKeyTag = new UnhandledKeyTag();
                unhandledKeyTag.pending = null;
                unhandledKeyTag.keyViews = null;
                unhandledKeyTag.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyTag);
            }
            Reference lastEvent = unhandledKeyTag.lastEvent;
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                unhandledKeyTag.lastEvent = new WeakReference<>(keyEvent);
                if (unhandledKeyTag.keyViews == null) {
                    unhandledKeyTag.keyViews = new SparseArray<>();
                }
                SparseArray keyViews = unhandledKeyTag.keyViews;
                // Action 1 is ACTION_UP; the record for that key is removed when the key is
                // released.
                if (keyEvent.getAction() == 1) {
                    int idx = keyViews.indexOfKey(keyEvent.getKeyCode());
                    if (idx >= 0) {
                        head = (WeakReference) keyViews.valueAt(idx);
                        keyViews.removeAt(idx);
                    }
                }
                if (head == null) {
                    head = (WeakReference) keyViews.get(keyEvent.getKeyCode());
                }
                if (head != null) {
                    View pending = (View) head.get();
                    // An attached view with at least one listener is reported and yields false.
                    // Any other record that is found yields true.
                    if (pending != null && pending.isAttachedToWindow()) {
                        ArrayList unhandledKeyListeners = (ArrayList) pending.getTag(R.id.tag_unhandled_key_listeners);
                        if (unhandledKeyListeners != null) {
                            int last = unhandledKeyListeners.size() - 1;
                            if (last >= 0) {
                                Diagnostics.reportUnhandled();
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From API 28 the handler alone decides.
     */
    public static boolean dispatchKeyEventCompat(KeyEventHandler handler, View view, Window.Callback callback, KeyEvent event) {
        Object v;
        if (handler == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return handler.onKeyEvent(event);
        }
        boolean handled = false;
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Activity order: notify user interaction, then the action bar menu key, the window,
            // the decor view, and finally KeyEvent.dispatch with the activity as callback.
            activity.onUserInteraction();
            Window win = activity.getWindow();
            // Feature 8 is FEATURE_ACTION_BAR, and key code 82 is KEYCODE_MENU.
            if (win.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    // The reflective lookup runs once per process. The fetched flag is set even
                    // when the method is missing, so a failed lookup is not retried.
                    if (!AppUtils.menuKeyMethodFetched) {
                        try {
                            AppUtils.menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        AppUtils.menuKeyMethodFetched = true;
                    }
                    Method method = AppUtils.menuKeyMethod;
                    if (method != null) {
                        try {
                            Object ret = method.invoke(actionBar, event);
                            handled = ret != null && ((Boolean) ret).booleanValue();
                        } catch (IllegalAccessException e2) {
                        } catch (InvocationTargetException e3) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
            View decor = win.getDecorView();
            if (KeyEventDispatchHelper.dispatchToView(decor, event)) {
                return true;
            }
            boolean dispatch = event.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : null, activity);
            return dispatch;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!AppUtils.dialogKeyListenerFetched) {
                try {
                    // The dialog's own key listener lives in a private field, read by reflection
                    // once. If it is missing or unreadable, the listener step is skipped.
                    AppUtils.dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    AppUtils.dialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e4) {
                }
                AppUtils.dialogKeyListenerFetched = true;
            }
            Field field = AppUtils.dialogKeyListenerField;
            if (field != null) {
                try {
                    v = field.get(dialog);
                } catch (IllegalAccessException e5) {
                    v = null;
                }
            } else {
                v = null;
            }
            DialogInterface.OnKeyListener listener = (DialogInterface.OnKeyListener) v;
            // The listener gets the first chance, and an event it consumes returns true.
            if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                Window win2 = dialog.getWindow();
                if (!win2.superDispatchKeyEvent(event)) {
                    View decor2 = win2.getDecorView();
                    if (!KeyEventDispatchHelper.dispatchToView(decor2, event)) {
                        return event.dispatch(dialog, decor2 != null ? decor2.getKeyDispatcherState() : null, dialog);
                    }
                }
            }
            return true;
        } else if (view != null && KeyEventDispatchHelper.dispatchToView(view, event)) {
            return true;
        } else {
            if (handler.onKeyEvent(event)) {
                return true;
            }
            return false;
        }
    }

    public static TherapyTemplate createTherapyTemplate(TemplateLookup lookup) {
        ArrayList<TherapyRegion> removeRegion;
        switch (StringUtils.typeOrdinal(lookup.type)) {
            case 0:
                return createRoseCurveTemplate(lookup);
            case 1:
                // The wave count is clamped to 3..8, default 6. The canvas is 1000 by 1000 units
                // with its centre at 500,500.
                int waveCount = Math.max(3, Math.min(8, (int) lookup.getFloat("n", 6.0f)));
                removeRegion = new ArrayList<>();
                String id = lookup.getId();
                // Band i runs from inner[i] to outer[i], and each outer radius equals the next
                // inner one. The four bands therefore tile 80..460 around the centre disc of
                // radius 80.
                float[] inner = {80.0f, 170.0f, 280.0f, 380.0f};
                float[] outer = {170.0f, 280.0f, 380.0f, 460.0f};
                Path center = new Path();
                center.addCircle(500.0f, 500.0f, inner[0], Path.Direction.CW);
                center.setFillType(Path.FillType.EVEN_ODD);
                removeRegion.add(new TherapyRegion(id.concat("_center"), "Center", center));
                for (int i = 0; i < 4; i++) {
                    Path ring = new Path();
                    // Each ring holds the outer wavy edge and the inner wavy edge in one path, and
                    // even-odd fill paints only the area between them.
                    addSmoothQuadPath(ring, buildWavePoints(outer[i], waveCount, true));
                    addSmoothQuadPath(ring, buildWavePoints(inner[i], waveCount, false));
                    ring.setFillType(Path.FillType.EVEN_ODD);
                    removeRegion.add(new TherapyRegion(id + "_band_" + i, "Band " + (i + 1), ring));
                }
                return new TherapyTemplate(id, StringUtils.concatInt(waveCount, "Harmonic Wave (n=", ")"), "generative", "medium", Color.WHITE, Color.BLACK, removeRegion);
            case 2:
                // R and r are forced to r >= 1 and R > r. This keeps R - r positive and no divisor
                // below zero.
                int R = (int) lookup.getFloat("R", 5.0f);
                int band3 = (int) lookup.getFloat("r", 3.0f);
                if (band3 <= 0) {
                    band3 = 1;
                }
                if (R <= band3) {
                    R = band3 + 1;
                }
                float r2 = (float) band3;
                float d = (float) (R - band3);
                // h is the pen's distance from the rolling circle's centre: r + 0.6·(R - r).
                // Example: R 5, r 3 gives d 2, h 4.2 and scale 84.
                float h = (d * 0.6f) + r2;
                float scale = 420.0f / ((float) R);
                // greatest common divisor of R and r
                int divisor = R;
                int remainder;
                for (int fa = band3; fa != 0; fa = remainder) {
                    remainder = divisor % fa;
                    divisor = fa;
                }
                int numPetals = R / divisor;
                ArrayList<TherapyRegion> removeRegion3 = new ArrayList<>();
                String id3 = lookup.getId();
                // 180 line segments per petal are sampled over t from 0 to 2π, so R 5, r 3 draws
                // 900 segments.
                int pixelsPerPeriod = numPetals * 180;
                Path spiro = new Path();
                float startX = 0.0f;
                float startY = 0.0f;
                for (int s2 = 0; s2 <= pixelsPerPeriod; s2++) {
                    double t = s2 * 6.283185307179586d / pixelsPerPeriod;
                    double rolled = d / r2 * t;
                    float cx = (((float) Math.cos(t)) * d) + (((float) Math.cos(rolled)) * h);
                    float cy = (((float) Math.sin(t)) * d) - (((float) Math.sin(rolled)) * h);
                    float gx = 500.0f + (cx * scale);
                    float gy = 500.0f + (cy * scale);
                    if (s2 == 0) {
                        spiro.moveTo(gx, gy);
                        startY = gy;
                        startX = gx;
                    } else {
                        spiro.lineTo(gx, gy);
                    }
                }
                // Joining back to the first point closes the outline even when the last sample
                // does not land on it.
                spiro.lineTo(startX, startY);
                spiro.close();
                spiro.setFillType(Path.FillType.EVEN_ODD);
                float degreesPerPetal = 360.0f / ((float) numPetals);
                for (int p2 = 0; p2 < numPetals; p2++) {
                    Path fill = new Path();
                    fill.moveTo(500.0f, 500.0f);
                    // Each petal is the curve clipped to a pie wedge of 360 / numPetals degrees,
                    // on a circle inset 10 units from the canvas edge.
                    fill.arcTo(new RectF(10.0f, 10.0f, 990.0f, 990.0f), ((float) p2) * degreesPerPetal, degreesPerPetal);
                    fill.lineTo(500.0f, 500.0f);
                    fill.close();
                    fill.setFillType(Path.FillType.EVEN_ODD);
                    Path petalShape = new Path();
                    // If the intersection fails or comes out empty, the whole wedge is used and
                    // the failure is reported, so every petal still gets a region.
                    if (!petalShape.op(fill, spiro, Path.Op.INTERSECT) || petalShape.isEmpty()) {
                        CommonUtils.reportActionErrorWithDetail("MandalaGenerator", "Path.op INTERSECT failed for " + id3 + " petal=" + p2);
                        petalShape = fill;
                    }
                    petalShape.setFillType(Path.FillType.EVEN_ODD);
                    removeRegion3.add(new TherapyRegion(id3 + "_petal_" + p2, "Petal " + (p2 + 1), petalShape));
                }
                Path bgCircle = new Path();
                bgCircle.addCircle(500.0f, 500.0f, 490.0f, Path.Direction.CW);
                Path bgMinusSpiro = new Path();
                // A failed difference falls back to the plain background circle, without a report.
                if (!bgMinusSpiro.op(bgCircle, spiro, Path.Op.DIFFERENCE)) {
                    bgMinusSpiro = bgCircle;
                }
                bgMinusSpiro.setFillType(Path.FillType.EVEN_ODD);
                removeRegion3.add(new TherapyRegion(id3.concat("_bg"), "Background", bgMinusSpiro));
                // Difficulty is medium up to 5 petals and hard above that.
                String spirographDifficulty = numPetals <= 5 ? "medium" : "hard";
                return new TherapyTemplate(id3, "Spirograph (R=" + R + ",r=" + band3 + ")", "generative", spirographDifficulty, Color.WHITE, Color.BLACK, removeRegion3);
            case 3:
                // The preset defaults to 1 and is capped at the last available entry. Ordinal 0
                // gives Organic, 1 gives Star, and anything else keeps the Crystal defaults.
                int preset = (int) lookup.getFloat("preset", 1.0f);
                int[] presets = StringUtils.presetOrdinals(3);
                int preset2 = StringUtils.typeOrdinal(presets[Math.min(preset, presets.length - 1)]);
                String name = "Crystal";
                double m1 = 10.0d;
                double m2 = 10.0d;
                double n3 = 10.0d;
                double a2 = 8.0d;
                switch (preset2) {
                    case 0:
                        name = "Organic";
                        m1 = 0.5d;
                        m2 = 0.5d;
                        n3 = 0.5d;
                        a2 = 5.0d;
                        break;
                    case 1:
                        name = "Star";
                        m1 = 7.0d;
                        m2 = 7.0d;
                        n3 = 2.0d;
                        a2 = 5.0d;
                        break;
                }
                // Band k reaches bandFills[k] of 460 units, so the four outlines peak at 138, 253,
                // 368 and 460.
                float[] bandFills = {0.3f, 0.55f, 0.8f, 1.0f};
                ArrayList<TherapyRegion> removeRegion4 = new ArrayList<>();
                String id4 = lookup.getId();
                Path[] bands = new Path[4];
                for (int band4 = 0; band4 < 4; band4++) {
                    float maxR = 460.0f * bandFills[band4];
                    double[] rawR = new double[360];
                    double maxRaw = 0.0d;
                    for (int s3 = 0; s3 < 360; s3++) {
                        // Superformula radius (|sin θ|^m1 + |cos θ|^m2)^(-1/n3), with the angle
                        // multiplied by a/4. n3 is floored at 0.01 so the exponent stays finite.
                        double theta = s3 * 6.283185307179586d / 360.0d * a2 / 4.0d;
                        double ca = Math.abs(Math.cos(theta));
                        double sb = Math.abs(Math.sin(theta));
                        double invN3 = -1.0d / Math.max(n3, 0.01d);
                        double value = Math.pow(Math.pow(sb, m1) + Math.pow(ca, m2), invN3);
                        rawR[s3] = value;
                        if (value > maxRaw) {
                            maxRaw = value;
                        }
                    }
                    Path band5 = new Path();
                    // Each band is normalised by its own maximum, so its largest radius equals
                    // maxR. A zero maximum is replaced by 1 to avoid dividing by zero.
                    if (maxRaw == 0.0d) {
                        maxRaw = 1.0d;
                    }
                    // Sample 360 wraps to index 0, repeating the first point to close the loop.
                    for (int s4 = 0; s4 <= 360; s4++) {
                        int idx = s4 % 360;
                        double t2 = (6.283185307179586d * ((double) idx)) / 360.0d;
                        float r3 = (float) (((double) maxR) * (rawR[idx] / maxRaw));
                        float sx = 500.0f + (((float) Math.cos(t2)) * r3);
                        float sy = 500.0f + (r3 * ((float) Math.sin(t2)));
                        if (s4 == 0) {
                            band5.moveTo(sx, sy);
                        } else {
                            band5.lineTo(sx, sy);
                        }
                    }
                    band5.close();
                    bands[band4] = band5;
                }
                bands[0].setFillType(Path.FillType.EVEN_ODD);
                removeRegion4.add(new TherapyRegion(id4 + "_r0", "Inner", bands[0]));
                String[] ringNames = {"Inner Ring", "Middle Ring", "Outer Ring"};
                for (int i2 = 1; i2 < 4; i2++) {
                    Path ring2 = new Path();
                    // Ring i is band i minus band i-1. A failed or empty difference falls back to
                    // the full band and is reported.
                    if (!ring2.op(bands[i2], bands[i2 - 1], Path.Op.DIFFERENCE) || ring2.isEmpty()) {
                        CommonUtils.reportActionErrorWithDetail("MandalaGenerator", "Superformula Path.op DIFFERENCE failed for " + id4 + " ring=" + i2);
                        ring2 = bands[i2];
                    }
                    ring2.setFillType(Path.FillType.EVEN_ODD);
                    removeRegion4.add(new TherapyRegion(id4 + "_r" + i2, ringNames[i2 - 1], ring2));
                }
                Path bgBand = new Path();
                bgBand.addCircle(500.0f, 500.0f, 490.0f, Path.Direction.CW);
                Path bgMinusShape = new Path();
                if (!bgMinusShape.op(bgBand, bands[3], Path.Op.DIFFERENCE)) {
                    bgMinusShape = bgBand;
                }
                bgMinusShape.setFillType(Path.FillType.EVEN_ODD);
                removeRegion4.add(new TherapyRegion(id4.concat("_bg"), "Background", bgMinusShape));
                return new TherapyTemplate(id4, StringUtils.concat3("Superformula (", name, ")"), "generative", "medium", Color.WHITE, Color.BLACK, removeRegion4);
            default:
                return createRoseCurveTemplate(lookup);
        }
    }

    /**
     * k is clamped to 2..7, default 5. Even k gives 2k regions and odd k gives k, each an equal
     * slice of 2π. Example: k 5 gives 5 (easy), k 4 gives 8 (medium), k 6 gives 12 (hard).
     */
    public static TherapyTemplate createRoseCurveTemplate(TemplateLookup lookup) {
        int skProps = Math.max(2, Math.min(7, (int) lookup.getFloat("k", 5.0f)));
        int maxPetals = skProps % 2 == 0 ? skProps * 2 : skProps;
        ArrayList<TherapyRegion> removeRegion = new ArrayList<>();
        String id = lookup.getId();
        Path center = new Path();
        center.addCircle(500.0f, 500.0f, 50.0f, Path.Direction.CW);
        center.setFillType(Path.FillType.EVEN_ODD);
        removeRegion.add(new TherapyRegion(id.concat("_center"), "Center", center));
        double petalAngle = 6.283185307179586d / ((double) maxPetals);
        for (int p = 0; p < maxPetals; p++) {
            double baseAngle = ((double) p) * petalAngle;
            Path petal = new Path();
            float prevX = 500.0f;
            float prevY = 500.0f;
            petal.moveTo(500.0f, 500.0f);
            for (int s = 0; s <= 360; s++) {
                double angle = baseAngle + ((((double) s) * petalAngle) / 360.0d);
                // The radius is 400·|cos(kθ)|. It is never negative and stays inside the 415 edge
                // of the outer ring.
                float r = 400.0f * ((float) Math.abs(Math.cos(((double) skProps) * angle)));
                float x = 500.0f + (((float) Math.cos(angle)) * r);
                float y = 500.0f + (((float) Math.sin(angle)) * r);
                // A straight line from the centre reaches the first sample. After that, every
                // second sample ends a quadratic curve at the midpoint of the last two samples,
                // with the earlier sample as control point.
                if (s == 0) {
                    petal.lineTo(x, y);
                } else if (s % 2 == 0) {
                    float mx = (prevX + x) / 2.0f;
                    float my = (prevY + y) / 2.0f;
                    petal.quadTo(prevX, prevY, mx, my);
                }
                prevX = x;
                prevY = y;
            }
            petal.lineTo(500.0f, 500.0f);
            petal.close();
            petal.setFillType(Path.FillType.EVEN_ODD);
            removeRegion.add(new TherapyRegion(id + "_petal_" + p, "Petal " + (p + 1), petal));
        }
        Path outer = new Path();
        outer.addCircle(500.0f, 500.0f, 490.0f, Path.Direction.CW);
        // Two same-direction circles with even-odd fill leave only the 75-unit band between 415
        // and 490.
        outer.addCircle(500.0f, 500.0f, 415.0f, Path.Direction.CW);
        outer.setFillType(Path.FillType.EVEN_ODD);
        removeRegion.add(new TherapyRegion(id.concat("_ring"), "Outer Ring", outer));
        String difficulty = maxPetals <= 6 ? "easy" : maxPetals <= 10 ? "medium" : "hard";
        return new TherapyTemplate(id, StringUtils.concatInt(skProps, "Rose Curve (k=", ")"), "generative", difficulty, Color.WHITE, Color.BLACK, removeRegion);
    }

    public static final ModelClassRef unwrapOwner(FieldDescriptor descriptor) {
        if (descriptor instanceof RootDescriptor) {
            return null;
        }
        if (descriptor instanceof WrappedDescriptor) {
            return AppUtils.unwrapOwner(((WrappedDescriptor) descriptor).inner);
        }
        return null;
    }

    /**
     * Reuses the state object parked in a cancellable continuation's result field when it can.
     * Otherwise it builds a fresh one: mode 1 for a plain continuation, mode 2 when nothing could
     * be reused.
     */
    public static final ContinuationState acquireContinuation(Continuation2 continuation) {
        if (!(continuation instanceof CancellableCoroutine)) {
            return new ContinuationState(1, continuation);
        }
        CancellableCoroutine cc = (CancellableCoroutine) continuation;
        Object activeState = CoroutineSymbols.suspendToken;
        AtomicReferenceFieldUpdater updater = CancellableCoroutine.resultUpdater;
        ContinuationState acquired;
        claimLoop:
        while (true) {
            Object it = updater.get(cc);
            // An empty field is claimed with the suspend token. There is then nothing to reuse, so
            // a fresh mode 2 state is returned below.
            if (it == null) {
                updater.set(cc, activeState);
                acquired = null;
                break;
            }
            if (it instanceof ContinuationState) {
                // The swap is retried only while the field still holds the same object. If another
                // thread changed it, the outer loop reads and classifies it again.
                do {
                    if (updater.compareAndSet(cc, it, activeState)) {
                        acquired = (ContinuationState) it;
                        break claimLoop;
                    }
                } while (updater.get(cc) == it);
                continue;
            }
            // an already claimed or failed state keeps the loop spinning
            if (it != activeState && !(it instanceof Throwable)) {
                // Any value that is not null, a state, the token or a Throwable is reported and
                // ends the call with null.
                Diagnostics.reportInconsistent(it, "Inconsistent state ");
                return null;
            }
        }
        if (acquired != null) {
            AtomicReferenceFieldUpdater updater2 = ContinuationState.stateUpdater;
            Object it2 = updater2.get(acquired);
            // A reused state that already completed with a cancel handler is disposed and replaced
            // rather than reset.
            if (it2 instanceof CompletedState && ((CompletedState) it2).cancelHandler != null) {
                acquired.dispose();
            } else {
                // Otherwise the reused state is reset to pending, with its counter at 536870911,
                // before being handed back.
                ContinuationState.counterUpdater.set(acquired, 536870911);
                updater2.set(acquired, SuspendState.pending);
                return acquired;
            }
        }
        return new ContinuationState(2, continuation);
    }

    public static final String getCollectionName(QueryPipeline pipeline) {
        ArrayList stages = pipeline.stages;
        // Null unless the source is a collection whose first stage is a CollectionStage.
        if (AppUtils.getSource(pipeline) == SourceType.COLLECTION) {
            Checks.check(!stages.isEmpty(), "Pipeline source is Collection but stages are empty.");
            PipelineStage first = (PipelineStage) ListUtils.getFirst(stages);
            if (first instanceof CollectionStage) {
                return ((CollectionStage) first).collection.getPath();
            }
            return null;
        }
        return null;
    }

    /**
     * Paths of the first stage's documents, in stage order; null for any other source.
     */
    public static final String[] getDocumentPaths(QueryPipeline pipeline) {
        ArrayList stages = pipeline.stages;
        if (AppUtils.getSource(pipeline) != SourceType.DOCUMENTS) {
            return null;
        }
        Checks.check(!stages.isEmpty(), "Pipeline source is Documents but stages are empty.");
        PipelineStage first = (PipelineStage) ListUtils.getFirst(stages);
        if (first instanceof DocumentsStage) {
            DocumentRef[] paths = ((DocumentsStage) first).documents;
            ArrayList list = new ArrayList(paths.length);
            for (DocumentRef path : paths) {
                list.add(path.getPath());
            }
            return (String[]) list.toArray(new String[0]);
        }
        return null;
    }

    /**
     * The source is decided by the first stage only, and an empty stage list fails the check.
     */
    public static final SourceType getSource(QueryPipeline pipeline) {
        ArrayList stages = pipeline.stages;
        Checks.check(!stages.isEmpty(), "Pipeline must have at least one stage to determine its source.");
        PipelineStage first = (PipelineStage) ListUtils.getFirst(stages);
        if (!(first instanceof CollectionStage)) {
            if (first instanceof CollectionGroupStage) {
                return SourceType.COLLECTION_GROUP;
            }
            if (first instanceof DocumentsStage) {
                return SourceType.DOCUMENTS;
            }
            return SourceType.UNKNOWN;
        }
        return SourceType.COLLECTION;
    }

    /**
     * Returns the last value of the progression start, start+step, … that does not pass end.
     * Java's % keeps the dividend's sign, so each remainder is first shifted into 0..|step|-1.
     * Example: start 0, end 10, step 3 gives 9; start 10, end 0, step -3 gives 1.
     */
    public static final int nextAlignedValue(int start, int end, int step) {
        if (step > 0) {
            // An empty or one-element range ends at end itself.
            if (start < end) {
                int alignedSeekPoint = end % step;
                if (alignedSeekPoint < 0) {
                    alignedSeekPoint += step;
                }
                int remainder = start % step;
                if (remainder < 0) {
                    remainder += step;
                }
                int remainder2 = (alignedSeekPoint - remainder) % step;
                if (remainder2 < 0) {
                    remainder2 += step;
                }
                return end - remainder2;
            }
            return end;
        } else if (step < 0) {
            if (start > end) {
                int alignedSeekPoint2 = -step;
                int remainder3 = start % alignedSeekPoint2;
                if (remainder3 < 0) {
                    remainder3 += alignedSeekPoint2;
                }
                int remainder4 = end % alignedSeekPoint2;
                if (remainder4 < 0) {
                    remainder4 += alignedSeekPoint2;
                }
                int remainder5 = remainder3 - remainder4;
                int remainder6 = remainder5 % alignedSeekPoint2;
                if (remainder6 < 0) {
                    remainder6 += alignedSeekPoint2;
                }
                return remainder6 + end;
            }
            return end;
        } else {
            // A zero step is rejected.
            ThrowHelper.throwIllegalArgument("Step is zero.");
            return 0;
        }
    }

    public static final ArrayWrapper wrapArray(Object[] values) {
        return new ArrayWrapper(values);
    }

    /**
     * Keeps entries whose flag is false and that are not hidden, in the map's iteration order. It
     * then returns the keys for which the predicate is true; keys reach the predicate as String.
     */
    public static final ArrayList filterKeysByPredicate(Map map, ValueFunction predicate) {
        Map eligible = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            FilterEntry f = (FilterEntry) entry.getValue();
            if (!(f != null ? f.flag : null).booleanValue() && !f.hidden) {
                eligible.put(entry.getKey(), entry.getValue());
            }
        }
        Set keys = eligible.keySet();
        ArrayList result = new ArrayList();
        for (Object element : keys) {
            if (((Boolean) predicate.invoke((String) element)).booleanValue()) {
                result.add(element);
            }
        }
        return result;
    }

    public static ThreadPoolExecutor createIidExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory("firebase-iid-executor");
        // Core size 0 with an unbounded queue means at most one thread. Tasks run one at a time in
        // order, and the thread exits after 30 idle seconds.
        return new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, workQueue, threadFactory);
    }

    /**
     * From API 26 the platform tooltip is used. Before that, a long-click tooltip showing on this
     * view is cleared first. Empty or null text also hides the view's hover tooltip and removes
     * its long-click and hover listeners.
     */
    public static void setTooltipText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi.setText(view, text);
            return;
        }
        if (TooltipHandler.longClickTooltip != null && TooltipHandler.longClickTooltip.anchor == view) {
            TooltipHandler.setActive(null);
        }
        if (TextUtils.isEmpty(text)) {
            if (TooltipHandler.hoverTooltip != null && TooltipHandler.hoverTooltip.anchor == view) {
                TooltipHandler.hoverTooltip.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new handler is not kept here.
        new TooltipHandler(view, text);
    }

    /**
     * The message is formatted only on failure, and the exception carries code 9.
     */
    public static void requireState(Object value, String message, boolean condition) {
        if (!condition) {
            throw new TypedException(Resolver.format(message, value), 9);
        }
    }

    /**
     * Returns 200 x,y pairs (400 floats) around 500,500, with the radius oscillating ±25 for n
     * waves per turn. Example: radius 170 with n 6 ranges over 145..195. With counterClockwise
     * false the index runs from 200 down to 1, tracing the same circle in reverse.
     */
    public static float[] buildWavePoints(float radius, int n, boolean counterClockwise) {
        float[] pointsArray = new float[400];
        for (int i = 0; i < 200; i++) {
            int idx = counterClockwise ? i : 200 - i;
            double t = (6.283185307179586d * idx) / 200.0d;
            float r = radius + (((float) Math.sin(n * t)) * 25.0f);
            pointsArray[i * 2] = 500.0f + (((float) Math.cos(t)) * r);
            pointsArray[(i * 2) + 1] = 500.0f + (r * ((float) Math.sin(t)));
        }
        return pointsArray;
    }

    /**
     * Creates the table when sqlite_master has no row for it. A failed lookup is logged and
     * treated as missing, so the CREATE statement runs.
     */
    public static void ensureTable(DatabaseMonitor monitor, SQLiteDatabase db, String table, String query, String columns, String[] connectionSplitter) {
        if (monitor == null) {
            ThrowHelper.throwIllegalArgument("Monitor must not be null");
            return;
        }
        Cursor cursor = null;
        boolean tExists = false;
        try {
            cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            tExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.settings.logWithTwoArgs("Error querying for table", table, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tExists) {
            db.execSQL(query);
        }
        try {
            HashSet previousSql = new HashSet();
            // LIMIT 0 returns no rows but still reports the column names.
            String tableInfo = "SELECT * FROM " + table + " LIMIT 0";
            Cursor cursor2 = db.rawQuery(tableInfo, null);
            try {
                Collections.addAll(previousSql, cursor2.getColumnNames());
            } finally {
                cursor2.close();
            }
            // The list is split on commas without trimming, so names must have no spaces around
            // them. Each match is removed from the set, so whatever remains afterwards is an extra
            // column.
            String[] requiredColumns = columns.split(",");
            int length = requiredColumns.length;
            for (int i = 0; i < length; i++) {
                String column = requiredColumns[i];
                if (!previousSql.remove(column)) {
                    StringBuilder sb = new StringBuilder(column.length() + 35 + table.length());
                    sb.append("Table ");
                    sb.append(table);
                    sb.append(" is missing required column: ");
                    sb.append(column);
                    throw new SQLiteException(sb.toString());
                }
            }
            // pairs of column name and the statement that adds it
            if (connectionSplitter != null) {
                // connectionSplitter must have even length. A listed column that is absent gets
                // its statement run.
                for (int i2 = 0; i2 < connectionSplitter.length; i2 += 2) {
                    if (!previousSql.remove(connectionSplitter[i2])) {
                        db.execSQL(connectionSplitter[i2 + 1]);
                    }
                }
            }
            // Extra columns are only logged.
            if (!previousSql.isEmpty()) {
                monitor.settings.logWithTwoArgs("Table has extra columns. table, columns", table, TextUtils.join(", ", previousSql));
            }
        } catch (SQLiteException e2) {
            // Any SQLite failure while checking is reported and rethrown.
            monitor.errorReporter.report(table, "Failed to verify columns on table that was just created");
            throw e2;
        }
    }

    /**
     * Clears read and write for everyone, then grants them back to the owner only. The order
     * matters because the owner-only calls do not remove access from others. Each failure is
     * logged, not thrown.
     */
    public static void restrictDatabasePermissions(DatabaseMonitor monitor, SQLiteDatabase db) {
        if (monitor == null) {
            ThrowHelper.throwIllegalArgument("Monitor must not be null");
            return;
        }
        MonitorLog monitorSettings = monitor.settings;
        zzby.zza();
        String path = db.getPath();
        int i = zzcd.zza;
        File file = new File(path);
        if (!file.setReadable(false, false)) {
            monitorSettings.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitorSettings.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            monitorSettings.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitorSettings.log("Failed to turn on database write permission for owner");
        }
    }

    @Override
    public FieldReader withOwner(FieldDescriptor descriptor) {
        return this;
    }

    /**
     * throwUntypedAccess always throws, so throw null is never reached.
     */
    @Override
    public double asDouble() {
        throwUntypedAccess();
        throw null;
    }

    public void throwUntypedAccess() {
        throw new DecodingException(ViewModelClassRef.nameOf((getClass())) + " can't retrieve untyped values");
    }

    @Override
    public Object accept(Factory strategy) {
        return strategy.apply(this);
    }

    @Override
    public ValueDecoder readRecord(Reader2 descriptor, int index) {
        return withContext(descriptor.getDescriptor(index));
    }

    @Override
    public boolean asBoolean() {
        throwUntypedAccess();
        throw null;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public char asChar() {
        throwUntypedAccess();
        throw null;
    }

    /**
     * isPresent is true here, so the value is decoded unless a subclass overrides it.
     */
    @Override
    public Object readGroup(FieldDescriptor descriptor, int index, Factory strategy, Object previousValue) {
        if (strategy.getType().isPacked() || isPresent()) {
            return accept(strategy);
        }
        return null;
    }

    @Override
    public double readDouble(Reader2 descriptor, int index) {
        return asDouble();
    }

    @Override
    public char readChar(Reader2 descriptor, int index) {
        return asChar();
    }

    @Override
    public float readFloat(Reader2 descriptor, int index) {
        return asFloat();
    }

    @Override
    public byte readByte(Reader2 descriptor, int index) {
        return asByte();
    }

    @Override
    public String readString(FieldDescriptor descriptor, int index) {
        return asString();
    }

    @Override
    public short readShort(Reader2 descriptor, int index) {
        return asShort();
    }

    @Override
    public void finishMessage(FieldDescriptor descriptor) {
    }

    @Override
    public boolean readBoolean(Reader2 descriptor, int index) {
        return asBoolean();
    }

    @Override
    public ValueDecoder withContext(FieldDescriptor descriptor) {
        return this;
    }

    @Override
    public Object readMessage(FieldDescriptor descriptor, int index, Factory strategy, Object previousValue) {
        return accept(strategy);
    }

    @Override
    public int readInt(FieldDescriptor descriptor, int index) {
        return asInt();
    }

    @Override
    public String asString() {
        throwUntypedAccess();
        throw null;
    }

    @Override
    public float asFloat() {
        throwUntypedAccess();
        throw null;
    }

    @Override
    public long readLong(FieldDescriptor descriptor, int index) {
        return asLong();
    }

    @Override
    public abstract long asLong();

    public abstract void setPayload(ByteString payload);

    public abstract void setDoubleValue(double d);

    public abstract void clearValue();

    public abstract void setLongValue(long j);

    public abstract void setStringValue(String str);

    @Override
    public abstract int asInt();

    @Override
    public abstract byte asByte();

    @Override
    public abstract short asShort();

    public abstract int computeMargin(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getLayoutType();

    public abstract ViewPropertyAnimator animateView(int i, View view);
}
