/*
 * Exposes band levels, beat state and tempo as plain getters with no setters.
 */
package unnamed;

/** Live audio features that the generative art engine reads once per frame. */
public interface AudioAnalyzer {
    float getAmplitude();
    float getBass();
    float getMid();
    float getTreble();
    boolean isBeat();
    float getBeatPulse();
    int getEstimatedBpm();
}
