/*
 * Drives per-frame animation for the target that kind selects. Kind 0 steps a particle scene and
 * draws it into a GenerativeArtView's canvases. Kind 1 advances an InfiniteGeometryView's time
 * offsets. Any other kind runs a RebindHolder's runnable once. For kinds 0 and 1, the callback
 * re-posts itself to the Choreographer after each frame while its view is attached, so the loop
 * stops once the view detaches. The particle step reads audio levels, tops particles up to a
 * shape-dependent count, moves and ages them, adds beat bursts, then draws the particles that
 * expired this frame.
 */
package unnamed;

import android.graphics.Path;
import android.view.Choreographer;

import com.zenrovia.whiteboard.generative.GenerativeArtView;
import com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView;

import java.util.ArrayList;

/**
 * Choreographer frame callback that drives one of several targets, selected by kind.
 */
public final class FrameDispatcher implements Choreographer.FrameCallback {
    /**
     * doFrame casts this by kind. It must be a GenerativeArtView for 0, an InfiniteGeometryView
     * for 1 and a RebindHolder otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public FrameDispatcher(Object target, int dispatcherType) {
        this.kind = dispatcherType;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                GenerativeArtView view = (GenerativeArtView) target;
                if (view.isAttachedToWindow()) {
                    // Seconds since the previous frame, capped at 0.05. The first frame, with
                    // frameTime still 0, uses 0.016. Example: a 33 ms gap gives 0.033 and a 200 ms
                    // stall gives 0.05. Only particle elapsed time uses dt; movement and age
                    // advance once per frame.
                    float dt = view.frameTime != 0 ? Math.min((frameTimeNanos - view.frameTime) / 1_000_000_000f, 0.05f) : 0.016f;
                    view.frameTime = frameTimeNanos;

                    ParticleScene s = view.engine;
                    // Without an engine or a primary canvas the step is skipped, but the view is
                    // still invalidated and the callback re-posted.
                    if (s != null && view.primaryCanvas != null) {
                        ArrayList<Particle> activeParticles = s.activeParticles;
                        ArrayList<Particle> deadParticles = s.deadParticles;

                        // Without audio the levels stay 0 and no beat fires, so the scene gets
                        // zero bass and treble and beatScale only decays.
                        float amp = 0f, bass = 0f, mid = 0f, treble = 0f, beatPulse = 0f;
                        boolean beat = false;
                        int bpm = 120;

                        if (s.audio != null) {
                            amp = s.audio.getAmplitude();
                            bass = s.audio.getBass();
                            mid = s.audio.getMid();
                            treble = s.audio.getTreble();
                            beat = s.audio.isBeat();
                            beatPulse = s.audio.getBeatPulse();
                            bpm = s.audio.getEstimatedBpm();
                        }

                        s.bassLevel = bass;
                        s.trebleLevel = treble;
                        // Example: amp 0.4 gives zoom 1.6 and layerCount (int) 2.16 = 2. amp 1
                        // gives 3.9, capped to 3. Without audio, layerCount is 0.
                        s.zoom = (s.audio != null) ? (1f + amp * 1.5f) : 1f;
                        s.layerCount = (s.audio != null) ? Math.min(3, (int) (amp * 2.9f + 1f)) : 0;
                        // A beat sets the scale to 1 + 2 × pulse. Between beats it shrinks by 15 %
                        // per frame but never below 1, e.g. 2.0, 1.7, 1.445, down to 1.
                        s.beatScale = beat ? (1f + beatPulse * 2f) : Math.max(1f, s.beatScale * 0.85f);

                        float frameSpeed = s.speed * s.beatScale;
                        // Integer division: bpm 140 adds 80/40 = 2 particles to the target. Any
                        // bpm under 100 adds 0; bpm 50 gives −10/40 = 0.
                        int tempoDelta = (s.audio != null) ? Math.max(0, (bpm - 60) / 40) : 0;
                        float detail = (s.audio != null) ? (1f + mid * 2f) : 1f;

                        // From here on, target is a local particle count that shadows the target
                        // field. Switching on s.shape throws NullPointerException if shape is
                        // null. Unlisted shapes keep 12.
                        int target = 12;
                        switch (s.shape) {
                            case "ENERGY": target = 20; break;
                            case "MANDALA": target = 8; break;
                            case "KALEIDOSCOPE": target = 6; break;
                            case "SYMMETRY": target = 14; break;
                        }
                        // The loop that follows spawns particles until the active count reaches
                        // this target. It only adds, so a tempo drop leaves extra particles that
                        // expire by age.
                        target += tempoDelta;

                        // Spawn particles until the shape's target count is reached.
                        while (activeParticles.size() < target) {
                            float cx = s.width / 2f;
                            float cy = s.height / 2f;
                            float sx, sy, sa;

                            // MANDALA spawns inside a centered disc of radius 0.48 × the shorter
                            // side, heading roughly outward within ±0.4 rad. KALEIDOSCOPE spawns
                            // between 10 and 0.5 × shorter side + 10 from the center, with a
                            // random heading.
                            if ("MANDALA".equals(s.shape)) {
                                float maxR = Math.min(s.width, s.height) * 0.48f;
                                float r = s.random.nextFloat() * maxR;
                                float a = s.random.nextFloat() * (float) (Math.PI * 2);
                                sx = cx + (float) Math.cos(a) * r;
                                sy = cy + (float) Math.sin(a) * r;
                                sa = a + (s.random.nextFloat() - 0.5f) * 0.8f;
                            } else if ("KALEIDOSCOPE".equals(s.shape)) {
                                float maxR = Math.min(s.width, s.height) * 0.5f;
                                float r = maxR * s.random.nextFloat() + 10f;
                                float a = s.random.nextFloat() * (float) (Math.PI * 2);
                                sx = cx + (float) Math.cos(a) * r;
                                sy = cy + (float) Math.sin(a) * r;
                                sa = s.random.nextFloat() * (float) (Math.PI * 2);
                            } else {
                                // Other shapes take each coordinate from MathHelper.lerp with a
                                // random fraction and get a random heading.
                                sx = MathHelper.lerp(s.width, 40f, s.random.nextFloat(), 20f);
                                sy = MathHelper.lerp(s.height, 40f, s.random.nextFloat(), 20f);
                                sa = s.random.nextFloat() * (float) (Math.PI * 2);
                            }

                            float spawnR = s.random.nextFloat();
                            int tier = 4;
                            // One random draw picks the tier code by cumulative thresholds. For
                            // ENERGY that is 38 % code 1, 27 % code 2, 22 % code 4 and 13 % code
                            // 3. Only ENERGY and unlisted shapes can give code 4; unlisted shapes
                            // do so 7 % of the time.
                            switch (s.shape) {
                                case "ENERGY":
                                    if (spawnR < 0.38f) tier = 1;
                                    else if (spawnR < 0.65f) tier = 2;
                                    else if (spawnR < 0.87f) tier = 4;
                                    else tier = 3;
                                    break;
                                case "MANDALA":
                                    if (spawnR < 0.55f) tier = 1;
                                    else if (spawnR < 0.80f) tier = 2;
                                    else tier = 3;
                                    break;
                                case "KALEIDOSCOPE":
                                    if (spawnR < 0.50f) tier = 1;
                                    else if (spawnR < 0.80f) tier = 2;
                                    else tier = 3;
                                    break;
                                case "SYMMETRY":
                                    if (spawnR < 0.50f) tier = 1;
                                    else if (spawnR < 0.78f) tier = 2;
                                    else tier = 3;
                                    break;
                                default:
                                    if (spawnR < 0.52f) tier = 1;
                                    else if (spawnR < 0.77f) tier = 2;
                                    else if (spawnR < 0.93f) tier = 3;
                                    else tier = 4;
                                    break;
                            }

                            int sc = s.nextColor();
                            // Jitter is 0.7 % of the view width and goes into
                            // StringUtils.randomRange along with each shape's speed constants.
                            float jitter = s.width * 0.007f;
                            float baseSpeed = 1f;
                            switch (s.shape) {
                                case "ENERGY": baseSpeed = StringUtils.randomRange(s.random, 1.8f, 1.4f, jitter); break;
                                case "MANDALA": baseSpeed = StringUtils.randomRange(s.random, 0.4f, 0.3f, jitter); break;
                                case "KALEIDOSCOPE": baseSpeed = StringUtils.randomRange(s.random, 0.35f, 0.25f, jitter); break;
                                case "SYMMETRY": baseSpeed = StringUtils.randomRange(s.random, 1.4f, 1.2f, jitter); break;
                                default: baseSpeed = StringUtils.randomRange(s.random, 1.6f, 1.0f, jitter); break;
                            }

                            float wobbleBoost = 1f;
                            // Audio changes speed only for shapes other than MANDALA and
                            // KALEIDOSCOPE. Bass over 0.6 wins and speeds up, e.g. bass 0.8 gives
                            // 1.4×. Otherwise treble over 0.5 slows down to no less than 0.5×,
                            // e.g. treble 1 gives 0.6×.
                            if (!"MANDALA".equals(s.shape) && !"KALEIDOSCOPE".equals(s.shape)) {
                                if (s.bassLevel > 0.6f) {
                                    wobbleBoost = 1f + s.bassLevel * 0.5f;
                                } else if (s.trebleLevel > 0.5f) {
                                    wobbleBoost = Math.max(0.5f, 1f - s.trebleLevel * 0.4f);
                                }
                            }
                            float sSpeed = baseSpeed * wobbleBoost;

                            // Lifetime depends on what StringUtils.tierOf returns for the code.
                            // Results 1 to 3 get fixed frame ranges; nextInt(n) adds 0 to n − 1,
                            // so 60 + nextInt(60) is 60–119. Any other result gets a longer,
                            // shape-dependent range.
                            int tierNum = StringUtils.tierOf(tier);
                            int life = 100;
                            switch (tierNum) {
                                case 1: life = 60 + s.random.nextInt(60); break;
                                case 2: life = 100 + s.random.nextInt(80); break;
                                case 3: life = 30 + s.random.nextInt(30); break;
                                default:
                                    switch (s.shape) {
                                        case "ENERGY": life = 160 + s.random.nextInt(100); break;
                                        case "MANDALA": life = 280 + s.random.nextInt(160); break;
                                        case "KALEIDOSCOPE": life = 260 + s.random.nextInt(140); break;
                                        case "SYMMETRY": life = 220 + s.random.nextInt(120); break;
                                        default: life = 260 + s.random.nextInt(180); break;
                                    }
                                    break;
                            }

                            float sz;
                            switch (s.shape) {
                                case "ENERGY": sz = 3f + s.random.nextFloat() * 4f; break;
                                case "MANDALA": sz = 1.2f + s.random.nextFloat() * 1.8f; break;
                                case "KALEIDOSCOPE": sz = 1.5f + s.random.nextFloat() * 2f; break;
                                case "SYMMETRY": sz = 2f + s.random.nextFloat() * 2f; break;
                                default: sz = 1.5f + s.random.nextFloat() * 2f; break;
                            }
                            // Argument order: x, y, heading, size, color, speed, lifetime in
                            // frames, tier code.
                            activeParticles.add(new Particle(sx, sy, sa, sz, sc, sSpeed, life, tier));
                        }

                        // Cleared before the update loop refills it, so deadParticles holds only
                        // the particles that expire in this frame.
                        deadParticles.clear();
                        // Walks backwards so that removing index i does not shift particles still
                        // to be visited.
                        for (int i = activeParticles.size() - 1; i >= 0; i--) {
                            Particle p = activeParticles.get(i);
                            float w = s.width, hgt = s.height;
                            float ax = s.touchX, ay = s.touchY, att = s.touchStrength;
                            Path t = p.trail;
                            float sp = p.speed;
                            p.elapsed += dt;

                            int ptn = StringUtils.tierOf(p.tier);
                            // Results 1 and 2 wander on a sine of elapsed time and, when touch
                            // strength is positive, add the bearing to the touch point scaled by
                            // that strength. They move at 0.3× or 0.15× frame speed, wrap with
                            // margins 20 or 30, and leave the trail alone. Result 3 turns slowly,
                            // moves at 2.2×, jumps to the opposite edge and extends its trail. Any
                            // other result wanders at a rate scaled by detail, steers harder,
                            // moves at full step, wraps and extends its trail.
                            switch (ptn) {
                                case 1:
                                    p.angle += (float) Math.sin(p.elapsed * 0.03) * 0.1f + 0.01f;
                                    if (att > 0) {
                                        p.angle += (float) Math.atan2(ay - p.y, ax - p.x) * att * 0.03f;
                                    }
                                    p.x += (float) Math.cos(p.angle) * sp * frameSpeed * 0.3f;
                                    p.y += (float) Math.sin(p.angle) * sp * frameSpeed * 0.3f;
                                    p.wrap(w, hgt, 20f);
                                    break;
                                case 2:
                                    p.angle += (float) Math.sin(p.elapsed * 0.02) * 0.05f + 0.005f;
                                    if (att > 0) {
                                        p.angle += (float) Math.atan2(ay - p.y, ax - p.x) * att * 0.02f;
                                    }
                                    p.x += (float) Math.cos(p.angle) * sp * frameSpeed * 0.15f;
                                    p.y += (float) Math.sin(p.angle) * sp * frameSpeed * 0.15f;
                                    p.wrap(w, hgt, 30f);
                                    break;
                                case 3:
                                    p.angle += 0.002f;
                                    p.x += (float) Math.cos(p.angle) * sp * frameSpeed * 2.2f;
                                    p.y += (float) Math.sin(p.angle) * sp * frameSpeed * 2.2f;
                                    if (p.x < 0) p.x = w;
                                    if (p.x > w) p.x = 0;
                                    if (p.y < 0) p.y = hgt;
                                    if (p.y > hgt) p.y = 0;
                                    t.lineTo(p.x, p.y);
                                    break;
                                default:
                                    p.angle += (float) Math.sin(detail * (p.elapsed * 0.02)) * 0.3f + 0.02f;
                                    if (att > 0) {
                                        p.angle += (float) Math.atan2(ay - p.y, ax - p.x) * att * 0.05f;
                                    }
                                    float step = sp * frameSpeed;
                                    p.x += (float) Math.cos(p.angle) * step;
                                    p.y += (float) Math.sin(p.angle) * step;
                                    p.wrap(w, hgt, 20f);
                                    t.lineTo(p.x, p.y);
                                    break;
                            }

                            // Age counts frames, not seconds, so lifetimes depend on the display
                            // refresh rate.
                            p.age++;
                            if (p.age >= p.lifetime) {
                                deadParticles.add(p);
                                activeParticles.remove(i);
                            }
                        }

                        // On a beat, emit a small burst from the center.
                        if (beat && s.audio != null) {
                            // On a beat with audio, two particles (three when bass exceeds 0.6)
                            // start at the center. Each gets a random heading, speed 2–6, size
                            // 2–4, tier code 2 and 40–80 frames of life. They are appended after
                            // the update loop, so they first move on the next frame.
                            int burst = bass > 0.6f ? 3 : 2;
                            for (int i = 0; i < burst; i++) {
                                float cx = s.width / 2f;
                                float cy = s.height / 2f;
                                float bAngle = s.random.nextFloat() * (float) (2 * Math.PI);
                                int bc = s.nextColor();
                                float bSpeed = 2f + s.random.nextFloat() * 4f;
                                int bLife = 40 + s.random.nextInt(41);
                                float bSz = 2f + s.random.nextFloat() * 2f;
                                activeParticles.add(new Particle(cx, cy, bAngle, bSz, bc, bSpeed, bLife, 2));
                            }
                        }

                        int lc = view.engine.layerCount;
                        int gp = view.glowPasses;
                        // When audio produces layers, glow passes are capped by the layer count;
                        // with layerCount 0 the full glowPasses is used. Example: 2 layers and 4
                        // passes give 2.
                        view.glowStrength = lc > 0 ? Math.min(lc, gp) : gp;

                        // The whole primary bitmap is painted with fadePaint before this frame's
                        // trails, so the new strokes land on top.
                        view.primaryCanvas.drawRect(0, 0,
                                view.primaryBitmap.getWidth(), view.primaryBitmap.getHeight(),
                                view.fadePaint);

                        float cx = view.primaryBitmap.getWidth() / 2f;
                        float cy = view.primaryBitmap.getHeight() / 2f;

                        // Only particles that expired this frame, are not faded and have a
                        // non-empty trail are drawn. They are drawn via drawSymmetric around the
                        // primary bitmap's center, onto both canvases when the secondary one
                        // exists.
                        for (Particle p : view.engine.deadParticles) {
                            if (!p.isFaded() && p.trail != null && !p.trail.isEmpty()) {
                                view.drawSymmetric(view.primaryCanvas, p, cx, cy);
                                if (view.secondaryCanvas != null) {
                                    view.drawSymmetric(view.secondaryCanvas, p, cx, cy);
                                }
                            }
                        }

                        // Still-active particles are drawn only when faded, and only to the
                        // secondary canvas.
                        if (view.secondaryCanvas != null) {
                            for (Particle p : view.engine.activeParticles) {
                                if (p.isFaded()) {
                                    view.drawFaded(view.secondaryCanvas, p, cx, cy);
                                }
                            }
                        }
                    }

                    view.invalidate();
                    Choreographer.getInstance().postFrameCallback(this);
                }
                return;
            case 1:
                InfiniteGeometryView itv = (InfiniteGeometryView) target;
                if (itv.attached) {
                    // The first frame seeds lastFrameTime, so its delta is 0. Later deltas are
                    // capped at 0.1 s.
                    if (itv.lastFrameTime == 0) {
                        itv.lastFrameTime = frameTimeNanos;
                    }
                    float iDelta = (frameTimeNanos - itv.lastFrameTime) / 1_000_000_000f;
                    if (iDelta > 0.1f) iDelta = 0.1f;
                    itv.lastFrameTime = frameTimeNanos;

                    // offsetY holds only this frame's delta, while offsetX accumulates elapsed
                    // seconds. Example: three 16 ms frames leave offsetY at 0.016 and add 0.048 to
                    // offsetX.
                    itv.offsetY = iDelta;
                    itv.offsetX += iDelta;

                    itv.invalidate();
                    Choreographer.getInstance().postFrameCallback(this);
                }
                return;
            // Any other kind runs the rebind runnable and does not re-post, so it fires on one
            // frame only.
            default:
                RebindHolder th = (RebindHolder) target;
                th.mRebindRunnable.run();
        }
    }
}
