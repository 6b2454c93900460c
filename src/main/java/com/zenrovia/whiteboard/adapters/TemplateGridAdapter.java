/*
 * Binds live Template records from a Firebase Realtime Database query to grid cells built from
 * item_template_grid. Each bind first copies the snapshot key into the model as its id, then puts
 * the template on the binding, logs an analytics event with that id, and attaches a click handler.
 * The optional OnTemplateClickListener receives the tapped template.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemTemplateGridBinding;
import com.zenrovia.whiteboard.firebase.AnalyticsHelper;
import com.zenrovia.whiteboard.model.Template;

/**
 * Adapter for the template grid, extends FirebaseRecyclerAdapter for live Firebase data.
 */
public class TemplateGridAdapter extends FirebaseRecyclerAdapter<Template, TemplateGridAdapter.TemplateGridViewHolder> {

    /**
     * Gets the template with its id already set from the snapshot key.
     */
    public interface OnTemplateClickListener {
        void onTemplateClick(Template model);
    }

    /**
     * Null until setOnTemplateClickListener is called; taps are ignored while it is null.
     */
    private OnTemplateClickListener listener;

    public TemplateGridAdapter(FirebaseRecyclerOptions<Template> options) {
        super(options);
    }

    public void setOnTemplateClickListener(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TemplateGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTemplateGridBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_template_grid, parent, false);
        return new TemplateGridViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull TemplateGridViewHolder holder,
                                    int position, @NonNull Template model) {
        // Capture the Firebase push key as ID
        model.setId(getSnapshots().getSnapshot(position).getKey());
        // The id is written first because the analytics call below reads it. That event is logged
        // on every bind, so a template that scrolls out and back in is counted again.
        holder.binding.setTemplate(model);
        holder.binding.executePendingBindings();
        
        // Log analytics event for template thumbnail rendering
        AnalyticsHelper.logTemplateThumbnailRendered(model.getId());
        
        // The listener field is read at tap time, so the listener can be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onTemplateClick(model);
        });
    }

    /**
     * Keeps the binding so onBindViewHolder can set the template without looking up views.
     */
    public static class TemplateGridViewHolder extends RecyclerView.ViewHolder {
        ItemTemplateGridBinding binding;

        public TemplateGridViewHolder(ItemTemplateGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
