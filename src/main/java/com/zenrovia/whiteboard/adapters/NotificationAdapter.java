/*
 * Binds live Notification records from a Firebase Realtime Database query to rows built from
 * item_notification. Unlike the drawing adapters, it does not write the key into the model.
 * onBindViewHolder passes the model and its database key to NotificationViewHolder.bind as
 * separate arguments.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemNotificationBinding;
import com.zenrovia.whiteboard.model.Notification;
import com.zenrovia.whiteboard.viewholders.NotificationViewHolder;

/**
 * Adapter for the notification list, backed by FirebaseRecyclerAdapter.
 */
public class NotificationAdapter extends FirebaseRecyclerAdapter<Notification, NotificationViewHolder> {

    public NotificationAdapter(FirebaseRecyclerOptions<Notification> options) {
        super(options);
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNotificationBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull NotificationViewHolder holder,
                                    int position, @NonNull Notification model) {
        // getRef(position).getKey() is the child key of the snapshot at this position; the other
        // adapters get the same key through getSnapshots().getSnapshot(position).
        holder.bind(model, getRef(position).getKey());
    }
}
