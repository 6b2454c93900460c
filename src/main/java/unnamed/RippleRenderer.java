/*
 * Renders one of nine vector patterns onto a Canvas per draw call, stroking Paths that are reset
 * and refilled each frame rather than reallocated. The constructor creates one palette config and
 * shares it between the painter, which serves patterns 0 to 5, and the branch state, which serves
 * patterns 6 to 8 with preallocated stack and corner arrays. The public style, direction and speed
 * fields are read at the start of every draw, so changes take effect on the next frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

/**
 * Draws one animated pattern per frame, picked by style. The switch keys on the PatternType
 * ordinal, so reordering those constants changes which pattern each value draws.
 */
public final class RippleRenderer {

    public PatternType style = PatternType.CIRCLE_RIPPLE;
    public ZoomMode direction = ZoomMode.INSIDE_OUT;
    /**
     * Speed scales the animation time of every pattern; 0 freezes all shapes, though colorAt still
     * receives the unscaled elapsedSeconds.
     */
    public float speed = 1.0F;
    public final RippleConfig config;
    public final RipplePainter painter;
    public final RippleState state;

    public RippleRenderer() {
        RippleConfig rippleConfig = new RippleConfig(18, false);
        rippleConfig.style = PaletteType.NEON_GLOW;
        config = rippleConfig;
        painter = new RipplePainter(config);
        RippleState rippleState = new RippleState();
        // The 512 slots bound the explicit branch stack of pattern 6, which checks next < 512
        // before pushing.
        rippleState.branchX = new float[512];
        rippleState.branchY = new float[512];
        rippleState.branchAngle = new float[512];
        rippleState.branchLength = new float[512];
        rippleState.branchDepth = new int[512];
        rippleState.stroke = new ParticleRenderer();
        rippleState.path = new Path();
        // Three slots hold the triangle corners of patterns 7 and 8.
        rippleState.pointX = new float[3];
        rippleState.pointY = new float[3];
        rippleState.config = config;
        state = rippleState;
    }

