/*
 * Generates the built-in dot-to-dot templates in code. Star and heart points come from angle
 * formulas, and the house is a fixed list. template turns each flat x,y array into numbered dots,
 * each with a note.
 */
package unnamed;

import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in dot-to-dot templates (a star, a heart and a house), in the 1000-unit-wide template
 * space. Each dot carries a note of the scale C4 to C5, in turn.
 */
public final class ClassKeys {

    public static List<DotToDotTemplate> builtInTemplates() {
        List<DotToDotTemplate> templates = new ArrayList<>();
        float[] star = new float[20];
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees, alternating
            // between outer radius 420 and inner radius 170 around the centre 500,500. Example:
            // i=0 gives (500, 80), and i=1 gives about (600, 362.5).
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? 420f : 170f;
            star[i * 2] = 500f + (float) Math.cos(angle) * r;
            star[i * 2 + 1] = 500f + (float) Math.sin(angle) * r;
        }
        templates.add(template("star", "Star", "shapes", "easy", star));
        float[] heart = new float[32];
        for (int i = 0; i < 16; i++) {
            // Sixteen samples of the heart curve scaled by 25. y is subtracted because screen y
            // grows downward. Example: t=0 gives (500, 325), the dip at the top middle.
            double t = Math.PI * 2 * i / 16;
            heart[i * 2] = 500f + (float) (25 * 16 * Math.pow(Math.sin(t), 3));
            heart[i * 2 + 1] = 450f - (float) (25 * (13 * Math.cos(t) - 5 * Math.cos(2 * t)
                    - 2 * Math.cos(3 * t) - Math.cos(4 * t)));
        }
        templates.add(template("heart", "Heart", "shapes", "medium", heart));
        templates.add(template("house", "House", "objects", "easy", new float[]{
                300, 800, 300, 450, 500, 250, 700, 450, 700, 800, 560, 800, 560, 620, 440, 620, 440, 800}));
        return templates;
    }

    /**
     * Builds new lists on each call, so callers get their own copy.
     */
    public static List<DotToDotTemplate> getTemplates() {
        return builtInTemplates();
    }

    private static DotToDotTemplate template(String id, String title, String category, String difficulty, float[] xy) {
        List<DotPoint> dots = new ArrayList<>();
        // Dots are numbered from 1 in array order. Notes follow the index and wrap with the modulo
        // when a shape has more dots than notes; an odd trailing value would be dropped.
        for (int i = 0; i < xy.length / 2; i++) {
            dots.add(new DotPoint(i + 1, xy[i * 2], xy[i * 2 + 1],
                    AppReviewHelper.NOTE_NAMES[i % AppReviewHelper.NOTE_NAMES.length]));
        }
        return new DotToDotTemplate(id, title, category, difficulty, dots);
    }
}
