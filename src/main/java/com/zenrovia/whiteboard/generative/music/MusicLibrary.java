/*
 * Holds a fixed, in-memory list of built-in tracks whose stream URLs all share one base address,
 * and lets callers fetch the whole list or look up one track by its id.
 */
package com.zenrovia.whiteboard.generative.music;

import com.zenrovia.whiteboard.R;

import java.util.Arrays;
import java.util.List;

/**
 * Central catalogue of available built-in tracks.
 */
public final class MusicLibrary {

    /**
     * Read once when the class loads; setting the system property "whiteboard.r2.url" before then
     * replaces the host, and each track URL is this value plus a file name.
     */
    private static final String BASE =
            System.getProperty("whiteboard.r2.url", "https://music-host.example") + "/download/music/";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException; the last constructor argument is the duration in seconds.
     */
    private static final List<MusicTrack> TRACKS = Arrays.asList(
            new MusicTrack("dentaneosuchus_hunt", "Dentaneosuchus Hunt", "Percussion",
                    R.drawable.ic_play_arrow,
                    BASE + "Dentaneosuchus_Hunt.mp3", 308),
    new MusicTrack("ambient_drift",      "Ambient Drift",      "Ambient",
                            R.drawable.ic_play_arrow, BASE + "ambient_drift.mp3",      212),
            new MusicTrack("electric_pulse",     "Electric Pulse",     "Electronic",
                            R.drawable.ic_play_arrow, BASE + "electric_pulse.mp3",     198),
            new MusicTrack("classical_dawn",     "Classical Dawn",     "Classical",
                            R.drawable.ic_play_arrow, BASE + "classical_dawn.mp3",     245),
            new MusicTrack("lofi_chill",         "Lo-Fi Chill",        "Lo-Fi",
                            R.drawable.ic_play_arrow, BASE + "lofi_chill.mp3",         167),
            new MusicTrack("synthwave_nights",   "Synthwave Nights",   "Synthwave",
                            R.drawable.ic_play_arrow, BASE + "synthwave_nights.mp3",   203),
            new MusicTrack("percussion_rain",    "Percussion Rain",    "Percussion",
                            R.drawable.ic_play_arrow, BASE + "percussion_rain.mp3",    176),
            new MusicTrack("world_echoes",       "World Echoes",       "World",
                            R.drawable.ic_play_arrow, BASE + "world_echoes.mp3",       221),
            new MusicTrack("nature_breeze",      "Nature Breeze",      "Nature",
                            R.drawable.ic_play_arrow, BASE + "nature_breeze.mp3",      193),
            new MusicTrack("jazz_canvas",        "Jazz Canvas",        "Jazz",
                            R.drawable.ic_play_arrow, BASE + "jazz_canvas.mp3",        238)
    );

    private MusicLibrary() {}

    /**
     * Returns the shared list itself, not a copy, so a set call would change it for every caller.
     */
    public static List<MusicTrack> getTracks() { return TRACKS; }

    public static MusicTrack findById(String id) {
        // A null id yields null instead of throwing.
        if (id == null) return null;
        // Linear scan in list order, so the first matching id wins; unknown ids fall through to
        // null.
        for (MusicTrack t : TRACKS) if (t.id.equals(id)) return t;
        return null;
    }
}
