package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Editor view model for one brush. Each MutableState field holds one editable brush property.
 * createSpec folds their current values into a BrushInfo, and the static renderTexture draws a
 * preview strip for any BrushInfo without touching this instance.
 */
public class TextureViewModel extends ViewModelBase {
    // Editor state; defaults match the fallbacks used in createSpec
    public final MutableState<String> label = new MutableState<>("");
    /**
     * Several of these states land in BrushInfo fields with different names. createSpec holds the
     * exact mapping, and renderTexture reads those BrushInfo fields back, so the two methods must
     * be changed together.
     */
    public final MutableState<Float> size = new MutableState<>(8f);
    public final MutableState<Float> scale = new MutableState<>(1f);
    public final MutableState<Float> density = new MutableState<>(0.2f);
    public final MutableState<Float> jitter = new MutableState<>(0.0f);
    public final MutableState<Float> alpha = new MutableState<>(1.0f);
    public final MutableState<Float> tilt = new MutableState<>(0.0f);
    public final MutableState<Float> fadeIn = new MutableState<>(0.0f);
    public final MutableState<Float> fadeOut = new MutableState<>(0.0f);
    /**
     * Picks the shape branch in renderTexture. A string with no matching case, including "none",
     * falls through to the round-dab default.
     */
    public final MutableState<String> textureType = new MutableState<>("none");
    /**
     * Only "MULTIPLY", "SCREEN" and "ADD" change the preview paint. This default and any other
     * string leave the paint's transfer mode unset.
     */
    public final MutableState<String> blendMode = new MutableState<>("SRC_OVER");
    /**
     * Copied into BrushInfo.pressureSensitive, where a null value becomes false.
     */
    public final MutableState<Boolean> enabled = new MutableState<>(false);

    /**
     * createSpec reads this to choose between reusing an id and minting a UUID. It then writes the
     * spec's id back, so the field is non-null after the first call.
     */
    public String styleId; // null => new
    /**
     * A single worker thread, so submitted tasks run one at a time in submission order. It is shut
     * down in onCleared and accepts no work after that.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * Turns both a missing value and NaN into the supplied default. Infinities and negative values
     * pass through unchanged, so callers that need a range clamp afterwards, as the minSize
     * assignment does.
     */
    public static float floatOrDefault(Float v, float def) {
        return (v == null || Float.isNaN(v)) ? def : v;
    }

    @Override
    public final void onCleared() {
        // ExecutorService.shutdown lets tasks already submitted finish but rejects new ones, and
        // it does not wait. Work queued before clearing may therefore still complete afterwards.
        executor.shutdown();
    }
    /**
     * Builds a fresh BrushInfo from the current state values on every call, with null or NaN
     * values taking the same defaults as the field initialisers. Two calls on a new style yield
     * the same id, because the first call stores its id in styleId.
     */
    public final BrushInfo createSpec() {
        BrushInfo spec = new BrushInfo();
        // A null styleId means the style has not been saved yet, so a random UUID is minted.
        // Otherwise the existing id is kept, so the spec replaces the stored style rather than
        // duplicating it.
        spec.id = (styleId != null) ? styleId : UUID.randomUUID().toString();
        String labelValue = label.getValue();
        spec.name = labelValue != null ? labelValue : "";
        spec.size = floatOrDefault(size.getValue(), 8f);
        // The scale state is stored as spec.alpha. renderTexture multiplies it by opacityScale to
        // get the preview alpha: scale 0.5 with alpha 1.0 gives (int)(0.5·1·255) = 127.
        spec.alpha = floatOrDefault(scale.getValue(), 1f);
        // The density state is stored as minSize and floored at 0.05, so 0 or a negative value
        // becomes 0.05. renderTexture reads minSize back as its spacing density.
        spec.minSize = Math.max(0.05f, floatOrDefault(density.getValue(), 0.2f));
        // The jitter state is stored in spec.density, which renderTexture reads as its positional
        // jitter amount.
        spec.density = floatOrDefault(jitter.getValue(), 0f);
        spec.opacityScale = floatOrDefault(alpha.getValue(), 1f);
        // The tilt state is stored in spec.jitter, which renderTexture reads as the tilt value
        // that drives rotation spread and element counts.
        spec.jitter = floatOrDefault(tilt.getValue(), 0f);
        // taperStart and taperEnd are fractions of the stroke length. Only the default round-dab
        // branch of renderTexture uses them.
        spec.taperStart = floatOrDefault(fadeIn.getValue(), 0f);
        spec.taperEnd = floatOrDefault(fadeOut.getValue(), 0f);
        String type = textureType.getValue();
        // Null or empty falls back to "none". Any other string is kept as is, even one that
        // renderTexture has no case for.
        spec.variant = (type != null && !type.isEmpty()) ? type : "none";
        String mode = blendMode.getValue();
        spec.blendMode = (mode != null && !mode.isEmpty()) ? mode : "SRC_OVER";
        // Boolean.TRUE.equals gives false for null as well as for FALSE, so no null is ever
        // unboxed here.
        spec.pressureSensitive = Boolean.TRUE.equals(enabled.getValue());
        // version is fixed at 1 and extra is cleared on every call, so nothing from an earlier
        // spec carries into these fields.
        spec.version = 1;
        spec.extra = null;
        // createdAt is stamped only while styleId is still null, which means the first call for a
        // new style. Later calls leave that field unset on the fresh BrushInfo.
        if (styleId == null) spec.createdAt = System.currentTimeMillis();
        // The owner is looked up on every call rather than cached, so each spec carries the id
        // that is current when it is built.
        spec.ownerId = BrushAdoptionTracker.currentUserId();
        // The clock is read separately from createdAt, so on a first save the two timestamps can
        // differ by the time between the two reads.
        spec.updatedAt = System.currentTimeMillis();
        // Storing the id sends the next call down the update path: same id and no new createdAt.
        styleId = spec.id;
        return spec;
    }

