/*
 * Holds a music entry's public fields and converts it into a MusicTrack, filling gaps with
 * fallbacks.
 */
package com.zenrovia.whiteboard.model;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.generative.music.MusicTrack;

import androidx.annotation.Keep;

@Keep
public class MusicItem {
    public String title;
    public String url;
    public String genre;
    public int durationSeconds;
    public boolean active = true;

    public MusicItem() {}

    private static int genreIconRes(String genreKey) {
        if (genreKey == null) return R.drawable.ic_play_arrow;
        // The key is lowercased and trimmed before the switch. Every key, null included, gets
        // ic_play_arrow.
        switch (genreKey.toLowerCase().trim()) {
            default:          return R.drawable.ic_play_arrow;
        }
    }

    public MusicTrack toMusicTrack(String id) {
        // Null fields become "" for id and url, "Unknown Track" for title and "Music" for genre.
        // The active flag is not passed on.
        return new MusicTrack(
            id != null ? id : "",
            title != null ? title : "Unknown Track",
            genre != null ? genre : "Music",
            genreIconRes(genre),
            url != null ? url : "",
            durationSeconds
        );
    }
}
