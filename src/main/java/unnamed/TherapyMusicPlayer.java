/*
 * Holds the music state and has no behaviour. player is typed Object and starts null, playing
 * starts false, and only type is fixed at construction.
 */
package unnamed;

/**
 * Background music of the colour therapy screen: the MediaPlayer that the screen creates, and
 * whether it is playing. The type is the number the screen passes.
 */
public final class TherapyMusicPlayer {
    public final int type;
    public Object player;
    public boolean playing;

    public TherapyMusicPlayer(int type) {
        this.type = type;
    }
}
