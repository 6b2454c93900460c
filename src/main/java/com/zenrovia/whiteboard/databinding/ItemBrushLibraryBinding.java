/*
 * Holds the overflow button, preview image and name of a brush-library row rooted in a
 * LinearLayout. inflate creates the row and delegates to bind. bind looks up the three children by
 * id in a fixed order and constructs the holder only if all are present.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBrushLibraryBinding {
    public final ImageButton btnBrushOverflow;
    public final ImageView ivBrushPreview;
    private final LinearLayout rootView;
    public final TextView tvBrushName;

    public static ItemBrushLibraryBinding bind(View rootView2) {
        // i always holds the id most recently searched for. For example, if the overflow button
        // and preview exist but the name does not, the message reports R.id.tvBrushName.
        int i = R.id.btnBrushOverflow;
        ImageButton btnBrushOverflow2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.btnBrushOverflow);
        if (btnBrushOverflow2 != null) {
            i = R.id.ivBrushPreview;
            ImageView ivBrushPreview2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivBrushPreview);
            if (ivBrushPreview2 != null) {
                i = R.id.tvBrushName;
                TextView tvBrushName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvBrushName);
                if (tvBrushName2 != null) {
                    return new ItemBrushLibraryBinding((LinearLayout) rootView2, btnBrushOverflow2, ivBrushPreview2, tvBrushName2);
                }
            }
        }
        // Reached when any of the three lookups returns null. The unchecked root cast to
        // LinearLayout happens only after all three children are found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and leaves the row detached.
     */
    public static ItemBrushLibraryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * A true attachToRoot with a null viewGroup throws NullPointerException at addView.
     */
    public static ItemBrushLibraryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates with attach false, so viewGroup only supplies layout params, and attaching
        // happens through addView afterwards.
        View rootView2 = layoutInflater.inflate(R.layout.item_brush_library, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView2);
        }
        return bind(rootView2);
    }

    /**
     * Arguments follow the declared lookup order rather than field order, with the root first.
     */
    private ItemBrushLibraryBinding(LinearLayout rootView2, ImageButton btnBrushOverflow2, ImageView ivBrushPreview2, TextView tvBrushName2) {
        this.rootView = rootView2;
        this.btnBrushOverflow = btnBrushOverflow2;
        this.ivBrushPreview = ivBrushPreview2;
        this.tvBrushName = tvBrushName2;
    }
}
