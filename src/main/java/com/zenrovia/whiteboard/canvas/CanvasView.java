/*
 * Implements a square, pannable and zoomable drawing surface as an Android View. Touches become
 * actions appended to an ActionManager, and renderLayers replays that manager's per-layer pending
 * events into a square back buffer. onDraw then composites the background, optional grid, back
 * buffer (or the smudge working copy), the live stroke preview, overlays and the selection box
 * through the viewport transform. The static applyBrush and draw* helpers turn brush settings and
 * point samples into Paint state and marks, shared by the live preview and the replay.
 * setActionManager must run before touches are handled, onSizeChanged must run before anything
 * draws, and layerDirty marks the back buffer as stale.
 */
package com.zenrovia.whiteboard.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import unnamed.CreateArtSelectionListener;
import unnamed.StrokeState;
import unnamed.StrokeEndEvent;
import unnamed.EraseAction;
import unnamed.StringUtils;
import unnamed.PathPointsAction;
import unnamed.Executors3;
import unnamed.BucketFillEvent;
import unnamed.PathStartAction;
import unnamed.BrushRepository;
import unnamed.SmudgeDrawEvent;
import unnamed.Analytics;
import unnamed.SettingsTarget;
import unnamed.Transform;
import unnamed.ObjectTransformAction2;
import unnamed.BrushSettings;
import unnamed.ObjectState;
import unnamed.PointSample;
import unnamed.AnalyticsLogger;
import unnamed.SymmetryConfig;
import unnamed.FillTask;
import unnamed.SortComparator;
import unnamed.OnDrawingStateListener;
import unnamed.AssetLoader;
import unnamed.CreateArtListener;
import unnamed.OnEyedropperListener;
import unnamed.CommonUtils;
import unnamed.OnObjectSelectionListener;
import unnamed.CanvasTransform;
import unnamed.FillListener2;
import unnamed.OnZoomListener;
import unnamed.PendingEvent;
import unnamed.ActionManager;
import unnamed.Layer;
import unnamed.BrushInfo;
import unnamed.CreateArtDrawingListener;
import unnamed.SymmetryHelper;
import unnamed.BrushMode;

/**
 * Shared fields are public and mutated both from touch handling and from the listener/activity
 * side, so the in-progress stroke state below is only consistent between an ACTION_DOWN that
 * starts a stroke and the ACTION_UP, ACTION_CANCEL or pinch that ends it.
 */
public class CanvasView extends View {
    public static final int DEFAULT_INDEX = 0;

    // ===== ESTADO DE DIBUJO EN CURSO =====
    public Path currentPath;
    /**
     * Set by startStroke through applyBrush with scale baseScale * zoom, so its widths are in view
     * pixels rather than back-buffer pixels; onDraw previews the stroke only while both this and
     * currentPath are non-null.
     */
    public Paint currentPaint;          // referencia al paint del stroke actual
    /**
     * Non-null from startStroke until the stroke ends or a pinch cancels it; ACTION_UP uses this
     * being non-null to decide whether to emit end events or run the eraser hit test, so a stroke
     * refused by a locked layer leaves it null and the gesture does nothing.
     */
    public String currentStrokeId;      // UUID del path en curso
    /**
     * Samples in canvas (world) coordinates, not view pixels; the first entry is the down point,
     * MOVE appends each batch, and for the eraser the full list feeds the hit test at ACTION_UP.
     */
    public ArrayList<PointSample> currentPoints;
    /**
     * setBrush sets this from the brush type; while true, ACTION_DOWN skips object hit testing and
     * starts an eraser path instead of a brush stroke, and no actions are written until the finger
     * lifts.
     */
    public boolean eraserMode = false;
    /**
     * Built in view coordinates for the on-screen preview only, drawn with the dashed
     * selectionPaint; the erase itself uses currentPoints in canvas coordinates.
     */
    public Path eraserPath;

    // ===== ESTADO DEL MODELO =====
    public ActionManager actionManager;
    /**
     * Used by drawObject to load an object's bitmap by assetId the first time it is drawn; while
     * this is null, objects with no cached bitmap are silently skipped.
     */
    public AssetLoader resourceManager;

    // ===== OBJETOS COMPLEJOS =====
    public String selectedObjectId;
    /**
     * 0 means no object drag is in progress; a non-zero value comes from
     * SettingsTarget.hitTestHandle (anything but 1) or is 2 for a freshly hit object, and
     * ACTION_MOVE maps it through StringUtils.modeIndex to pick move, scale or rotate.
     */
    public int dragMode = 0;

    /**
     * Canvas coordinates of the touch that began the drag; every MOVE measures its delta from here
     * rather than from the previous event, so rounding never accumulates across events.
     */
    public float dragStartX, dragStartY;
    /**
     * Copy of the object's transform at drag start; each MOVE rebuilds the new transform from it,
     * and ACTION_UP records it as the before state of the ObjectTransformAction2.
     */
    public Transform dragStartTransform;
    /**
     * Dashed gray 2 px outline, configured in the constructor and used to draw the eraser preview
     * path.
     */
    public final Paint selectionPaint;
    public OnObjectSelectionListener objectSelectionListener;
    public OnZoomListener zoomListener;
    public OnDrawingStateListener drawingStateListener;
    public OnEyedropperListener eyedropperListener;
    /**
     * One-shot: the next ACTION_UP samples a colour and clears it, whether or not a listener is
     * set.
     */
    public boolean eyedropperMode = false;

    // ===== LONG PRESS FILL =====
    public float longPressStartX = -1, longPressStartY = -1;
    /**
     * Set true when a fill thread starts; while true onDraw dims the canvas square and draws a
     * centred label. Nothing in this class sets it back to false.
     */
    public boolean processing = false;
    public final Paint processingOverlayPaint;
    public final Paint labelPaint;

    // ===== CÁMARA INFINITA =====
    public final CanvasTransform viewport = new CanvasTransform();

    // ===== ZOOM CON DOS DEDOS =====
    public float pinchStartDistance;
    /**
     * Zoom at the start of the pinch; the live zoom is pinchStartZoom * dist / pinchStartDistance,
     * e.g. 1.0 * 300 / 200 = 1.5, and a recognised tap restores this value.
     */
    public float pinchStartZoom;
    /**
     * Canvas point under the two-finger midpoint when the pinch began; each pinch event solves for
     * the pan that keeps this point under the current midpoint.
     */
    public float pinchFocusWorldX, pinchFocusWorldY;
    /**
     * Pan at gesture start, compared against the final pan to tell a tap from a drag and restored
     * when the gesture is treated as a tap.
     */
    public float tapStartOffsetX, tapStartOffsetY;
    /**
     * Wall-clock time of the first two-pointer event, used for the 300 ms tap limit at gesture
     * end.
     */
    public long pinchStartTime;
    /**
     * True from the first event with two or more pointers until the following ACTION_UP or
     * ACTION_CANCEL; while true, single-pointer events are swallowed, so lifting one finger of a
     * pinch never starts a stroke.
     */
    public boolean multiTouchActive = false;
    /**
     * Highest pointer count seen in the current multi-touch gesture; at a tap, three or more means
     * redo and two means undo.
     */
    public int maxPointerCount;
    /**
     * Cleared only when an ACTION_UP or ACTION_CANCEL arrives with at most one pointer, so finger
     * events stay ignored until then; only pointer 0's tool type is checked.
     */
    public boolean stylusActive = false; // palm rejection: true mientras el stylus toca pantalla

    // ===== BACK BUFFER =====
    public Bitmap backBuffer;
    /**
     * Canvas that renders into backBuffer; both are replaced together in onSizeChanged, and
     * renderLayers does nothing while either is null.
     */
    public Canvas backCanvas;
    /**
     * True means backBuffer no longer matches the action log and must be rebuilt by renderLayers
     * before it is shown or sampled; onDraw, the eyedropper and smudge ACTION_DOWN all check it,
     * and only renderLayers clears it.
     */
    public boolean layerDirty = true;


    // ===== TEMPORIZADOR =====
    public long drawingStartTime = -1;

    // ===== BRUSH ACTUAL =====
    public BrushSettings currentBrush = new BrushSettings("pen", 0xFF000000, 1f, 5f, false);
    /**
     * Cast to CreateArtListener and told markDirty after each committed stroke, erase or smudge.
     */
    public FillListener2 strokeListener;

    // ===== CONFIGURACIÓN DEL LIENZO =====
    public int backgroundColor = Color.WHITE;
    /**
     * Chooses the live preview style, is stored into each new stroke's BrushSettings, and for
     * SMUDGE and FILL reroutes touches away from stroke drawing entirely.
     */
    public BrushMode drawingMode = BrushMode.NORMAL;
    /**
     * Reused each frame by onDraw for the background square; layerPaint below carries a
     * translucent layer's opacity when its bitmap is composited.
     */
    public final Paint backgroundPaint = new Paint();
    public final Paint layerPaint = new Paint();

    // ===== Simetría =====
    public SymmetryConfig symmetryConfig = new SymmetryConfig(1, 6);
    /**
     * selectionHelper below supplies boxPaint, handleLinePaint and drawHandle for the selection
     * overlay, and its static methods do handle and object hit testing.
     */
    public final SymmetryHelper symmetryHelper;
    /**
     * Group id written into the PathStartAction of the primary stroke and of every mirrored stroke
     * of one symmetric gesture; null when symmetry is off.
     */
    public String secondaryStrokeId;
    /**
     * View-space preview paths of the mirrored strokes, index-aligned with extraLayerIds; onDraw
     * draws each with the primary paint.
     */
    public ArrayList<Path> extraStrokePaths;
    /**
     * One generated id per mirrored stroke, index-aligned with extraStrokePaths; these ids are the
     * stroke ids given to the mirrored PathStartAction, PathPointsAction and StrokeEndEvent, and
     * they are removed from the log if a pinch cancels the stroke.
     */
    public ArrayList<String> extraLayerIds;
    public final SettingsTarget selectionHelper;

    // ===== GRID =====
    public boolean showGrid = false;

    // ===== SMUDGE / FILL =====
    public Bitmap smudgeBitmap;
    /**
     * Canvas-coordinate position of the last smudge stamp; it only advances once a move reaches
     * 0.5 units, so tiny moves accumulate instead of being lost.
     */
    public float lastSmudgeX, lastSmudgeY;
    /**
     * ARGB colour the smudge carries, first sampled at ACTION_DOWN and nudged toward each stamp's
     * local average.
     */
    public int smudgeColor;
    /**
     * Inclusive bounds in back-buffer pixels of everything the current smudge touched; ACTION_UP
     * crops exactly this rectangle into the saved patch.
     */
    public int dirtyLeft, dirtyTop, dirtyRight, dirtyBottom;


    /**
     * Refresca todos los paints de una capa de BrushSettings.
     * Centraliza la configuración para que startStroke y renderLayers
     * usen exactamente el mismo modelo de renderizado.
     *
     * @param paint    Paint a configurar
     * @param brush    Modelo de brocha
     * @param vpScale  Factor de escala (multiplica todos los tamaños en px de canvas)
     */
    public static void applyBrush(Paint paint, BrushSettings brush, float vpScale) {
        // Resetting first matters because renderLayers reuses one Paint for every stroke; without
        // it a previous stroke's xfermode, path effect or cap would leak into the next.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(brush.color);
        // Opacity is 0..1, so e.g. 0.5 gives alpha 127 after the int cast truncates 127.5.
        paint.setAlpha((int) (brush.opacity * 255));
        // Brush size is in canvas units; vpScale converts to target pixels, e.g. size 5 at scale
        // 2.34 gives a 11.7 px stroke, and the per-type widths below multiply this s.
        float s = brush.size * vpScale;
        paint.setStrokeWidth(s);
        paint.setXfermode(null);
        paint.setPathEffect(null);

        String type = brush.type;
        // For brushes isUgcBrush accepts, the first four characters of the type are dropped to get
        // the repository id. If the repository has no such brush, neither branch below applies and
        // the plain round stroke configured above is kept.
        if (type != null && BrushSettings.isUgcBrush(type)) {
            String brushId = type.substring(4);
            BrushInfo info = BrushRepository.getInstance().findBrush(brushId);
            if (info != null) {
                // A found brush overrides alpha and width with the repository's values, and the
                // return skips both the built-in type switch and the GLOW alpha override.
                paint.setAlpha((int) (info.getAlpha() * 255));
                paint.setStrokeWidth(info.getSize() * vpScale);
                // Apply blend mode so stencil/color effects are visible in real-time
                if ("MULTIPLY".equals(info.blendMode)) {
                    paint.setXfermode(new android.graphics.PorterDuffXfermode(
                            android.graphics.PorterDuff.Mode.MULTIPLY));
                } else if ("SCREEN".equals(info.blendMode)) {
                    paint.setXfermode(new android.graphics.PorterDuffXfermode(
                            android.graphics.PorterDuff.Mode.SCREEN));
                } else if ("ADD".equals(info.blendMode)) {
                    paint.setXfermode(new android.graphics.PorterDuffXfermode(
                            android.graphics.PorterDuff.Mode.ADD));
                }
                return;
            }
        } else if (type != null) {
            switch (type) {
                // Pen keeps the round anti-aliased base stroke unchanged.
                case "pen":

                    break;

                case "marker":
                    // Marker is 2.2 times wider with square caps and bevel joins, e.g. s = 10
                    // gives 22 px.
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeJoin(Paint.Join.BEVEL);
                    paint.setStrokeWidth(s * 2.2f);
                    break;

                case "highlighter":
                    // Highlighter is 3.5 times wider and its alpha uses 180 instead of 255, so
                    // full opacity still yields alpha 180.
                    paint.setStrokeWidth(s * 3.5f);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setAlpha((int) (brush.opacity * 180));
                    break;

                case "pencil":
                    paint.setStrokeWidth(s * 0.7f);
                    // CornerPathEffect rounds path corners with a radius that follows the scale, 6
                    // px at scale 1.
                    paint.setPathEffect(new android.graphics.CornerPathEffect(6 * vpScale));
                    break;

                case "chalk": {
                    // Textura gruesa con ligera transparencia
                    float chalkWidth = s * 1.4f;
                    paint.setStrokeWidth(chalkWidth);
                    paint.setStrokeCap(Paint.Cap.BUTT);  // plano, no redondo
                    paint.setStrokeJoin(Paint.Join.BEVEL);
                    paint.setAlpha((int) (brush.opacity * 160));
                    paint.setPathEffect(new DashPathEffect(
                            new float[]{1.4f * chalkWidth, chalkWidth * 0.55f}, 0));
                    break;
                }

                case "calligraphy":
                    // Calligraphy is 4 times wider with butt caps and sharp mitre joins limited to
                    // 4.
                    paint.setStrokeWidth(s * 4.0f);
                    paint.setStrokeCap(Paint.Cap.BUTT);
                    paint.setStrokeJoin(Paint.Join.MITER);
                    paint.setStrokeMiter(4.0f);
                    break;

                case "smudge":
                    // Smudge-type previews are 8 times wider at alpha opacity * 80, so even full
                    // opacity is faint.
                    paint.setStrokeWidth(s * 8.0f);
                    paint.setAlpha((int) (brush.opacity * 80));
                    break;

                default:
                    break;
            }
            // Apply 3D look when glow/3D mode is enabled
            if (brush.mode == BrushMode.GLOW) {
                paint.setAlpha(255);
                paint.setXfermode(null);
            }
        }
    }

