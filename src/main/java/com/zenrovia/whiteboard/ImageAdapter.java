/*
 * Recycler adapter over the .jpg files of the whiteboard folder, sorted newest first; each row
 * loads its file with Glide into the draw_item image and opens DetailActivity with the file's
 * absolute path on tap. The list is filled in the constructor and again on each refreshData call.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrovia.whiteboard.util.FilesUtil;
import com.zenrovia.whiteboard.views.DrawingViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The drawings saved on this device: every image in the whiteboard folder, newest first.
 */
public class ImageAdapter extends RecyclerView.Adapter<DrawingViewHolder> {

    private final Context context;
    private final List<File> images = new ArrayList<>();

    public ImageAdapter(Context context) {
        this.context = context;
        refreshData();
    }

    /** Lists the folder again; the caller notifies the change. */
    public void refreshData() {
        images.clear();
        // The suffix test is case-sensitive, so a file ending in .JPG is left out; listFiles
        // returns null when the folder is missing or cannot be read, and that leaves the list
        // empty.
        File[] files = FilesUtil.getWhiteboardDir(context).listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files != null) {
            images.addAll(Arrays.asList(files));
            // Comparing b to a puts the larger modification time first: files modified at 100 and
            // 200 are listed 200, then 100.
            Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
    }

    public void setDataLoadListener(DrawingsFragment.DataLoadListener dataLoadListener) {
        // The files are already listed, so the data counts as loaded at once.
        dataLoadListener.onDataLoad();
    }

    @NonNull
    @Override
    public DrawingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_item, parent, false);
        return new DrawingViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawingViewHolder holder, int position) {
        // The holder's setDrawing loads Storage URLs only, so the file is shown here; a tap opens it.
        File image = images.get(position);
        ImageView view = holder.itemView.findViewById(R.id.iv_draw);
        Glide.with(context).load(image).into(view);
        // The lambda captures this row's File, and each bind replaces the listener, so a recycled
        // row opens the file it currently shows.
        view.setOnClickListener(v -> context.startActivity(
                new Intent(context, DetailActivity.class).putExtra("LOCAL_FILE_PATH", image.getAbsolutePath())));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
