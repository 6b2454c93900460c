/*
 * Plain mutable record of one burst particle; the code that moves and draws it reads and writes
 * the fields directly.
 */
package unnamed;

/**
 * One particle of a colour therapy burst: position, velocity, colour, size and shape
 * (0 circle, 1 rectangle, 2 star).
 */
public final class Particle2 {
    public float x;
    public float y;
    public float vx;
    public float vy;
    public int color;
    public float size;
    public int shape;
}