    /**
     * Interpola linealmente de un color a otro por el factor t.
     */
    public static int lerpColor(int c1, int c2, float t) {
        // Splits both colours into 8-bit A, R, G, B channels and interpolates each separately; t =
        // 0 returns c1 and t = 1 returns c2, e.g. black to white at t = 0.5 rounds 127.5 to 128
        // per channel, giving 0xFF808080.
        int a1 = (c1 >> 24) & 0xFF, r1 = (c1 >> 16) & 0xFF, g1 = (c1 >> 8) & 0xFF, b1 = c1 & 0xFF;
        int a2 = (c2 >> 24) & 0xFF, r2 = (c2 >> 16) & 0xFF, g2 = (c2 >> 8) & 0xFF, b2 = c2 & 0xFF;
        int a = Math.round(a1 + (a2 - a1) * t);
        int r = Math.round(r1 + (r2 - r1) * t);
        int g = Math.round(g1 + (g2 - g1) * t);
        int b = Math.round(b1 + (b2 - b1) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // ===== HELPERS DE DIBUJOS =====

    /**
     * Genera hojas de árbol procedimentalmente a lo largo del trazo.
     * Cada hoja es un par de curvas cúbicas simétricas con orientación aleatoria.
     */
    public static void drawLeaves(android.graphics.Canvas canvas, java.util.List<PointSample> points, android.graphics.Paint paint, float s, float bs, float step, float jt, float density, int alpha) {
        // Works on a copy so the caller's paint keeps its style and effects; every spacing-based
        // helper below shares this pattern of copying, switching to fill and clearing mask filter
        // and path effect.
        android.graphics.Paint p = new android.graphics.Paint(paint);
        p.setStyle(android.graphics.Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        // interval is the arc distance between leaf clusters, computed by StringUtils.computeStep
        // from the brush step and size.
        float interval = StringUtils.computeStep(step, 1f, bs, 1f);
        // Seeding with the point count makes every re-render of the same stroke reproduce the same
        // random layout, which matters because renderLayers redraws all strokes whenever anything
        // changes.
        Random rng = new Random(n);
        float accDist = 0f, nextPlant = 0f;
        // Walks the polyline keeping accDist as the distance covered so far and nextPlant as the
        // next placement distance; e.g. interval 10 with segment lengths 25 and 8 places clusters
        // at 0, 10, 20 in the first segment and 30 (t = 0.625) in the second.
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            // Point coordinates are in canvas units; multiplying by s gives target pixels so
            // spacing and sizes are measured in the same units as bs.
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                // A zero-length segment uses t = 0 to avoid dividing by zero.
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                // Leaves per cluster grow with density: density 0 gives 2, density 1 gives 5.
                int count = (int) (3.0f * density) + 2;
                for (int j = 0; j < count; j++) {
                    float angle = rng.nextFloat() * 2f * (float) Math.PI;
                    float lw = StringUtils.randomRange(rng, 0.4f, 0.5f, bs);
                    float lh = lw * 0.55f;
                    float offX = (rng.nextFloat() - 0.5f) * bs * 0.35f;
                    float offY = (rng.nextFloat() - 0.5f) * bs * 0.35f;
                    canvas.save();
                    canvas.translate(wx + offX, wy + offY);
                    canvas.rotate((float) Math.toDegrees(angle));
                    android.graphics.Path leaf = new android.graphics.Path();
                    // The leaf is two mirrored cubic curves joining a top tip and a bottom tip lw
                    // apart, with its widest point about lh across, before the canvas rotation
                    // turns it.
                    leaf.moveTo(0, -lw / 2f);
                    leaf.cubicTo(lh / 2f, -lw / 4f, lh / 2f, lw / 4f, 0, lw / 2f);
                    leaf.cubicTo(-lh / 2f, lw / 4f, -lh / 2f, -lw / 4f, 0, -lw / 2f);
                    leaf.close();
                    p.setAlpha(alpha);
                    canvas.drawPath(leaf, p);
                    canvas.restore();
                }
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Dibuja un rastro de charcoal con borde texturizado.
     */
    public static void drawCharcoalStroke(Canvas canvas, Path path, Paint source) {
        // Two passes: a wider, faint, blurred halo (2.5 times the width, alpha 55, blur radius at
        // least 3) and then the unchanged source stroke on top; e.g. width 4 gives a 10 px halo
        // blurred by 8.
        float strokeW = source.getStrokeWidth();
        Paint p = new Paint(source);
        p.setStrokeWidth(strokeW * 2.5f);
        p.setAlpha(55);
        p.setMaskFilter(new android.graphics.BlurMaskFilter(
                Math.max(3f, strokeW * 2f), android.graphics.BlurMaskFilter.Blur.NORMAL));
        p.setXfermode(null);
        canvas.drawPath(path, p);

        // The second paint copies source but clears xfermode and mask filter, so only the halo is
        // blurred.
        Paint p2 = new Paint(source);
        p2.setXfermode(null);
        p2.setMaskFilter(null);
        canvas.drawPath(path, p2);
    }

    /**
     * Dibuja un abanico de 5 pétalos de cereza por segmento en un Canvas.
     */
    public static void drawCherryBlossoms(android.graphics.Canvas canvas, java.util.List<PointSample> points, android.graphics.Paint paint, float s, float bs, float step, float jt, float dens, int alpha) {
        // Each placement along the stroke gets a five-petal blossom plus a centre dot, using the
        // same distance-walking loop as drawLeaves.
        android.graphics.Paint p = new android.graphics.Paint(paint);
        p.setStyle(android.graphics.Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        float interval = StringUtils.computeStep(step, 1f, bs, 1f);
        Random rng = new Random(n);
        float accDist = 0f, nextPlant = 0f;
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                // Sizes derive from bs: bs = 40 gives pr 18, petals 9.9 long and 4.95 wide sitting
                // 8.1 from the centre, and a centre dot of radius about 3.2.
                float pr = bs * 0.45f, petalLen = pr * 0.55f, petalW = petalLen * 0.5f;
                int petalCount = 5;
                float spreadAngle = dens * (float) Math.PI;
                // The whole blossom is turned by a random angle within plus or minus dens * pi,
                // while the five petals stay evenly spaced relative to each other.
                float blossomAngle = (rng.nextFloat() - 0.5f) * spreadAngle * 2f;
                p.setAlpha(alpha);
                for (int j = 0; j < petalCount; j++) {
                    float petalOffset = pr * 0.45f;
                    double angle = j * 2f * (float) Math.PI / petalCount + blossomAngle;
                    float px = (float) Math.cos(angle) * petalOffset + wx;
                    float py = petalOffset * (float) Math.sin(angle) + wy;
                    canvas.save();
                    canvas.translate(px, py);
                    canvas.rotate((float) Math.toDegrees(angle));
                    canvas.drawOval(new android.graphics.RectF(-petalW / 2f, -petalLen / 2f, petalW / 2f, petalLen / 2f), p);
                    canvas.restore();
                }
                // The centre dot uses 90 percent of the alpha, so it reads slightly lighter than
                // the petals beneath it.
                p.setAlpha((int) (alpha * 0.9f));
                canvas.drawCircle(wx, wy, pr * 0.18f, p);
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Dibuja un rastro del trazo con efecto de resplandor (glow).
     */
    public static void drawGlowStroke(Canvas canvas, Path path, Paint source) {
        // Three passes over the same path: a wide faint blurred halo at 5 times the width and
        // alpha 70, a medium blurred band at 2.5 times and alpha 190, then a solid core at alpha
        // 255; each pass uses a copy, so source is left unchanged.
        float strokeW = source.getStrokeWidth();
        Paint outer = new Paint(source);
        outer.setStrokeWidth(strokeW * 5f);
        outer.setAlpha(70);
        outer.setMaskFilter(new android.graphics.BlurMaskFilter(
                Math.max(4f, strokeW * 5f), android.graphics.BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(path, outer);

        Paint mid = new Paint(source);
        mid.setStrokeWidth(strokeW * 2.5f);
        mid.setAlpha(190);
        mid.setMaskFilter(new android.graphics.BlurMaskFilter(
                Math.max(2f, strokeW * 2f), android.graphics.BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(path, mid);

        Paint inner = new Paint(source);
        inner.setAlpha(255);
        inner.setMaskFilter(null);
        canvas.drawPath(path, inner);
    }

    /**
     * Resplandor por segmentos con ancho basado en presión.
     * La pasada final modifica el paint recibido.
     */
    public static void drawSegmentedGlowStroke(Canvas canvas, StrokeState stroke, Paint source, float scaleFactor) {
        // Needs at least two samples; fewer draws nothing.
        List<PointSample> pts = stroke.points;
        if (pts.size() < 2) return;
        float baseW = stroke.brush.size * scaleFactor;
        for (int i = 1; i < pts.size(); i++) {
            PointSample p1 = pts.get(i - 1);
            PointSample p2 = pts.get(i);
            // Segment width follows the average pressure of its two samples, floored at 0.2 of the
            // base, e.g. pressures 0.1 and 0.2 average 0.15 and are raised to 0.2 * baseW.
            float w = Math.max(0.2f, (p1.pressure + p2.pressure) / 2f) * baseW;

            // Each segment runs from the midpoint of the previous pair to the midpoint of the
            // current pair with the shared sample as control, except the first starts at sample 0
            // and the last ends at the final sample so the curve reaches both ends. With samples
            // A, B, C: A to mid(A,B), then mid(A,B) to C with B as control.
            float px1 = i == 1 ? p1.x * scaleFactor : (pts.get(i - 2).x + p1.x) / 2f * scaleFactor;
            float py1 = i == 1 ? p1.y * scaleFactor : (pts.get(i - 2).y + p1.y) / 2f * scaleFactor;
            float px2 = i == pts.size() - 1 ? p2.x * scaleFactor : (p2.x + p1.x) / 2f * scaleFactor;
            float py2 = i == pts.size() - 1 ? p2.y * scaleFactor : (p2.y + p1.y) / 2f * scaleFactor;

            Path seg = new Path();
            seg.moveTo(px1, py1);
            seg.quadTo(p1.x * scaleFactor, p1.y * scaleFactor, px2, py2);

            Paint outer = new Paint(source);
            float outerW = 5f * w;
            outer.setStrokeWidth(outerW);
            outer.setAlpha(70);
            outer.setMaskFilter(new BlurMaskFilter(Math.max(4f, outerW), BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(seg, outer);

            Paint mid = new Paint(source);
            mid.setStrokeWidth(2.5f * w);
            mid.setAlpha(190);
            mid.setMaskFilter(new BlurMaskFilter(Math.max(2f, w * 2f), BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(seg, mid);

            // The core pass edits source directly; renderLayers calls applyBrush before every
            // stroke, which resets the paint, so this leftover width and alpha do not carry into
            // the next stroke.
            source.setStrokeWidth(w);
            source.setAlpha(255);
            source.setMaskFilter(null);
            canvas.drawPath(seg, source);
        }
    }

    /**
     * Resplandor sobre el path escalado de un trazo guardado.
     * La pasada final modifica el paint recibido.
     */
    public static void drawGlowStrokeScaled(Canvas canvas, StrokeState stroke, Paint paint, float scaleFactor) {
        // The stored path is in canvas units; the matrix scales it into buffer pixels, while the
        // paint width was already scaled by applyBrush with the same factor.
        Path path = stroke.buildPath();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleFactor, scaleFactor);
        Path scaled = new Path();
        path.transform(matrix, scaled);
        float strokeW = paint.getStrokeWidth();
        Paint outer = new Paint(paint);
        float outerW = 5f * strokeW;
        outer.setStrokeWidth(outerW);
        outer.setAlpha(70);
        outer.setMaskFilter(new BlurMaskFilter(Math.max(4f, outerW), BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(scaled, outer);

        Paint mid = new Paint(paint);
        mid.setStrokeWidth(2.5f * strokeW);
        mid.setAlpha(190);
        mid.setMaskFilter(new BlurMaskFilter(Math.max(2f, strokeW * 2f), BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(scaled, mid);

        // Like drawSegmentedGlowStroke, the final pass changes the caller's paint rather than a
        // copy.
        paint.setAlpha(255);
        paint.setMaskFilter(null);
        canvas.drawPath(scaled, paint);
    }

    /**
     * Scatters tufts of straight grass blades along the stroke: the same distance walk places a
     * tuft every interval, each with int(2 * dens) + 2 blades leaning slightly off vertical and
     * growing upward from wy.
     */
    public static void drawGrassland(android.graphics.Canvas canvas, java.util.List<PointSample> points, android.graphics.Paint paint, float s, float bs, float step, float jt, float dens, int alpha) {
        android.graphics.Paint p = new android.graphics.Paint(paint);
        StringUtils.applyStrokeStyle(p, android.graphics.Paint.Style.STROKE, bs, 0.04f, 1f);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        float interval = StringUtils.computeStep(step, 2f, bs, 1f);
        Random rng = new Random(n);
        float accDist = 0f, nextPlant = 0f;
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                int count = (int) (2.0f * dens) + 2;
                for (int j = 0; j < count; j++) {
                    // Each blade leans by a random angle whose spread is fixed and does not depend
                    // on density.
                    float angle = (rng.nextFloat() - 0.5f) * 0.7853982f;
                    float len = StringUtils.randomRange(rng, 0.2f, 0.25f, bs);
                    p.setAlpha(alpha);
                    // Blades are spaced 0.08 * bs apart and centred on the placement point, e.g. 4
                    // blades sit at -2, -1, 0 and 1 times that spacing.
                    float x0 = wx + (j - count / 2f) * bs * 0.08f;
                    // The tip goes up (smaller y) by cos(angle) * len and sideways by sin(angle) *
                    // len, since screen y grows downward.
                    canvas.drawLine(x0, wy, (float) Math.sin(angle) * len + x0, wy - (float) Math.cos(angle) * len, p);
                }
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Genera píxeles individuales alineados a una cuadrícula a lo largo del trazo.
     * Cada punto ocupa la celda que contiene.
     */
    public static void drawPixelate(Canvas canvas, StrokeState stroke, Paint source, float scaleFactor) {
        // Does nothing for an empty stroke.
        List<PointSample> pts = stroke.points;
        if (pts.isEmpty()) return;
        // Cell size is 1.5 times the stroke width with a 2 px minimum, e.g. width 4 gives 6 px
        // cells, and a sample at x = 13 falls in column 2 starting at x = 12.
        float pixelSize = Math.max(2f, source.getStrokeWidth() * 1.5f);
        Paint p = new Paint(source);
        p.setStyle(Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        // Each cell key combines column and row; the set ensures a cell is filled once even when
        // many samples land in it, so overlapping alpha never darkens it.
        java.util.HashSet<Long> filled = new java.util.HashSet<>();
        for (PointSample pt : pts) {
            long col = (long) Math.floor((pt.x * scaleFactor) / pixelSize);
            long row = (long) Math.floor((pt.y * scaleFactor) / pixelSize);
            long key = col * 1000000L + row;
            if (filled.add(key)) {
                float left = col * pixelSize;
                float top = row * pixelSize;
                canvas.drawRect(left, top, left + pixelSize, top + pixelSize, p);
            }
        }
    }

    /**
     * Dibuja un trazo con ancho basado en presión (segmentado).
     * Usa quadTo para suavizado y variación de pressure.
     */
    public static void drawSegmentedStroke(Canvas canvas, StrokeState stroke, Paint source, float scaleFactor) {
        // Needs at least two samples; it uses the same midpoint smoothing and pressure floor as
        // drawSegmentedGlowStroke but with a single pass.
        List<PointSample> pts = stroke.points;
        if (pts.size() < 2) return;
        float baseW = stroke.brush.size * scaleFactor;
        for (int i = 1; i < pts.size(); i++) {
            PointSample p1 = pts.get(i - 1);
            PointSample p2 = pts.get(i);
            float avgP = (p1.pressure + p2.pressure) / 2f;
            float w = baseW * Math.max(0.2f, avgP);
            // The caller's paint width is changed per segment and left at the last segment's width
            // afterwards.
            source.setStrokeWidth(w);

            float px1 = i == 1 ? p1.x * scaleFactor : (pts.get(i - 2).x + p1.x) / 2f * scaleFactor;
            float py1 = i == 1 ? p1.y * scaleFactor : (pts.get(i - 2).y + p1.y) / 2f * scaleFactor;
            float px2 = i == pts.size() - 1 ? p2.x * scaleFactor : (p2.x + p1.x) / 2f * scaleFactor;
            float py2 = i == pts.size() - 1 ? p2.y * scaleFactor : (p2.y + p1.y) / 2f * scaleFactor;

            Path seg = new Path();
            seg.moveTo(px1, py1);
            seg.quadTo(p1.x * scaleFactor, p1.y * scaleFactor, px2, py2);

            canvas.drawPath(seg, source);
        }
    }

    /**
     * Dibuja guijarros ovalados dispersos a lo largo del trazo.
     */
    public static void drawGround(final android.graphics.Canvas canvas, final java.util.List<PointSample> points, final android.graphics.Paint paint, final float s, final float bs, final float step, final float jt, final float density, final int alpha) {
        // Scatters small oval pebbles around each placement, with int(7 * density) + 5 pebbles per
        // placement, each randomly rotated and given a random alpha around half of alpha.
        android.graphics.Paint p = new android.graphics.Paint(paint);
        p.setStyle(android.graphics.Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        float interval = StringUtils.computeStep(step, 0.8f, bs, 1f);
        Random rng = new Random(n);
        float accDist = 0f, nextPlant = 0f;
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                int count = (int) (7.0f * density) + 5;
                for (int j = 0; j < count; j++) {
                    // Pebbles spread up to half a brush size either side horizontally.
                    float offX = (rng.nextFloat() - 0.5f) * bs;
                    // offY comes from jitterValue with wy as its last argument and is used as the
                    // y coordinate directly, as with the other jitterValue calls here, so only x
                    // adds the placement point.
                    float offY = StringUtils.jitterValue(rng, 0.5f, bs, 0.5f, wy);
                    float w = StringUtils.randomRange(rng, 0.08f, 0.04f, bs);
                    float rot = rng.nextFloat() * (float) Math.PI;
                    canvas.save();
                    canvas.translate(offX + wx, offY);
                    canvas.rotate((float) Math.toDegrees(rot));
                    p.setAlpha((int) StringUtils.randomRange(rng, 0.5f, 0.5f, alpha));
                    canvas.drawOval(new android.graphics.RectF(-w, -w * 0.4f, w, w * 0.4f), p);
                    canvas.restore();
                }
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Dibuja una imagen bitmap como capa sobre el canvas.
     * Usa cachedBitmap si existe, sino decodifica pngBytes.
     */
    public static void drawImageLayer(Canvas canvas, SmudgeDrawEvent asset, float scaleFactor) {
        // Decodes the patch PNG only when there is no live cached bitmap, then stores it on the
        // asset so later renders skip decoding; with no bytes or a failed decode the patch is
        // skipped.
        Bitmap bmp = asset.cachedBitmap;
        if (bmp == null || bmp.isRecycled()) {
            byte[] bytes = asset.patchPngBytes;
            if (bytes != null && bytes.length > 0) {
                bmp = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                asset.cachedBitmap = bmp;
            }
        }
        if (bmp == null || bmp.isRecycled()) return;
        // Patch coordinates are in the canvas's 1000-unit space, so multiplying by baseScale gives
        // buffer pixels, e.g. patchX 500 on a 1080 px buffer (scale 1.08) lands at x = 540.
        android.graphics.RectF dst = new android.graphics.RectF(
                asset.patchX * scaleFactor,
                asset.patchY * scaleFactor,
                (asset.patchX + asset.patchW) * scaleFactor,
                (asset.patchY + asset.patchH) * scaleFactor);
        canvas.drawBitmap(bmp, null, dst, null);
    }

    /**
     * Genera flores procedimentalmente: centro con pétalos circulares.
     */
    public static void drawFlowers(final android.graphics.Canvas canvas, final java.util.List<PointSample> points, final android.graphics.Paint paint, final float s, final float bs, final float step, final float jt, final float density, final int alpha) {
        // Each placement gets a ring of round petals around a solid centre disc, all sized from
        // bs, using the same distance walk as the other scatter brushes.
        android.graphics.Paint p = new android.graphics.Paint(paint);
        p.setStyle(android.graphics.Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        float interval = StringUtils.computeStep(step, 1f, bs, 1f);
        Random rng = new Random(n);
        // With bs = 40 the centre radius is 12, petals have radius 10 and sit 22 from the centre.
        float ctrR = bs * 0.30f, petR = bs * 0.25f, petOff = bs * 0.55f;
        float accDist = 0f, nextPlant = 0f;
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                // Petal count grows with density, e.g. density 1 gives 8 petals evenly spaced
                // around the ring.
                int petalN = (int) (density * 5f) + 3;
                // Petals use 85 percent of the alpha and the centre full alpha, so the centre
                // drawn last sits solidly on top.
                p.setAlpha((int) (alpha * 0.85f));
                for (int j = 0; j < petalN; j++) {
                    float angle = j * 2f * (float) Math.PI / petalN;
                    canvas.drawCircle(wx + (float) Math.cos(angle) * petOff, wy + (float) Math.sin(angle) * petOff, petR, p);
                }
                p.setAlpha(alpha);
                canvas.drawCircle(wx, wy, ctrR, p);
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Sprays random dots around sampled stroke points. The fixed seed and the order of random
     * draws match the SPLATTER preview in onDraw, so the same sample list produces the same dot
     * pattern.
     */
    public static void drawSplatter(Canvas canvas, StrokeState stroke, Paint source, float scaleFactor) {
        List<PointSample> pts = stroke.points;
        if (pts.isEmpty()) return;
        float maxRadius = source.getStrokeWidth() * 3f;
        Paint p = new Paint(source);
        p.setStyle(Paint.Style.FILL);
        p.setMaskFilter(null);
        p.setXfermode(null);
        Random rnd = new Random(12345);
        // Visits at most about 150 samples, e.g. 450 samples gives step 3; each visited sample
        // gets 6 to 11 dots within three stroke widths.
        int step = Math.max(1, pts.size() / 150);
        for (int i = 0; i < pts.size(); i += step) {
            PointSample pt = pts.get(i);
            float cx = pt.x * scaleFactor;
            float cy = pt.y * scaleFactor;
            int dots = 6 + rnd.nextInt(6);
            for (int d = 0; d < dots; d++) {
                double angle = rnd.nextFloat() * Math.PI * 2;
                float distance = rnd.nextFloat() * maxRadius;
                float sizeFactor = rnd.nextFloat() + 0.5f;
                // Dot radius is the stroke width times a random 0.5 to 1.5, divided by 6, and
                // never below 1 px.
                float dotRadius = Math.max(1f, source.getStrokeWidth() * sizeFactor / 6f);
                int alpha = (int) StringUtils.randomRange(rnd, 0.7f, 0.3f, source.getAlpha());
                p.setAlpha(alpha);
                float dx = (float) (Math.cos(angle) * distance);
                float dy = (float) (Math.sin(angle) * distance);
                canvas.drawCircle(cx + dx, cy + dy, dotRadius, p);
            }
        }
    }

    /**
     * Dibuja un trazo de brocha UGC según la variante configurada en la brocha.
     */
    public static void drawTexturedStroke(Canvas canvas, StrokeState stroke, BrushInfo info, Paint source, float scaleFactor) {
        // Does nothing for an empty stroke; every variant reads its shape parameters from the
        // repository BrushInfo rather than the stroke's own BrushSettings.
        List<PointSample> pts = stroke.points;
        if (pts.isEmpty()) return;
        String v = info.variant != null ? info.variant : "none";
        // step is floored at 0.05 and the other parameters at 0, and a non-positive opacityScale
        // counts as 1.
        float step = Math.max(0.05f, info.minSize);
        float jitter = Math.max(0f, info.jitter);
        float opScale = info.opacityScale > 0 ? info.opacityScale : 1.0f;
        float dens = Math.max(0f, info.density);
        float bs = info.getSize() * scaleFactor;
        // Final alpha combines brush alpha and opacity scale, e.g. alpha 0.8 with opacityScale 0.5
        // gives 102.
        int alpha = (int) (info.getAlpha() * opScale * 255);

        // Unknown variants, and a missing variant treated as "none", fall to the default tapered
        // stamp brush.
        switch (v) {
            case "splatter_light":
            case "fur": {
                // Varios puntos con desplazamiento aleatorio por cada muestra del trazo
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL);
                p.setMaskFilter(null);
                p.setPathEffect(null);

                int n = pts.size();
                // Dots are laid at fixed pixel spacing dotR along each segment, e.g. bs 20 and
                // step 0.25 give dotR 5, so a 50 px segment is stamped at t = 0, 0.1, ..., 1.0,
                // giving 11 positions.
                float dotR = Math.max(1f, Math.max(0.05f, step) * bs);
                Random rng = new Random(n);

                for (int i = 0; i < n - 1; i++) {
                    PointSample pA = pts.get(i), pB = pts.get(i + 1);
                    float dx = (pB.x - pA.x) * scaleFactor;
                    float dyRaw = pB.y - pA.y;
                    float dy = dyRaw * scaleFactor;
                    float totalLen = (float) Math.sqrt(dy * dy + dx * dx);

                    for (float t = 0; t <= 1.0f; t = dotR / Math.max(1f, totalLen) + t) {
                        float bx = ((pB.x - pA.x) * t + pA.x) * scaleFactor;
                        float by = (dyRaw * t + pA.y) * scaleFactor;

                        // Each position gets int(dens * 6) + 3 dots scattered around it with
                        // random radius and alpha.
                        int dots = (int) (dens * 6f) + 3;
                        for (int d = 0; d < dots; d++) {
                            float ox = StringUtils.randomOffset(rng, 0.5f, jitter, bs, 3f);
                            float oy = StringUtils.randomOffset(rng, 0.5f, jitter, bs, 3f);

                            // Tamaño del punto basado en la brocha, con variación
                            float radius = StringUtils.randomRange(rng, 0.3f, 0.1f, bs);
                            int dotAlpha = (int) StringUtils.randomRange(rng, 0.5f, 0.3f, alpha);

                            p.setAlpha(dotAlpha);
                            canvas.drawCircle(bx + ox, by + oy, radius, p);
                        }
                    }
                }
                break;
            }

            case "tall_grass":
                drawTallGrass(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;

            case "cherry": {
                drawCherryBlossoms(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;
            }

            case "flower": {
                drawFlowers(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;
            }

            case "ground": {
                drawGround(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;
            }

            case "leaves": {
                drawLeaves(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;
            }

            case "grassland": {
                drawGrassland(canvas, pts, source, scaleFactor, bs, step, jitter, dens, alpha);
                break;
            }

            // Because one random value r drives both alpha and rotation, alpha runs from 60 to 100
            // percent and rotation up to plus or minus 45 * dens degrees; r = 0.5 gives 80 percent
            // alpha and no rotation.
            case "square": {
                // Cuadrados rotados aleatoriamente a lo largo del trazo
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float half = bs / 2f;
                RectF sq = new RectF(-half, -half, half, half);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float r = rng.nextFloat();
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        p.setAlpha((int) (alpha * (r * 0.4f + 0.6f)));
                        canvas.save();
                        canvas.translate(wx, wy);
                        canvas.rotate((r * 2f - 1f) * (45f * dens));
                        canvas.drawRect(sq, p);
                        canvas.restore();
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Draws stroked leaf outlines with a midrib and paired side veins at each placement,
            // each leaf turned to a random base angle plus extra spread scaled by density.
            case "fallen_leaf": {
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.04f, 1f);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1.2f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float baseAngle = rng.nextFloat() * 2f * 3.1415927f;
                        float angle = (rng.nextFloat() - 0.5f) * (dens * 3.1415927f) + baseAngle;
                        float len = StringUtils.randomRange(rng, 0.35f, 0.65f, bs);
                        float width = len * 0.5f;
                        canvas.save();
                        canvas.translate(wx, wy);
                        canvas.rotate((float) Math.toDegrees(angle));
                        Path leaf = new Path();
                        float top = -len / 2f;
                        leaf.moveTo(0, top);
                        float halfW = width / 2f;
                        float quarterUp = -len / 4f;
                        float quarterDown = len / 4f;
                        float bottom = len / 2f;
                        leaf.cubicTo(halfW, quarterUp, halfW, quarterDown, 0, bottom);
                        leaf.cubicTo(-width / 2f, quarterDown, -width / 2f, quarterUp, 0, top);
                        leaf.close();
                        p.setAlpha(alpha);
                        canvas.drawPath(leaf, p);
                        canvas.drawLine(0, top, 0, bottom, p);
                        // Nervaduras laterales a ambos lados del eje
                        int veinBase = (int) (dens * 2f);
                        int veins = veinBase + 3;
                        for (int j = 0; j < veins; j++) {
                            float vy = j * len * 0.55f / Math.max(1, veinBase + 2) + -len * 0.3f;
                            // Veins shorten toward the tips because their length scales with how
                            // far vy is from the ends, but never below 5 percent of bs.
                            float veinLen = Math.max(bs * 0.05f,
                                    (1f - Math.abs(vy) / (bottom + 0.001f)) * (width * 0.4f));
                            // Each vein pair leaves the midrib at a fixed angle, one to each side,
                            // both slanting toward the leaf top.
                            canvas.drawLine(0, vy, (float) Math.cos(0.8975979089736938) * veinLen,
                                    vy - (float) Math.sin(0.8975979089736938) * veinLen, p);
                            canvas.drawLine(0, vy, -veinLen * (float) Math.cos(0.8975979089736938),
                                    vy - veinLen * (float) Math.sin(0.8975979089736938), p);
                        }
                        canvas.restore();
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Each placement draws a tuft of curved blades spread across 0.9 * bs; the base line
            // arcs up in the middle and blades lean outward from the centre.
            case "grass_patch": {
                // Matas de césped con múltiples hojas por punto
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.05f, 1f);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextLeaf = 0f;
                float bnw = bs * 0.9f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextLeaf <= accDist + segLen) {
                        float t = segLen > 0 ? (nextLeaf - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        int extra = (int) (dens * 4f);
                        int patchN = extra + 5;
                        for (int j = 0; j < patchN; j++) {
                            // la runs evenly from 0 to 1, e.g. dens 0 gives 5 blades at 0, 0.25,
                            // 0.5, 0.75 and 1.
                            float la = patchN > 1 ? (float) j / (extra + 4) : 0.5f;
                            float bx = la * bnw + (wx - bnw / 2f);
                            float by = wy - (float) Math.sin(la * 3.1415927f) * bs * 0.15f;
                            float bend = (rng.nextFloat() - 0.5f) * 0.3f;
                            float h = StringUtils.randomRange(rng, 0.4f, 0.5f, bs);
                            // Lean is (la - 0.5) * 0.8 radians plus a random bend of up to 0.15,
                            // so outer blades tilt away from the middle.
                            double angle = bend + (la - 0.5f) * 0.8f;
                            float ex = (float) Math.sin(angle) * h + bx;
                            float ey = by - (float) Math.cos(angle) * h;
                            float cx = StringUtils.jitterValue(rng, 0.5f, bs, 0.08f, (bx + ex) / 2f);
                            Path leaf = new Path();
                            leaf.moveTo(bx, by);
                            leaf.quadTo(cx, by - h * 0.55f, ex, ey);
                            p.setAlpha(alpha);
                            canvas.drawPath(leaf, p);
                        }
                        nextLeaf += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Almond-shaped leaves that point along the segment direction, with random turn away
            // from it scaled by density; each leaf runs bs long from the placement point and is
            // 0.5 * bs wide.
            case "leaf": {
                // Hojas orientadas según la dirección del segmento
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float halfW = bs * 0.25f;
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    float segAngle = (float) Math.atan2(sy, sx);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float angle = StringUtils.jitterValue(rng, 0.5f, dens * 1.0471976f, 2f, segAngle);
                        Path leaf = new Path();
                        leaf.moveTo(0, 0);
                        float near = bs * 0.3f;
                        float top = -halfW;
                        float far = bs * 0.7f;
                        leaf.cubicTo(near, top, far, top, bs, 0);
                        leaf.cubicTo(far, halfW, near, halfW, 0, 0);
                        leaf.close();
                        p.setAlpha(alpha);
                        canvas.save();
                        canvas.translate(wx, wy);
                        canvas.rotate((float) Math.toDegrees(angle));
                        canvas.drawPath(leaf, p);
                        canvas.restore();
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Five-pointed stars from 10 vertices alternating between outer radius bs/2 and inner
            // 0.45 of that, e.g. bs 40 gives 20 and 9, turned by a random angle within plus or
            // minus dens * pi / 2.
            case "star": {
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float outer = bs / 2f, inner = outer * 0.45f;
                        float spread = dens * 3.1415927f;
                        float angle = (rng.nextFloat() - 0.5f) * spread;
                        Path star = new Path();
                        for (int j = 0; j < 10; j++) {
                            float a = (float) (j * Math.PI / 5.0) + angle;
                            float r = (j % 2 == 0) ? outer : inner;
                            float px = (float) Math.cos(a) * r + wx;
                            float py = r * (float) Math.sin(a) + wy;
                            if (j == 0) star.moveTo(px, py);
                            else star.lineTo(px, py);
                        }
                        star.close();
                        p.setAlpha(alpha);
                        canvas.drawPath(star, p);
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Simple conifers: a trunk rectangle plus three stacked triangles, all scaled by a
            // random factor from 0.7 up to 0.7 + 0.6 * dens.
            case "tree": {
                // Pino simple: tronco y tres triángulos superpuestos
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1.5f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float treeScale = rng.nextFloat() * 0.6f * dens + 0.7f;
                        float height = 1.1f * bs * treeScale;
                        float width = bs * 0.65f * treeScale;
                        p.setAlpha(alpha);
                        // The trunk is 0.07 * bs * treeScale wide and rises 0.2 * bs * treeScale
                        // above wy; the lowest triangle's base sits on trunkTop.
                        float trunkHalf = 0.07f * bs * treeScale / 2f;
                        float trunkTop = wy - bs * 0.2f * treeScale;
                        canvas.drawRect(wx - trunkHalf, trunkTop, trunkHalf + wx, wy, p);
                        Path lower = new Path();
                        lower.moveTo(wx, wy - height * 0.5f);
                        float lowerHalf = width / 2f;
                        lower.lineTo(wx - lowerHalf, trunkTop);
                        lower.lineTo(lowerHalf + wx, trunkTop);
                        lower.close();
                        canvas.drawPath(lower, p);
                        Path middle = new Path();
                        // Triangle apexes sit at 0.5, 0.78 and 1.0 of the height, with base widths
                        // of 1.0, 0.76 and 0.5 of the tree width, so the tiers narrow upward and
                        // overlap.
                        middle.moveTo(wx, wy - 0.78f * height);
                        float middleHalf = 0.38f * width;
                        float middleBase = wy - 0.42f * height;
                        middle.lineTo(wx - middleHalf, middleBase);
                        middle.lineTo(middleHalf + wx, middleBase);
                        middle.close();
                        canvas.drawPath(middle, p);
                        Path upper = new Path();
                        upper.moveTo(wx, wy - height);
                        float upperHalf = width * 0.25f;
                        float upperBase = wy - height * 0.7f;
                        upper.lineTo(wx - upperHalf, upperBase);
                        upper.lineTo(wx + upperHalf, upperBase);
                        upper.close();
                        canvas.drawPath(upper, p);
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Draws a jagged crack polyline at each placement plus a few short side branches
            // starting from its vertices.
            case "crack": {
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.05f, 1f);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1.2f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx2 = (cur.x - prev.x) * scaleFactor, sy2 = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx2 * sx2 + sy2 * sy2);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx2 * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy2 * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        // segCount = int(dens * 4) + 3 segments need segCount + 1 vertices, which
                        // the arrays of segBase + 4 hold exactly.
                        int segBase = (int) (dens * 4.0f);
                        int segCount = segBase + 3;
                        float[] px = new float[segBase + 4], py = new float[segBase + 4];
                        px[0] = wx - bs * 0.45f;
                        py[0] = StringUtils.jitterValue(rng, 0.5f, bs, 0.15f, wy);
                        for (int j = 1; j <= segCount; j++) {
                            // Each vertex advances 0.8 to 1.2 times an equal share of 0.9 * bs, so
                            // the crack spans roughly 0.9 * bs starting 0.45 * bs left of the
                            // placement.
                            px[j] = (rng.nextFloat() * 0.4f + 0.8f) * (bs * 0.9f / segCount) + px[j - 1];
                            py[j] = StringUtils.jitterValue(rng, 0.5f, bs, 0.3f, py[j - 1]);
                        }
                        p.setAlpha(alpha);
                        for (int j = 0; j < segCount; j++)
                            canvas.drawLine(px[j], py[j], px[j + 1], py[j + 1], p);
                        // int(dens * 2) + 1 branches, each from a random vertex, of random length
                        // and angled up or down at random.
                        int branches = (int) (dens * 2.0f) + 1;
                        for (int b = 0; b < branches; b++) {
                            int seg = (int) (rng.nextFloat() * segCount);
                            float bLen = StringUtils.randomRange(rng, 0.2f, 0.15f, bs);
                            float sign = rng.nextFloat() > 0.5f ? 1f : -1f;
                            float ba = ((rng.nextFloat() - 0.5f) * 3.1415927f / 4f + 0.7853982f) * sign;
                            float bx = px[seg], by = py[seg];
                            float bx2 = (float) Math.cos(ba) * bLen + bx;
                            float by2 = bLen * (float) Math.sin(ba) + by;
                            canvas.drawLine(bx, by, bx2, by2, p);
                        }
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            // Soft blurred dots stamped along each segment at spacing dotR; the blur radius is 0.3
            // * bs with a 1 px floor.
            case "grain": {
                // Cada muestra pinta un punto desenfocado con jitter
                Paint p = new Paint(source);
                p.setAlpha(alpha);
                p.setMaskFilter(new BlurMaskFilter(Math.max(1f, bs * 0.3f), BlurMaskFilter.Blur.NORMAL));
                p.setPathEffect(null);

                int n = pts.size();
                float dotR = Math.max(1f, Math.max(0.05f, step) * bs);
                // The seed is fixed at 42 rather than the point count used by most variants, so
                // the layout depends only on the order of samples.
                Random rng = new Random(42);

                for (int i = 0; i < n - 1; i++) {
                    PointSample pA = pts.get(i), pB = pts.get(i + 1);
                    float dx = (pB.x - pA.x) * scaleFactor;
                    float dyRaw = pB.y - pA.y;
                    float dy = dyRaw * scaleFactor;
                    float totalLen = (float) Math.sqrt(dy * dy + dx * dx);

                    for (float t = 0; t <= 1.0f; t = dotR / Math.max(1f, totalLen) + t) {
                        float bx = StringUtils.jitterValue(rng, 0.5f, jitter, bs, ((pB.x - pA.x) * t + pA.x) * scaleFactor);
                        float by = StringUtils.jitterValue(rng, 0.5f, jitter, bs, (dyRaw * t + pA.y) * scaleFactor);

                        int dotAlpha = (int) StringUtils.randomRange(rng, 0.6f, 0.4f, alpha);
                        p.setAlpha(dotAlpha);
                        canvas.drawCircle(bx, by, StringUtils.randomRange(rng, 0.5f, 0.5f, bs / 2f), p);
                    }
                }
                break;
            }

            // Fans of straight blades rising from each placement, int(5 * dens) + 3 per fan, each
            // with small random wobble and random length.
            case "grass": {
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.06f, 1f);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        int bladeBase = (int) (5.0f * dens);
                        int blades = bladeBase + 3;
                        for (int b = 0; b < blades; b++) {
                            // The spread factor runs from -0.5 to 0.5 across the fan and is
                            // multiplied by dens, so at dens 0 all blades point the same way apart
                            // from the wobble.
                            float bs2 = blades > 1 ? (float) b / (bladeBase + 2) - 0.5f : 0;
                            // The constant offset centres the fan on the upward screen direction,
                            // since y grows downward.
                            float angle = bs2 * dens * 1.0471976f - 1.5707964f;
                            angle = (rng.nextFloat() - 0.5f) * 0.15f + angle;
                            float bLen = StringUtils.randomRange(rng, 0.3f, 0.7f, bs);
                            p.setAlpha(alpha);
                            float x2 = (float) Math.cos(angle) * bLen + wx;
                            float y2 = bLen * (float) Math.sin(angle) + wy;
                            canvas.drawLine(wx, wy, x2, y2, p);
                        }
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            case "bristle": {
                // Cada pelo sigue la forma del trazo con desplazamiento aleatorio
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.08f, 1f);
                p.setAlpha(alpha);
                p.setMaskFilter(null);
                int n = pts.size();
                // Bristle count scales with brush size with a minimum of 3, e.g. bs 30 gives 10.
                int bristles = Math.max(3, (int) (bs / 3f));
                Random rng = new Random(pts.size());
                for (int i = 0; i < bristles; i++) {
                    // Each bristle is a full copy of the stroke polyline shifted by its own random
                    // offset within half a brush size, with its own random alpha.
                    float offsetX = (rng.nextFloat() - 0.5f) * bs;
                    float offsetY = (rng.nextFloat() - 0.5f) * bs;
                    android.graphics.Path bristlePath = new android.graphics.Path();
                    boolean first = true;
                    for (int j = 0; j < n; j++) {
                        float x = pts.get(j).x * scaleFactor + offsetX;
                        float y = pts.get(j).y * scaleFactor + offsetY;
                        if (first) {
                            bristlePath.moveTo(x, y);
                            first = false;
                        } else bristlePath.lineTo(x, y);
                    }
                    p.setAlpha((int) StringUtils.randomRange(rng, 0.5f, 0.4f, alpha));
                    canvas.drawPath(bristlePath, p);
                }
                break;
            }

            case "crosshatch": {
                Paint p = new Paint(source);
                StringUtils.applyStrokeStyle(p, Paint.Style.STROKE, bs, 0.05f, 1f);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                float interval = StringUtils.computeStep(step, 1f, bs, 1f);
                Random rng = new Random(n);
                float half = bs / 2f;
                // Lines per direction scale with brush size with a minimum of 2, e.g. bs 32 gives
                // 4, spaced bs / lineCount apart across a bs-wide square.
                int lineCount = Math.max(2, (int) (bs / 8f));
                float accDist = 0f, nextPlant = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float sx = (cur.x - prev.x) * scaleFactor, sy = (cur.y - prev.y) * scaleFactor;
                    float segLen = (float) Math.sqrt(sx * sx + sy * sy);
                    while (nextPlant <= accDist + segLen) {
                        float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                        float wx = prev.x * scaleFactor + sx * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = prev.y * scaleFactor + sy * t + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        // Both line sets are turned by the same random rotation, whose range
                        // scales with dens, and the second set mirrors it.
                        float maxRot = 0.5235988f * dens;
                        float rot = (rng.nextFloat() - 0.5f) * maxRot * 2f;
                        p.setAlpha(alpha);
                        canvas.save();
                        canvas.translate(wx, wy);
                        // Diagonal lines (/)
                        float a1 = rot + 0.7853982f;
                        for (int j = 0; j < lineCount; j++) {
                            float start = -half;
                            float offset = (j + 0.5f) * bs / lineCount + start;
                            float cos = (float) Math.cos(a1);
                            float sin = (float) Math.sin(a1);
                            float ox = offset * sin;
                            float oy = offset * cos;
                            canvas.drawLine(start * cos + ox, start * sin - oy, ox + cos * half, sin * half - oy, p);
                        }
                        // Diagonal lines (\)
                        float a2 = 2.3561945f - rot;
                        for (int j = 0; j < lineCount; j++) {
                            float start = -half;
                            float offset = (j + 0.5f) * bs / lineCount + start;
                            float cos = (float) Math.cos(a2);
                            float sin = (float) Math.sin(a2);
                            float ox = offset * sin;
                            float oy = offset * cos;
                            canvas.drawLine(start * cos + ox, start * sin - oy, cos * half + ox, sin * half - oy, p);
                        }
                        canvas.restore();
                        nextPlant += interval;
                    }
                    accDist += segLen;
                }
                break;
            }

            default: {
                // The default variant stamps filled circles along the stroke, shrinking and fading
                // them at the tapered ends and optionally scaling them by pressure.
                float taperS = info.taperStart;
                float taperE = info.taperEnd;
                final boolean usePressure = info.pressureSensitive;
                Paint p = new Paint(source);
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                p.setAlpha(alpha);
                p.setMaskFilter(null);
                p.setPathEffect(null);
                int n = pts.size();
                // A single sample draws one dot of diameter bs; the list is known non-empty here.
                if (n < 2) {
                    PointSample pt = pts.get(0);
                    p.setStrokeWidth(bs);
                    canvas.drawCircle(pt.x * scaleFactor, pt.y * scaleFactor, (bs / 2f), p);
                    break;
                }
                final float totalLen;
                // Segment lengths are measured first so each stamp's progress can be expressed as
                // a fraction of the whole stroke.
                float[] segLens = new float[n - 1];
                float totalLenLocal = 0f;
                for (int i = 0; i < n - 1; i++) {
                    float sx = (pts.get(i + 1).x - pts.get(i).x) * scaleFactor;
                    float sy = (pts.get(i + 1).y - pts.get(i).y) * scaleFactor;
                    segLens[i] = (float) Math.sqrt(sy * sy + sx * sx);
                    totalLenLocal += segLens[i];
                }
                totalLen = totalLenLocal;
                // Stamps are spaced step * bs pixels apart with a 1 px minimum.
                float interval = Math.max(1f, step * bs);
                Random rng = new Random(pts.get(0).hashCode());
                float accDist = 0f;
                for (int i = 0; i < n - 1; i++) {
                    PointSample prev = pts.get(i), cur = pts.get(i + 1);
                    float segLen = segLens[i];
                    for (float t = 0; t <= 1f; t += interval / Math.max(1f, segLen)) {
                        float wx = ((cur.x - prev.x) * t + prev.x) * scaleFactor + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        float wy = ((cur.y - prev.y) * t + prev.y) * scaleFactor + (jitter > 0 ? StringUtils.randomOffset(rng, 0.5f, jitter, bs, 2f) : 0);
                        // progress is the fraction of total length reached, 0.5 for a zero-length
                        // stroke.
                        float progress = totalLen > 0 ? (segLen * t + accDist) / totalLen : 0.5f;
                        float taperA;
                        // Taper ramps linearly, e.g. taperStart 0.2 at progress 0.05 gives 0.25,
                        // so the stamp has a quarter radius and quarter alpha; taper is floored at
                        // 0.05 so ends never vanish.
                        if (taperS > 0f && progress < taperS) taperA = Math.min(1f, progress / taperS);
                        else taperA = 1f;
                        if (taperE > 0f && progress > 1f - taperE)
                            taperA = Math.min(taperA, (1f - progress) / taperE);
                        taperA = Math.max(0.05f, taperA);
                        float pressureVal = usePressure
                                ? AnalyticsLogger.interpolate(cur.pressure, prev.pressure, t, prev.pressure) : 1f;
                        // Pressure, when used, is interpolated between the two samples and floored
                        // at 0.2, then scales the tapered radius.
                        float radius = Math.max(0.2f, pressureVal) * (bs / 2f * taperA);
                        p.setAlpha((int) (alpha * taperA));
                        canvas.drawCircle(wx, wy, radius, p);
                    }
                    accDist += segLen;
                }
                break;
            }
        }
    }

    /**
     * Tall curved grass blades at each placement, int(4 * density) + 4 per placement, bases spaced
     * 0.1 * bs apart around the point.
     */
    public static void drawTallGrass(final android.graphics.Canvas canvas, final java.util.List<PointSample> points, final android.graphics.Paint paint, final float s, final float bs, final float step, final float jt, final float density, final int alpha) {
        android.graphics.Paint p = new android.graphics.Paint(paint);
        StringUtils.applyStrokeStyle(p, android.graphics.Paint.Style.STROKE, bs, 0.05f, 1f);
        p.setMaskFilter(null);
        p.setPathEffect(null);
        int n = points.size();
        float interval = StringUtils.computeStep(step, 1f, bs, 1f);
        Random rng = new Random(n);
        float accDist = 0f, nextPlant = 0f;
        for (int i = 0; i < n - 1; i++) {
            PointSample prev = points.get(i), cur = points.get(i + 1);
            float sx = (cur.x - prev.x) * s, sy = (cur.y - prev.y) * s;
            float segLen = (float) Math.sqrt(sx * sx + sy * sy);
            while (nextPlant <= accDist + segLen) {
                float t = segLen > 0 ? (nextPlant - accDist) / segLen : 0;
                float wx = prev.x * s + sx * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                float wy = prev.y * s + sy * t + (jt > 0 ? StringUtils.randomOffset(rng, 0.5f, jt, bs, 2f) : 0);
                int count = (int) (4.0f * density) + 4;
                for (int j = 0; j < count; j++) {
                    // Lean grows with density; at density 0 every blade goes straight up.
                    float angle = (rng.nextFloat() - 0.5f) * density * 1.0471976f;
                    float h = StringUtils.randomRange(rng, 0.6f, 0.8f, bs);
                    float off = (rng.nextFloat() - 0.5f) * (0.3f * bs);
                    android.graphics.Path blade = new android.graphics.Path();
                    blade.moveTo((j - count / 2f) * bs * 0.1f + wx, wy);
                    // The tip leans sideways by sin(angle) * h * 0.4 and rises h above the base,
                    // with a random offset on the curve's control point to vary the bend.
                    float tipX = (float) Math.sin(angle) * h * 0.4f + wx;
                    blade.quadTo((wx + tipX) / 2f + off, wy - h * 0.6f, tipX, wy - h);
                    p.setAlpha(alpha);
                    canvas.drawPath(blade, p);
                }
                nextPlant += interval;
            }
            accDist += segLen;
        }
    }

    /**
     * Dibuja un trazo con efecto acuarela: tres pasadas con desenfoque decreciente.
     */
    public static void drawWatercolorStroke(Canvas canvas, Path path, Paint source) {
        // Three passes of decreasing width and blur and increasing alpha (40, 75, 120); the core
        // stays translucent at 120 whatever the brush opacity, and every pass clears the xfermode.
        float strokeW = source.getStrokeWidth();
        Paint outer = new Paint(source);
        outer.setStrokeWidth(strokeW * 4f);
        outer.setAlpha(40);
        outer.setMaskFilter(new android.graphics.BlurMaskFilter(
                Math.max(4f, strokeW * 3f), android.graphics.BlurMaskFilter.Blur.NORMAL));
        outer.setXfermode(null);
        canvas.drawPath(path, outer);

        Paint mid = new Paint(source);
        mid.setStrokeWidth(strokeW * 2f);
        mid.setAlpha(75);
        mid.setMaskFilter(new android.graphics.BlurMaskFilter(
                Math.max(2f, strokeW * 1.5f), android.graphics.BlurMaskFilter.Blur.NORMAL));
        mid.setXfermode(null);
        canvas.drawPath(path, mid);

        Paint inner = new Paint(source);
        inner.setAlpha(120);
        inner.setMaskFilter(null);
        inner.setXfermode(null);
        canvas.drawPath(path, inner);
    }

    // ===== CONSTRUCTOR =====

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The viewport starts unpanned at zoom 1; origin, pivotX and baseScale stay unset until
        // onSizeChanged.
        viewport.panX = 0f;
        viewport.panY = 0f;
        viewport.zoom = 1f;
        this.symmetryHelper = new SymmetryHelper(16);
        // The selection helper's paints and handle drawing are used by the selection overlay in
        // onDraw.
        this.selectionHelper = new SettingsTarget(21);
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.GRAY);
        selectionPaint.setStrokeWidth(2f);
        selectionPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        // Translucent black drawn over the canvas while a fill runs; labelPaint's text size is set
        // later in onSizeChanged, where display density is known.
        processingOverlayPaint = new Paint();
        processingOverlayPaint.setColor(0x55000000);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Starts the clock on first use, so the first call returns 0 and later calls return elapsed
     * milliseconds.
     */
    private long getTimeSinceStart() {
        if (drawingStartTime < 0L) {
            drawingStartTime = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - drawingStartTime;
    }

    // ===== SELECCIÓN DE OBJETOS =====

    public final void clearSelection() {
        // Does nothing when nothing is selected; otherwise it also resets drag state and swaps the
        // contextual card back for the bottom bar. The listener must be a
        // CreateArtSelectionListener because it is cast unconditionally.
        if (selectedObjectId != null) {
            selectedObjectId = null;
            dragMode = 0;
            dragStartTransform = null;
            if (objectSelectionListener != null) {
                CreateArtActivity activity = ((CreateArtSelectionListener) objectSelectionListener).activity;
                activity.binding.cvContextual.setVisibility(View.GONE);
                activity.binding.bottomBarCard.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
    }

    /**
     * Dibuja un objeto complejo con su transformación (posición, rotación, escala y volteo).
     */
    public final void drawObject(Canvas canvas, ObjectState object, float scaleFactor) {
        // Loads and caches the bitmap on first use; without a resourceManager an uncached object
        // is not drawn, and a recycled bitmap is skipped.
        Bitmap bmp = object.cachedBitmap;
        if (bmp == null) {
            if (resourceManager != null) {
                bmp = resourceManager.loadBitmap(object.assetId);
                object.cachedBitmap = bmp;
            }
        }
        if (bmp != null && !bmp.isRecycled()) {
            Transform t = object.transform;
            // Transform x and y are the object's centre in canvas units; width and height are
            // scaled here, while scaleX/scaleY and flips are applied through the canvas so
            // negative scale mirrors the image about its centre.
            float x = t.x * scaleFactor;
            float y = t.y * scaleFactor;
            float w = t.width * scaleFactor;
            float h = t.height * scaleFactor;
            canvas.save();
            canvas.translate(x, y);
            // Rotation is in degrees, as Canvas.rotate expects.
            canvas.rotate(t.rotation);
            canvas.scale(t.scaleX * (t.flipH ? -1f : 1f), t.scaleY * (t.flipV ? -1f : 1f));
            canvas.drawBitmap(bmp, null, new RectF(-w / 2f, -h / 2f, w / 2f, h / 2f), null);
            canvas.restore();
        }
    }

    // ===== GETTERS DE ESTADO =====

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public BrushSettings getCurrentBrush() {
        return currentBrush;
    }

    public BrushMode getDrawingMode() {
        return drawingMode;
    }

    public long getDrawingStartTime() {
        return drawingStartTime;
    }

    public String getSelectedObjectId() {
        return selectedObjectId;
    }

    public SymmetryConfig getSymmetryConfig() {
        return symmetryConfig;
    }

    public float getZoomLevel() {
        return viewport.zoom;
    }

    /**
     * Renderiza un bitmap preview del estado actual a la resolución indicada.
     */
    public final Bitmap renderPreviewBitmap(int outputWidth, int outputHeight) {
        // Renders the action log into a new bitmap of the given size through Executors3,
        // independent of the viewport and back buffer; fill mode uses it at 1000 x 1000.
        return Executors3.renderScene(actionManager, backgroundColor, outputWidth, outputHeight);
    }

    // ===== MÉTODOS DE DIBUJO =====

    @Override
    public final void onDraw(Canvas canvas) {
        // Fondo neutro fuera del área dibujable
        canvas.drawColor(0xFFCCCCCC);

        final float ox = viewport.originX, oy = viewport.originY, ps = viewport.pivotX, z = viewport.zoom;
        final float tx = viewport.panX, ty = viewport.panY;
        // pivotX stays 0 until onSizeChanged, so nothing but the neutral colour is drawn before
        // layout; the return happens before save, so no restore is left unbalanced.
        if (ps <= 0) return;

        canvas.save();
        // Both terms simplify to ox + tx, the same offset the back-buffer matrix uses, and drawW
        // is the square's side at the current zoom, e.g. origin -630 and pan 0 put the left edge
        // at -630.
        final float drawL = ox * (1f - z) + (ox * z + tx);
        final float drawT = oy * z + ty + (1f - z) * oy;
        final float drawW = ps * z;
        backgroundPaint.setColor(backgroundColor);
        canvas.drawRect(drawL, drawT, drawL + drawW, drawT + drawW, backgroundPaint);

        // ===== CUADRÍCULA =====
        if (showGrid) {
            // The grid has 20 divisions: odd lines faint, even lines darker except the centre
            // line, then a 2 px centre cross; e.g. drawW 1000 gives 50 px cells with the cross at
            // 500.
            Paint gridPaint = new Paint();
            gridPaint.setStyle(Paint.Style.STROKE);
            final int gridDivisions = 20;
            final float cellSize = drawW / gridDivisions;

            // Menores (celdas impares)
            gridPaint.setColor(0x10000000);
            gridPaint.setStrokeWidth(1f);
            for (int i = 1; i < gridDivisions; i++) {
                if (i % 2 == 0) continue;
                float sx = drawL + i * cellSize;
                canvas.drawLine(sx, drawT, sx, drawT + drawW, gridPaint);
                float sy = drawT + i * cellSize;
                canvas.drawLine(drawL, sy, drawL + drawW, sy, gridPaint);
            }
            // Mayores (cada 2 celdas, sin la central)
            gridPaint.setColor(0x20000000);
            gridPaint.setStrokeWidth(1f);
            for (int i = 2; i < gridDivisions; i += 2) {
                if (i == 10) continue;
                float sx = drawL + i * cellSize;
                canvas.drawLine(sx, drawT, sx, drawT + drawW, gridPaint);
                float sy = drawT + i * cellSize;
                canvas.drawLine(drawL, sy, drawL + drawW, sy, gridPaint);
            }
            // Cruz central
            gridPaint.setColor(0x30000000);
            gridPaint.setStrokeWidth(2f);
            float midX = drawL + 10 * cellSize;
            canvas.drawLine(midX, drawT, midX, drawT + drawW, gridPaint);
            float midY = drawT + 10 * cellSize;
            canvas.drawLine(drawL, midY, drawL + drawW, midY, gridPaint);
        }

        // ===== BACK BUFFER =====
        if (layerDirty && actionManager != null) {
            // Rebuilds the back buffer only when stale, so idle frames just blit the existing
            // bitmap.
            renderLayers();
        }

        // ===== SMUDGE PREVIEW =====
        // Render the smudge bitmap if available, otherwise render the committed back buffer
        Bitmap displayBitmap = smudgeBitmap != null ? smudgeBitmap : backBuffer;
        // The buffer is pivotX pixels wide at baseScale, so scaling by zoom and shifting by origin
        // plus pan lines it up with the background square drawn above.
        if (displayBitmap != null) {
            Matrix renderMatrix = new Matrix();
            renderMatrix.setScale(z, z);
            renderMatrix.postTranslate(ox + tx, oy + ty);
            canvas.drawBitmap(displayBitmap, renderMatrix, null);
        }

        // ===== TRAZO EN CURSO =====
        if (currentPath != null && currentPaint != null) {
            // Draw primary stroke
            if (drawingMode == BrushMode.GLOW) {
                // Live strokes are already in view coordinates, with paint widths at baseScale *
                // zoom, so they need no matrix; mirrored paths reuse the primary paint.
                drawGlowStroke(canvas, currentPath, currentPaint);
                if (extraStrokePaths != null) {
                    for (Path ep : extraStrokePaths) drawGlowStroke(canvas, ep, currentPaint);
                }
            } else if (drawingMode == BrushMode.WATERCOLOR) {
                drawWatercolorStroke(canvas, currentPath, currentPaint);
                if (extraStrokePaths != null) {
                    for (Path ep : extraStrokePaths) drawWatercolorStroke(canvas, ep, currentPaint);
                }
            } else if (drawingMode == BrushMode.CHARCOAL) {
                drawCharcoalStroke(canvas, currentPath, currentPaint);
                if (extraStrokePaths != null) {
                    for (Path ep : extraStrokePaths) drawCharcoalStroke(canvas, ep, currentPaint);
                }
            } else if (drawingMode == BrushMode.SPLATTER) {
                // Uses the same seed, sampling stride and order of random draws as drawSplatter
                // but works in view coordinates; mirrored strokes are not previewed in this mode
                // or in PIXELATE.
                if (currentPoints != null && !currentPoints.isEmpty()) {
                    float maxRadius = currentPaint.getStrokeWidth() * 3f;
                    Paint p = new Paint(currentPaint);
                    p.setStyle(Paint.Style.FILL);
                    p.setMaskFilter(null);
                    p.setXfermode(null);
                    java.util.Random rnd = new java.util.Random(12345);
                    int step = Math.max(1, currentPoints.size() / 150);
                    for (int i = 0; i < currentPoints.size(); i += step) {
                        PointSample pt = currentPoints.get(i);
                        float cx = viewport.toViewX(pt.x);
                        float cy = viewport.toViewY(pt.y);
                        int dots = 6 + rnd.nextInt(6);
                        for (int d = 0; d < dots; d++) {
                            float angleSeed = rnd.nextFloat();
                            float distance = rnd.nextFloat() * maxRadius;
                            float sizeFactor = rnd.nextFloat() + 0.5f;
                            float dotSize = currentPaint.getStrokeWidth() * sizeFactor;
                            double angle = angleSeed * Math.PI * 2;
                            float dotRadius = Math.max(1f, dotSize / 6f);
                            int alpha = (int) StringUtils.randomRange(rnd, 0.7f, 0.3f, currentPaint.getAlpha());
                            p.setAlpha(alpha);
                            float dx = (float) (Math.cos(angle) * distance);
                            float dy = (float) (distance * Math.sin(angle));
                            canvas.drawCircle(dx + cx, cy + dy, dotRadius, p);
                        }
                    }
                }
            } else if (drawingMode == BrushMode.PIXELATE) {
                // Cells here are aligned to the view's pixel grid, whereas drawPixelate aligns
                // them to the back buffer's, so committed cells can sit at different positions
                // than the preview.
                if (currentPoints != null && !currentPoints.isEmpty()) {
                    float pixelSize = Math.max(2f, currentPaint.getStrokeWidth() * 1.5f);
                    Paint p = new Paint(currentPaint);
                    p.setStyle(Paint.Style.FILL);
                    p.setMaskFilter(null);
                    p.setPathEffect(null);
                    java.util.HashSet<Long> filled = new java.util.HashSet<>();
                    for (PointSample pt : currentPoints) {
                        float vx = viewport.toViewX(pt.x);
                        float vy = viewport.toViewY(pt.y);
                        long col = (long) Math.floor(vx / pixelSize);
                        long row = (long) Math.floor(vy / pixelSize);
                        long key = col * 1000000L + row;
                        if (filled.add(key)) {
                            float left = col * pixelSize;
                            float top = row * pixelSize;
                            canvas.drawRect(left, top, left + pixelSize, top + pixelSize, p);
                        }
                    }
                }
            } else if (drawingMode == BrushMode.UGC) {
                // Vista previa en tiempo real sin textura; la textura se aplica al renderizar capas
                canvas.drawPath(currentPath, currentPaint);
                if (extraStrokePaths != null) {
                    for (Path ep : extraStrokePaths) canvas.drawPath(ep, currentPaint);
                }
            } else {
                canvas.drawPath(currentPath, currentPaint);
                if (extraStrokePaths != null) {
                    for (Path ep : extraStrokePaths) canvas.drawPath(ep, currentPaint);
                }
            }
        }

        // ===== PREVIEW DE BORRADOR =====
        if (eraserMode && eraserPath != null) {
            // The eraser preview is only the dashed path outline; what gets erased is decided at
            // ACTION_UP.
            canvas.drawPath(eraserPath, selectionPaint);
        }

        // ===== OVERLAY DE PROCESAMIENTO =====
        if (processing) {
            // Dims just the canvas square, then centres a single character label on it.
            canvas.drawRect(drawL, drawT, drawL + drawW, drawT + drawW, processingOverlayPaint);
            float cx = drawL + drawW / 2f, cy = drawT + drawW / 2f;
            canvas.drawText("\u23f3", cx, cy, labelPaint);
        }

        // ===== INDICADOR DE OBJETO SELECCIONADO =====
        if (selectedObjectId != null) {
            if (actionManager != null) {
                ObjectState selObj = actionManager.findObject(selectedObjectId);
                if (selObj != null && !selObj.removed) {
                    // Converts the object's canvas-unit transform to view pixels with baseScale *
                    // zoom plus origin and pan, matching the back buffer's placement.
                    final float selVs = viewport.baseScale * viewport.zoom;
                    Transform t = selObj.transform;
                    float centerX = t.x * selVs + (ox + tx);
                    float centerY = t.y * selVs + (oy + ty);
                    float halfW = t.width * selVs * t.scaleX / 2f;
                    float halfH = t.height * selVs * t.scaleY / 2f;
                    canvas.save();
                    canvas.translate(centerX, centerY);
                    canvas.rotate(t.rotation);
                    canvas.drawRect(-halfW, -halfH, halfW, halfH, selectionHelper.boxPaint);
                    selectionHelper.drawHandle(canvas, -halfW, -halfH);
                    selectionHelper.drawHandle(canvas, halfW, -halfH);
                    selectionHelper.drawHandle(canvas, -halfW, halfH);
                    selectionHelper.drawHandle(canvas, halfW, halfH);
                    // Asa de rotación sobre el borde superior
                    float rotateHandleY = -halfH - 30f;
                    canvas.drawLine(0, -halfH, 0, rotateHandleY, selectionHelper.handleLinePaint);
                    selectionHelper.drawHandle(canvas, 0, rotateHandleY);
                    canvas.restore();
                }
            }
        }

        canvas.restore();
    }

    // ===== SIZE =====

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable canvas is a square of side max(w, h), centred on the view, spanning 1000
        // canvas units; e.g. 1080 x 2340 gives side 2340, originX -630, originY 0 and baseScale
        // 2.34.
        float size = Math.max(w, h);
        viewport.pivotX = size;
        viewport.originX = (w - size) / 2f;
        viewport.originY = (h - size) / 2f;
        viewport.baseScale = size / 1000f;

        if (w > 0 && h > 0) {
            // The old buffer is recycled before replacement; a 2340 px square ARGB_8888 buffer
            // takes about 21.9 MB, and the new one must be fully redrawn, hence layerDirty.
            if (backBuffer != null) backBuffer.recycle();
            // El back buffer es cuadrado, del tamaño del lienzo
            int bufSize = (int) viewport.pivotX;
            if (bufSize <= 0) bufSize = Math.min(w, h);
            backBuffer = Bitmap.createBitmap(bufSize, bufSize, Bitmap.Config.ARGB_8888);
            backCanvas = new Canvas(backBuffer);
            layerDirty = true;
        }

        // Label text is 14 dp, converted to pixels with the display density.
        final float density = getResources().getDisplayMetrics().density;

        labelPaint.setTextSize(density * 14f);
    }

    // ===== TOUCH =====

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Returning false while there is no action manager means the view receives no further
        // events for this gesture.
        if (actionManager == null) return false;

        // === PALM REJECTION ===
        // Stylus: rastrear mientras el stylus toca; ignorar dedos hasta que el stylus se levante.
        int toolType = event.getToolType(0);
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER) {
            stylusActive = true;
        } else if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
            if (stylusActive) return true; // ignorar dedos mientras el stylus está activo
        }

        // Reset stylusActive on definitive pointer-up (single-contact).
        int resetAction = event.getActionMasked();
        // Resets only on the final lift of a single contact, so a finger touching after the stylus
        // lifts is accepted again.
        if ((resetAction == MotionEvent.ACTION_UP || resetAction == MotionEvent.ACTION_CANCEL)
                && event.getPointerCount() <= 1) {
            stylusActive = false;
        }

        // === MULTI-TOUCH: Pinch zoom + pan + tap undo/redo ===
        int pointerCount = event.getPointerCount();
        // Any event with two or more pointers, including pointer up and down events, is handled
        // here and consumed; single-pointer handling below never sees it.
        if (pointerCount >= 2) {
            float fx = (event.getX(0) + event.getX(1)) / 2f;
            float fy = (event.getY(0) + event.getY(1)) / 2f;
            float dist = Math.max(1f, (float) Math.hypot(
                    event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)));

            // The first two-pointer event of a gesture cancels any in-progress stroke and smudge
            // and records the pinch's starting zoom, pan, distance and focus.
            if (!multiTouchActive) {
                multiTouchActive = true;
                pinchStartTime = System.currentTimeMillis();
                this.maxPointerCount = pointerCount;

                // Cancelar dibujo en curso inmediatamente
                if (currentStrokeId != null) {
                    // The cancelled stroke's actions leave the log, so it ends in the last finished
                    // gesture and undo reaches it.
                    String cancelled = currentStrokeId;
                    List<String> mirrors = extraLayerIds;
                    actionManager.actions.removeIf(x -> cancelled.equals(ActionManager.idOf(x))
                            || mirrors != null && mirrors.contains(ActionManager.idOf(x)));
                    actionManager.rebuild();
                    currentPath = null;
                    currentPaint = null;
                    currentStrokeId = null;
                    currentPoints = null;
                    eraserPath = null;
                    extraStrokePaths = null;
                    extraLayerIds = null;
                    secondaryStrokeId = null;
                    if (drawingStateListener != null) {
                        ((CreateArtDrawingListener) drawingStateListener).onDrawingStateChanged();
                    }
                }
                // An unfinished smudge is discarded without creating an action.
                if (smudgeBitmap != null) {
                    smudgeBitmap.recycle();
                    smudgeBitmap = null;
                }

                // Guardar estado inicial del pinch
                pinchFocusWorldX = viewport.toCanvasX(fx);
                pinchFocusWorldY = viewport.toCanvasY(fy);
                pinchStartDistance = dist;
                pinchStartZoom = viewport.zoom;
                tapStartOffsetX = viewport.panX;
                tapStartOffsetY = viewport.panY;
            }

            maxPointerCount = Math.max(maxPointerCount, pointerCount);

            // Zoom
            float zoom = pinchStartZoom * dist / pinchStartDistance;
            zoom = Math.max(0.5f, Math.min(5.0f, zoom));
            viewport.zoom = zoom;

            // Pan: calcular pan necesario para mantener el punto focal
            float panX = fx - viewport.baseScale * zoom * pinchFocusWorldX - viewport.originX;
            float panY = fy - viewport.baseScale * zoom * pinchFocusWorldY - viewport.originY;
            viewport.panX = panX;
            viewport.panY = panY;

            if (zoomListener != null) {
                ((CreateArtListener) zoomListener).onZoomChanged(zoom);
            }

            // Every pinch event marks the buffer stale, so renderLayers runs on each frame of a
            // pinch.
            layerDirty = true;
            invalidate();
            return true;
        }

        int action = event.getActionMasked();

        // === FIN MULTI-TOUCH ===
        if (multiTouchActive) {
            // multiTouchActive stays set through any single-pointer MOVE events after one finger
            // lifts, so drawing resumes only after all fingers are up.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                long elapsed = System.currentTimeMillis() - pinchStartTime;
                // A gesture counts as a tap when it lasts under 300 ms, moves the pan by under 20
                // px in total and changes zoom by under 0.1. A tap first puts the viewport back
                // where it was before the gesture. Then three or more fingers trigger redo and two
                // fingers trigger undo.
                if (elapsed < 300) {
                    // Tap: verificar que no se movió mucho
                    float panDiff = Math.abs(viewport.panX - tapStartOffsetX) + Math.abs(viewport.panY - tapStartOffsetY);
                    float zoomDiff = Math.abs(viewport.zoom - pinchStartZoom);
                    if (panDiff < 20 && zoomDiff < 0.1f) {
                        // Tap confirmado — restaurar zoom/pan antes del pinch
                        viewport.panX = tapStartOffsetX;
                        viewport.panY = tapStartOffsetY;
                        viewport.zoom = Math.max(0.5f, Math.min(5.0f, pinchStartZoom));
                        if (maxPointerCount >= 3) {
                            actionManager.redo();
                        } else {
                            actionManager.undo();
                        }
                        // After undo or redo the buffer must be replayed from the changed action
                        // log.
                        layerDirty = true;
                    }
                }
                multiTouchActive = false;
                invalidate();
            }
            return true;
        }

        // === DIBUJO O EDICIÓN DE OBJETOS ===
        float cx = viewport.toCanvasX(event.getX());
        float cy = viewport.toCanvasY(event.getY());
        float pressure = event.getPressure();

        if (eyedropperMode) {
            // Builds a view-sized composite of the neutral colour, background square and back
            // buffer, excluding grid, live stroke and selection, then reads the pixel under the
            // finger, clamped inside the view, e.g. x = 1085 in a 1080 px view reads column 1079.
            // A zero-sized view yields black.
            if (action == MotionEvent.ACTION_UP) {
                int sampledColor;
                float px = event.getX();
                float py = event.getY();
                int w = getWidth(), h = getHeight();
                if (w > 0 && h > 0) {
                    Bitmap offscreen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas offCanvas = new Canvas(offscreen);
                    offCanvas.drawColor(0xFFCCCCCC);
                    float ox = viewport.originX, oy = viewport.originY, ps = viewport.pivotX, z = viewport.zoom;
                    float tx = viewport.panX, ty = viewport.panY;
                    float drawL = ox * (1f - z) + (ox * z + tx);
                    final float dw = ps * z;
                    Paint bgPaint = new Paint();
                    bgPaint.setColor(backgroundColor);
                    float drawT = (1f - z) * oy + (oy * z + ty);

                    offCanvas.drawRect(drawL, drawT, drawL + dw, drawT + dw, bgPaint);
                    if (layerDirty && actionManager != null) renderLayers();
                    if (backBuffer != null) {
                        Matrix mtx = new Matrix();
                        mtx.setScale(z, z);
                        mtx.postTranslate(ox + tx, oy + ty);
                        offCanvas.drawBitmap(backBuffer, mtx, null);
                    }
                    int sx = Math.max(0, Math.min(w - 1, (int) px));
                    int sy = Math.max(0, Math.min(h - 1, (int) py));
                    sampledColor = offscreen.getPixel(sx, sy);
                    offscreen.recycle();
                } else {
                    sampledColor = Color.BLACK;
                }

                // Eyedropper mode ends on this lift even when no listener exists, in which case
                // the sampled colour is discarded.
                eyedropperMode = false;
                if (eyedropperListener != null) {
                    CreateArtActivity activity = ((CreateArtListener) eyedropperListener).activity;
                    // The picked colour makes a new brush on the activity and is pushed back
                    // through setBrush, which also recomputes eraserMode from its type.
                    BrushSettings picked = activity.currentBrush = activity.currentBrush.withColor(sampledColor);
                    activity.binding.canvasView.setBrush(picked);
                    activity.updateBrushSizeSlider();
                    activity.updateColorButton();
                    Toast.makeText(activity, com.zenrovia.whiteboard.R.string.color_picked, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            return true;
        }

        // === SMUDGE MODE ===
        if (drawingMode == BrushMode.SMUDGE) {
            if (action == MotionEvent.ACTION_DOWN) {
                // Validate target layer
                Layer targetLayer = actionManager.findLayer(actionManager.activeLayerId);
                if (targetLayer != null && targetLayer.locked) return true;

                // Ensure back buffer is current
                if (layerDirty && actionManager != null) {
                    // The working copy must start from an up-to-date composite; note it copies all
                    // visible layers, and the saved patch goes to the active layer only.
                    renderLayers();
                }
                if (backBuffer == null) return true;

                int bw = backBuffer.getWidth();
                int bh = backBuffer.getHeight();
                smudgeBitmap = backBuffer.copy(Bitmap.Config.ARGB_8888, true);

                // Map view coords to bitmap coords (uniform scale viewport.baseScale)
                float drawScale = viewport.baseScale;
                int bx = Math.max(0, Math.min(bw - 1, (int) (cx * drawScale)));
                int by = Math.max(0, Math.min(bh - 1, (int) (cy * drawScale)));
                // Radius is half the brush size in buffer pixels, at least 1, e.g. size 20 at
                // scale 2.34 gives 23.
                int radius = Math.max(1, (int) (currentBrush.size * drawScale / 2f));

                // Track dirty region
                dirtyLeft = Math.max(0, bx - radius);
                dirtyTop = Math.max(0, by - radius);
                dirtyRight = Math.min(bw - 1, bx + radius);
                dirtyBottom = Math.min(bh - 1, by + radius);

                // Sample color at touch point on working bitmap with weighted average
                // Use smudgeBitmap dimensions, not backBuffer dimensions
                int wbw = smudgeBitmap.getWidth();
                int wbh = smudgeBitmap.getHeight();
                int sampleX1 = Math.max(0, bx - radius);
                int sampleY1 = Math.max(0, by - radius);
                int sampleX2 = Math.min(wbw - 1, bx + radius);
                int sampleY2 = Math.min(wbh - 1, by + radius);
                int pw = sampleX2 - sampleX1 + 1;
                int ph = sampleY2 - sampleY1 + 1;
                if (pw > 0 && ph > 0) {
                    int[] sampled = new int[pw * ph];
                    smudgeBitmap.getPixels(sampled, 0, pw, sampleX1, sampleY1, pw, ph);
                    double totalWeight = 0;
                    double totalR = 0, totalG = 0, totalB = 0, totalA = 0;
                    float radSq = radius * radius;
                    for (int py = 0; py < ph; py++) {
                        for (int px = 0; px < pw; px++) {
                            float dx = (sampleX1 + px) - bx;
                            float dy = (sampleY1 + py) - by;
                            float distSq = dx * dx + dy * dy;
                            if (distSq > radSq) continue;
                            float dist = (float) Math.sqrt(distSq);
                            // Weights fall linearly from 1 at the centre to 0 at the radius, so
                            // nearby pixels dominate the carried colour.
                            float w = 1f - dist / radius;
                            int c = sampled[py * pw + px];
                            totalA += ((c >> 24) & 0xFF) * w;
                            totalR += ((c >> 16) & 0xFF) * w;
                            totalG += ((c >> 8) & 0xFF) * w;
                            totalB += (c & 0xFF) * w;
                            totalWeight += w;
                        }
                    }
                    // With no weighted pixels the carried colour is transparent black (0).
                    if (totalWeight != 0.0) {
                        smudgeColor = ((int) (totalA / totalWeight) << 24)
                                | ((int) (totalR / totalWeight) << 16)
                                | ((int) (totalG / totalWeight) << 8)
                                | (int) (totalB / totalWeight);
                    } else {
                        smudgeColor = 0;
                    }
                } else {
                    smudgeColor = 0;
                }

                lastSmudgeX = cx;
                lastSmudgeY = cy;
                return true;
            }

            if (action == MotionEvent.ACTION_MOVE) {
                if (smudgeBitmap == null) return true;

                float dx = cx - lastSmudgeX;
                float dy = cy - lastSmudgeY;
                float dist = (float) Math.sqrt(dx * dx + dy * dy);

                // Moves shorter than 0.5 canvas units are ignored without updating the last
                // position, so slow drags accumulate until a stamp is due.
                if (!(dist < 0.5f)) {
                    // Sub-stamp interpolation for smooth coverage
                    float spacing = currentBrush.size / 2f * 0.4f;
                    int steps = Math.max(1, Math.min(8, (int) (dist / Math.max(0.5f, spacing))));

                    for (int step = 1; step <= steps; step++) {
                        float t = (float) step / steps;
                        float stampVX = lastSmudgeX + dx * t;
                        float stampVY = lastSmudgeY + dy * t;

                        // Map to bitmap coords using uniform baseScale
                        float ds = viewport.baseScale;
                        int bitmapW = smudgeBitmap.getWidth();
                        int bitmapH = smudgeBitmap.getHeight();
                        int bx = Math.max(0, Math.min(bitmapW - 1, (int) (stampVX * ds)));
                        int by = Math.max(0, Math.min(bitmapH - 1, (int) (stampVY * ds)));
                        // The stamp radius here has a 2 px minimum, one more than at ACTION_DOWN.
                        int radius = Math.max(2, (int) (currentBrush.size * ds / 2f));

                        int x1 = Math.max(0, bx - radius);
                        int y1 = Math.max(0, by - radius);
                        int x2 = Math.min(bitmapW - 1, bx + radius);
                        int y2 = Math.min(bitmapH - 1, by + radius);

                        int pw = x2 - x1 + 1;
                        int ph = y2 - y1 + 1;
                        if (pw <= 0 || ph <= 0) continue;

                        int[] pixels = new int[pw * ph];
                        smudgeBitmap.getPixels(pixels, 0, pw, x1, y1, pw, ph);

                        // Sample local average of the region beneath the stamp
                        double regA = 0, regR = 0, regG = 0, regB = 0, regW = 0;
                        float d2 = radius * radius;

                        for (int py2 = 0; py2 < ph; py2++) {
                            for (int px2 = 0; px2 < pw; px2++) {
                                float rx = (x1 + px2) - bx;
                                float ry = (y1 + py2) - by;
                                float rd = rx * rx + ry * ry;
                                if (rd > d2) continue;
                                float w = 1f - (float) Math.sqrt(rd) / radius;
                                int c = pixels[py2 * pw + px2];
                                regA += ((c >> 24) & 0xFF) * w;
                                regR += ((c >> 16) & 0xFF) * w;
                                regG += ((c >> 8) & 0xFF) * w;
                                regB += (c & 0xFF) * w;
                                regW += w;
                            }
                        }

                        // Update carried color slightly toward local average for smear trail effect
                        if (regW > 0) {
                            int regionColor = (int) (regA / regW) << 24
                                    | (int) (regR / regW) << 16
                                    | (int) (regG / regW) << 8
                                    | (int) (regB / regW);
                            // The carried colour keeps 85 percent of itself and moves 15 percent
                            // toward what lies under the stamp, so it slowly picks up new colour
                            // along the drag.
                            float blend = 1f - 0.85f;
                            smudgeColor = lerpColor(smudgeColor, regionColor, blend);
                        }

                        // Blend using smudge color with cosine falloff
                        for (int py2 = 0; py2 < ph; py2++) {
                            for (int px2 = 0; px2 < pw; px2++) {
                                float rx = (x1 + px2) - bx;
                                float ry = (y1 + py2) - by;
                                float rd = rx * rx + ry * ry;
                                if (rd > d2) continue;
                                float t2 = (float) Math.sqrt(rd) / radius;
                                // Cosine falloff gives blend 0.85 at the centre, 0.425 halfway out
                                // and 0 at the radius, so stamps have soft edges.
                                float blend = 0.85f * (float) ((Math.cos(t2 * Math.PI) + 1.0) * 0.5);
                                int idx = py2 * pw + px2;
                                pixels[idx] = lerpColor(pixels[idx], smudgeColor, blend);
                            }
                        }

                        // Writing back immediately lets the next stamp in the same event sample
                        // the already smudged pixels.
                        smudgeBitmap.setPixels(pixels, 0, pw, x1, y1, pw, ph);

                        // Expand dirty region for this smudge pass
                        dirtyLeft = Math.max(0, Math.min(dirtyLeft, x1));
                        dirtyTop = Math.max(0, Math.min(dirtyTop, y1));
                        dirtyRight = Math.min(bitmapW - 1, Math.max(dirtyRight, x2));
                        dirtyBottom = Math.min(bitmapH - 1, Math.max(dirtyBottom, y2));
                    }

                    lastSmudgeX = cx;
                    lastSmudgeY = cy;
                }
                invalidate();
                return true;
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (smudgeBitmap != null) {
                    // The layer id is read here, so a layer switch mid-gesture would save the
                    // patch to the new active layer.
                    String smudgeLayerId = actionManager.activeLayerId;
                    int bw = smudgeBitmap.getWidth(), bh = smudgeBitmap.getHeight();
                    int dw = dirtyRight - dirtyLeft + 1;
                    int dh = dirtyBottom - dirtyTop + 1;
                    // The dirty rectangle is cropped from the working copy, PNG-encoded and stored
                    // as a SmudgeDrawEvent in 1000-unit coordinates; because the buffer is square,
                    // its width normalises both axes, e.g. dirtyLeft 540 on a 1080 px buffer
                    // becomes 500.
                    if (dw > 0 && dh > 0 && dirtyLeft < bw && dirtyTop < bh) {
                        Bitmap smudged = Bitmap.createBitmap(smudgeBitmap, dirtyLeft, dirtyTop, dw, dh);
                        float normX = dirtyLeft * 1000f / (float) bw;
                        float normY = dirtyTop * 1000f / (float) bw;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        smudged.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        smudged.recycle();
                        byte[] smudgeBytes = baos.toByteArray();
                        long elapsed = getTimeSinceStart();
                        SmudgeDrawEvent action2 = new SmudgeDrawEvent(elapsed, smudgeLayerId,
                                normX, normY,
                                dw * 1000f / (float) bw,
                                dh * 1000f / (float) bw,
                                (int) (float) bw, smudgeBytes);
                        actionManager.addAction(action2);
                        // markLayersDirty replays the log so the committed patch replaces the
                        // working copy in later frames.
                        markLayersDirty();
                        if (strokeListener != null) ((CreateArtListener) strokeListener).markDirty();
                        smudgeBitmap.recycle();
                        smudgeBitmap = null;
                        float smudgeSize = currentBrush.size;
                        Bundle smudgeParams = new Bundle();
                        if (smudgeLayerId != null) smudgeParams.putString("layer_id", smudgeLayerId);
                        smudgeParams.putFloat("brush_size", smudgeSize);
                        // Logs brush size and, when known, the layer id with the smudge event.
                        Analytics.logEvent(smudgeParams, "smudge_applied");
                    } else {
                        smudgeBitmap.recycle();
                        smudgeBitmap = null;
                    }
                    invalidate();
                }
                return true;
            }
            return true;
        }

        // === FILL MODE ===
        if (drawingMode == BrushMode.FILL) {
            if (action == MotionEvent.ACTION_DOWN) {
                longPressStartX = cx;
                longPressStartY = cy;
                return true;
            }
            // Only an UP following a recorded DOWN starts a fill; the stored point is reset first
            // so a repeated UP cannot start a second fill.
            if (action == MotionEvent.ACTION_UP && longPressStartX >= 0) {
                float lx = longPressStartX, ly = longPressStartY;
                longPressStartX = longPressStartY = -1;
                if (actionManager != null) {
                    Layer fillLayer = actionManager.findLayer(actionManager.activeLayerId);
                    if (fillLayer != null && fillLayer.locked) return true;
                    // processing turns on the overlay before the background work starts; the fill
                    // is computed on its own thread from a 1000 x 1000 render of the current
                    // scene, with colour, layer and timestamp captured now.
                    processing = true;
                    invalidate();
                    int fillColor = currentBrush.color;
                    String fillLayerId = actionManager.activeLayerId;
                    long fillElapsed = getTimeSinceStart();
                    Bitmap srcBitmap = renderPreviewBitmap(1000, 1000);
                    Thread fillThread = new Thread(new FillTask(this, srcBitmap, lx, ly, fillColor, fillElapsed, fillLayerId));
                    fillThread.start();
                }
                return true;
            }
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // The drawing clock starts on the first down, so timestamps measure from the first
            // drawing touch.
            if (drawingStartTime < 0) {
                drawingStartTime = System.currentTimeMillis();
            }

            // Selección / arrastre de objetos (no aplica al borrador)
            if (!eraserMode) {
                // Only objects not marked removed take part in hit testing, in SortComparator
                // order.
                ArrayList<ObjectState> visibleObjects = new ArrayList<>();
                for (ObjectState obj : actionManager.objects.values()) {
                    if (!obj.removed) {
                        visibleObjects.add(obj);
                    }
                }
                visibleObjects.sort(new SortComparator(0));
                boolean handled;
                hitTest:
                {
                    // With a selection: a handle hit on the selected object (result other than 1)
                    // starts a handle drag; another object under the finger becomes selected and
                    // starts a move; empty space clears the selection and lets a stroke start. A
                    // touch on the selected object's body falls through to the general hit test
                    // below, re-selecting it and starting a move.
                    if (selectedObjectId != null) {
                        ObjectState selObj = actionManager.findObject(selectedObjectId);
                        if (selObj != null) {
                            int handle = SettingsTarget.hitTestHandle(cx, cy, selObj);
                            if (handle != 1) {
                                dragMode = handle;
                                dragStartTransform = selObj.transform.copy();
                                dragStartX = cx;
                                dragStartY = cy;
                                handled = true;
                                break hitTest;
                            }
                        }
                        String hitId = SettingsTarget.hitTestObject(cx, cy, visibleObjects);
                        if (hitId != null && !hitId.equals(selectedObjectId)) {
                            selectObject(hitId);
                            ObjectState hitObj = actionManager.findObject(hitId);
                            if (hitObj != null) {
                                dragMode = 2;
                                dragStartTransform = hitObj.transform.copy();
                                dragStartX = cx;
                                dragStartY = cy;
                            }
                            handled = true;
                            break hitTest;
                        }
                        if (hitId == null) {
                            clearSelection();
                            handled = false;
                            break hitTest;
                        }
                    }
                    String hitId = SettingsTarget.hitTestObject(cx, cy, visibleObjects);
                    if (hitId == null) {
                        handled = false;
                    } else {
                        selectObject(hitId);
                        ObjectState hitObj = actionManager.findObject(hitId);
                        if (hitObj != null) {
                            dragMode = 2;
                            dragStartTransform = hitObj.transform.copy();
                            dragStartX = cx;
                            dragStartY = cy;
                        }
                        handled = true;
                    }
                }
                // A handled touch starts no stroke, so touching an object never draws on it.
                if (handled) {
                    return true;
                }
            }

            // Iniciar trazo de dibujo o de borrador
            startStroke(cx, cy, pressure);
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // === MOVER/TRANSFORMAR OBJETOS COMPLEJOS ===
            if (dragMode != 0) {
                // The transform is rebuilt from the drag-start copy each event and written
                // straight to the object; no action is recorded until ACTION_UP.
                if (selectedObjectId != null && dragMode != 0 && dragStartTransform != null) {
                    ObjectState selObj = actionManager.findObject(selectedObjectId);
                    if (selObj != null) {
                        float startX = dragStartX;
                        float dx = cx - startX;
                        float startY = dragStartY;
                        float dy = cy - startY;
                        Transform start = dragStartTransform;
                        Transform newTx = start.copy();
                        switch (StringUtils.modeIndex(dragMode)) {
                            case 1:
                                newTx.x = start.x + dx;
                                newTx.y = start.y + dy;
                                break;
                            case 2:
                            case 3:
                            case 4:
                            // Scales width and height uniformly by the ratio of the finger's
                            // current to starting distance from the object centre, e.g. 150 / 100
                            // gives 1.5 times; very small starting distances up to 1 unit are
                            // skipped.
                            case 5: {
                                float centerX = start.x;
                                float centerY = start.y;
                                float startDist = SettingsTarget.distance(startX, startY, centerX, centerY);
                                float curDist = SettingsTarget.distance(dx + startX, dy + startY, centerX, centerY);
                                if (startDist > 1f) {
                                    float scale = curDist / startDist;
                                    newTx.width = start.width * scale;
                                    newTx.height = start.height * scale;
                                }
                                break;
                            }
                            case 6: {
                                float centerX = start.x;
                                float centerY = start.y;
                                // Rotation is the change in the finger's angle around the centre,
                                // in degrees, added to the starting rotation.
                                float startAngle = (float) Math.toDegrees(Math.atan2(startY - centerY, startX - centerX));
                                newTx.rotation = (float) Math.toDegrees(Math.atan2(dy + startY - centerY,
                                        dx + startX - centerX)) - startAngle + start.rotation;
                                break;
                            }
                            default:
                                break;
                        }
                        selObj.transform = newTx;
                        layerDirty = true;
                    }
                }
                invalidate();
                return true;
            }

            // currentPoints is null when no stroke is underway, such as after a refused start on a
            // locked layer, so such moves only trigger a redraw.
            if (currentPoints != null) {
                List<PointSample> newPoints = new ArrayList<>();
                // Historical samples batched into this event are added in order before the current
                // one, so fast motion keeps every reported point.
                int hist = event.getHistorySize();
                for (int i = 0; i < hist; i++) {
                    float hx = viewport.toCanvasX(event.getHistoricalX(i));
                    float hy = viewport.toCanvasY(event.getHistoricalY(i));
                    float hp = event.getHistoricalPressure(i);
                    newPoints.add(new PointSample(hx, hy, hp));
                }
                // Añadir el punto actual al final
                newPoints.add(new PointSample(cx, cy, pressure));

                if (eraserMode) {
                    // Eraser moves only extend the preview and the point list; nothing is recorded
                    // until the finger lifts.
                    for (PointSample pt : newPoints) {
                        eraserPath.lineTo(viewport.toViewX(pt.x), viewport.toViewY(pt.y));
                    }
                    currentPoints.addAll(newPoints);
                } else if (currentPath != null) {
                    // En modo brocha, dibujar la curva entre los puntos
                    for (PointSample pt : newPoints) {
                        float vx = viewport.toViewX(pt.x);
                        float vy = viewport.toViewY(pt.y);
                        if (!currentPoints.isEmpty()) {
                            PointSample prev = (PointSample) StringUtils.getFromTail(1, currentPoints);
                            float prevVX = viewport.toViewX(prev.x);
                            float prevVY = viewport.toViewY(prev.y);
                            // Each new point adds a quadratic from the previous point's midpoint,
                            // with the previous point as control, so the preview lags half a
                            // segment behind the finger.
                            currentPath.quadTo(prevVX, prevVY, (vx + prevVX) / 2f, (vy + prevVY) / 2f);
                        }
                        currentPoints.add(pt);
                    }

                    // Almacenar los puntos en el ActionManager
                    long elapsed = getTimeSinceStart();
                    // One PathPointsAction per MOVE event carries a copy of the whole batch for
                    // the primary stroke.
                    PathPointsAction act = new PathPointsAction(elapsed, currentStrokeId, new ArrayList<>(newPoints));
                    actionManager.addAction(act);

                    // Manejo de simetría: generar puntos espejo para trazos adicionales
                    if (symmetryConfig.mode != 1 && extraLayerIds != null && extraStrokePaths != null) {
                        for (PointSample ptt : newPoints) {
                            List<PointSample> mirrored = SymmetryHelper.mirrorPoints(ptt, symmetryConfig);
                            for (int s = 0; s < mirrored.size() && s < extraLayerIds.size(); s++) {
                                PointSample mp = mirrored.get(s);
                                float mx = viewport.toViewX(mp.x);
                                float my = viewport.toViewY(mp.y);
                                Path mpath = extraStrokePaths.get(s);
                                mpath.lineTo(mx, my);

                                // Añadir punto espejo al ActionManager
                                List<PointSample> mirrorPts = new ArrayList<>(1);
                                mirrorPts.add(mp);
                                String mlid = extraLayerIds.get(s);
                                PathPointsAction mirrorAct = new PathPointsAction(elapsed, mlid, mirrorPts);
                                actionManager.addAction(mirrorAct);
                            }
                        }
                    }
                }
            }
            invalidate();
            return true;
        }

        // === FINALIZAR TRAZO / ARRASTRE ===
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Finalizar arrastre de objeto complejo
            if (dragMode != 0) {
                // A drag that changed nothing, such as a plain tap on an object, records no
                // action; otherwise the before copy and a copy of the final transform form one
                // undoable transform action.
                if (selectedObjectId != null && dragStartTransform != null) {
                    ObjectState selObj = actionManager.findObject(selectedObjectId);
                    if (selObj != null) {
                        Transform newTx = selObj.transform;
                        Transform oldTx = dragStartTransform;
                        boolean changed = oldTx.x != newTx.x || oldTx.y != newTx.y
                                || oldTx.width != newTx.width || oldTx.height != newTx.height
                                || oldTx.rotation != newTx.rotation
                                || oldTx.scaleX != newTx.scaleX || oldTx.scaleY != newTx.scaleY
                                || oldTx.flipH != newTx.flipH || oldTx.flipV != newTx.flipV;
                        if (changed) {
                            long elapsed = getTimeSinceStart();
                            ObjectTransformAction2 act = new ObjectTransformAction2(
                                    elapsed, selectedObjectId, dragStartTransform, newTx.copy());
                            actionManager.addAction(act);
                            layerDirty = true;
                        }
                    }
                }
                dragMode = 0;
                dragStartTransform = null;
                invalidate();
                return true;
            }
            // Notified on every lift that is not an object drag, even when no stroke was drawn.
            if (drawingStateListener != null) {
                ((CreateArtDrawingListener) drawingStateListener).onDrawingStateChanged();
            }

            if (currentStrokeId != null) {
                if (eraserMode) {
                    // Borrado por trazo completo
                    currentPoints.add(new PointSample(cx, cy, pressure));
                    // At least two points are required, so a single tap with the eraser erases
                    // nothing.
                    if (currentPoints != null && currentPoints.size() >= 2) {
                        // Build an eraser path from the collected touch points
                        List<PointSample> eraserPts = currentPoints;
                        Path eraserTouchPath = new Path();
                        if (!eraserPts.isEmpty()) {
                            // The eraser path is rebuilt in canvas units, each segment a quadratic
                            // with the previous point as control.
                            eraserTouchPath.moveTo(eraserPts.get(0).x, eraserPts.get(0).y);
                            for (int i = 1; i < eraserPts.size(); i++) {
                                PointSample pp = eraserPts.get(i - 1);
                                PointSample cc = eraserPts.get(i);
                                eraserTouchPath.quadTo(pp.x, pp.y, cc.x, cc.y);
                            }
                        }
                        // Compute eraser bounding box
                        RectF eBounds = new RectF();
                        eraserTouchPath.computeBounds(eBounds, true);
                        // A negative inset grows the box by the brush size on every side, e.g.
                        // 100..200 with size 10 becomes 90..210, as a cheap first filter.
                        float eraserPad = -currentBrush.size;
                        eBounds.inset(eraserPad, eraserPad);

                        // Find strokes intersecting eraser region
                        String eraserLayerId = actionManager.activeLayerId;
                        List<String> erasedStrokeIds = new ArrayList<>();

                        // Candidates must be unerased, on the active layer and have overlapping
                        // bounding boxes before the precise region test runs.
                        for (StrokeState stroke : actionManager.strokes.values()) {
                            if (stroke.erased) continue;
                            if (!eraserLayerId.equals(stroke.layerId)) continue;
                            if (!RectF.intersects(eBounds, stroke.getBounds())) continue;

                            // Precise check using region intersection
                            Path strokePath = stroke.buildPath();
                            float strokeW = stroke.brush.size / 2f;

                            RectF eRc = new RectF();
                            RectF sRc = new RectF();
                            eraserTouchPath.computeBounds(eRc, true);
                            strokePath.computeBounds(sRc, true);
                            // The clip is the union of the eraser bounds grown by half the brush
                            // size and the stroke bounds grown by half its width, rounded outward
                            // to whole pixels since Region clips are integers; an empty union
                            // counts as no hit.
                            float eOff = eraserPad / 2f;
                            eRc.inset(eOff, eOff);
                            float sOff = -strokeW;
                            sRc.inset(sOff, sOff);
                            RectF uRc = new RectF();
                            uRc.union(eRc);
                            uRc.union(sRc);
                            int il = (int) uRc.left;
                            int it = (int) uRc.top;
                            int ir = (int) Math.ceil(uRc.right);
                            int ib = (int) Math.ceil(uRc.bottom);
                            boolean hit;
                            if (ir <= il || ib <= it) {
                                hit = false;
                            } else {
                                Region rgnA = new Region();
                                Region clip = new Region(il, it, ir, ib);
                                // Each path is widened to the band its line covers, the eraser
                                // at its size and the stroke at its brush size, the widths the
                                // clip allows for. A stroke is hit only when the two bands overlap.
                                Paint band = new Paint();
                                band.setStyle(Paint.Style.STROKE);
                                band.setStrokeWidth(currentBrush.size);
                                Path eraserBand = new Path();
                                band.getFillPath(eraserTouchPath, eraserBand);
                                rgnA.setPath(eraserBand, clip);
                                Region rgnB = new Region();
                                band.setStrokeWidth(stroke.brush.size);
                                Path strokeBand = new Path();
                                band.getFillPath(strokePath, strokeBand);
                                rgnB.setPath(strokeBand, clip);
                                hit = rgnA.op(rgnB, Region.Op.INTERSECT)
                                        && !rgnA.isEmpty();
                            }
                            if (hit) erasedStrokeIds.add(stroke.id);
                        }

                        // All strokes hit by one gesture go into a single EraseAction, so one undo
                        // restores them together; no hit means no action.
                        if (!erasedStrokeIds.isEmpty()) {
                            long eraserElapsed = getTimeSinceStart();

                            // Crear acción de borrado (marcar trazos como borrados)
                            EraseAction eraseAct = new EraseAction(
                                    eraserElapsed, eraserLayerId, erasedStrokeIds);
                            actionManager.addAction(eraseAct);

                            layerDirty = true;
                            if (strokeListener != null) ((CreateArtListener) strokeListener).markDirty();
                        }
                    }
                    // Clearing these ends the eraser gesture; currentPath was never set in eraser
                    // mode.
                    currentStrokeId = null;
                    currentPoints = null;
                    eraserPath = null;
                } else {
                    // Trazo normal de dibujo
                    currentPoints.add(new PointSample(cx, cy, pressure));
                    long elapsed = getTimeSinceStart();
                    PointSample endPt = new PointSample(cx, cy, pressure);
                    StrokeEndEvent strokeEnd = new StrokeEndEvent(elapsed, currentStrokeId, endPt);
                    actionManager.addAction(strokeEnd);

                    if (symmetryConfig.mode != 1 && extraLayerIds != null) {
                        List<PointSample> mirrored = SymmetryHelper.mirrorPoints(endPt, symmetryConfig);
                        for (int s = 0; s < mirrored.size() && s < extraLayerIds.size(); s++) {
                            StrokeEndEvent mirrorEnd = new StrokeEndEvent(elapsed, extraLayerIds.get(s), mirrored.get(s));
                            actionManager.addAction(mirrorEnd);
                        }
                    }

                    // Clearing the in-progress state hands drawing over to the back buffer, which
                    // the dirty flag forces to include the finished stroke.
                    currentPath = null;
                    currentPaint = null;
                    currentStrokeId = null;
                    currentPoints = null;
                    extraStrokePaths = null;
                    extraLayerIds = null;
                    secondaryStrokeId = null;
                    layerDirty = true;
                    if (strokeListener != null) ((CreateArtListener) strokeListener).markDirty();
                }
            }
            invalidate();
            return true;
        }

        // Any other action with a single pointer falls back to the default View handling.
        return super.onTouchEvent(event);
    }

    // ===== SETTERS =====

    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    public void setBrush(BrushSettings brush) {
        this.currentBrush = brush;
        // Selecting the brush typed "eraser" turns eraser mode on and any other brush turns it
        // off; setEraserMode can still override it separately.
        eraserMode = "eraser".equals(brush.type);
    }

    public void setCanvasBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public void setDrawingMode(BrushMode mode) {
        // A null mode is treated as NORMAL, so drawingMode is never null.
        if (mode == null) {
            mode = BrushMode.NORMAL;
        }
        this.drawingMode = mode;
        // Los modos con BlurMaskFilter/Xfermode requieren capa por software
        if (mode != BrushMode.GLOW && mode != BrushMode.WATERCOLOR && mode != BrushMode.CHARCOAL && mode != BrushMode.UGC) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        invalidate();
    }

    public void setDrawingStartTime(long drawingStartTime) {
        this.drawingStartTime = drawingStartTime;
    }

    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    public void setEyedropperMode(boolean enabled) {
        eyedropperMode = enabled;
    }

    public void setOnDrawingStateListener(OnDrawingStateListener listener) {
        this.drawingStateListener = listener;
    }

    public void setOnEyedropperListener(OnEyedropperListener listener) {
        eyedropperListener = listener;
    }

    public void setOnObjectSelectionListener(OnObjectSelectionListener listener) {
        this.objectSelectionListener = listener;
    }

    public void setOnStrokeListener(FillListener2 listener) {
        this.strokeListener = listener;
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setResourceManager(AssetLoader resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
        invalidate();
    }

    public void setSymmetryConfig(SymmetryConfig config) {
        // A null config falls back to mode 1, symmetry off.
        symmetryConfig = config == null ? new SymmetryConfig(1, 6) : config;
    }

    // ===== INICIO DE TRAZO =====

    public final void startStroke(float x, float y, float pressure) {
        // On a locked layer the method returns before setting currentStrokeId or currentPoints, so
        // the following MOVE and UP events do nothing.
        Layer targetLayer = actionManager.findLayer(actionManager.activeLayerId);
        if (targetLayer != null && targetLayer.locked) {
            return;
        }
        // Hides the top bar and bottom toolbar with 200 ms slide-and-fade animations and closes
        // the extended panel while drawing.
        if (drawingStateListener != null) {
            // Ocultar barras mientras se dibuja
            CreateArtActivity activity = ((CreateArtDrawingListener) drawingStateListener).activity;
            activity.binding.topBarCard.animate().translationY(-activity.binding.topBarCard.getHeight() - 20).alpha(0f)
                    .setDuration(200L).start();
            activity.binding.bottomToolbar.animate().translationY(activity.binding.bottomToolbar.getHeight()).alpha(0f)
                    .setDuration(200L).start();
            if (activity.isExtendedPanelOpen) {
                activity.hideExtendedPanel();
            }
        }
        currentStrokeId = UUID.randomUUID().toString();
        currentPoints = new ArrayList<>();
        currentPoints.add(new PointSample(x, y, pressure));
        // The eraser needs only the preview path and points; it records no start action.
        if (eraserMode) {
            eraserPath = new Path();
            eraserPath.moveTo(viewport.toViewX(x), viewport.toViewY(y));
            return;
        }
        currentPath = new Path();
        currentPath.moveTo(viewport.toViewX(x), viewport.toViewY(y));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The preview paint uses view scale; a zoom change can only come from a pinch, which
        // cancels the stroke first, so this scale holds for the stroke's whole life.
        applyBrush(paint, currentBrush, viewport.baseScale * viewport.zoom);
        currentPaint = paint;

        long elapsed = getTimeSinceStart();
        String layerId = actionManager.activeLayerId;
        // The brush is snapshotted together with the current drawing mode, so later brush or mode
        // changes do not alter how the committed stroke replays.
        BrushSettings strokeBrush = new BrushSettings(currentBrush.type, currentBrush.color, currentBrush.opacity,
                currentBrush.size, currentBrush.pressureSensitive, drawingMode);
        PointSample startPt = new PointSample(x, y, pressure);
        String brushId;
        Integer brushVersion;
        // Brushes isUgcBrush accepts also record the repository id and, when the brush is found,
        // its version; other brushes record null for both.
        if (BrushSettings.isUgcBrush(strokeBrush.type)) {
            brushId = strokeBrush.type.substring(4);
            BrushInfo info = BrushRepository.getInstance().findBrush(brushId);
            brushVersion = info != null ? info.version : null;
        } else {
            brushId = null;
            brushVersion = null;
        }

        // With symmetry on, one extra group id ties the primary start and one start action per
        // mirrored point together, each mirrored stroke getting its own id and preview path.
        if (symmetryConfig.mode != 1) {
            // Trazo principal y trazos espejo comparten el mismo grupo
            secondaryStrokeId = UUID.randomUUID().toString();
            PathStartAction start = new PathStartAction(elapsed, currentStrokeId, layerId, strokeBrush, startPt,
                    secondaryStrokeId, brushId, brushVersion);
            actionManager.addAction(start);
            List<PointSample> mirrored = SymmetryHelper.mirrorPoints(startPt, symmetryConfig);
            int count = mirrored.size();
            extraLayerIds = new ArrayList<>(count);
            extraStrokePaths = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String mirrorId = UUID.randomUUID().toString();
                extraLayerIds.add(mirrorId);
                PointSample mp = mirrored.get(i);
                PathStartAction mirrorStart = new PathStartAction(elapsed, mirrorId, layerId, strokeBrush, mp,
                        secondaryStrokeId, brushId, brushVersion);
                actionManager.addAction(mirrorStart);
                Path mirrorPath = new Path();
                mirrorPath.moveTo(viewport.toViewX(mp.x), viewport.toViewY(mp.y));
                extraStrokePaths.add(mirrorPath);
            }
            return;
        }
        secondaryStrokeId = null;
        extraLayerIds = null;
        extraStrokePaths = null;
        PathStartAction start = new PathStartAction(elapsed, currentStrokeId, layerId, strokeBrush, startPt,
                null, brushId, brushVersion);
        actionManager.addAction(start);
    }

    /**
     * Call after any change to the action log made outside touch handling so the next frame
     * replays it.
     */
    public final void markLayersDirty() {
        layerDirty = true;
        invalidate();
    }

    // ===== RENDER DE CAPAS =====

    /**
     * Redibuja todas las capas visibles en el back buffer.
     * Las capas con opacidad menor a 1 se componen en un bitmap intermedio.
     */
    public final void renderLayers() {
        // Does nothing without a buffer, leaving layerDirty set; callers check actionManager first
        // because it is used here without a null check.
        if (backBuffer != null && backCanvas != null) {
            // Clearing to transparent leaves the background colour to onDraw, so the buffer holds
            // only layer content.
            backCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float scale = viewport.baseScale;
            int size = (int) viewport.pivotX;
            if (size <= 0) {
                size = backBuffer.getWidth();
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ArrayList<Layer> layers = actionManager.sortedLayers();
            for (Layer layer : layers) {
                if (!layer.visible) {
                    continue;
                }
                boolean translucent = layer.opacity < 1.0f;
                Canvas target = backCanvas;
                Bitmap layerBitmap;
                // Layers below full opacity are drawn into their own bitmap first so their strokes
                // overlap at full strength before the whole layer is faded, e.g. opacity 0.5
                // composites at alpha 127.
                if (translucent) {
                    layerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    target = new Canvas(layerBitmap);
                } else {
                    layerBitmap = null;
                }
                List<PendingEvent> events = actionManager.pendingEvents.get(layer.layerId);
                if (events == null) {
                    events = Collections.emptyList();
                }
                // Events replay in list order, so later events paint over earlier ones within a
                // layer.
                for (PendingEvent pending : events) {
                    int type = pending.type;
                    Object payload = pending.payload;
                    if (type == 1) {
                        Bitmap fillBitmap = ((BucketFillEvent) payload).getBitmap();
                        if (fillBitmap != null && !fillBitmap.isRecycled()) {
                            Matrix matrix = new Matrix();
                            // Fill bitmaps are in 1000-unit canvas space, so baseScale maps them
                            // onto the buffer.
                            matrix.setScale(scale, scale);
                            target.drawBitmap(fillBitmap, matrix, null);
                        }
                    } else if (type == 2) {
                        StrokeState stroke = actionManager.strokes.get((String) payload);
                        if (stroke != null) {
                            BrushSettings brush = stroke.brush;
                            if (stroke.erased) {
                                continue;
                            }
                            // The shared paint is reset and configured per stroke, which also
                            // undoes the helpers that modify their paint.
                            applyBrush(paint, brush, scale);
                            boolean pressureSensitive = brush.pressureSensitive;
                            BrushMode mode = brush.mode;
                            if (mode == BrushMode.GLOW) {
                                if (pressureSensitive) {
                                    drawSegmentedGlowStroke(target, stroke, paint, scale);
                                } else {
                                    drawGlowStrokeScaled(target, stroke, paint, scale);
                                }
                            } else if (mode == BrushMode.WATERCOLOR) {
                                Path path = stroke.buildPath();
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                Path scaled = new Path();
                                path.transform(matrix, scaled);
                                drawWatercolorStroke(target, scaled, paint);
                            } else if (mode == BrushMode.CHARCOAL) {
                                Path path = stroke.buildPath();
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                Path scaled = new Path();
                                path.transform(matrix, scaled);
                                drawCharcoalStroke(target, scaled, paint);
                            } else if (mode == BrushMode.SPLATTER) {
                                drawSplatter(target, stroke, paint, scale);
                            } else if (mode == BrushMode.PIXELATE) {
                                drawPixelate(target, stroke, paint, scale);
                            } else if (mode == BrushMode.UGC) {
                                // Brush types isUgcBrush accepts lose their four-character prefix
                                // here; if the repository cannot find the brush, a warning is
                                // logged and the stroke is drawn as a plain scaled path.
                                String brushId = brush.type;
                                if (BrushSettings.isUgcBrush(brushId)) {
                                    brushId = brushId.substring(4);
                                }
                                BrushInfo info = BrushRepository.getInstance().findBrush(brushId);
                                if (info == null) {
                                    CommonUtils.logWarning("UgcBrush", "brush not found during render: " + brushId);
                                    Path path = stroke.buildPath();
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(scale, scale);
                                    Path scaled = new Path();
                                    path.transform(matrix, scaled);
                                    target.drawPath(scaled, paint);
                                } else {
                                    drawTexturedStroke(target, stroke, info, paint, scale);
                                }
                            } else if (pressureSensitive) {
                                drawSegmentedStroke(target, stroke, paint, scale);
                            } else {
                                Path path = stroke.buildPath();
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                Path scaled = new Path();
                                path.transform(matrix, scaled);
                                target.drawPath(scaled, paint);
                            }
                        }
                    } else if (type == 3) {
                        drawImageLayer(target, (SmudgeDrawEvent) payload, scale);
                    }
                }
                // Objects are drawn after all events of their layer, so they always sit above that
                // layer's strokes, fills and patches.
                ArrayList<ObjectState> objects = actionManager.objectsInLayer(layer.layerId);
                for (ObjectState obj : objects) {
                    drawObject(target, obj, scale);
                }
                if (translucent && layerBitmap != null) {
                    layerPaint.setAlpha((int) (layer.opacity * 255.0f));
                    backCanvas.drawBitmap(layerBitmap, 0f, 0f, layerPaint);
                    layerBitmap.recycle();
                }
            }
            // Cleared only after a full redraw into the buffer.
            layerDirty = false;
        }
    }

    /**
     * Swaps the bottom bar for the contextual card and closes the extended panel; dragMode is left
     * for the caller to set. The listener must be a CreateArtSelectionListener because it is cast
     * unconditionally.
     */
    public final void selectObject(String objectId) {
        selectedObjectId = objectId;
        if (objectSelectionListener != null) {
            CreateArtActivity activity = ((CreateArtSelectionListener) objectSelectionListener).activity;
            activity.binding.bottomBarCard.setVisibility(View.GONE);
            activity.binding.cvContextual.setVisibility(View.VISIBLE);
            if (activity.isExtendedPanelOpen) {
                activity.hideExtendedPanel();
            }
        }
        invalidate();
    }
}
