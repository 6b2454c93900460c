/*
 * Holds the icon and name views of a brush-category row whose root is a LinearLayout. inflate
 * builds the row and always goes through bind. bind looks each child up by id in turn and creates
 * the holder only when both are found.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBrushCategoryBinding {
    private final LinearLayout rootView;
    public final ImageView ivCategoryIcon;
    public final TextView tvCategoryName;

    public static ItemBrushCategoryBinding bind(View rootView2) {
        // i tracks the id being looked up, so the exception after the nested checks names the
        // first view not found. For example, if the icon is present but the name is missing, i
        // holds R.id.tvCategoryName.
        int i = R.id.ivCategoryIcon;
        ImageView ivCategoryIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivCategoryIcon);
        if (ivCategoryIcon2 != null) {
            i = R.id.tvCategoryName;
            TextView tvCategoryName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCategoryName);
            if (tvCategoryName2 != null) {
                return new ItemBrushCategoryBinding((LinearLayout) rootView2, ivCategoryIcon2, tvCategoryName2);
            }
        }
        // Thrown for the first missing child. The root itself is cast to LinearLayout without a
        // check, so a different root type fails with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * No parent and no attach, so the row is returned detached.
     */
    public static ItemBrushCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * attachToRoot true with a null viewGroup throws at addView.
     */
    public static ItemBrushCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Always inflates with attach false, so viewGroup only shapes the layout params, and
        // attaching is done by the explicit addView below.
        View rootView2 = layoutInflater.inflate(R.layout.item_brush_category, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView2);
        }
        return bind(rootView2);
    }

    private ItemBrushCategoryBinding(LinearLayout rootView2, ImageView ivCategoryIcon2, TextView tvCategoryName2) {
        this.rootView = rootView2;
        this.ivCategoryIcon = ivCategoryIcon2;
        this.tvCategoryName = tvCategoryName2;
    }
}
