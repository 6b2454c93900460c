/*
 * Gives every item of a RecyclerView the same margin on all four sides.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing, read from a dimension resource, on every side of each grid item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(Context context, int offsetDimenId) {
        // Resolved to whole pixels once, at construction.
        this.offset = context.getResources().getDimensionPixelSize(offsetDimenId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset, so with offset 8 px the gap between two
        // items is 16 px, while the edges get 8 px.
        outRect.set(offset, offset, offset, offset);
    }
}
