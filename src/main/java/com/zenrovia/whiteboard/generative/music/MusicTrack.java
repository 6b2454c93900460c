package com.zenrovia.whiteboard.generative.music;

import java.util.Locale;

/**
 * Represents a single music track that the user can select.
 *
 * <p>The player plays directly from {@link #r2Url}; no local asset is required.</p>
 */
public class MusicTrack {
    /** Unique identifier for this track. */
    public final String id;

    /** Human-readable display name. */
    public final String title;

    /** Genre label. */
    public final String genre;

    /**
     * Drawable resource ID for the genre icon.
     */
    public final int genreIconRes;

    /**
     * Remote URL the track is streamed from.
     */
    public final String r2Url;

    /** Track duration in seconds. */
    public final int durationSeconds;

    /**
     * No validation: nulls and any duration are stored as given, but findById expects a non-null
     * id.
     */
    public MusicTrack(String id, String title, String genre,
                      int genreIconRes, String r2Url, int durationSeconds) {
        this.id              = id;
        this.title           = title;
        this.genre           = genre;
        this.genreIconRes    = genreIconRes;
        this.r2Url           = r2Url;
        this.durationSeconds = durationSeconds;
    }

    /** Returns a formatted duration string, e.g. "3:42". */
    public String getFormattedDuration() {
        // Minutes are not wrapped into hours: 222 s gives "3:42" and 3725 s gives "62:05".
        // Locale.US keeps ASCII digits on every device.
        int mins = durationSeconds / 60;
        int secs = durationSeconds % 60;
        return String.format(Locale.US, "%d:%02d", mins, secs);
    }
}