    /**
     * Only pattern 1 uses deltaSeconds, because it accumulates its phase across frames; every
     * other pattern derives its state from elapsedSeconds alone.
     */
    public final void draw(Canvas canvas, float elapsedSeconds, float deltaSeconds, float width, float height) {
        float animationSpeed = speed;
        int shape = this.style.ordinal();
        float forward = 1.0F;
        RippleState state = this.state;
        RipplePainter painter = this.painter;

        switch (shape) {
            case 0:
                {
                    ZoomMode direction = this.direction;
                    Path path = painter.path;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    // Twelve rings share one center, and their radius tops out at 48% of the
                    // smaller side. The stroke is 0.3% of that side but never below 1.5 px, for
                    // example 3.24 px on a 1080 px side.
                    float maxRadius = Math.min(width, height) * 0.48F;
                    float strokeWidth = Math.max(1.5F, Math.min(width, height) * 0.003F);
                    for (int i = 0; i < 12; i++) {
                        float position = i / 12.0F;
                        // Each ring is offset by index/12, so the rings stay evenly spaced.
                        // Example at speed 1 and 1 s: ring 3 has phase 0.18 + 0.25 = 0.43.
                        float phase = elapsedSeconds * animationSpeed * 0.18F + position;
                        int directionOrdinal = direction.ordinal();
                        float progress;
                        // Ordinal 1 shrinks the rings with 1 - phase % 1. Ordinal 2 folds phase %
                        // 2 into a triangle wave, so 1.3 becomes 0.7. Any other ordinal grows them
                        // with phase % 1.
                        if (directionOrdinal != 1) {
                            if (directionOrdinal != 2) {
                                progress = phase % 1.0F;
                            } else {
                                // Bounce back and forth
                                progress = phase % 2.0F;
                                if (!(progress < 1.0F)) {
                                    progress = 2.0F - progress;
                                }
                            }
                        } else {
                            progress = 1.0F - phase % 1.0F;
                        }
                        float radius = progress * maxRadius;
                        // Rings under 1 px are skipped. The rest get an alpha from
                        // scaledDifference on their progress and the palette color at their index
                        // position.
                        if (!(radius < 1.0F)) {
                            int alpha = (int) MathUtil.scaledDifference(1.0F, progress, 210.0F, 45.0F);
                            int color = painter.config.colorAt(position, elapsedSeconds);
                            int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                            path.reset();
                            path.addCircle(centerX, centerY, radius, Path.Direction.CW);
                            painter.stroke.drawPath(canvas, path, argb, strokeWidth, 2);
                        }
                    }
                    break;
                }
            case 1:
                {
                    ZoomMode direction = this.direction;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float maxRadius = Math.min(width, height) * 0.46F;
                    // The step is negated for OUTSIDE_IN, or for OSCILLATE when the integer part
                    // of time*speed*0.25 is odd, which flips every 4 s at speed 1. Because &&
                    // binds tighter than ||, the ternary applies to the whole condition. The extra
                    // +10 and second % 10 keep the result in [0, 10), since Java's % keeps the
                    // dividend's sign: -0.3 becomes 9.7.
                    painter.phase = ((animationSpeed * deltaSeconds * 0.5F * (direction == ZoomMode.OUTSIDE_IN
                            || direction == ZoomMode.OSCILLATE && (int) (elapsedSeconds * animationSpeed * 0.25F) % 2 != 0 ? -1.0F : forward) + painter.phase) % 10.0F
                            + 10.0F) % 10.0F;
                    for (int i = 0; i < 10; i++) {
                        // Subtracting the phase makes the ten polygons drift outward through
                        // positions. Example: with phase 2.5, polygon 0 sits at 7.5/10 = 0.75 of
                        // the radius. Polygons below 0.03 are skipped.
                        float position = (i + 10 - painter.phase) % 10.0F / 10.0F;
                        if (!(position < 0.03F)) {
                            float radius = position * maxRadius;
                            // Rotation grows with position up to 45 degrees, so outer polygons are
                            // turned further.
                            float rotation = (float) Math.toRadians(position * 45.0);
                            int color = painter.config.colorAt(position, elapsedSeconds);
                            int sides = painter.sides;
                            Path path = painter.path;
                            path.reset();
                            // Running the loop to sides inclusive revisits the first vertex, so
                            // the outline is already closed before path.close.
                            for (int vertex = 0; vertex <= sides; vertex++) {
                                double angle = (float) (vertex * 6.283185307179586 / sides) + rotation;
                                float x = (float) Math.cos(angle) * radius + centerX;
                                float y = (float) Math.sin(angle) * radius + centerY;
                                if (vertex == 0) {
                                    path.moveTo(x, y);
                                } else {
                                    path.lineTo(x, y);
                                }
                            }
                            path.close();
                            painter.stroke.drawPath(canvas, path, color, 1.5F, 2);
                        }
                    }
                    break;
                }
            case 2:
                {
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float growth = Math.min(width, height) * 0.46F / 37.699112F;
                    float rotation = animationSpeed * elapsedSeconds * 0.25F;
                    Path path = painter.path;
                    RipplePainter.buildSpiral(path, centerX, centerY, growth, rotation);
                    ParticleRenderer stroke = painter.stroke;
                    RippleConfig config = painter.config;
                    stroke.drawPath(canvas, path, config.colorAt(0.1F, elapsedSeconds), 1.5F, 2);
                    // Both arms use the same growth and differ only by a rotation of π, so they
                    // interleave, and each takes its own palette position.
                    RipplePainter.buildSpiral(path, centerX, centerY, growth, rotation + 3.1415927F);
                    painter.stroke.drawPath(canvas, path, config.colorAt(0.6F, elapsedSeconds), 1.5F, 2);
                    return;
                }
            case 3:
                {
                    RippleConfig config = painter.config;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float amplitudeX = width * 0.33F;
                    float amplitudeY = 0.33F * height;
                    float time = animationSpeed * elapsedSeconds;
                    float phase = time * 0.22F;
                    // shift swings ±0.8 rad around π/2 over time, reshaping the 3:2 curve, while
                    // phase makes it drift.
                    float shift = (float) (Math.sin(time * 0.15F) * 0.800000011920929 + 1.5707963267948966);
                    Path path = painter.path;
                    path.reset();
                    // The 320 steps inclusive give 321 points. Because the frequencies are whole
                    // numbers, the last point lands on the first, so the curve closes without
                    // path.close.
                    for (int i = 0; i <= 320; i++) {
                        float angle = (float) (i * 6.283185307179586 / 320.0);
                        float x = amplitudeX * (float) Math.sin(angle * 3.0F + phase + shift) + centerX;
                        float y = (float) Math.sin(angle * 2.0F - phase) * amplitudeY + centerY;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    painter.stroke.drawPath(canvas, path, config.colorAt(0.18F, elapsedSeconds), 1.4F, 2);
                    path.reset();
                    // The second curve uses a 5:4 ratio at 86% of the amplitude, with phase
                    // applied at a different rate on each axis.
                    for (int i = 0; i <= 320; i++) {
                        float angle = (float) (i * 6.283185307179586 / 320.0);
                        float x = amplitudeX * 0.86F * (float) Math.sin(5.0F * angle - phase * 0.9F) + centerX;
                        float y = amplitudeY * 0.86F * (float) Math.sin(phase * 0.7F + angle * 4.0F + 1.2F) + centerY;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    painter.stroke.drawPath(canvas, path, config.colorAt(0.68F, elapsedSeconds), 1.2F, 2);
                    return;
                }
            case 4:
                {
                    RippleConfig config = painter.config;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float maxRadius = Math.min(width, height) * 0.42F;
                    float phase = animationSpeed * elapsedSeconds * 0.35F;
                    Path path = painter.path;
                    path.reset();
                    for (int i = 0; i <= 520; i++) {
                        float angle = (float) (i * 6.283185307179586 / 520.0);
                        // A negative sine radius puts the point on the opposite side, so r =
                        // sin(6θ + phase) draws a 12-petal rose that turns as phase grows.
                        float radius = (float) Math.sin(6.0F * angle + phase) * maxRadius;
                        double theta = angle;
                        float x = (float) Math.cos(theta) * radius + centerX;
                        float y = (float) Math.sin(theta) * radius + centerY;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    painter.stroke.drawPath(canvas, path, config.colorAt(0.28F, elapsedSeconds), 1.3F, 2);
                    path.reset();
                    for (int i = 0; i <= 520; i++) {
                        float angle = (float) (i * 6.283185307179586 / 520.0);
                        // The inner rose uses the odd multiplier 9 and so has 9 petals, at 78% of
                        // the radius. Its angle is also offset by phase*0.08 for a slow extra
                        // turn.
                        float radius = 0.78F * maxRadius * (float) Math.sin(9.0F * angle - phase * 0.6F);
                        double theta = phase * 0.08F + angle;
                        float x = (float) Math.cos(theta) * radius + centerX;
                        float y = (float) Math.sin(theta) * radius + centerY;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    painter.stroke.drawPath(canvas, path, config.colorAt(0.82F, elapsedSeconds), 1.1F, 2);
                    return;
                }
            case 5:
                {
                    Path path = painter.path;
                    float left = width * 0.1F;
                    float right = width * 0.9F;
                    float top = 0.14F * height;
                    float bottom = height * 0.86F;
                    float phase = animationSpeed * elapsedSeconds * 0.95F;
                    // Nine waves span 10% to 90% of the width between the 14% and 86% height
                    // bounds. With position = i/8, amplitude rises from 2% to 5.5% of the height
                    // and frequency from 1.5 to 3.3 cycles across the width.
                    for (int i = 0; i < 9; i++) {
                        float position = i / 8.0F;
                        float baseY = MathUtil.scaledDifference(bottom, top, position, top);
                        float amplitude = position * height * 0.035F + 0.02F * height;
                        float frequency = 1.8F * position + 1.5F;
                        path.reset();
                        for (int step = 0; step <= 44; step++) {
                            float fraction = step / 44.0F;
                            float x = MathUtil.scaledDifference(right, left, fraction, left);
                            // position*3 shifts each wave's starting phase so neighbouring waves
                            // do not line up.
                            float y = (float) Math.sin(position * 3.0F + (fraction * 3.1415927F * 2.0F * frequency + phase)) * amplitude + baseY;
                            if (step == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                        }
                        painter.stroke.drawPath(canvas, path, painter.config.colorAt(position, elapsedSeconds), 1.05F, 2);
                    }
                    break;
                }
            case 6:
                {
                    // The branch spread oscillates by ±0.15 rad around 0.628 rad.
                    float spread = (float) (Math.sin(animationSpeed * elapsedSeconds * 0.5) * 0.15 + 0.6283185307179586);
                    Path path = state.path;
                    path.reset();
                    float[] xs = state.branchX;
                    xs[0] = width / 2.0F;
                    float[] ys = state.branchY;
                    ys[0] = 0.85F * height;
                    float[] angles = state.branchAngle;
                    // The trunk starts at 85% of the height and points straight up (-π/2, since
                    // screen y grows downward), with a length of 18% of the height.
                    angles[0] = -1.5707964F;
                    float[] lengths = state.branchLength;
                    lengths[0] = height * 0.18F;
                    int[] depths = state.branchDepth;
                    depths[0] = 0;
                    // Iterative branch drawing with an explicit stack
                    int count = 1;
                    while (count > 0) {
                        int top = count - 1;
                        float startX = xs[top];
                        float startY = ys[top];
                        float angle = angles[top];
                        float length = lengths[top];
                        int depth = depths[top];
                        // The top branch is drawn only if it is at least 2 px long and shallower
                        // than depth 8. Its slot is reused for the left child and the right child
                        // is pushed above it, so the right side is walked first. Each level scales
                        // length by 0.67: for a height of 1000 the trunk is 180 px and depth 7 is
                        // about 11 px, so the depth limit stops growth before the 2 px limit does.
                        if (!(length < 2.0F) && depth < 8) {
                            double theta = angle;
                            float endX = (float) Math.cos(theta) * length + startX;
                            float endY = (float) Math.sin(theta) * length + startY;
                            path.moveTo(startX, startY);
                            path.lineTo(endX, endY);
                            float childLength = length * 0.67F;
                            int next = count + 1;
                            // When the stack is full, the branch is still drawn but its children
                            // are dropped.
                            if (next < 512) {
                                xs[top] = endX;
                                ys[top] = endY;
                                angles[top] = angle - spread;
                                lengths[top] = childLength;
                                depth++;
                                depths[top] = depth;
                                xs[count] = endX;
                                ys[count] = endY;
                                angles[count] = angle + spread;
                                lengths[count] = childLength;
                                depths[count] = depth;
                                count = next;
                            } else {
                                count = top;
                            }
                        } else {
                            count = top;
                        }
                    }
                    // All segments are collected in one path and stroked once.
                    state.stroke.drawPath(canvas, path, state.config.colorAt(0.3F, elapsedSeconds), 1.5F, 1);
                    return;
                }
            case 7:
                {
                    float[] pointY = state.pointY;
                    float[] pointX = state.pointX;
                    Path path = state.path;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float radius = Math.min(width, height) * 0.38F;
                    float rotation = animationSpeed * elapsedSeconds * 0.08F;
                    for (int i = 0; i < 3; i++) {
                        // Adding π/2 puts the first corner at the top, since y is centerY minus
                        // the sine. The corners are 120 degrees apart and turn by 0.08 rad per
                        // second at speed 1.
                        double angle = rotation + 1.5707964F + (float) (i * 6.283185307179586 / 3.0);
                        pointX[i] = (float) Math.cos(angle) * radius + centerX;
                        pointY[i] = centerY - (float) Math.sin(angle) * radius;
                    }
                    path.reset();
                    // The path is placed at the first corner before the three edges are added in
                    // order around the triangle, and then it is closed.
                    path.moveTo(pointX[0], pointY[0]);
                    RippleState.addFractalEdge(path, pointX[0], pointY[0], pointX[1], pointY[1], 3);
                    RippleState.addFractalEdge(path, pointX[1], pointY[1], pointX[2], pointY[2], 3);
                    RippleState.addFractalEdge(path, pointX[2], pointY[2], pointX[0], pointY[0], 3);
                    path.close();
                    state.stroke.drawPath(canvas, path, state.config.colorAt(0.7F, elapsedSeconds), 1.2F, 1);
                    return;
                }
            case 8:
                {
                    float[] pointY = state.pointY;
                    float[] pointX = state.pointX;
                    Path path = state.path;
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    // Same corner layout as pattern 7 but larger (42%) and slower (0.06 rad/s),
                    // drawn as one recursive triangle of depth 5 instead of three edges.
                    float radius = Math.min(width, height) * 0.42F;
                    float rotation = animationSpeed * elapsedSeconds * 0.06F;
                    for (int i = 0; i < 3; i++) {
                        double angle = rotation + 1.5707964F + (float) (i * 6.283185307179586 / 3.0);
                        pointX[i] = (float) Math.cos(angle) * radius + centerX;
                        pointY[i] = centerY - (float) Math.sin(angle) * radius;
                    }
                    path.reset();
                    RippleState.addFractalTriangle(path, pointX[0], pointY[0], pointX[1], pointY[1], pointX[2], pointY[2], 5);
                    state.stroke.drawPath(canvas, path, state.config.colorAt(0.1F, elapsedSeconds), 1.2F, 1);
                    return;
                }
            // Ordinals above 8 draw nothing.
            default:
                break;
        }
    }
}
