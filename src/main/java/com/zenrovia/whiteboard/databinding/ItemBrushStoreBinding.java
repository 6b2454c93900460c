/*
 * Holds the eight child views of a brush-store card whose root is a MaterialCardView. The children
 * are an add-to-palette button, an overflow button, an added chip, a preview image, and four text
 * fields for name, creator, downloads and likes. inflate creates the card and always goes through
 * bind. bind checks each child by id in a fixed sequence and builds the holder only when all eight
 * are found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBrushStoreBinding {
    public final MaterialButton btnAddToPalette;
    public final ImageButton btnStoreOverflow;
    public final Chip chipAdded;
    public final ImageView ivStorePreview;
    private final MaterialCardView rootView;
    public final TextView tvStoreBrushName;
    public final TextView tvStoreCreator;
    public final TextView tvStoreDownloads;
    public final TextView tvStoreLikes;

    /**
     * The view types come from casts on ViewBindings.findChildViewById results. A child with the
     * right id but the wrong class fails with ClassCastException, not the missing-view message.
     */
    public static ItemBrushStoreBinding bind(View rootView2) {
        // i is updated before each lookup, so after the nested checks it names the view that
        // failed. For example, if every child through tvStoreDownloads is found but tvStoreLikes
        // is not, the message reports R.id.tvStoreLikes.
        int i = R.id.btnAddToPalette;
        MaterialButton btnAddToPalette2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, R.id.btnAddToPalette);
        if (btnAddToPalette2 != null) {
            i = R.id.btnStoreOverflow;
            ImageButton btnStoreOverflow2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.btnStoreOverflow);
            if (btnStoreOverflow2 != null) {
                i = R.id.chipAdded;
                Chip chipAdded2 = (Chip) ViewBindings.findChildViewById(rootView2, R.id.chipAdded);
                if (chipAdded2 != null) {
                    i = R.id.ivStorePreview;
                    ImageView ivStorePreview2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivStorePreview);
                    if (ivStorePreview2 != null) {
                        i = R.id.tvStoreBrushName;
                        TextView tvStoreBrushName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStoreBrushName);
                        if (tvStoreBrushName2 != null) {
                            i = R.id.tvStoreCreator;
                            TextView tvStoreCreator2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStoreCreator);
                            if (tvStoreCreator2 != null) {
                                i = R.id.tvStoreDownloads;
                                TextView tvStoreDownloads2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStoreDownloads);
                                if (tvStoreDownloads2 != null) {
                                    i = R.id.tvStoreLikes;
                                    TextView tvStoreLikes2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvStoreLikes);
                                    if (tvStoreLikes2 != null) {
                                        // Only reached when all eight lookups succeeded. The root
                                        // is cast to MaterialCardView without a check here, so any
                                        // other root type throws ClassCastException.
                                        return new ItemBrushStoreBinding((MaterialCardView) rootView2, btnAddToPalette2, btnStoreOverflow2, chipAdded2, ivStorePreview2, tvStoreBrushName2, tvStoreCreator2, tvStoreDownloads2, tvStoreLikes2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers every failed lookup branch above, using whatever id i held when the chain
        // stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * No parent and no attach, so the card comes back detached from any hierarchy.
     */
    public static ItemBrushStoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * getRoot and getRootCardView return the same object; the latter keeps the MaterialCardView
     * type.
     */
    public View getRoot() {
        return getRootCardView();
    }

    public MaterialCardView getRootCardView() {
        return this.rootView;
    }

    /**
     * With attachToRoot true, a null viewGroup throws NullPointerException at addView.
     */
    public static ItemBrushStoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflation always uses attach false, so viewGroup only provides layout params. Attaching
        // is done by addView below, which puts the card at the end of viewGroup's children.
        View rootView2 = layoutInflater.inflate(R.layout.item_brush_store, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView2);
        }
        return bind(rootView2);
    }

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order, with the
     * root first. Four TextViews are passed in a row, so swapping two of them compiles and shows,
     * for example, likes in the downloads field.
     */
    private ItemBrushStoreBinding(MaterialCardView rootView2, MaterialButton btnAddToPalette2, ImageButton btnStoreOverflow2, Chip chipAdded2, ImageView ivStorePreview2, TextView tvStoreBrushName2, TextView tvStoreCreator2, TextView tvStoreDownloads2, TextView tvStoreLikes2) {
        this.rootView = rootView2;
        this.btnAddToPalette = btnAddToPalette2;
        this.btnStoreOverflow = btnStoreOverflow2;
        this.chipAdded = chipAdded2;
        this.ivStorePreview = ivStorePreview2;
        this.tvStoreBrushName = tvStoreBrushName2;
        this.tvStoreCreator = tvStoreCreator2;
        this.tvStoreDownloads = tvStoreDownloads2;
        this.tvStoreLikes = tvStoreLikes2;
    }
}
