/*
 * One click handler shared by three pickers. A palette swatch applies a color. A shape cell draws
 * a tinted shape into a bitmap and adds it to the canvas. A sticker cell draws its sticker into a
 * bitmap and adds it to the canvas. Both canvas paths follow the same steps: register the bitmap
 * with the activity's resource manager under a random id, record an ObjectAddAction2 on the active
 * layer, mark layers dirty and schedule a draft save. Each branch ends by dismissing its own
 * picker dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zenrovia.whiteboard.ui.ColorWheelView;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.UUID;

/**
 * Клик по ячейке палитры — выбор цвета.
 * Клик по ячейке списка фигур — добавить фигуру на холст.
 * Клик по ячейке списка стикеров — добавить стикер на холст.
 */
public final class ArtItemClickListener2 implements View.OnClickListener {
    /** Тип обработчика клика. */
    public final int mTag;
    /**
     * The type of mRef depends on mTag: 0 means a ColorPickerSheet, anything else a
     * FragmentHolder holding a shape or sticker picker. mIndex is the color for tag 0 and an array
     * index otherwise.
     */
    public final Object mRef;
    public final int mIndex;

    /**
     * The argument order (index, tag, ref) differs from the field order, so callers must pass the
     * index first.
     */
    public ArtItemClickListener2(int index, int tag, Object ref) {
        mTag = tag;
        mRef = ref;
        mIndex = index;
    }

    @Override
    public final void onClick(View v) {
        // Tag 0 is the palette and 1 is shapes; every other value is treated as stickers.
        switch (mTag) {
            case 0: {
                // Палитра: выбор цвета.
                ColorPickerSheet picker = (ColorPickerSheet) mRef;
                int color = mIndex;
                picker.selectedColor = color;

                ColorWheelView wheel = picker.colorWheel;
                if (wheel != null) {
                    wheel.setColor(color);
                }
                TextView hexText = picker.hexText;
                if (hexText != null) {
                    // updatingHexText reads true only while this setText call runs and is lowered
                    // straight after it.
                    picker.updatingHexText = true;
                    // Masking with 0xFFFFFF drops the alpha byte, so exactly six hex digits are
                    // printed; opaque red 0xFFFF0000 becomes "#FF0000".
                    hexText.setText(String.format("#%06X", 0xFFFFFF & color));
                    picker.updatingHexText = false;
                }
                picker.applyColor(color);

                BrushColorListener listener = picker.onColorSelected;
                if (listener != null) {
                    // The listener is told only after the picker has stored, shown and applied the
                    // color.
                    listener.onColorOrBrushPicked(color);
                }
                picker.dismissDialog();
                break;
            }
            case 1: {
                // Фигура: добавление на холст.
                FragmentHolder holder = (FragmentHolder) mRef;
                ShapePickerDialog shapePicker = (ShapePickerDialog) holder.fragment;
                Bitmap bitmap = null;
                // With no listener nothing is drawn or added, but the dialog is still dismissed
                // below.
                if (shapePicker.listener != null) {
                    // mIndex indexes shapeIcons, so it must lie inside that array or this line
                    // throws.
                    int textResId = ShapePickerDialog.shapeIcons[mIndex];
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(shapePicker.requireHostContext(), textResId);

                    if (drawable != null) {
                        // mutate gives this drawable its own state, so the color filter does not
                        // tint other users of the same resource.
                        drawable = drawable.mutate();
                        // Окрашиваем фигуру в выбранный цвет.
                        drawable.setColorFilter(new PorterDuffColorFilter(shapePicker.shapeColor, PorterDuff.Mode.SRC_IN));

                        // Drawables without an intrinsic size report a non-positive value and fall
                        // back to 256 pixels per side.
                        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 256;
                        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 256;
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                    }

                    // bitmap stays null only when the drawable could not be loaded; in that case
                    // nothing is added to the canvas.
                    if (bitmap != null) {
                        CreateArtListener shapeListener = shapePicker.listener;
                        ShapePickerDialog.shapeNames[mIndex].toLowerCase();
                        CreateArtActivity activity = shapeListener.activity;

                        // Resource and object ids are a prefix plus the first eight characters of
                        // a random UUID, such as "res_" followed by eight hex characters.
                        String resId = "res_" + UUID.randomUUID().toString().substring(0, 8);
                        activity.resourceManager.addBitmap(resId, bitmap);

                        // The transform is constant, so every new shape starts with the same
                        // values whatever its bitmap size. Stickers use 150 where shapes use 200.
                        Transform t = new Transform(500f, 500f, 200f, 200f, 0f, 1f, 1f, false, false);
                        String objectId = "obj_" + UUID.randomUUID().toString().substring(0, 8);
                        // The action is stamped with the drawing's elapsed time rather than the
                        // wall clock.
                        long ms = activity.getDrawingElapsedMillis();
                        activity.actionManager.addAction(new ObjectAddAction2(
                            ms, objectId, resId, activity.actionManager.activeLayerId, t, "shape"));
                        activity.binding.canvasView.markLayersDirty();
                        activity.hasUnsavedDraft = true;
                        // The save is scheduled after the action is recorded, so the action
                        // manager it receives already holds the new object.
                        activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                    }
                }
                shapePicker.dismissDialog();
                break;
            }
            default: {
                // Стикер: добавление на холст.
                FragmentHolder holder = (FragmentHolder) mRef;
                StickerBrowserSheet stickerPicker = (StickerBrowserSheet) holder.fragment;
                CreateArtListener artListener = stickerPicker.listener;
                if (artListener != null) {
                    int textResId = StickerBrowserSheet.stickerIcons[mIndex];
                    CreateArtActivity activity = artListener.activity;
                    // Unlike shapes, the sticker drawable is loaded through the activity context.
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, textResId);

                    Bitmap bmp = null;
                    if (drawable != null) {
                        // Stickers are always drawn at 256x256 whatever their intrinsic size, and
                        // without any tint.
                        bmp = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmp);
                        drawable.setBounds(0, 0, 256, 256);
                        drawable.draw(canvas);
                    }

                    if (bmp != null) {
                        String resId = "res_" + UUID.randomUUID().toString().substring(0, 8);
                        activity.resourceManager.addBitmap(resId, bmp);

                        Transform t = new Transform(500f, 500f, 150f, 150f, 0f, 1f, 1f, false, false);
                        String objectId = "obj_" + UUID.randomUUID().toString().substring(0, 8);
                        long ms = activity.getDrawingElapsedMillis();
                        activity.actionManager.addAction(new ObjectAddAction2(
                            ms, objectId, resId, activity.actionManager.activeLayerId, t, "sticker"));
                        activity.binding.canvasView.markLayersDirty();
                        activity.hasUnsavedDraft = true;
                        activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                    }
                }
                stickerPicker.dismissDialog();
                break;
            }
        }
    }
}
