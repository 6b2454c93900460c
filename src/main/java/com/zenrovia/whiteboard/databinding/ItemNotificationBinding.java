/*
 * Abstract holder for a notification row. It keeps the container, actor photo, header, message and
 * timestamp texts, a follow button, an unread dot and a barrier, plus the Notification shown in
 * them. Static inflate and bind overloads pass R.layout.item_notification to RebindHolder and cast
 * the result to this type; the non-deprecated forms pass a null component. A subclass implements
 * setNotification, and getNotification returns the protected field as stored.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Notification;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ItemNotificationBinding extends RebindHolder {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton btnFollow;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ShapeableImageView ivActorPhoto;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTimestamp;

    @NonNull
    public final View viewUnreadDot;

    /**
     * Null until a subclass's setNotification stores a value; getNotification reads it directly.
     */
    protected Notification mNotification;

    /**
     * Assigns the eight views in the order given; the local field count goes to RebindHolder
     * unchanged.
     */
    public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, MaterialButton btnFollow, ConstraintLayout clContainer,
            ShapeableImageView ivActorPhoto, TextView tvHeader, TextView tvMessage,
            TextView tvTimestamp, View viewUnreadDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnFollow = btnFollow;
        this.clContainer = clContainer;
        this.ivActorPhoto = ivActorPhoto;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
        this.tvTimestamp = tvTimestamp;
        this.viewUnreadDot = viewUnreadDot;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, matching the deprecated four-argument form called with
        // null.
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ItemNotificationBinding.
        return (ItemNotificationBinding) RebindHolder.inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Passes a null component, so the final call uses a null root with attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemNotificationBinding) RebindHolder.inflateInternal(inflater, R.layout.item_notification, null, false, component);
    }

    /**
     * Binds an existing view under the item_notification layout id with a null component.
     */
    public static ItemNotificationBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNotificationBinding) RebindHolder.bind(component, view, R.layout.item_notification);
    }

    /**
     * Abstract: each concrete binding decides how the new value is stored and marked for its next
     * binding pass.
     */
    public abstract void setNotification(@Nullable Notification Notification);

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }
}
