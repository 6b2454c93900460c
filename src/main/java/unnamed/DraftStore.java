/*
 * Builds the built-in colouring templates and reads saved draft metadata. createTemplates
 * assembles nine templates from hand-placed Path geometry in coordinates centred on (500, 500),
 * then appends four built from recipe strings. Each region pairs an id, a display label and a
 * closed Path. rotatedOval is the shared helper that places the elongated petals, barbs and
 * branches. loadDrafts stands apart: it turns a JSON array kept in shared preferences into
 * ImageSource entries, and nothing is cached, so every createTemplates call rebuilds all Paths.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class without an instance.
 */
public abstract class DraftStore {

    /**
     * Returns a new list on each call holding thirteen templates in a fixed order: the nine built
     * region by region below, then the four generated ones.
     */
    public static ArrayList createTemplates() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Path path = new Path();
        // Centre disc of radius 100; the wedges below are cut back to radius 108, leaving an
        // 8-unit gap so the centre and wedges don't overlap.
        path.addCircle(500.0f, 500.0f, 100.0f, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
        arrayList2.add(new TherapyRegion("mandala_center", "Center", path));
        RectF rectF = new RectF(200.0f, 200.0f, 800.0f, 800.0f);
        int i = 0;
        while (i < 8) {
            Path path2 = new Path();
            path2.moveTo(500.0f, 500.0f);
            // Each wedge spans 44 of its 45 degrees on a 300-radius arc, leaving a 1-degree gap to
            // the next; wedge 2, for instance, runs from 90 to 134 degrees.
            path2.arcTo(rectF, i * 45.0f, 44.0f);
            path2.lineTo(500.0f, 500.0f);
            path2.close();
            Path hole = new Path();
            hole.addCircle(500.0f, 500.0f, 108.0f, Path.Direction.CW);
            // op replaces path2 with path2 minus the 108-radius disc, turning the pie slice into a
            // ring segment from 108 to 300.
            path2.op(hole, Path.Op.DIFFERENCE);
            arrayList2.add(new TherapyRegion(StringFormats.indexed(i, "mandala_wedge_"), "Wedge " + (i + 1), path2));
            i++;
        }
        int i2 = 0;
        while (i2 < 8) {
            double radians = Math.toRadians(i2 * 45);
            // Petals sit 380 from the centre with radius 65, covering 315 to 445, clear of the
            // wedges' 300 outer edge; petal 0 is centred at (880, 500).
            float cos = ((float) (Math.cos(radians) * 380.0d)) + 500.0f;
            float sin = ((float) (Math.sin(radians) * 380.0d)) + 500.0f;
            Path path3 = new Path();
            path3.addCircle(cos, sin, 65.0f, Path.Direction.CW);
            path3.setFillType(Path.FillType.EVEN_ODD);
            arrayList2.add(new TherapyRegion(StringFormats.indexed(i2, "mandala_petal_"), "Petal " + (i2 + 1), path3));
            i2++;
        }
        arrayList.add(new TherapyTemplate("mandala_01", "Simple Mandala", "mandala", "easy", -1, -16777216, arrayList2));
        ArrayList arrayList3 = new ArrayList();
        Path path4 = new Path();
        path4.addCircle(500.0f, 500.0f, 90.0f, Path.Direction.CW);
        path4.setFillType(Path.FillType.EVEN_ODD);
        arrayList3.add(new TherapyRegion("flower_center", "Center", path4));
        int i3 = 0;
        while (i3 < 5) {
            // Subtracting 90 degrees puts petal 0 directly above the centre at (500, 290), as y
            // grows downward in screen coordinates; the rest follow every 72 degrees.
            double radians2 = Math.toRadians((i3 * 72) - 90);
            float cos2 = ((float) (Math.cos(radians2) * 210.0d)) + 500.0f;
            float sin2 = ((float) (Math.sin(radians2) * 210.0d)) + 500.0f;
            Path path5 = new Path();
            // Petals of radius 100 at distance 210 reach from 110 to 310, outside the 90-radius
            // centre and inside the ring; neighbouring centres are about 247 apart, more than the
            // 200 at which they would touch, so petals stay separate.
            path5.addCircle(cos2, sin2, 100.0f, Path.Direction.CW);
            path5.setFillType(Path.FillType.EVEN_ODD);
            arrayList3.add(new TherapyRegion(StringFormats.indexed(i3, "flower_petal_"), "Petal " + (i3 + 1), path5));
            i3++;
        }
        Path path6 = new Path();
        Path.Direction direction = Path.Direction.CW;
        // Two same-direction circles under EVEN_ODD fill only where exactly one covers a point,
        // giving a ring from 325 to 460 rather than a full disc.
        path6.addCircle(500.0f, 500.0f, 460.0f, direction);
        path6.addCircle(500.0f, 500.0f, 325.0f, direction);
        path6.setFillType(Path.FillType.EVEN_ODD);
        arrayList3.add(new TherapyRegion("flower_bg", "Background Ring", path6));
        arrayList.add(new TherapyTemplate("flower_01", "Daisy", "flowers", "easy", -1, -16777216, arrayList3));
        ArrayList arrayList4 = new ArrayList();
        float[] fArr = new float[5];
        float[] fArr2 = new float[5];
        float[] fArr3 = new float[10];
        float[] fArr4 = new float[10];
        // Outer star points
        for (int i4 = 0; i4 < 5; i4++) {
            // Outer tip k lies on radius 400 at -90 + 72k degrees, so tip 0 points straight up.
            double radians3 = Math.toRadians((i4 * 72) - 90);
            fArr[i4] = ((float) (Math.cos(radians3) * 400.0d)) + 500.0f;
            fArr2[i4] = ((float) (Math.sin(radians3) * 400.0d)) + 500.0f;
        }
        // Inner star points, offset by half a step
        for (int i5 = 0; i5 < 5; i5++) {
            // -54 is -90 + 36, so inner vertex k lies between tip k and tip k+1, on radius 170.
            double radians4 = Math.toRadians((i5 * 72) - 54);
            fArr3[i5] = ((float) (Math.cos(radians4) * 170.0d)) + 500.0f;
            fArr4[i5] = ((float) (Math.sin(radians4) * 170.0d)) + 500.0f;
        }
        Path path7 = new Path();
        // The disc with the star's outline cut out under EVEN_ODD, so it overlaps no star region.
        path7.addCircle(500.0f, 500.0f, 460.0f, Path.Direction.CW);
        path7.moveTo(fArr[0], fArr2[0]);
        // Visits outer 0, inner 0, outer 1, and so on to inner 4, then wraps to outer 0 through
        // the modulo, giving the ten-vertex star outline as a second contour.
        for (int point = 0; point < 5; point++) {
            path7.lineTo(fArr3[point], fArr4[point]);
            path7.lineTo(fArr[(point + 1) % 5], fArr2[(point + 1) % 5]);
        }
        path7.close();
        path7.setFillType(Path.FillType.EVEN_ODD);
        arrayList4.add(new TherapyRegion("star_bg", "Background", path7));
        for (int i6 = 0; i6 < 5; i6++) {
            // i7 is the previous index, wrapping 0 to 4, so each triangle joins tip i6 to the two
            // inner vertices that flank it; for tip 0 these are inner 0 at -54 degrees and inner 4
            // at 234 degrees.
            int i7 = (i6 + 4) % 5;
            Path path8 = new Path();
            path8.moveTo(fArr[i6], fArr2[i6]);
            path8.lineTo(fArr3[i6], fArr4[i6]);
            path8.lineTo(fArr3[i7], fArr4[i7]);
            path8.close();
            path8.setFillType(Path.FillType.EVEN_ODD);
            arrayList4.add(new TherapyRegion(StringFormats.indexed(i6, "star_tip_"), "Tip " + (i6 + 1), path8));
        }
        // The pentagon through all five inner vertices fills what the tips leave, so the five tips
        // and this pentagon tile the star.
        Path path9 = new Path();
        path9.moveTo(fArr3[0], fArr4[0]);
        for (int i8 = 1; i8 < 5; i8++) {
            path9.lineTo(fArr3[i8], fArr4[i8]);
        }
        path9.close();
        path9.setFillType(Path.FillType.EVEN_ODD);
        arrayList4.add(new TherapyRegion("star_inner", "Inner Star", path9));
        arrayList.add(new TherapyTemplate("star_01", "Star", "geometric", "easy", -1, -16777216, arrayList4));
        ArrayList arrayList5 = new ArrayList();
        Path path10 = new Path();
        // Body oval is 60 wide and 390 tall, centred on x = 500.
        path10.addOval(new RectF(470.0f, 330.0f, 530.0f, 720.0f), Path.Direction.CW);
        path10.setFillType(Path.FillType.EVEN_ODD);
        arrayList5.add(new TherapyRegion("butterfly_body", "Body", path10));
        // Each wing is two cubic curves going out from the body and back; the right wings mirror
        // the left about x = 500, each x becoming 1000 minus x (490 to 510, 350 to 650, 80 to
        // 920).
        Path path11 = new Path();
        path11.moveTo(490.0f, 400.0f);
        path11.cubicTo(350.0f, 100.0f, 80.0f, 180.0f, 120.0f, 420.0f);
        path11.cubicTo(160.0f, 560.0f, 370.0f, 520.0f, 490.0f, 420.0f);
        path11.close();
        path11.setFillType(Path.FillType.EVEN_ODD);
        arrayList5.add(new TherapyRegion("butterfly_upper_left", "Upper Left Wing", path11));
        Path path12 = new Path();
        path12.moveTo(510.0f, 400.0f);
        path12.cubicTo(650.0f, 100.0f, 920.0f, 180.0f, 880.0f, 420.0f);
        path12.cubicTo(840.0f, 560.0f, 630.0f, 520.0f, 510.0f, 420.0f);
        path12.close();
        path12.setFillType(Path.FillType.EVEN_ODD);
        arrayList5.add(new TherapyRegion("butterfly_upper_right", "Upper Right Wing", path12));
        Path path13 = new Path();
        path13.moveTo(490.0f, 530.0f);
        path13.cubicTo(340.0f, 580.0f, 100.0f, 720.0f, 160.0f, 840.0f);
        path13.cubicTo(220.0f, 920.0f, 420.0f, 820.0f, 490.0f, 640.0f);
        path13.close();
        path13.setFillType(Path.FillType.EVEN_ODD);
        arrayList5.add(new TherapyRegion("butterfly_lower_left", "Lower Left Wing", path13));
        Path path14 = new Path();
        path14.moveTo(510.0f, 530.0f);
        path14.cubicTo(660.0f, 580.0f, 900.0f, 720.0f, 840.0f, 840.0f);
        path14.cubicTo(780.0f, 920.0f, 580.0f, 820.0f, 510.0f, 640.0f);
        path14.close();
        path14.setFillType(Path.FillType.EVEN_ODD);
        arrayList5.add(new TherapyRegion("butterfly_lower_right", "Lower Right Wing", path14));
        arrayList.add(new TherapyTemplate("butterfly_01", "Butterfly", "nature", "medium", -1, -16777216, arrayList5));
        ArrayList arrayList6 = new ArrayList();
        Path path15 = new Path();
        // Radius 140 leaves a 15-unit gap to the ray bases at 155; ray apexes at 420 likewise stop
        // 15 short of the ring starting at 435.
        path15.addCircle(500.0f, 500.0f, 140.0f, Path.Direction.CW);
        path15.setFillType(Path.FillType.EVEN_ODD);
        arrayList6.add(new TherapyRegion("sun_center", "Sun Center", path15));
        for (int i9 = 0; i9 < 8; i9++) {
            double radians5 = Math.toRadians(i9 * 45);
            float cos3 = (float) Math.cos(radians5);
            float sin3 = (float) Math.sin(radians5);
            // Direction perpendicular to the ray, for the base width
            double d = radians5 + 1.5707963267948966d;
            float cos4 = (float) Math.cos(d);
            float sin4 = (float) Math.sin(d);
            Path path16 = new Path();
            // Base corners lie 38 either side of the ray at radius 155, with the apex at 420; for
            // ray 0 that gives (655, 538), (920, 500) and (655, 462).
            float baseX = 155.0f * cos3 + 500.0f;
            float offsetX = cos4 * 38.0f;
            float baseY = 155.0f * sin3 + 500.0f;
            float offsetY = 38.0f * sin4;
            path16.moveTo(baseX + offsetX, baseY + offsetY);
            path16.lineTo((cos3 * 420.0f) + 500.0f, (sin3 * 420.0f) + 500.0f);
            path16.lineTo(baseX - offsetX, baseY - offsetY);
            path16.close();
            path16.setFillType(Path.FillType.EVEN_ODD);
            arrayList6.add(new TherapyRegion(StringFormats.indexed(i9, "sun_ray_"), "Ray " + (i9 + 1), path16));
        }
        Path path17 = new Path();
        Path.Direction direction2 = Path.Direction.CW;
        // Same EVEN_ODD ring technique as the daisy, here from 435 to 480.
        path17.addCircle(500.0f, 500.0f, 480.0f, direction2);
        path17.addCircle(500.0f, 500.0f, 435.0f, direction2);
        path17.setFillType(Path.FillType.EVEN_ODD);
        arrayList6.add(new TherapyRegion("sun_bg", "Background Ring", path17));
        arrayList.add(new TherapyTemplate("sun_01", "Sunshine", "nature", "easy", -1, -16777216, arrayList6));
        ArrayList arrayList7 = new ArrayList();
        Path path18 = new Path();
        path18.addCircle(500.0f, 500.0f, 55.0f, Path.Direction.CW);
        path18.setFillType(Path.FillType.EVEN_ODD);
        arrayList7.add(new TherapyRegion("lotus_center", "Center", path18));
        // Parallel arrays, one entry per ring from inner to outer: distance from centre, petal
        // half-width, petal half-height, and the name used in ids and labels.
        float[] fArr5 = {155.0f, 252.0f, 355.0f};
        float[] fArr6 = {28.0f, 37.0f, 47.0f};
        float[] fArr7 = {52.0f, 68.0f, 88.0f};
        String[] strArr = {"inner", "mid", "outer"};
        for (int i10 = 0; i10 < 3; i10++) {
            float f10 = fArr5[i10];
            float f11 = fArr6[i10];
            float f12 = fArr7[i10];
            for (int i11 = 0; i11 < 8; i11++) {
                float f13 = i11 * 45.0f;
                double radians6 = Math.toRadians(f13);
                // rotatedOval receives half-height f12 and half-width f11; in ring 0, petal 0 is
                // centred at (655, 500) and turned 90 degrees, so its 52 long radius lies along x
                // from 603 to 707.
                Path petal = rotatedOval(((float) Math.cos(radians6)) * f10 + 500.0f,
                        ((float) Math.sin(radians6)) * f10 + 500.0f, f12, f11, 90.0f - f13);
                // Gives ids such as lotus_mid_2 with the label Mid Petal 3: the ring name with its
                // first letter upper-cased, then the 1-based petal number.
                arrayList7.add(new TherapyRegion("lotus_" + strArr[i10] + "_" + i11,
                        strArr[i10].substring(0, 1).toUpperCase() + strArr[i10].substring(1) + " Petal " + (i11 + 1), petal));
            }
        }
        arrayList.add(new TherapyTemplate("lotus_01", "Lotus Flower", "flowers", "medium", -1, -16777216, arrayList7));
        ArrayList arrayList8 = new ArrayList();
        Path path19 = new Path();
        // Quill narrows from 24 wide at y 900 to 20 wide at y 110, centred on x = 500; barbs are
        // placed off its edges at 490 and 510.
        path19.moveTo(490.0f, 110.0f);
        path19.lineTo(510.0f, 110.0f);
        path19.lineTo(512.0f, 900.0f);
        path19.lineTo(488.0f, 900.0f);
        path19.close();
        path19.setFillType(Path.FillType.EVEN_ODD);
        arrayList8.add(new TherapyRegion("feather_quill", "Quill", path19));
        int i12 = 0;
        // Cosine and sine of 30 degrees are computed once, outside the loop, and reused for every
        // barb.
        float cos5 = (float) Math.cos(Math.toRadians(30.0d));
        float sin5 = (float) Math.sin(Math.toRadians(30.0d));
        while (i12 < 13) {
            // Barbs are longest in the middle of the quill
            float pow = 100.0f - (((float) Math.pow((i12 - 6) / 6.0d, 2.0d)) * 55.0f);
            float f14 = pow * cos5;
            // Row i12 sits at y = 185 + 42 * i12, so the 13 rows span 185 to 689; the barb centre
            // is then moved out by length * cos30 and up by length * sin30. For i12 = 6 the length
            // is 100 and the left centre is (403.4, 387).
            float f15 = (42.0f * i12) + 185.0f;
            float f16 = f15 - (pow * sin5);
            Path leftBarb = rotatedOval(490.0f - (1.0f * f14), f16, pow, 7.0f, -125.0f);
            int i13 = i12 + 1;
            arrayList8.add(new TherapyRegion(StringFormats.indexed(i12, "feather_left_"), "Left Barb " + i13, leftBarb));
            // The right barb mirrors the left about x = 500: its centre x is 1000 minus the left
            // one and its rotation is negated.
            arrayList8.add(new TherapyRegion(StringFormats.indexed(i12, "feather_right_"), StringFormats.indexed(i13, "Right Barb "), rotatedOval(f14 + 510.0f, f16, pow, 7.0f, 125.0f)));
            // i13, the 1-based barb number, also serves as the loop increment.
            i12 = i13;
        }
        arrayList.add(new TherapyTemplate("feather_01", "Feather", "nature", "medium", -1, -16777216, arrayList8));
        ArrayList arrayList9 = new ArrayList();
        Path path20 = new Path();
        // Hexagon with a vertex every 60 degrees on radius 48, starting at (548, 500).
        for (int i14 = 0; i14 < 6; i14++) {
            double radians7 = Math.toRadians(i14 * 60);
            float cos6 = ((float) Math.cos(radians7) * 48.0f) + 500.0f;
            float sin6 = ((float) Math.sin(radians7) * 48.0f) + 500.0f;
            if (i14 == 0) {
                path20.moveTo(cos6, sin6);
            } else {
                path20.lineTo(cos6, sin6);
            }
        }
        path20.close();
        path20.setFillType(Path.FillType.EVEN_ODD);
        arrayList9.add(new TherapyRegion("snow_center", "Centre", path20));
        int i15 = 0;
        while (i15 < 6) {
            float f17 = i15 * 60.0f;
            double radians8 = Math.toRadians(f17);
            float cos7 = (float) Math.cos(radians8);
            float sin7 = (float) Math.sin(radians8);
            // Arm 0 is centred at (734, 500) with half-length 186 turned 90 degrees, so it runs
            // along x from radius 48, the hexagon vertex, out to radius 420.
            Path arm = rotatedOval((cos7 * 234.0f) + 500.0f, (234.0f * sin7) + 500.0f, 186.0f, 14.0f, 90.0f - f17);
            int number = i15 + 1;
            arrayList9.add(new TherapyRegion(StringFormats.indexed(i15, "snow_arm_"), "Arm " + number, arm));
            // f18 and f19 point 90 degrees either side of the arm, and each side branch is centred
            // one half-length out that way; for arm 0 the left inner branch is centred at (665,
            // 445), turned 180 degrees, and spans y 390 to 500.
            float f18 = f17 - 90.0f;
            float f19 = f17 + 90.0f;
            double radians9 = Math.toRadians(f18);
            double radians10 = Math.toRadians(f19);
            float cos8 = (float) Math.cos(radians9);
            float sin8 = (float) Math.sin(radians9);
            float cos9 = (float) Math.cos(radians10);
            float sin9 = (float) Math.sin(radians10);
            float f20 = 90.0f - f18;
            float f21 = 90.0f - f19;
            // Inner branches attach 165 along the arm with half-length 55 and half-width 11; the
            // outer ones attach at 300 with 40 and 10.
            float f22 = (cos7 * 165.0f) + 500.0f;
            float f23 = (165.0f * sin7) + 500.0f;
            Path t2 = rotatedOval((cos8 * 55.0f) + f22, (sin8 * 55.0f) + f23, 55.0f, 11.0f, f20);
            Path t3 = rotatedOval((cos9 * 55.0f) + f22, (sin9 * 55.0f) + f23, 55.0f, 11.0f, f21);
            arrayList9.add(new TherapyRegion(StringHelpers.indexed(i15, "snow_ib_", "_L"), StringFormats.indexed(number, "Inner Branch L"), t2));
            arrayList9.add(new TherapyRegion(StringHelpers.indexed(i15, "snow_ib_", "_R"), StringFormats.indexed(number, "Inner Branch R"), t3));
            float outerX = (cos7 * 300.0f) + 500.0f;
            float f24 = (300.0f * sin7) + 500.0f;
            Path t4 = rotatedOval((cos8 * 40.0f) + outerX, (sin8 * 40.0f) + f24, 40.0f, 10.0f, f20);
            Path t5 = rotatedOval((cos9 * 40.0f) + outerX, f24 + (40.0f * sin9), 40.0f, 10.0f, f21);
            arrayList9.add(new TherapyRegion(StringHelpers.indexed(i15, "snow_ob_", "_L"), StringFormats.indexed(number, "Outer Branch L"), t4));
            arrayList9.add(new TherapyRegion(StringHelpers.indexed(i15, "snow_ob_", "_R"), StringFormats.indexed(number, "Outer Branch R"), t5));
            // The tip is a diamond centred 420 along the arm, reaching 22 each way along it and
            // 12.1 (22 * 0.55) across; for arm 0 its corners are (942, 500), (920, 487.9), (898,
            // 500) and (920, 512.1).
            float f25 = (cos7 * 420.0f) + 500.0f;
            float f26 = (420.0f * sin7) + 500.0f;
            Path path21 = new Path();
            float f27 = cos7 * 22.0f;
            float f28 = sin7 * 22.0f;
            path21.moveTo(f25 + f27, f26 + f28);
            path21.lineTo((cos8 * 22.0f * 0.55f) + f25, (sin8 * 22.0f * 0.55f) + f26);
            path21.lineTo(f25 - f27, f26 - f28);
            path21.lineTo((cos9 * 22.0f * 0.55f) + f25, f26 + (sin9 * 22.0f * 0.55f));
            path21.close();
            path21.setFillType(Path.FillType.EVEN_ODD);
            arrayList9.add(new TherapyRegion(StringFormats.indexed(i15, "snow_tip_"), StringFormats.indexed(number, "Tip "), path21));
            i15++;
        }
        arrayList.add(new TherapyTemplate("snowflake_01", "Crystal Snowflake", "geometric", "hard", -1, -16777216, arrayList9));
        ArrayList arrayList10 = new ArrayList();
        Path path22 = new Path();
        path22.addCircle(500.0f, 500.0f, 48.0f, Path.Direction.CW);
        path22.setFillType(Path.FillType.EVEN_ODD);
        arrayList10.add(new TherapyRegion("cm_center", "Centre", path22));
        for (int i17 = 0; i17 < 6; i17++) {
            float f29 = i17 * 60.0f;
            double radians11 = Math.toRadians(f29);
            // Six inner petals, centred 110 from the middle, each with half-height 42 and
            // half-width 22.
            Path innerPetal = rotatedOval(((float) Math.cos(radians11)) * 110.0f + 500.0f,
                    ((float) Math.sin(radians11)) * 110.0f + 500.0f, 42.0f, 22.0f, 90.0f - f29);
            arrayList10.add(new TherapyRegion(StringFormats.indexed(i17, "cm_ipetal_"), "Inner Petal " + (i17 + 1), innerPetal));
        }
        RectF rectF2 = new RectF(230.0f, 230.0f, 770.0f, 770.0f);
        for (int i18 = 0; i18 < 12; i18++) {
            Path path23 = new Path();
            path23.moveTo(500.0f, 500.0f);
            // Twelve wedges, each taking 28 of its 30 degrees on a 270 radius and leaving a
            // 2-degree gap; the 143-radius hole below cuts each into a ring segment from 143 to
            // 270.
            path23.arcTo(rectF2, i18 * 30.0f, 28.0f);
            path23.lineTo(500.0f, 500.0f);
            path23.close();
            Path hole2 = new Path();
            hole2.addCircle(500.0f, 500.0f, 143.0f, Path.Direction.CW);
            path23.op(hole2, Path.Op.DIFFERENCE);
            path23.setFillType(Path.FillType.EVEN_ODD);
            arrayList10.add(new TherapyRegion(StringFormats.indexed(i18, "cm_wedge_"), "Wedge " + (i18 + 1), path23));
        }
        for (int i19 = 0; i19 < 12; i19++) {
            // The extra 15 degrees centres each dot on the middle of a wedge's 30-degree step;
            // radius 20 at distance 310 spans 290 to 330, beyond the wedges' 270 edge and inside
            // the inner ring at 345.
            double radians12 = Math.toRadians((i19 * 30.0f) + 15.0f);
            float dotX = ((float) Math.cos(radians12)) * 310.0f + 500.0f;
            float dotY = ((float) Math.sin(radians12)) * 310.0f + 500.0f;
            Path dot = new Path();
            dot.addCircle(dotX, dotY, 20.0f, Path.Direction.CW);
            dot.setFillType(Path.FillType.EVEN_ODD);
            arrayList10.add(new TherapyRegion(StringFormats.indexed(i19, "cm_dot_"), "Dot " + (i19 + 1), dot));
        }
        Path path24 = new Path();
        Path.Direction direction3 = Path.Direction.CW;
        // Two thin EVEN_ODD rings, 345 to 375 and 430 to 460.
        path24.addCircle(500.0f, 500.0f, 375.0f, direction3);
        path24.addCircle(500.0f, 500.0f, 345.0f, direction3);
        path24.setFillType(Path.FillType.EVEN_ODD);
        arrayList10.add(new TherapyRegion("cm_ring1", "Inner Ring", path24));
        Path path25 = new Path();
        path25.addCircle(500.0f, 500.0f, 460.0f, direction3);
        path25.addCircle(500.0f, 500.0f, 430.0f, direction3);
        path25.setFillType(Path.FillType.EVEN_ODD);
        arrayList10.add(new TherapyRegion("cm_ring2", "Outer Ring", path25));
        arrayList.add(new TherapyTemplate("mandala_02", "Complex Mandala", "mandala", "hard", -1, -16777216, arrayList10));
        // The last four templates come from recipe strings, each parsed by TemplateLookup.parse
        // and built by AppUtils.createTherapyTemplate, then appended after the nine above.
        TemplateLookup roseRecipe = TemplateLookup.parse("gen_rose_k5_s7");
        ExecutorService executorService = ExecutorHolder.executor;
        arrayList.add(AppUtils.createTherapyTemplate(roseRecipe));
        arrayList.add(AppUtils.createTherapyTemplate(TemplateLookup.parse("gen_wave_n6_s12")));
        arrayList.add(AppUtils.createTherapyTemplate(TemplateLookup.parse("gen_spiro_R5r3_s1")));
        arrayList.add(AppUtils.createTherapyTemplate(TemplateLookup.parse("gen_super_STAR_s3")));
        return arrayList;
    }

