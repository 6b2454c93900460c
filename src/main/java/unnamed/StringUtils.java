package unnamed;

import java.util.Random;

public final class StringUtils {
    private StringUtils() {}

    /** A random value from base to base + spread, times scale. */
    public static float randomRange(Random random, float base, float spread, float scale) {
        return (base + random.nextFloat() * spread) * scale;
    }

    /** The motion tier (1 to 4) of a particle's tier value. */
    public static int tierOf(int tier) {
        return tier;
    }
}
