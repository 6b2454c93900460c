/*
 * Abstract holder for a music track row: it keeps the genre icon, three text views and a
 * now-playing marker, plus the track and the now-playing flag that fill them. Static inflate and
 * bind overloads hand R.layout.item_music_track to RebindHolder and cast the result to this type.
 * Subclasses implement setTrack and setIsNowPlaying. The getters only read the protected fields,
 * which ItemMusicTrackBindingImpl's setters write.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.generative.music.MusicTrack;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemMusicTrackBinding extends RebindHolder {

    @NonNull
    public final ImageView ivGenreIcon;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvGenre;

    @NonNull
    public final TextView tvTrackTitle;

    @NonNull
    public final View vNowPlaying;

    /**
     * These start as null and false until a setter runs; getTrack and getIsNowPlaying return them
     * exactly as stored.
     */
    protected MusicTrack mTrack;
    protected boolean mIsNowPlaying;

    public ItemMusicTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGenreIcon, TextView tvDuration, TextView tvGenre, TextView tvTrackTitle,
            View vNowPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGenreIcon = ivGenreIcon;
        this.tvDuration = tvDuration;
        this.tvGenre = tvGenre;
        this.tvTrackTitle = tvTrackTitle;
        this.vNowPlaying = vNowPlaying;
    }

    @NonNull
    public static ItemMusicTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // A null component makes this the same call as the deprecated four-argument overload with
        // null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemMusicTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ItemMusicTrackBinding.
        return (ItemMusicTrackBinding) RebindHolder.inflateInternal(inflater, R.layout.item_music_track, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMusicTrackBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Passes a null component, so the final call uses a null root with attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemMusicTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemMusicTrackBinding) RebindHolder.inflateInternal(inflater, R.layout.item_music_track, null, false, component);
    }

    /**
     * Binds an existing view under the item_music_track layout id with a null component.
     */
    public static ItemMusicTrackBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ItemMusicTrackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMusicTrackBinding) RebindHolder.bind(component, view, R.layout.item_music_track);
    }

    /**
     * Abstract; in ItemMusicTrackBindingImpl it stores the value, sets its own dirty bit and
     * notifies id 8.
     */
    public abstract void setIsNowPlaying(boolean IsNowPlaying);

    public boolean getIsNowPlaying() {
        return mIsNowPlaying;
    }
    public abstract void setTrack(@Nullable MusicTrack Track);

    @Nullable
    public MusicTrack getTrack() {
        return mTrack;
    }
}