    public static ArrayList loadDrafts(Context context) {
        // Reads drafts_json from the therapy_drafts_meta preferences in mode 0 (private); when
        // nothing is stored, an empty list is returned.
        String string = context.getSharedPreferences("therapy_drafts_meta", 0).getString("drafts_json", null);
        if (string != null) {
            ArrayList arrayList = new ArrayList();
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Missing keys take org.json defaults: an empty string for the three text
                    // fields and 0 for savedAt, filledCount and totalRegions; an element that is
                    // not an object makes getJSONObject throw.
                    arrayList.add(new ImageSource(jSONObject.optString("templateId"), jSONObject.optString("templateName"), jSONObject.optString("thumbnailPath"), jSONObject.optLong("savedAt"), jSONObject.optInt("filledCount"), jSONObject.optInt("totalRegions")));
                }
            } catch (JSONException unused) {
            }
            return arrayList;
        }
        return new ArrayList();
    }

    /** Oval of the given half-height and half-width, rotated by the given degrees and centred at (x, y). */
    public static Path rotatedOval(float f, float f2, float f3, float f4, float f5) {
        Path path = new Path();
        float f6 = -f4;
        float f7 = -f3;
        // The oval is built centred on the origin so the rotation below spins it in place; f4 sets
        // its x extent and f3 its y extent before rotation.
        path.addOval(new RectF(f6, f7, f4, f3), Path.Direction.CW);
        Matrix matrix = new Matrix();
        // setRotate followed by postTranslate rotates first and moves second; translating first
        // would swing the oval around the origin instead. Positive degrees turn +x toward +y, so
        // 90 lays a vertical long axis along x.
        matrix.setRotate(f5);
        matrix.postTranslate(f, f2);
        Path path2 = new Path();
        // transform writes the result into path2 and leaves the origin-centred path as it was.
        path.transform(matrix, path2);
        path2.setFillType(Path.FillType.EVEN_ODD);
        return path2;
    }
}
