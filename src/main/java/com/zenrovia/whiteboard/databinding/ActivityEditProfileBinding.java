/*
 * Declares the typed handle for the edit-profile layout. It holds nine public final view fields
 * that are set once through the constructor, a User kept in mUser and returned by getUser, and
 * static factories that inflate or bind that layout. The three non-deprecated factories read
 * BindingUtil.mapper and delegate to the deprecated overloads with a null component. Those
 * overloads call RebindHolder.inflateInternal or bind with R.layout.activity_edit_profile and cast
 * the result to this type. Setting the user goes through the abstract setUser, so a subclass can
 * flag the change and schedule a rebind.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.RebindHolder;
import unnamed.BindingUtil;

public abstract class ActivityEditProfileBinding extends RebindHolder {

    /**
     * Written by the subclass's setUser, and null until a user is set. getUser returns it as it
     * is.
     */
    protected User mUser;
    public final MaterialButton btnSave;
    public final TextInputEditText etBio;
    public final TextInputEditText etName;
    public final TextInputEditText etWebsite;
    public final ShapeableImageView ivAvatar;
    public final TextInputLayout tilBio;
    public final TextInputLayout tilName;
    public final TextInputLayout tilWebsite;
    public final MaterialToolbar toolbar;

    /**
     * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
     * this order. The types alone can't tell apart the three TextInputEditText arguments or the
     * three TextInputLayout arguments, so a swap among them still compiles.
     */
    public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnSave
        , TextInputEditText etBio
        , TextInputEditText etName
        , TextInputEditText etWebsite
        , ShapeableImageView ivAvatar
        , TextInputLayout tilBio
        , TextInputLayout tilName
        , TextInputLayout tilWebsite
        , MaterialToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etBio = etBio;
        this.etName = etName;
        this.etWebsite = etWebsite;
        this.ivAvatar = ivAvatar;
        this.tilBio = tilBio;
        this.tilName = tilName;
        this.tilWebsite = tilWebsite;
        this.toolbar = toolbar;
    }

    /**
     * The implementation in this package stores the value in mUser, marks it dirty and requests a
     * rebind. Null is accepted.
     */
    public abstract void setUser(@Nullable User user);
    @Nullable
    public User getUser() {
        return mUser;
    }

    @CheckResult
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // reading the mapper makes sure it is initialised
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Forwards with a null component, so no binding component is supplied to the new binding.
        return inflate(inflater, root, attachToRoot, null);
    }
    @CheckResult
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Resolves to the deprecated two-argument overload, which inflates without a parent and
        // without attaching.
        return inflate(inflater, null);
    }
    @CheckResult
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Wraps a view that already holds the inflated layout instead of inflating a new one.
        return bind(view, null);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another class
        // for this layout id.
        return (ActivityEditProfileBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_edit_profile,
                root, attachToRoot, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false, so the caller must
        // add the returned root view to a parent.
        return (ActivityEditProfileBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_edit_profile,
                null, false, component);
    }
    @CheckResult
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Note the argument order: component first, then view and layout id, unlike the public
        // bind(view, component).
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
