/*
 * Converts a generated template's recipe between three forms: its fields, the id that getId writes
 * and find reads back, and a built-in name that parse reads. Parameters are copied into a TreeMap,
 * so they are kept sorted by key. As a result, getId gives the same id for the same recipe
 * whatever order the input map had.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Recipe of a generated colour therapy template: formula type, seed and parameters. Its id
 * ("gen_" type "_" seed, then "_" key "=" value per parameter) names the template, so a saved
 * template id can be turned back into the recipe with find.
 */
public final class TemplateLookup {
    public final long seed;
    public final int type;
    public final Map<String, Float> params;

    public TemplateLookup(long seed, int type, Map<String, Float> params) {
        this.seed = seed;
        this.type = type;
        this.params = new TreeMap<>(params);
    }

    public float getFloat(String key, float def) {
        Float value = params.get(key);
        return value != null ? value : def;
    }

    public String getId() {
        StringBuilder id = new StringBuilder("gen_").append(type).append('_').append(seed);
        for (Map.Entry<String, Float> e : params.entrySet()) {
            // For example, type 1, seed 42 and params {k=5.0} give "gen_1_42_k=5.0". A Float value
            // always prints with a decimal point.
            id.append('_').append(e.getKey()).append('=').append(e.getValue());
        }
        return id.toString();
    }

    /** The recipe an id names, or null when it is no generated template's id. */
    public static TemplateLookup find(String id) {
        if (id == null || !id.startsWith("gen_")) return null;
        // parts[1] is the type, parts[2] the seed and every later part one key=value pair. For
        // example, "gen_1_42_k=5.0" gives type 1, seed 42 and k 5.0.
        String[] parts = id.split("_");
        try {
            Map<String, Float> params = new TreeMap<>();
            for (int i = 3; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                params.put(kv[0], Float.parseFloat(kv[1]));
            }
            return new TemplateLookup(Long.parseLong(parts[2]), Integer.parseInt(parts[1]), params);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The recipe of a built-in template name such as "gen_rose_k5_s7": the formula (rose, wave,
     * spiro or super), its parameters as letter and number pairs ("R5r3" gives R 5 and r 3; a
     * super shape names its preset: ORGANIC, STAR or CRYSTAL) and the seed after "s".
     */
    public static TemplateLookup parse(String recipe) {
        String[] parts = recipe.split("_");
        // rose gives 1 and super gives 4. An unknown formula name gives indexOf -1, so type 0.
        int type = java.util.Arrays.asList("rose", "wave", "spiro", "super").indexOf(parts[1]) + 1;
        Map<String, Float> params = new TreeMap<>();
        long seed = 0;
        for (int i = 2; i < parts.length; i++) {
            String part = parts[i];
            // Only the last part can be the seed, and only when it is "s" followed by digits;
            // otherwise the seed stays 0. For example, "gen_rose_k5_s7" gives type 1, k 5 and seed
            // 7.
            if (i == parts.length - 1 && part.matches("s\\d+")) {
                seed = Long.parseLong(part.substring(1));
            } else if (type == 4) {
                // A part that is not one of the three presets stores -1 as the preset.
                params.put("preset", (float) java.util.Arrays.asList("ORGANIC", "STAR", "CRYSTAL").indexOf(part));
            } else {
                // A letter with no number after it is skipped. Later pairs with the same letter
                // overwrite earlier ones.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("([A-Za-z])(\\d+(?:\\.\\d+)?)").matcher(part);
                while (m.find()) params.put(m.group(1), Float.parseFloat(m.group(2)));
            }
        }
        return new TemplateLookup(seed, type, params);
    }
}