    /**
     * Draws a fixed-size preview of a brush stroke: a sine path is sampled, and each textureType
     * case stamps its own shapes along it. Most branches seed Random with 42 and bristle seeds it
     * with the path size, so the same BrushInfo always gives the same pixels. Adding, removing or
     * reordering any random call inside a branch changes every later value in that branch.
     */
    public static Bitmap renderTexture(BrushInfo brush) {
        // The path constants below are fitted to this 480×112 size (33.6 = 0.07·480, 412.8 =
        // 0.86·480, 56 = 112/2), so changing w or h also means updating them.
        int w = 480, h = 112;
        // Each call allocates a new ARGB_8888 bitmap of 480·112·4 = 215,040 bytes, which is
        // returned to the caller.
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Background
        int bg = 0xFF2A2A2A;
        // An opaque dark grey fill. The MULTIPLY, SCREEN and ADD modes set below composite against
        // this grey, not against transparency.
        canvas.drawColor(bg);
        // Map brush params into preview-scaled drawing values
        float param = Math.max(3f, Math.min(brush.size * h / 60f, 84f));
        // param, computed just above, is size·112/60 clamped to [3, 84]. Size 8 gives 14.93, size
        // 1 gives 1.87 raised to 3, and size 60 gives 112 capped at 84. density is the editor's
        // density read back from minSize, floored again at 0.05 so spacing cannot collapse for a
        // hand-built BrushInfo.
        float density = Math.max(0.05f, brush.minSize);
        // brush.density carries the editor's jitter. Negative values become 0, which also skips
        // every jitter call guarded by "jitter > 0".
        float jitter = Math.max(0f, brush.density);
        // A zero or negative opacityScale counts as full opacity instead of giving an invisible
        // preview.
        float alpha = brush.opacityScale > 0 ? brush.opacityScale : 1f;
        // brush.jitter carries the editor's tilt. Negative values are clamped to 0, where most
        // branches draw their minimum element count and no extra rotation.
        float tilt = Math.max(0f, brush.jitter);
        // The combined alpha is clamped to [1, 255]. brush.alpha 1 and opacityScale 0.5 give
        // (int)127.5 = 127, a product of 0 still yields 1, and products above 1 saturate at 255.
        int baseAlpha = Math.max(1, Math.min(255, (int) (brush.alpha * alpha * 255)));
        // paint
        Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White is the only colour in the preview. Every branch copies this paint, so its colour
        // and transfer mode carry into all of them.
        basePaint.setColor(Color.WHITE);
        String blendMode = brush.blendMode;
        // The comparison is exact and case-sensitive, so "multiply" or "SRC_OVER" leave the
        // paint's default transfer mode.
        if ("MULTIPLY".equals(blendMode)) basePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        else if ("SCREEN".equals(blendMode)) basePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        else if ("ADD".equals(blendMode)) basePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        // Path: horizontal sine
        ArrayList<float[]> path = new ArrayList<>();
        // 80 steps give 81 points and so 80 straight segments approximating the curve.
        int pathSteps = 80;
        for (int i = 0; i <= pathSteps; i++) {
            float t = (float) i / (float) pathSteps;
            // x runs linearly from 33.6 at t = 0 to 446.4 at t = 1, so each step moves 5.16 px to
            // the right.
            float x = 412.8f * t + 33.6f;
            // sin over 0..2.5π gives one and a quarter periods around the vertical centre 56 with
            // amplitude 24.64. y therefore stays within about 31.4..80.6, and every segment is at
            // least 5.16 px long.
            float y = (float) Math.sin(t * Math.PI * 2.5) * 24.64f + 56f;
            path.add(new float[]{x, y});
        }
        // Dispatch by textureType
        String tex = brush.variant != null ? brush.variant : "none";
        // Each case builds its own Paint copy and Random, so the branches do not affect one
        // another. Variants without a case reach the default branch.
        switch (tex) {
            case "bristle":
                // Bristle draws several full copies of the path as thin strokes, each shifted by
                // one random offset.
                Paint p = new Paint(basePaint);
                p.setStyle(Paint.Style.STROKE);
                // The stroke width is 8% of param but at least 1 px: param 14.93 gives 1.19.
                p.setStrokeWidth(Math.max(1f, param * 0.08f));
                // One strand per 3 px of param, with a minimum of 3: param 14.93 gives (int)4.98 =
                // 4, and param 84 gives 28.
                int strands = Math.max(3, (int) (param / 3f));
                int len = path.size();
                // Seeded with the point count (81) instead of 42, so this sequence differs from
                // the other branches while staying repeatable.
                Random r = new Random(path.size());
                for (int s = 0; s < strands; s++) {
                    // Each offset is uniform in ±param/2, drawn once per strand and applied to
                    // every point, so each strand is a parallel copy of the path.
                    float ox = (r.nextFloat() - 0.5f) * (param);
                    float oy = (r.nextFloat() - 0.5f) * (param);
                    Path pth = new Path();
                    boolean first = true;
                    for (int k = 0; k < len; k++) {
                        float[] it = path.get(k);
                        // The first point opens the sub-path and later points extend it. Without
                        // moveTo the Path would start from the canvas origin.
                        if (first) {
                            pth.moveTo(it[0] + ox, it[1] + oy);
                            first = false;
                        } else pth.lineTo(it[0] + ox, it[1] + oy);
                    }
                    // Alpha is drawn after the strand's two offsets, so the random order per
                    // strand is x offset, y offset, then alpha.
                    p.setAlpha((int) BrushMath.randomScale(r, 0.5f, 0.4f, baseAlpha));
                    canvas.drawPath(pth, p);
                }
                break;

            // Both variants go to the same splatter renderer with the same arguments, so they
            // preview identically.
            case "splatter_light":
            case "fur":
                drawSplatter(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;

            case "grass":
                drawGrass(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;

            case "ground":
                drawGround(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;

            case "tree":
                drawTree(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;

            case "tall_grass":
                drawTallGrass(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;

            case "flower":
                drawFlower(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;
            case "fallen_leaf":
                Paint outline = new Paint(basePaint);
                // Leaves are outlines only: stroke style, with a width derived from param by
                // BrushMath.applyStroke.
                BrushMath.applyStroke(outline, Paint.Style.STROKE, param, 0.04f, 1f);

                // geometry / sampling
                int segs = path.size();
                // Spacing between leaves, in pixels of arc length, derived from density and param
                // by BrushMath.spacing.
                float stepPx = BrushMath.spacing(density, 1.2f, param, 1f);
                Random rnd = new Random(42);

                // process path segments; the sample position carries over between segments
                float cumulative = 0f;
                // The whole-path distance where the next leaf goes. It is not reset per segment,
                // so leaf spacing stays even across the 80 segment joins.
                float leafSample = 0f;
                // With 81 points this visits 80 segments. A path with fewer than two points would
                // draw nothing.
                int segCount = segs - 1;
                for (int si = 0; si < segCount; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segLen = (float) Math.sqrt(dx * dx + dy * dy);
                    // localStart and localEnd give this segment's span in whole-path arc length,
                    // so a global sample distance can be mapped into it.
                    float localStart = cumulative;
                    float localEnd = cumulative + segLen;

                    // Places every sample that falls inside this segment. Because of <=, a sample
                    // exactly on a joint is drawn here and not again, since leafSample has already
                    // moved past it. With step 10 and 6 px segments, sample 0 lands in segment 0,
                    // sample 10 in segment 1 (10 ≤ 12), and sample 20 in segment 3.
                    while (leafSample <= localEnd) {
                        // The fraction of the way through this segment. A zero-length segment
                        // would divide by zero, so t is pinned to the start point instead.
                        float t = (segLen > 0f) ? ((leafSample - localStart) / segLen) : 0f;
                        // The jitter > 0 guard skips the random calls entirely. Turning jitter on
                        // therefore shifts every later random value in this branch, including
                        // angles and sizes, not just the positions.
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, param, 2f) : 0f);

                        // rotation and size for leaf
                        float angle = rnd.nextFloat() * (float) Math.PI * 2f;
                        // Adds up to ±tilt·π/2 on top of the base angle, which is already uniform
                        // over the full circle.
                        float tiltAngle = (rnd.nextFloat() - 0.5f) * (float) Math.PI * tilt;
                        float rot = angle + tiltAngle;
                        // The leaf length in pixels, scaled from param by BrushMath.randomScale.
                        // The width is half of it.
                        float baseSize = BrushMath.randomScale(rnd, 0.35f, 0.65f, param); // leaf length

                        float leafLength = baseSize;
                        float leafWidth = baseSize * 0.5f;

                        // save, translate and rotate put the leaf's centre on the sample point
                        // with its long axis turned by rot. The matching restore must run for
                        // every save, or the transforms pile up across leaves.
                        canvas.save();
                        canvas.translate(cx, cy);
                        canvas.rotate((float) Math.toDegrees(rot));

                        // leaf shape
                        Path leaf = new Path();
                        // The outline runs from the top tip down the right side and back up the
                        // left side. These are two mirrored cubics with control points at ±width/2
                        // and ±length/4, giving a pointed oval centred on the origin.
                        leaf.moveTo(0f, -leafLength / 2f);
                        leaf.cubicTo(leafWidth / 2f, -leafLength / 4f,
                                leafWidth / 2f, leafLength / 4f,
                                0f, leafLength / 2f);
                        leaf.cubicTo(-leafWidth / 2f, leafLength / 4f,
                                -leafWidth / 2f, -leafLength / 4f,
                                0f, -leafLength / 2f);
                        leaf.close();

                        // Outline alpha is reset to the full baseAlpha for each leaf, so leaves
                        // get no per-leaf alpha variation.
                        outline.setAlpha(baseAlpha);
                        canvas.drawPath(leaf, outline);

                        // midrib
                        canvas.drawLine(0f, -leafLength / 2f, 0f, leafLength / 2f, outline);

                        // veins
                        int veins = (int) (tilt * 2f); // vein count controlled by tilt
                        // fixed vein angle of about 2*PI/7
                        float veinAngle = 0.8975979f;
                        // Draws veins + 3 mirrored vein pairs: tilt 0 gives 3 pairs and tilt 1
                        // gives 5.
                        for (int vi = 0; vi < veins + 3; vi++) {
                            // Spreads the vein roots evenly from 0 to 1. With 3 pairs, t2 is 0,
                            // 0.5 and 1.
                            float t2 = (veins + 3 > 1) ? (vi / (float) Math.max(1, veins + 2)) : 0.5f;
                            // Vein roots run from 30% of the length above the centre to 25% below
                            // it (−0.3L + 0.55L).
                            float offsetY = -leafLength * 0.3f + t2 * (leafLength * 0.55f);
                            // Vein reach is (1 − |offsetY|/(L/2))·0.4·width, so it shrinks toward
                            // the tips, and it is floored at 5% of param. At the centre, offsetY 0
                            // gives 0.4·width. The 0.001 keeps the division finite if the leaf
                            // length is 0.
                            float sway = Math.max(param * 0.05f,
                                    (1f - (Math.abs(offsetY) / (leafLength / 2f + 0.001f))) * (leafWidth * 0.4f));

                            // Each pair is mirrored across the midrib: the same rise, x values of
                            // opposite sign, and both sloping toward the top tip at negative y.
                            canvas.drawLine(0f, offsetY,
                                    (float) Math.cos(veinAngle) * sway,
                                    offsetY - (float) Math.sin(veinAngle) * sway, outline);

                            canvas.drawLine(0f, offsetY,
                                    (float) Math.cos(veinAngle) * -sway,
                                    offsetY - (float) Math.sin(veinAngle) * sway, outline);
                        }

                        canvas.restore();
                        // Moves to the next leaf's arc-length position. The while loop then checks
                        // it against this segment's end.
                        leafSample += stepPx;
                    }
                    // cumulative becomes the next segment's start, which keeps leafSample's
                    // whole-path distance lined up with the segments.
                    cumulative += segLen;
                }
                break;
            case "square":
                // Square draws filled squares of side param, each centred on a sample and rotated
                // by up to ±45°·tilt.
                Paint sp = new Paint(basePaint);
                sp.setStyle(Paint.Style.FILL);
                int segsize = path.size();
                // Uses the same carry-over arc-length sampling as fallen_leaf, with spacing from
                // BrushMath.spacing.
                float stepsize = BrushMath.spacing(density, 1f, param, 1f);
                Random rsize = new Random(42);
                float half = param / 2f;
                // One rectangle centred on the origin is reused for every square. The canvas
                // translate and rotate place it, so the RectF itself never changes.
                RectF rect = new RectF(-half, -half, half, half);
                float cumsize = 0f;
                float nextsize = 0f;

                for (int si = 0; si < segsize - 1; si++)
                {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0];
                    float dy = b[1] - a[1];
                    float segsizeLen = (float) Math.sqrt(dx * dx + dy * dy);

                    float localStart = cumsize, localEnd = cumsize + segsizeLen;
                    // The same carry-over loop: nextsize is a whole-path distance, and this
                    // segment draws every sample up to localEnd.
                    while (nextsize <= localEnd)
                    {
                        float t = (segsizeLen > 0f) ? ((nextsize - localStart) / segsizeLen) : 0f;
                        // Drawn before the jitter values, so one number drives both this square's
                        // alpha and its rotation.
                        float rotSeed = rsize.nextFloat();
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rsize, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rsize, 0.5f, jitter, param, 2f) : 0f);

                        // Alpha ranges from 60% to 100% of baseAlpha: rotSeed 0.5 gives
                        // 0.8·baseAlpha.
                        sp.setAlpha((int) (baseAlpha * (0.6f + 0.4f * rotSeed)));
                        canvas.save();
                        canvas.translate(cx, cy);
                        // rotSeed·2−1 maps into [−1, 1), so the rotation stays within ±45·tilt
                        // degrees. At tilt 0 every square stays axis-aligned.
                        canvas.rotate(45f * tilt * (rotSeed * 2f - 1f));
                        canvas.drawRect(rect, sp);
                        canvas.restore();

                        nextsize += stepsize;
                    }
                    cumsize += segsizeLen;
                }
                break;

            case "cherry":
                drawCherry(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;
            case "leaves":
                drawLeaves(canvas, path, basePaint, param, density, jitter, tilt, baseAlpha);
                break;
            case "grass_patch":
                // Grass patch draws, at each sample, a fan of curved blades spread sideways across
                // 90% of param.
                Paint pp = new Paint(basePaint);
                BrushMath.applyStroke(pp, Paint.Style.STROKE, param, 0.05f, 1f);
                int segspatch = path.size();
                float stepspatch = BrushMath.spacing(density, 1f, param, 1f);
                Random rpatch = new Random(42);
                float cumpatch = 0f;
                float nextpatch = 0f;

                for (int si = 0; si < segspatch - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segspatchLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float localStart = cumpatch, localEnd = cumpatch + segspatchLen;

                    while (nextpatch <= localEnd) {
                        float t = (segspatchLen > 0f) ? ((nextpatch - localStart) / segspatchLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rpatch, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rpatch, 0.5f, jitter, param, 2f) : 0f);

                        // Blade count grows with tilt: tilt 0 gives 5 and tilt 0.5 gives 7.
                        int bladesPatch = (int) (tilt * 4f) + 5;
                        float spreadPatch = param * 0.9f;
                        for (int bi = 0; bi < bladesPatch; bi++) {
                            // u runs from 0 to 1 across the blades. With 5 blades it is 0, 0.25,
                            // 0.5, 0.75 and 1.
                            float u = (bladesPatch > 1) ? (bi / (float) (bladesPatch - 1)) : 0.5f;
                            // Base x offsets run from −0.45·param to +0.45·param around the
                            // sample.
                            float bx = cx + (u * spreadPatch - spreadPatch / 2f);
                            // Middle blades start higher: sin(uπ) peaks at u = 0.5 and lifts the
                            // base by 0.15·param, while the end blades stay at cy.
                            float curl = (float) Math.sin(u * Math.PI) * (param * 0.15f);
                            float by = cy - curl;
                            float angleJitter = (rpatch.nextFloat() - 0.5f) * 0.3f;
                            // Lean fans from −0.4 rad on the left to +0.4 rad on the right, plus
                            // up to ±0.15 rad of noise.
                            float angle = angleJitter + (u - 0.5f) * 0.8f;
                            float bladeLen = BrushMath.randomScale(rpatch, 0.4f, 0.5f, param);
                            // The tip is bladeLen from the base in the lean direction. It points
                            // upward because canvas y grows downward.
                            float tipX = bx + (float) Math.sin(angle) * bladeLen;
                            float tipY = by - (float) Math.cos(angle) * bladeLen;
                            // The curve's control point sits near the x midpoint of base and tip,
                            // shifted by BrushMath.randomAround. It lies 55% of the blade length
                            // above the base.
                            float ctrlX = BrushMath.randomAround(rpatch, 0.5f, param, 0.08f, (bx + tipX) / 2f);
                            float ctrlY = by - (bladeLen * 0.55f);
                            Path blade = new Path();
                            blade.moveTo(bx, by);
                            blade.quadTo(ctrlX, ctrlY, tipX, tipY);
                            pp.setAlpha(baseAlpha);
                            canvas.drawPath(blade, pp);
                        }
                        nextpatch += stepspatch;
                    }
                    cumpatch += segspatchLen;
                }
                break;
            // Crack draws, at each sample, a jagged polyline crossing the sample from left to
            // right, plus short side branches.
            case "crack":
                Paint cp = new Paint(basePaint);
                BrushMath.applyStroke(cp, Paint.Style.STROKE, param, 0.05f, 1f);
                int segscrack = path.size();
                float stepscrack = BrushMath.spacing(density, 1.2f, param, 1f);
                Random rcrack = new Random(42);
                float cumcrack = 0f;
                float nextcrack = 0f;

                for (int si = 0; si < segscrack - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segscrackLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float localStart = cumcrack, localEnd = cumcrack + segscrackLen;

                    while (nextcrack <= localEnd) {
                        float t = (segscrackLen > 0f) ? ((nextcrack - localStart) / segscrackLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rcrack, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rcrack, 0.5f, jitter, param, 2f) : 0f);

                        // Polyline segment count: tilt 0 gives 3 and tilt 1 gives 7.
                        int segtail = (int) (tilt * 4f) + 3;
                        float lengtail = param * 0.9f;
                        // The nominal segment length, chosen so the polyline spans 0.9·param. Each
                        // actual step varies by ±20%, so the total span ranges from about 0.72 to
                        // 1.08 times param.
                        float segLenSmall = lengtail / segtail;

                        // segtail + 1 vertices are needed for segtail segments.
                        float[] xs = new float[segtail + 1];
                        float[] ys = new float[segtail + 1];
                        // Starts 0.45·param left of the sample, so the nominal span is centred on
                        // it.
                        xs[0] = cx - param * 0.45f;
                        ys[0] = BrushMath.randomAround(rcrack, 0.5f, param, 0.15f, cy);
                        for (int i = 1; i <= segtail; i++) {
                            float step = segLenSmall * (0.8f + rcrack.nextFloat() * 0.4f);
                            xs[i] = xs[i - 1] + step;
                            // Each vertex's y comes from the previous vertex, so the crack wanders
                            // like a random walk instead of scattering around cy.
                            ys[i] = BrushMath.randomAround(rcrack, 0.5f, param, 0.3f, ys[i - 1]);
                        }
                        cp.setAlpha(baseAlpha);
                        for (int i = 0; i < segtail; i++)
                            canvas.drawLine(xs[i], ys[i], xs[i + 1], ys[i + 1], cp);

                        // Branch count: tilt 0 gives 1 and tilt 1 gives 3.
                        int branches = (int) (tilt * 2f) + 1;
                        for (int bi = 0; bi < branches; bi++) {
                            // nextInt(segtail) picks a vertex from 0 to segtail−1. Branches
                            // therefore never start at the final vertex, and the index always
                            // stays within xs.
                            int idxBranch = rcrack.nextInt(segtail);
                            // Branch direction stays within ±0.3π (±54°) of pointing right.
                            float bAngle = (rcrack.nextFloat() - 0.5f) * (float) Math.PI * 0.6f;
                            float bLen = BrushMath.randomScale(rcrack, 0.2f, 0.15f, param);
                            float bx0 = xs[idxBranch], by0 = ys[idxBranch];
                            float bx1 = bx0 + (float) Math.cos(bAngle) * bLen;
                            float by1 = by0 + (float) Math.sin(bAngle) * bLen;
                            canvas.drawLine(bx0, by0, bx1, by1, cp);
                        }
                        nextcrack += stepscrack;
                    }
                    cumcrack += segscrackLen;
                }
                break;
            // Grain draws one filled dot per sample, scattered around the path.
            case "grain":
                Paint gp = new Paint(basePaint);
                gp.setStyle(Paint.Style.FILL);
                int segsgrain = path.size();
                // Unlike the arc-length branches, spacing here is density·param with a 1 px floor:
                // density 0.2 and param 14.93 give 2.99 px.
                float stepsgrain = Math.max(1f, density * param);
                Random rgrain = new Random(42);
                for (int si = 0; si < segsgrain - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segsgrainLen = (float) Math.sqrt(dx * dx + dy * dy);

                    // t restarts at 0 in every segment, so each path vertex gets a dot and any
                    // leftover distance at a segment's end is dropped. With 2.99 px spacing on a 6
                    // px segment the increment is about 0.5, giving t of about 0, 0.5 and 1.
                    for (float t = 0f; t <= 1f; t += stepsgrain / Math.max(1f, segsgrainLen)) {
                        float baseX = a[0] + dx * t;
                        float baseY = a[1] + dy * t;
                        // Scatter is applied here without a jitter > 0 guard, so each dot always
                        // makes the same number of random calls.
                        float gx = BrushMath.randomAround(rgrain, 0.5f, jitter, param, baseX);
                        float gy = BrushMath.randomAround(rgrain, 0.5f, jitter, param, baseY);
                        gp.setAlpha((int) BrushMath.randomScale(rgrain, 0.6f, 0.4f, baseAlpha));
                        // The radius runs from param/4 to param/2, with a 1 px minimum.
                        float radius = (rgrain.nextFloat() * 0.5f + 0.5f) * (param / 2f);
                        radius = Math.max(1f, radius);
                        canvas.drawCircle(gx, gy, radius, gp);
                    }
                }
                break;
            // Leaf draws filled leaf shapes that point along the stroke direction.
            case "leaf":
                Paint lp = new Paint(basePaint);
                lp.setStyle(Paint.Style.FILL);
                int segsleaf = path.size();
                float stepsleaf = BrushMath.spacing(density, 1f, param, 1f);
                Random rleaf = new Random(42);
                // Half the leaf's width. The leaf is param long, and its width is set by control
                // points at ±0.25·param.
                float leafHalfWidth = param * 0.25f;
                float cumleaf = 0f;
                float nextleaf = 0f;

                for (int si = 0; si < segsleaf - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segleafLen = (float) Math.sqrt(dx * dx + dy * dy);
                    // leaves point along the segment direction
                    float heading = (float) Math.atan2(dy, dx);
                    // heading, computed just above by atan2, is the segment's angle. Every leaf in
                    // this segment is rotated around it.
                    float localStart = cumleaf, localEnd = cumleaf + segleafLen;

                    while (nextleaf <= localEnd) {
                        float t = (segleafLen > 0f) ? ((nextleaf - localStart) / segleafLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rleaf, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rleaf, 0.5f, jitter, param, 2f) : 0f);
                        // The rotation is the segment heading varied by BrushMath.randomAround.
                        // The spread argument is tilt·π/3 (1.0471976 rad).
                        float rot = BrushMath.randomAround(rleaf, 0.5f, tilt * 1.0471976f, 2f, heading);

                        Path leafPath = new Path();
                        leafPath.moveTo(0f, 0f);
                        // The leaf runs from the origin to (param, 0). After translate and rotate,
                        // its base sits on the sample point and it extends forward along the
                        // heading.
                        leafPath.cubicTo(param * 0.3f, -leafHalfWidth, param * 0.7f, -leafHalfWidth, param, 0f);
                        leafPath.cubicTo(param * 0.7f, leafHalfWidth, param * 0.3f, leafHalfWidth, 0f, 0f);
                        leafPath.close();
                        lp.setAlpha(baseAlpha);
                        canvas.save();
                        canvas.translate(cx, cy);
                        canvas.rotate((float) Math.toDegrees(rot));
                        canvas.drawPath(leafPath, lp);
                        canvas.restore();
                        nextleaf += stepsleaf;
                    }
                    cumleaf += segleafLen;
                }
                break;
            // Star draws filled five-pointed stars with outer radius param/2.
            case "star":
                Paint stp = new Paint(basePaint);
                stp.setStyle(Paint.Style.FILL);
                int segsstar = path.size();
                float stepsstar = BrushMath.spacing(density, 1f, param, 1f);
                Random rstar = new Random(42);
                float cumstar = 0f;
                float nextstar = 0f;

                for (int si = 0; si < segsstar - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float segstarLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float localStart = cumstar, localEnd = cumstar + segstarLen;

                    while (nextstar <= localEnd) {
                        float t = (segstarLen > 0f) ? ((nextstar - localStart) / segstarLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rstar, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rstar, 0.5f, jitter, param, 2f) : 0f);
                        float outerR = param / 2f;
                        float innerR = outerR * 0.45f;
                        float spin = tilt * (float) Math.PI;
                        // A random rotation within ±tilt·π/2.
                        float rot = (rstar.nextFloat() - 0.5f) * spin;

                        // five-pointed star: alternate outer and inner radius
                        Path star = new Path();
                        // Ten vertices at 36° steps alternate between the outer and inner radius
                        // to form five points. The inner radius is 45% of the outer.
                        for (int k = 0; k < 10; k++) {
                            // The star is built in absolute coordinates without canvas transforms,
                            // so no save or restore is needed.
                            float ang = (float) (k * Math.PI / 5.0) + rot;
                            float rr = (k % 2 == 0) ? outerR : innerR;
                            float sx = cx + (float) Math.cos(ang) * rr;
                            float sy = cy + (float) Math.sin(ang) * rr;
                            if (k == 0) star.moveTo(sx, sy);
                            else star.lineTo(sx, sy);
                        }
                        star.close();
                        stp.setAlpha(baseAlpha);
                        canvas.drawPath(star, stp);
                        nextstar += stepsstar;
                    }
                    cumstar += segstarLen;
                }
                break;
            // Grassland draws short straight tufts. Its spacing uses a factor of 2 in
            // BrushMath.spacing, where most branches use 1.
            case "grassland":
                Paint glp = new Paint(basePaint);
                BrushMath.applyStroke(glp, Paint.Style.STROKE, param, 0.04f, 1f);
                int segsland = path.size();
                float stepsland = BrushMath.spacing(density, 2f, param, 1f);
                Random rland = new Random(42);
                float cumland = 0f;
                float nextland = 0f;

