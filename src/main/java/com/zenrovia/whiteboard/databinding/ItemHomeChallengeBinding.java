/*
 * Abstract holder for the home challenge card: it keeps a join button and four text views as
 * public final fields and offers static inflate and bind entry points. Every entry point ends in
 * RebindHolder.inflateInternal or RebindHolder.bind with R.layout.item_home_challenge and casts
 * the result to this type. The non-deprecated overloads pass a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemHomeChallengeBinding extends RebindHolder {

    @NonNull
    public final MaterialButton btnJoinChallenge;

    @NonNull
    public final TextView tvChallengeDescription;

    @NonNull
    public final TextView tvChallengeTitle;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvParticipants;

    /**
     * Stores the views supplied by a subclass constructor; the local field count goes to
     * RebindHolder unchanged.
     */
    public ItemHomeChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnJoinChallenge, TextView tvChallengeDescription,
            TextView tvChallengeTitle, TextView tvCountdown, TextView tvParticipants) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoinChallenge = btnJoinChallenge;
        this.tvChallengeDescription = tvChallengeDescription;
        this.tvChallengeTitle = tvChallengeTitle;
        this.tvCountdown = tvCountdown;
        this.tvParticipants = tvParticipants;
    }

    /**
     * Delegates with a null component, so its result matches the deprecated four-argument form
     * called with null.
     */
    @NonNull
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ItemHomeChallengeBinding.
        return (ItemHomeChallengeBinding) RebindHolder.inflateInternal(inflater, R.layout.item_home_challenge, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Passes a null component, and the final call then uses a null root with attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemHomeChallengeBinding) RebindHolder.inflateInternal(inflater, R.layout.item_home_challenge, null, false, component);
    }

    /**
     * Works on a view that is already inflated, with no inflation step. It looks up a binding
     * under the item_home_challenge layout id with a null component.
     */
    public static ItemHomeChallengeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ItemHomeChallengeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeChallengeBinding) RebindHolder.bind(component, view, R.layout.item_home_challenge);
    }
}
