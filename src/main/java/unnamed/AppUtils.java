/*
 * Builds colour therapy templates as lists of named Android Path regions on a 1000 by 1000 canvas
 * centred on (500, 500). createTherapyTemplate picks a generator from the ordinal of the lookup's
 * type: a rose curve (also the fallback), concentric wavy bands, a spirograph cut into sectors, or
 * nested superformula rings. Each generator reads its parameters from the lookup by key and clamps
 * or repairs them. It then builds outlines, two of them through the shared helpers buildWavePoints
 * and addSmoothQuadPath, and wraps the regions in a TherapyTemplate with Color.WHITE and
 * Color.BLACK arguments. Regions are kept apart either by EVEN_ODD holes or by Path boolean
 * operations, which fall back to the uncut path when they fail.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.util.ArrayList;

/**
 * Generators of the colour therapy templates, drawn on a 1000 by 1000 canvas.
 */
public abstract class AppUtils {

    /**
     * Starts at the first (x, y) pair. Each following pair up to the second-last becomes a
     * quadratic control point, and each curve ends at the midpoint between that pair and the next,
     * so the outline passes through midpoints rather than samples and has no corners. The final
     * pair only feeds the last midpoint, and close() draws a straight line from there back to the
     * first pair. Arrays shorter than four floats add nothing, and exactly four give only a move
     * and a close.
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
     * Chooses a generator from the ordinal of lookup.type: 0 and any unlisted ordinal build the
     * rose curve, 1 the harmonic wave, 2 the spirograph and 3 the superformula.
     */
    public static TherapyTemplate createTherapyTemplate(TemplateLookup lookup) {
        ArrayList<TherapyRegion> removeRegion;
        switch (EnumOrdinals.ordinal(lookup.type)) {
            case 0:
                return createRoseCurveTemplate(lookup);
            case 1:
                // The float read for "n" (fallback 6) is truncated and clamped to 3..8, the number
                // of wave crests on each outline; 2.9 becomes 3 and 12 becomes 8.
                int waveCount = Math.max(3, Math.min(8, (int) lookup.getFloat("n", 6.0f)));
                removeRegion = new ArrayList<>();
                String id = lookup.getId();
                // Band i runs from inner[i] to outer[i], and each outer radius equals the next
                // inner one. The four bands therefore tile 80..460 around the centre disc, whose
                // wavy edge is the same outline as band 0's inner edge.
                float[] inner = {80.0f, 170.0f, 280.0f, 380.0f};
                float[] outer = {170.0f, 280.0f, 380.0f, 460.0f};
                Path center = new Path();
                // The centre uses the decreasing-angle point order, the same order used for every
                // inner edge below.
                addSmoothQuadPath(center, buildWavePoints(inner[0], waveCount, false));
                center.setFillType(Path.FillType.EVEN_ODD);
                removeRegion.add(new TherapyRegion(id.concat("_center"), "Center", center));
                for (int i = 0; i < 4; i++) {
                    Path ring = new Path();
                    // Both wavy outlines go into one path; with EVEN_ODD the area inside both
                    // counts twice and becomes a hole, leaving only the wavy annulus between them.
                    addSmoothQuadPath(ring, buildWavePoints(outer[i], waveCount, true));
                    addSmoothQuadPath(ring, buildWavePoints(inner[i], waveCount, false));
                    ring.setFillType(Path.FillType.EVEN_ODD);
                    removeRegion.add(new TherapyRegion(id + "_band_" + i, "Band " + (i + 1), ring));
                }
                return new TherapyTemplate(id, StringUtils.surround(waveCount, "Harmonic Wave (n=", ")"), "generative", "medium", Color.WHITE, Color.BLACK, removeRegion);
            case 2:
                // R and r are truncated to integers; r below 1 becomes 1, and R is raised to r + 1
                // when not larger, so d = R - r is at least 1. For example, R 2 and r 4 give R 5.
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
                // Example: R 5, r 3 gives d 2, h 4.2 and scale 420 / 6.2.
                float h = (d * 0.6f) + r2;
                // d + h is the farthest the pen can get from the centre, so this scale keeps the
                // curve within 420 of (500, 500).
                float scale = 420.0f / (d + h);
                // greatest common divisor of R and r
                int divisor = R;
                int remainder;
                for (int fa = band3; fa != 0; fa = remainder) {
                    remainder = divisor % fa;
                    divisor = fa;
                }
                // The curve closes after r / gcd turns of t and has R / gcd lobes, which is also
                // the number of sector regions; R 6 and r 4 give gcd 2, 3 sectors and t up to 4π.
                int numPetals = R / divisor;
                ArrayList<TherapyRegion> removeRegion3 = new ArrayList<>();
                String id3 = lookup.getId();
                // 180 line segments per petal are sampled over t from 0 to 2π·r / gcd, so R 5, r 3 draws
                // 900 segments.
                int pixelsPerPeriod = numPetals * 180;
                Path spiro = new Path();
                float startX = 0.0f;
                float startY = 0.0f;
                for (int s2 = 0; s2 <= pixelsPerPeriod; s2++) {
                    // band3 / divisor is exact integer division because the gcd divides r. x adds
                    // cos(t)·d and cos(d/r·t)·h, and y subtracts the second sine term: a
                    // hypotrochoid of a circle of radius r rolling inside one of radius R.
                    double t = s2 * 6.283185307179586d * (band3 / divisor) / pixelsPerPeriod;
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
                spiro.lineTo(startX, startY);
                spiro.close();
                // EVEN_ODD makes areas the self-crossing curve overlaps an even number of times
                // count as outside, so the spiro shape has holes.
                spiro.setFillType(Path.FillType.EVEN_ODD);
                float degreesPerPetal = 360.0f / ((float) numPetals);
                for (int p2 = 0; p2 < numPetals; p2++) {
                    Path fill = new Path();
                    fill.moveTo(500.0f, 500.0f);
                    // Each sector is a wedge from the centre bounded by a radius-490 arc starting
                    // at p·360/numPetals degrees from the positive x-axis. arcTo without
                    // forceMoveTo joins the centre to the arc start with a straight line. With 5
                    // lobes the wedges start at 0, 72, 144, 216 and 288 degrees.
                    fill.arcTo(new RectF(10.0f, 10.0f, 990.0f, 990.0f), ((float) p2) * degreesPerPetal, degreesPerPetal);
                    fill.lineTo(500.0f, 500.0f);
                    fill.close();
                    fill.setFillType(Path.FillType.EVEN_ODD);
                    Path petalShape = new Path();
                    // Intersecting the wedge with the spiro shape keeps the part of the curve
                    // inside that sector. If the operation fails or leaves nothing, an error is
                    // reported and the whole wedge is used, so every sector still yields a region.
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
                // On failure the background falls back to the full circle without reporting.
                if (!bgMinusSpiro.op(bgCircle, spiro, Path.Op.DIFFERENCE)) {
                    bgMinusSpiro = bgCircle;
                }
                bgMinusSpiro.setFillType(Path.FillType.EVEN_ODD);
                removeRegion3.add(new TherapyRegion(id3.concat("_bg"), "Background", bgMinusSpiro));
                // Up to 5 lobes is medium; more is hard.
                String spirographDifficulty = numPetals <= 5 ? "medium" : "hard";
                return new TherapyTemplate(id3, "Spirograph (R=" + R + ",r=" + band3 + ")", "generative", spirographDifficulty, Color.WHITE, Color.BLACK, removeRegion3);
            case 3:
                // preset is truncated and capped at the last entry of EnumOrdinals.values(3). The
                // chosen entry's ordinal 0 gives Organic, 1 gives Star, and any other ordinal
                // keeps the Crystal values set above.
                int preset = (int) lookup.getFloat("preset", 1.0f);
                int[] presets = EnumOrdinals.values(3);
                int preset2 = EnumOrdinals.ordinal(presets[Math.min(preset, presets.length - 1)]);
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
                // Each band's peak radius is 460 times its fill: 138, 253, 368 and 460.
                float[] bandFills = {0.3f, 0.55f, 0.8f, 1.0f};
                ArrayList<TherapyRegion> removeRegion4 = new ArrayList<>();
                String id4 = lookup.getId();
                Path[] bands = new Path[4];
                for (int band4 = 0; band4 < 4; band4++) {
                    float maxR = 460.0f * bandFills[band4];
                    double[] rawR = new double[360];
                    double maxRaw = 0.0d;
                    for (int s3 = 0; s3 < 360; s3++) {
                        // The radius is (|sin θ|^m1 + |cos θ|^m2)^(-1/n3), with n3 floored at 0.01
                        // to avoid dividing by zero. Because m1 equals m2 in every preset here,
                        // the sum repeats every π/2 of θ. θ spans a2·π/2 over the circle, so the
                        // shape repeats a2 times: 5 for Organic and Star, 8 for Crystal.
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
                    // Dividing by the largest raw radius puts the shape's farthest point exactly
                    // on maxR; a zero maximum is replaced by 1 to avoid dividing by zero.
                    if (maxRaw == 0.0d) {
                        maxRaw = 1.0d;
                    }
                    // Sample 360 reuses index 0, so the outline returns to its start before
                    // close(). Every band scales the same raw radii by a larger maxR, so each band
                    // contains the one before it.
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
                    // Subtracting the previous band leaves the ring between two consecutive
                    // outlines. A failure or an empty result is reported, and the whole band is
                    // used instead, which then overlaps the inner regions.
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
                // The radius-490 background circle fully contains the outer band, whose peak is
                // 460; on failure the full circle is used without reporting.
                if (!bgMinusShape.op(bgBand, bands[3], Path.Op.DIFFERENCE)) {
                    bgMinusShape = bgBand;
                }
                bgMinusShape.setFillType(Path.FillType.EVEN_ODD);
                removeRegion4.add(new TherapyRegion(id4.concat("_bg"), "Background", bgMinusShape));
                return new TherapyTemplate(id4, StringUtils.concat("Superformula (", name, ")"), "generative", "medium", Color.WHITE, Color.BLACK, removeRegion4);
            default:
                return createRoseCurveTemplate(lookup);
        }
    }

    public static TherapyTemplate createRoseCurveTemplate(TemplateLookup lookup) {
        // k is truncated and clamped to 2..7. Odd k gives k petal regions and even k gives 2k, so
        // k 4 gives 8 regions of 45 degrees and k 5 gives 5 regions of 72 degrees.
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
            // 361 samples sweep one petal's angle at radius 400·|cos(k·angle)|. Odd samples only
            // become control points: each even sample ends a quadratic curve at the midpoint
            // between itself and the previous odd sample, so the outline passes near the samples
            // but not through them.
            for (int s = 0; s <= 360; s++) {
                double angle = baseAngle + ((((double) s) * petalAngle) / 360.0d);
                float r = 400.0f * ((float) Math.abs(Math.cos(((double) skProps) * angle)));
                float x = 500.0f + (((float) Math.cos(angle)) * r);
                float y = 500.0f + (((float) Math.sin(angle)) * r);
                // The first sample is joined to the centre by a straight line, so each petal is a
                // closed fan from (500, 500).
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
            // Removing the radius-50 centre disc keeps petals from overlapping the Center region.
            petal.op(center, Path.Op.DIFFERENCE);
            petal.setFillType(Path.FillType.EVEN_ODD);
            removeRegion.add(new TherapyRegion(id + "_petal_" + p, "Petal " + (p + 1), petal));
        }
        Path outer = new Path();
        outer.addCircle(500.0f, 500.0f, 490.0f, Path.Direction.CW);
        // Two same-direction circles with EVEN_ODD leave the annulus from 415 to 490, clear of the
        // petals, whose radius never exceeds 400.
        outer.addCircle(500.0f, 500.0f, 415.0f, Path.Direction.CW);
        outer.setFillType(Path.FillType.EVEN_ODD);
        removeRegion.add(new TherapyRegion(id.concat("_ring"), "Outer Ring", outer));
        // With k clamped to 2..7, k 2, 3 and 5 are easy (4, 3 and 5 petals), k 4 and 7 are medium
        // (8 and 7), and k 6 is hard (12).
        String difficulty = maxPetals <= 6 ? "easy" : maxPetals <= 10 ? "medium" : "hard";
        return new TherapyTemplate(id, StringUtils.surround(skProps, "Rose Curve (k=", ")"), "generative", difficulty, Color.WHITE, Color.BLACK, removeRegion);
    }

    /**
     * Returns 200 interleaved (x, y) points, 400 floats, around (500, 500) at radius +
     * 25·sin(n·t), so radius 80 ranges over 55..105 for any n. With counterClockwise the index
     * runs 0..199 in increasing angle. Otherwise it runs from 200 down to 1: the same positions in
     * reverse, starting at the angle-0 point, since 200 steps make a full turn.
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
}
