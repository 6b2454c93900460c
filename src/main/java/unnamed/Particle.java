package unnamed;

/**
 * One confetti particle: position, velocity per frame, radius, opacity (0..1) and colour.
 */
public final class Particle {
    public float x;
    public float y;
    public float vx;
    public float vy;
    public float radius;
    public float alpha;
    public int color;
}
