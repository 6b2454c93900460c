/*
 * Fills a notification row. It sets the binding variable, the message, the relative time and the
 * unread dot, and it wires a click listener that carries the row's database key.
 */
package com.zenrovia.whiteboard.viewholders;

import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemNotificationBinding;
import com.zenrovia.whiteboard.model.Notification;

import unnamed.ClickActionListener;

/** A row of the notifications list; a tap marks it read and opens its link (ClickActionListener 13). */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ItemNotificationBinding binding;

    public NotificationViewHolder(ItemNotificationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Notification notification, String key) {
        binding.setNotification(notification);
        binding.tvMessage.setText(notification.getMessage());
        binding.tvTimestamp.setText(DateUtils.getRelativeTimeSpanString(
                notification.getCreatedAt(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // The dot is removed from layout once the notification is read, not just hidden.
        binding.viewUnreadDot.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
        // key is the notification's node key from the caller, and the listener needs it to act on
        // that record.
        binding.clContainer.setOnClickListener(new ClickActionListener(key, notification));
        binding.executePendingBindings();
    }
}
