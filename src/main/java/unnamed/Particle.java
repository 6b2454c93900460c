/*
 * Holds the mutable state of one particle for two different users. The generative simulation
 * builds it with the full constructor, which sets position, angle, speed, tier and a trail path,
 * and then changes the fields in place. The confetti uses the empty constructor and only the
 * velocity, radius and alpha fields. wrap keeps a particle inside an area grown by a margin and
 * restarts its trail where it reappears.
 */
package unnamed;

import android.graphics.Path;

/**
 * One moving particle. The generative art engine moves it by angle and speed and traces its trail;
 * the dot-to-dot confetti moves it by velocity and fades it by alpha.
 */
public final class Particle {
    public float x;
    public float y;
    public float angle;
    public float baseSize;
    public int color;
    public float speed;
    public int lifetime;
    public int age;
    public int tier;
    /** Seconds since the particle was spawned. */
    public float elapsed;
    /** Drawn shape of a tier 1 or 2 particle: 2 snowflake, 3 star. */
    public int shape;
    public int points = 6;
    public float baseAngle;
    public final Path trail = new Path();

    // Confetti
    public float vx;
    public float vy;
    public float radius;
    public float alpha;

    public Particle() {}

    public Particle(float x, float y, float angle, float baseSize, int color, float speed, int lifetime, int tier) {
        this.x = x;
        this.y = y;
        this.angle = angle;
        // baseAngle keeps the spawn angle, so later changes to angle can still refer back to it.
        this.baseAngle = angle;
        this.baseSize = baseSize;
        this.color = color;
        this.speed = speed;
        this.lifetime = lifetime;
        this.tier = tier;
        // Tier 1 maps to shape 2 and tier 2 maps to shape 3. Every other tier gets 0, which
        // matches the tiers for which isFaded is true.
        this.shape = tier == 1 || tier == 2 ? tier + 1 : 0;
        // Opens the trail's first contour at the spawn point, so segments added later start from
        // there.
        trail.moveTo(x, y);
    }

    /** Tiers 1 and 2 leave no trail: they are drawn as shapes that fade in and out with age. */
    public boolean isFaded() {
        return tier == 1 || tier == 2;
    }

    /** Moves a particle that left the area, grown by margin, to the opposite side. */
    public void wrap(float width, float height, float margin) {
        boolean wrapped = false;
        // Each axis is checked on its own, so a corner exit moves both. For example, with width
        // 1080 and margin 20, an x of -25 becomes 1100 and an x of 1101 becomes -20.
        if (x < -margin) { x = width + margin; wrapped = true; }
        else if (x > width + margin) { x = -margin; wrapped = true; }
        if (y < -margin) { y = height + margin; wrapped = true; }
        else if (y > height + margin) { y = -margin; wrapped = true; }
        // The trail starts anew on the other side instead of crossing the view.
        if (wrapped) trail.moveTo(x, y);
    }
}