                for (int si = 0; si < segsland - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float seglandLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float localStart = cumland, localEnd = cumland + seglandLen;

                    while (nextland <= localEnd) {
                        float t = (seglandLen > 0f) ? ((nextland - localStart) / seglandLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rland, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rland, 0.5f, jitter, param, 2f) : 0f);

                        // Tuft count: tilt 0 gives 2 and tilt 1 gives 4.
                        int tufts = (int) (tilt * 2f) + 2;
                        for (int bi = 0; bi < tufts; bi++) {
                            // Lean stays within ±π/8 of vertical, half of 0.7853982 on each side.
                            float lean = (rland.nextFloat() - 0.5f) * 0.7853982f;
                            float bladeLen = BrushMath.randomScale(rland, 0.2f, 0.25f, param);
                            glp.setAlpha(baseAlpha);
                            // Blades sit 0.08·param apart, starting tufts/2 steps left of the
                            // sample. Two tufts sit at −0.08·param and 0.
                            float bx = cx + (bi - tufts / 2f) * param * 0.08f;
                            canvas.drawLine(bx, cy, bx + (float) Math.sin(lean) * bladeLen,
                                    cy - (float) Math.cos(lean) * bladeLen, glp);
                        }
                        nextland += stepsland;
                    }
                    cumland += seglandLen;
                }
                break;
            // Crosshatch draws two families of parallel lines at each sample, inside a square of
            // side param.
            case "crosshatch":
                Paint hp = new Paint(basePaint);
                BrushMath.applyStroke(hp, Paint.Style.STROKE, param, 0.05f, 1f);
                int segshatch = path.size();
                float stepshatch = BrushMath.spacing(density, 1f, param, 1f);
                Random rhatch = new Random(42);
                float hatchHalf = param / 2f;
                // At least 2 lines per family, plus one per 8 px of param: param 14.93 gives 2 and
                // param 84 gives 10.
                int hatchLines = Math.max(2, (int) (param / 8f));
                float cumhatch = 0f;
                float nexthatch = 0f;

                for (int si = 0; si < segshatch - 1; si++) {
                    float[] a = path.get(si), b = path.get(si + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float seghatchLen = (float) Math.sqrt(dx * dx + dy * dy);
                    float localStart = cumhatch, localEnd = cumhatch + seghatchLen;

                    while (nexthatch <= localEnd) {
                        float t = (seghatchLen > 0f) ? ((nexthatch - localStart) / seghatchLen) : 0f;
                        float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rhatch, 0.5f, jitter, param, 2f) : 0f);
                        float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rhatch, 0.5f, jitter, param, 2f) : 0f);
                        // A random turn within ±tilt·π/6. The first family adds it and the second
                        // subtracts it, so the two families turn in opposite directions.
                        float turn = (rhatch.nextFloat() - 0.5f) * (0.5235988f * tilt) * 2f;
                        hp.setAlpha(baseAlpha);
                        canvas.save();
                        canvas.translate(cx, cy);

                        // first family of parallel lines, around 45 degrees
                        float angle1 = turn + 0.7853982f;
                        for (int li = 0; li < hatchLines; li++) {
                            // Lines are param/hatchLines apart and centred on the sample. With 2
                            // lines and param 14.93, the offsets are −3.73 and +3.73.
                            float offset = (li + 0.5f) * param / hatchLines - hatchHalf;
                            float cos = (float) Math.cos(angle1);
                            float sin = (float) Math.sin(angle1);
                            // Each line runs 2·hatchHalf along (cos, sin) and is shifted by offset
                            // along the perpendicular (sin, −cos), all relative to the translated
                            // origin.
                            canvas.drawLine(-hatchHalf * cos + offset * sin, -hatchHalf * sin - offset * cos,
                                    offset * sin + cos * hatchHalf, sin * hatchHalf - offset * cos, hp);
                        }
                        // second family, around 135 degrees
                        float angle2 = 2.3561945f - turn;
                        for (int li = 0; li < hatchLines; li++) {
                            float offset = (li + 0.5f) * param / hatchLines - hatchHalf;
                            float cos = (float) Math.cos(angle2);
                            float sin = (float) Math.sin(angle2);
                            canvas.drawLine(-hatchHalf * cos + offset * sin, -hatchHalf * sin - offset * cos,
                                    hatchHalf * cos + offset * sin, sin * hatchHalf - offset * cos, hp);
                        }
                        canvas.restore();
                        nexthatch += stepshatch;
                    }
                    cumhatch += seghatchLen;
                }
                break;
            // The default branch draws round dabs whose radius and alpha follow the taper
            // envelope.
            case "none":
            default:
                float envIn = brush.taperStart;
                float envOut = brush.taperEnd;
                Paint dp = new Paint(basePaint);
                dp.setStyle(Paint.Style.FILL);
                int segsNone = path.size();
                // Uses the same density·param spacing with a 1 px floor as grain and splatter.
                float stepsDefault = Math.max(1f, density * param);
                Random rNone = new Random(42);
                // Segment lengths are measured in a first pass because the taper needs the total
                // path length before any dab is drawn.
                float[] segLen = new float[segsNone - 1];
                float total = 0f;

                for (int i = 0; i < segsNone - 1; i++) {
                    float dx = path.get(i + 1)[0] - path.get(i)[0];
                    float dy = path.get(i + 1)[1] - path.get(i)[1];
                    segLen[i] = (float) Math.sqrt(dx * dx + dy * dy);
                    total += segLen[i];
                }

                // The arc length of all earlier segments, used to compute each dab's progress.
                float cumOff = 0f;
                for (int s = 0; s < segsNone - 1; s++) {
                    float[] a = path.get(s);
                    float[] b = path.get(s + 1);
                    float dx = b[0] - a[0], dy = b[1] - a[1];
                    float seg = segLen[s];
                    // The sample position is a fraction of this segment and restarts at 0 for
                    // every segment.
                    float nextSample = 0f;

                    while (nextSample <= 1f) {
                        float jx = jitter > 0 ? BrushMath.randomJitter(rNone, 0.5f, jitter, param, 2f) : 0f;
                        float jy = jitter > 0 ? BrushMath.randomJitter(rNone, 0.5f, jitter, param, 2f) : 0f;
                        float px = a[0] + dx * nextSample + jx;
                        float py = a[1] + dy * nextSample + jy;
                        // progress is the dab's fraction of the total length. total is positive
                        // for this path, and 0.5 covers a path with no length.
                        float progress = total > 0f ? ((cumOff + seg * nextSample) / total) : 0.5f;

                        float env = 1f;
                        // Fade-in ramps linearly over the first taperStart fraction: taperStart
                        // 0.2 at progress 0.1 gives env 0.5.
                        if (envIn > 0 && progress < envIn) env = Math.min(1f, progress / envIn);
                        // Fade-out ramps over the last taperEnd fraction. Math.min keeps the
                        // smaller envelope where the two tapers overlap.
                        if (envOut > 0 && progress > 1f - envOut) env = Math.min(env, (1f - progress) / envOut);

                        // env scales both radius and alpha, floored at 5% so tapered ends stay
                        // faintly visible. With param 14.93 and env 0.5 the radius is 3.73, and it
                        // never drops below 1 px.
                        float radius = Math.max(1f, (param / 2f) * Math.max(0.05f, env));
                        dp.setAlpha((int) (baseAlpha * Math.max(0.05f, env)));
                        canvas.drawCircle(px, py, radius, dp);
                        // The step is converted to a fraction of this segment. Segments shorter
                        // than 1 px count as 1 px, so the increment cannot grow without bound.
                        nextSample += stepsDefault / Math.max(1f, seg);
                    }
                    cumOff += seg;
                }
                break;
        }
        return bm;
    }


    // --- drawing functions for the preview textures ---
    private static void drawGrass(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        // Draws straight grass blades fanned upward from each arc-length sample. It uses the same
        // carry-over sampling as fallen_leaf, so spacing stays even across segment joins.
        Paint p = new Paint(base);
        BrushMath.applyStroke(p, Paint.Style.STROKE, size, 0.06f, 1f);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        // the sample position carries over between segments
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);

                // blades = int(tilt·5) + 3: tilt 0 gives 3 blades and tilt 1 gives 8.
                int blades = (int) (tilt * 5f) + 3;
                for (int bi = 0; bi < blades; bi++) {
                    // u runs from −0.5 to 0.5 across the blades, and is 0 for a single blade.
                    float u = (blades > 1) ? (bi / (float) (blades - 1) - 0.5f) : 0f;
                    // −π/2 points straight up in canvas coordinates. The fan opens to ±tilt·π/6 at
                    // the outer blades, and each blade then gets up to ±0.075 rad of noise.
                    float base_ang = -(float) Math.PI / 2f + u * (tilt * (float) Math.PI / 3f);
                    float ang = base_ang + (rnd.nextFloat() - 0.5f) * 0.15f;
                    float layer = BrushMath.randomScale(rnd, 0.3f, 0.7f, size);
                    p.setAlpha(baseAlpha);
                    c.drawLine(cx, cy, cx + (float) Math.cos(ang) * layer, cy + (float) Math.sin(ang) * layer, p);
                }
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws clusters of round dots at evenly spaced parametric positions on each segment. It is
     * shared by the splatter_light and fur variants.
     */
    public static void drawSplatter(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        // density·param spacing with a 1 px floor. As in grain, t restarts at 0 in each segment,
        // so every vertex gets a cluster.
        float step = Math.max(1f, density * size);
        Random rnd = new Random(42);
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            for (float tt = 0f; tt <= 1f; tt += step / Math.max(1f, segLen)) {
                float px = a[0] + dx * tt;
                float py = a[1] + dy * tt;
                // Dots per sample: tilt 0 gives 3 and tilt 1 gives 9.
                int show = (int) (tilt * 6f) + 3;
                for (int i = 0; i < show; i++) {
                    // The offsets call BrushMath.randomJitter even at jitter 0, so each dot always
                    // makes the same number of random calls.
                    float ox = BrushMath.randomJitter(rnd, 0.5f, jitter, size, 3f);
                    float oy = BrushMath.randomJitter(rnd, 0.5f, jitter, size, 3f);
                    // The radius is 10% to 40% of size, floored at 1 px.
                    float r = Math.max(1f, (0.1f + rnd.nextFloat() * 0.3f) * size);
                    p.setAlpha((int) BrushMath.randomScale(rnd, 0.5f, 0.3f, baseAlpha));
                    c.drawCircle(px + ox, py + oy, r, p);
                }
            }
        }
    }

    /**
     * Draws five-petal blossoms with a centre dot at evenly spaced arc-length samples.
     */
    public static void drawCherry(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                // The blossom radius is 45% of size, and petal length pr is 55% of that.
                float radius = size * 0.45f;
                float pr = radius * 0.55f;
                float spin = (float) Math.PI * tilt;
                // A random blossom rotation within ±tilt·π.
                float rot = (rnd.nextFloat() - 0.5f) * spin * 2f;

                p.setAlpha(baseAlpha);
                for (int i = 0; i < 5; i++) {
                    // Petals sit 45% of the blossom radius from the centre, 72° apart.
                    float dist = radius * 0.45f;
                    double a_petal = Math.PI * 2f * i / 5 + rot;
                    float px = cx + (float) Math.cos(a_petal) * dist;
                    float py = cy + (float) Math.sin(a_petal) * dist;
                    c.save();
                    c.translate(px, py);
                    // Rotating by the petal angle turns the oval's long local y axis across its
                    // radius.
                    c.rotate((float) Math.toDegrees(a_petal));
                    // Each oval is pr/2 wide and pr tall.
                    c.drawOval(new RectF(-pr * 0.5f / 2f, -pr / 2f, pr * 0.5f / 2f, pr / 2f), p);
                    c.restore();
                }
                // The centre disc is drawn after the petals at 90% alpha, so it sits on top of
                // their inner ends.
                p.setAlpha((int) (baseAlpha * 0.9f));
                c.drawCircle(cx, cy, radius * 0.18f, p);
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws loose clusters of filled leaves, each with a random full-circle rotation, at evenly
     * spaced arc-length samples.
     */
    public static void drawLeaves(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);

                // Leaves per sample: tilt 0 gives 2 and tilt 1 gives 5.
                int leaves = (int) (tilt * 3f) + 2;
                for (int i = 0; i < leaves; i++) {
                    float angle = rnd.nextFloat() * 2f * (float) Math.PI;
                    float leng = BrushMath.randomScale(rnd, 0.4f, 0.5f, size);
                    // The width is 55% of the length.
                    float widt = leng * 0.55f;
                    // Each leaf's centre is scattered within ±0.175·size of the sample, whatever
                    // the jitter setting.
                    float ox = (rnd.nextFloat() - 0.5f) * size * 0.35f;
                    float oy = (rnd.nextFloat() - 0.5f) * size * 0.35f;
                    c.save();
                    c.translate(cx + ox, cy + oy);
                    c.rotate((float) Math.toDegrees(angle));
                    Path leaf = new Path();
                    leaf.moveTo(0f, -leng / 2f);
                    leaf.cubicTo(widt / 2f, -leng / 4f, widt / 2f, leng / 4f, 0f, leng / 2f);
                    leaf.cubicTo(-widt / 2f, leng / 4f, -widt / 2f, -leng / 4f, 0f, -leng / 2f);
                    leaf.close();
                    p.setAlpha(baseAlpha);
                    c.drawPath(leaf, p);
                    c.restore();
                }
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws small flat rotated ellipses scattered in a band around the path, with spacing factor
     * 0.8.
     */
    public static void drawGround(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        float step = BrushMath.spacing(density, 0.8f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float centerX = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float centerY = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                // Ellipses per sample: tilt 0 gives 5 and tilt 1 gives 12.
                int count = (int) (tilt * 7f) + 5;
                for (int i = 0; i < count; i++) {
                    float ox = (rnd.nextFloat() - 0.5f) * size;
                    // x is scattered by ±size/2 and added to centerX. y comes from randomAround
                    // relative to centerY and is used as an absolute coordinate in the translate.
                    float oy = BrushMath.randomAround(rnd, 0.5f, size, 0.5f, centerY);
                    float rx = BrushMath.randomScale(rnd, 0.08f, 0.04f, size);
                    // ry is 40% of rx, so each ellipse is flattened.
                    float ry = 0.4f * rx;
                    // The rotation lies in [0, π), which covers every orientation since an ellipse
                    // repeats after half a turn.
                    float ang = rnd.nextFloat() * (float) Math.PI;
                    c.save();
                    c.translate(centerX + ox, oy);
                    c.rotate((float) Math.toDegrees(ang));
                    p.setAlpha((int) BrushMath.randomScale(rnd, 0.5f, 0.5f, baseAlpha));
                    c.drawOval(new RectF(-rx, -ry, rx, ry), p);
                    c.restore();
                }
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws three-tier conifer silhouettes standing on arc-length samples, with spacing factor
     * 1.5.
     */
    private static void drawTree(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1.5f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float cx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float cy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                // The scale is exactly 0.7 at tilt 0 and ranges up to 0.7 + 0.6·tilt.
                float scale = 0.7f + rnd.nextFloat() * 0.6f * tilt;
                // With size 14.93 at tilt 0, h is 11.50 and w is 6.79.
                float h = size * 1.1f * scale;
                float w = size * 0.65f * scale;
                p.setAlpha(baseAlpha);
                // The trunk's half-width is 3.5% of size·scale, and the trunk rises 0.2·size·scale
                // above the sample.
                float trunkW = size * 0.07f * scale / 2f;
                float trunkTopY = cy - size * 0.2f * scale;
                // The trunk's bottom edge sits on the sample point, so each tree stands on the
                // path.
                c.drawRect(cx - trunkW, trunkTopY, cx + trunkW, cy, p);

                // bottom
                Path t1 = new Path();
                // The bottom tier runs from the trunk top to halfway up the tree. The tiers
                // overlap: the middle spans 0.42h..0.78h and the top spans 0.7h..h.
                t1.moveTo(cx, cy - h * 0.5f);
                t1.lineTo(cx - w / 2f, trunkTopY);
                t1.lineTo(cx + w / 2f, trunkTopY);
                t1.close();
                c.drawPath(t1, p);

                // middle
                Path t2 = new Path();
                t2.moveTo(cx, cy - h * 0.78f);
                t2.lineTo(cx - 0.38f * w, cy - h * 0.42f);
                t2.lineTo(cx + 0.38f * w, cy - h * 0.42f);
                t2.close();
                c.drawPath(t2, p);

                // top
                Path t3 = new Path();
                t3.moveTo(cx, cy - h);
                t3.lineTo(cx - 0.25f * w, cy - h * 0.7f);
                t3.lineTo(cx + 0.25f * w, cy - h * 0.7f);
                t3.close();
                c.drawPath(t3, p);
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws bunches of curved blades rising from arc-length samples.
     */
    public static void drawTallGrass(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        BrushMath.applyStroke(p, Paint.Style.STROKE, size, 0.05f, 1f);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1f, size, 1f);
        Random rnd = new Random(42);
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float vx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float vy = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                // Blades per sample: tilt 0 gives 4 and tilt 1 gives 8.
                int vtgBlades = (int) (tilt * 4f) + 4;
                for (int vii = 0; vii < vtgBlades; vii++) {
                    // The lean stays within ±tilt·π/6.
                    float vangle = (rnd.nextFloat() - 0.5f) * tilt * ((float) Math.PI / 3f);
                    float vlength = BrushMath.randomScale(rnd, 0.6f, 0.8f, size);
                    float sway = (rnd.nextFloat() - 0.5f) * (size * 0.3f);
                    Path vp = new Path();
                    // Blade bases are 0.1·size apart, starting vtgBlades/2 steps left of vx.
                    vp.moveTo(vx + (vii - vtgBlades / 2f) * size * 0.1f, vy);
                    // The tip is 0.4·sin(angle)·length to the side of vx and a full length above
                    // vy. The control point lies halfway across, plus a random sway within
                    // ±0.15·size, at 60% of the height.
                    vp.quadTo((vx + (vx + (float) Math.sin(vangle) * vlength * 0.4f)) / 2f + sway, vy - vlength * 0.6f,
                            vx + (float) Math.sin(vangle) * vlength * 0.4f, vy - vlength);
                    p.setAlpha(baseAlpha);
                    c.drawPath(vp, p);
                }
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

    /**
     * Draws flowers, a ring of petal circles around a centre disc, at evenly spaced arc-length
     * samples.
     */
    public static void drawFlower(Canvas c, ArrayList<float[]> path, Paint base, float size, float density, float jitter, float tilt, int baseAlpha) {
        Paint p = new Paint(base);
        p.setStyle(Paint.Style.FILL);
        int segs = path.size();
        float step = BrushMath.spacing(density, 1f, size, 1f);
        Random rnd = new Random(42);
        // orbit 0.55 minus petal radius 0.25 equals the centre radius 0.30, so each petal's inner
        // edge just reaches the centre disc's edge.
        float centerR = size * 0.30f;
        float petalR = size * 0.25f;
        float petalOrbit = size * 0.55f;
        float cumulative = 0f;
        float nextSample = 0f;
        for (int si = 0; si < segs - 1; si++) {
            float[] a = path.get(si), b = path.get(si + 1);
            float dx = b[0] - a[0], dy = b[1] - a[1];
            float segLen = (float) Math.sqrt(dx * dx + dy * dy);
            float localStart = cumulative, localEnd = cumulative + segLen;
            while (nextSample <= localEnd) {
                float t = (segLen > 0f) ? ((nextSample - localStart) / segLen) : 0f;
                float flx = a[0] + dx * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                float fly = a[1] + dy * t + (jitter > 0 ? BrushMath.randomJitter(rnd, 0.5f, jitter, size, 2f) : 0f);
                // Petals per flower: tilt 0 gives 3 and tilt 1 gives 8, evenly spaced around the
                // orbit.
                int petals = (int) (tilt * 5f) + 3;
                // Petals use 85% alpha. The centre is drawn last at full alpha, so it covers any
                // overlap.
                p.setAlpha((int) (baseAlpha * 0.85f));
                for (int i = 0; i < petals; i++) {
                    float ang = 2f * (float) Math.PI * i / petals;
                    float cx = flx + (float) Math.cos(ang) * petalOrbit;
                    // Each petal centre lies petalOrbit from the flower centre at angle
                    // 2π·i/petals.
                    float cy = fly + (float) Math.sin(ang) * petalOrbit;
                    c.drawCircle(cx, cy, petalR, p);
                }
                p.setAlpha(baseAlpha);
                c.drawCircle(flx, fly, centerR, p);
                nextSample += step;
            }
            cumulative += segLen;
        }
    }

}
