/*
 * Holds typed references to the views with IDs in the brush_properties layout, so callers can
 * reach them without doing their own lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass a root they already hold straight to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one it cannot find, throwing with
 * that ID's resource name. It calls the private constructor only when every lookup succeeds, so no
 * instance holds a null view.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.ColorPicker;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.views.Preview;

import de.j4velin.lib.colorpicker.ColorPickerView;

/**
 * Instances come only from bind, because the constructor is private, and each field is set once
 * and never reassigned.
 */
public final class BrushPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackBrush;

  @NonNull
  public final ColorPicker colorPalette;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ImageView grayBrush;

  @NonNull
  public final ImageView greenBrush;

  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final Button ivBrushBlur;

  @NonNull
  public final Button ivBrushEmboss;

  @NonNull
  public final Button ivBrushGlow;

  @NonNull
  public final Button ivBrushSolid;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final ImageView magentaBrush;

  @NonNull
  public final Preview preview;

  @NonNull
  public final ImageView redBrush;

  @NonNull
  public final SeekBar seekBar;

  /**
   * This is the same object as rootView, because bind takes it from the root by a cast rather than
   * by a lookup, so this field and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout strokeRoot;

  @NonNull
  public final Spinner styleSpinner;

  @NonNull
  public final TextView tvBrushWidth;

  /**
   * The parameter order must match the argument order in bind's return statement, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private BrushPropertiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackBrush,
      @NonNull ColorPicker colorPalette, @NonNull ColorPickerView colorPicker,
      @NonNull ImageView grayBrush, @NonNull ImageView greenBrush, @NonNull ImageView ivBrush,
      @NonNull Button ivBrushBlur, @NonNull Button ivBrushEmboss, @NonNull Button ivBrushGlow,
      @NonNull Button ivBrushSolid, @NonNull ImageView ivCircle, @NonNull ImageView ivErase,
      @NonNull ImageView ivLine, @NonNull ImageView ivSquare, @NonNull ImageView magentaBrush,
      @NonNull Preview preview, @NonNull ImageView redBrush, @NonNull SeekBar seekBar,
      @NonNull LinearLayout strokeRoot, @NonNull Spinner styleSpinner,
      @NonNull TextView tvBrushWidth) {
    this.rootView = rootView;
    this.blackBrush = blackBrush;
    this.colorPalette = colorPalette;
    this.colorPicker = colorPicker;
    this.grayBrush = grayBrush;
    this.greenBrush = greenBrush;
    this.ivBrush = ivBrush;
    this.ivBrushBlur = ivBrushBlur;
    this.ivBrushEmboss = ivBrushEmboss;
    this.ivBrushGlow = ivBrushGlow;
    this.ivBrushSolid = ivBrushSolid;
    this.ivCircle = ivCircle;
    this.ivErase = ivErase;
    this.ivLine = ivLine;
    this.ivSquare = ivSquare;
    this.magentaBrush = magentaBrush;
    this.preview = preview;
    this.redBrush = redBrush;
    this.seekBar = seekBar;
    this.strokeRoot = strokeRoot;
    this.styleSpinner = styleSpinner;
    this.tvBrushWidth = tvBrushWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left to the lines below, so bind always receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.brush_properties, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushPropertiesBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and the block ends
    // in a return, so control never falls off its end.
    missingId: {
      id = R.id.black_brush;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // view carries the ID.
      ImageView blackBrush = ViewBindings.findChildViewById(rootView, id);
      if (blackBrush == null) {
        break missingId;
      }

      id = R.id.color_palette;
      ColorPicker colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.gray_brush;
      ImageView grayBrush = ViewBindings.findChildViewById(rootView, id);
      if (grayBrush == null) {
        break missingId;
      }

      id = R.id.green_brush;
      ImageView greenBrush = ViewBindings.findChildViewById(rootView, id);
      if (greenBrush == null) {
        break missingId;
      }

      id = R.id.iv_brush;
      ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }

      id = R.id.iv_brush_blur;
      Button ivBrushBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushBlur == null) {
        break missingId;
      }

      id = R.id.iv_brush_emboss;
      Button ivBrushEmboss = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushEmboss == null) {
        break missingId;
      }

      id = R.id.iv_brush_glow;
      Button ivBrushGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushGlow == null) {
        break missingId;
      }

      id = R.id.iv_brush_solid;
      Button ivBrushSolid = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSolid == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_erase;
      ImageView ivErase = ViewBindings.findChildViewById(rootView, id);
      if (ivErase == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_square;
      ImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.magenta_brush;
      ImageView magentaBrush = ViewBindings.findChildViewById(rootView, id);
      if (magentaBrush == null) {
        break missingId;
      }

      id = R.id.preview;
      Preview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.red_brush;
      ImageView redBrush = ViewBindings.findChildViewById(rootView, id);
      if (redBrush == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is used directly here with no lookup, so this step cannot break out of the block,
      // but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout strokeRoot = (LinearLayout) rootView;

      id = R.id.style_spinner;
      Spinner styleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (styleSpinner == null) {
        break missingId;
      }

      id = R.id.tv_brush_width;
      TextView tvBrushWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushWidth == null) {
        break missingId;
      }

      // Reached only when all 20 lookups found a view, and rootView and strokeRoot receive the
      // same root object.
      return new BrushPropertiesBinding((LinearLayout) rootView, blackBrush, colorPalette,
          colorPicker, grayBrush, greenBrush, ivBrush, ivBrushBlur, ivBrushEmboss, ivBrushGlow,
          ivBrushSolid, ivCircle, ivErase, ivLine, ivSquare, magentaBrush, preview, redBrush,
          seekBar, strokeRoot, styleSpinner, tvBrushWidth);
    }
    // For example, if no seek_bar view exists, id still holds R.id.seek_bar, getResourceName turns
    // it into its package:type/name form for the message, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists yet at this point, so a layout missing a required view yields only this
    // exception and no partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
