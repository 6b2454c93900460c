/*
 * Binds the brush picker bottom sheet layout, whose root is a NestedScrollView, to typed
 * references for its twenty-four child views. These are the brush-type entries, a help button,
 * size and opacity sliders with their labels, a pressure switch and its row, a size preview, and
 * the preset and brush-type containers. Callers either inflate the layout through an inflate
 * overload or hand an already inflated root to bind. Both paths end in bind, which looks up every
 * child by ID and only then calls the private constructor. A missing child makes bind throw
 * instead of returning a partial object, so no public field is ever null.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetBrushPickerBinding {
   /**
    * The inflated root itself is kept private and reached only through getRoot, while the child
    * references below are public final fields.
    */
   @NonNull
   private final NestedScrollView rootView;

   /**
    * Typed as a plain View, so the cast in bind cannot fail for this entry and callers get only
    * generic View methods on it.
    */
   @NonNull
   public final View brushSizePreview;

   @NonNull
   public final GridLayout brushTypeStrip;

   /**
    * The brush entries are typed as LinearLayout, not as buttons, so only generic View APIs such
    * as click listeners apply to them.
    */
   @NonNull
   public final LinearLayout btnBrushCalligraphy;

   @NonNull
   public final LinearLayout btnBrushChalk;

   @NonNull
   public final LinearLayout btnBrushCharcoal;

   @NonNull
   public final LinearLayout btnBrushEraser;

   @NonNull
   public final LinearLayout btnBrushFill;

   @NonNull
   public final LinearLayout btnBrushGlow;

   /**
    * This help control is the one ImageButton among the btnBrush fields; all the others are
    * LinearLayouts.
    */
   @NonNull
   public final ImageButton btnBrushHelp;

   @NonNull
   public final LinearLayout btnBrushHighlighter;

   @NonNull
   public final LinearLayout btnBrushMarker;

   @NonNull
   public final LinearLayout btnBrushPen;

   @NonNull
   public final LinearLayout btnBrushPencil;

   @NonNull
   public final LinearLayout btnBrushPixelate;

   @NonNull
   public final LinearLayout btnBrushSmudge;

   @NonNull
   public final LinearLayout btnBrushSplatter;

   @NonNull
   public final LinearLayout btnBrushWatercolor;

   @NonNull
   public final LinearLayout presetsStrip;

   @NonNull
   public final LinearLayout pressureRow;

   @NonNull
   public final Slider sliderBrushSize;

   @NonNull
   public final Slider sliderOpacity;

   @NonNull
   public final MaterialSwitch switchPressure;

   @NonNull
   public final TextView tvBrushSizeLabel;

   @NonNull
   public final TextView tvOpacityLabel;

   /**
    * The constructor is private, so bind is the only way to build an instance, and it passes in
    * only views it has already checked for null.
    */
   private BottomSheetBrushPickerBinding(@NonNull NestedScrollView rootView,
      @NonNull View brushSizePreview, @NonNull GridLayout brushTypeStrip,
      @NonNull LinearLayout btnBrushCalligraphy, @NonNull LinearLayout btnBrushChalk,
      @NonNull LinearLayout btnBrushCharcoal, @NonNull LinearLayout btnBrushEraser,
      @NonNull LinearLayout btnBrushFill, @NonNull LinearLayout btnBrushGlow,
      @NonNull ImageButton btnBrushHelp, @NonNull LinearLayout btnBrushHighlighter,
      @NonNull LinearLayout btnBrushMarker, @NonNull LinearLayout btnBrushPen,
      @NonNull LinearLayout btnBrushPencil, @NonNull LinearLayout btnBrushPixelate,
      @NonNull LinearLayout btnBrushSmudge, @NonNull LinearLayout btnBrushSplatter,
      @NonNull LinearLayout btnBrushWatercolor, @NonNull LinearLayout presetsStrip,
      @NonNull LinearLayout pressureRow, @NonNull Slider sliderBrushSize,
      @NonNull Slider sliderOpacity, @NonNull MaterialSwitch switchPressure,
      @NonNull TextView tvBrushSizeLabel, @NonNull TextView tvOpacityLabel) {
    this.rootView = rootView;
    this.brushSizePreview = brushSizePreview;
    this.brushTypeStrip = brushTypeStrip;
    this.btnBrushCalligraphy = btnBrushCalligraphy;
    this.btnBrushChalk = btnBrushChalk;
    this.btnBrushCharcoal = btnBrushCharcoal;
    this.btnBrushEraser = btnBrushEraser;
    this.btnBrushFill = btnBrushFill;
    this.btnBrushGlow = btnBrushGlow;
    this.btnBrushHelp = btnBrushHelp;
    this.btnBrushHighlighter = btnBrushHighlighter;
    this.btnBrushMarker = btnBrushMarker;
    this.btnBrushPen = btnBrushPen;
    this.btnBrushPencil = btnBrushPencil;
    this.btnBrushPixelate = btnBrushPixelate;
    this.btnBrushSmudge = btnBrushSmudge;
    this.btnBrushSplatter = btnBrushSplatter;
    this.btnBrushWatercolor = btnBrushWatercolor;
    this.presetsStrip = presetsStrip;
    this.pressureRow = pressureRow;
    this.sliderBrushSize = sliderBrushSize;
    this.sliderOpacity = sliderOpacity;
    this.switchPressure = switchPressure;
    this.tvBrushSizeLabel = tvBrushSizeLabel;
    this.tvOpacityLabel = tvOpacityLabel;
  }

  /**
   * Returns the NestedScrollView that every other field was looked up under; attaching or showing
   * this view brings all bound children with it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML produce no LayoutParams,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static BottomSheetBrushPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBrushPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach. The root still gets LayoutParams built
    // by the parent's type, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.bottom_sheet_brush_picker, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any expected ID fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static BottomSheetBrushPickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed check breaks out of this labeled block to the throw below; the return inside the
    // block runs only when all twenty-four lookups succeed.
    missingId: {
      // Lookups run in a fixed alphabetical order of field names. For example, if both
      // sliderOpacity and tvOpacityLabel were absent, the error would name sliderOpacity because
      // it is checked first.
      id = R.id.brushSizePreview;
      View brushSizePreview = ViewBindings.findChildViewById(rootView, R.id.brushSizePreview);
      if (brushSizePreview == null) {
        break missingId;
      }

      id = R.id.brushTypeStrip;
      // These casts are not guarded: a view with this ID but of another class raises
      // ClassCastException rather than the missing-view error.
      GridLayout brushTypeStrip = (GridLayout) ViewBindings.findChildViewById(rootView, R.id.brushTypeStrip);
      if (brushTypeStrip == null) {
        break missingId;
      }

      id = R.id.btnBrushCalligraphy;
      LinearLayout btnBrushCalligraphy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushCalligraphy);
      if (btnBrushCalligraphy == null) {
        break missingId;
      }

      id = R.id.btnBrushChalk;
      LinearLayout btnBrushChalk = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushChalk);
      if (btnBrushChalk == null) {
        break missingId;
      }

      id = R.id.btnBrushCharcoal;
      LinearLayout btnBrushCharcoal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushCharcoal);
      if (btnBrushCharcoal == null) {
        break missingId;
      }

      id = R.id.btnBrushEraser;
      LinearLayout btnBrushEraser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushEraser);
      if (btnBrushEraser == null) {
        break missingId;
      }

      id = R.id.btnBrushFill;
      LinearLayout btnBrushFill = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushFill);
      if (btnBrushFill == null) {
        break missingId;
      }

      id = R.id.btnBrushGlow;
      LinearLayout btnBrushGlow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushGlow);
      if (btnBrushGlow == null) {
        break missingId;
      }

      id = R.id.btnBrushHelp;
      ImageButton btnBrushHelp = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnBrushHelp);
      if (btnBrushHelp == null) {
        break missingId;
      }

      id = R.id.btnBrushHighlighter;
      LinearLayout btnBrushHighlighter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushHighlighter);
      if (btnBrushHighlighter == null) {
        break missingId;
      }

      id = R.id.btnBrushMarker;
      LinearLayout btnBrushMarker = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushMarker);
      if (btnBrushMarker == null) {
        break missingId;
      }

      id = R.id.btnBrushPen;
      LinearLayout btnBrushPen = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushPen);
      if (btnBrushPen == null) {
        break missingId;
      }

      id = R.id.btnBrushPencil;
      LinearLayout btnBrushPencil = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushPencil);
      if (btnBrushPencil == null) {
        break missingId;
      }

      id = R.id.btnBrushPixelate;
      LinearLayout btnBrushPixelate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushPixelate);
      if (btnBrushPixelate == null) {
        break missingId;
      }

      id = R.id.btnBrushSmudge;
      LinearLayout btnBrushSmudge = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushSmudge);
      if (btnBrushSmudge == null) {
        break missingId;
      }

      id = R.id.btnBrushSplatter;
      LinearLayout btnBrushSplatter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushSplatter);
      if (btnBrushSplatter == null) {
        break missingId;
      }

      id = R.id.btnBrushWatercolor;
      LinearLayout btnBrushWatercolor = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBrushWatercolor);
      if (btnBrushWatercolor == null) {
        break missingId;
      }

      id = R.id.presetsStrip;
      LinearLayout presetsStrip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.presetsStrip);
      if (presetsStrip == null) {
        break missingId;
      }

      id = R.id.pressureRow;
      LinearLayout pressureRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pressureRow);
      if (pressureRow == null) {
        break missingId;
      }

      id = R.id.sliderBrushSize;
      Slider sliderBrushSize = (Slider) ViewBindings.findChildViewById(rootView, R.id.sliderBrushSize);
      if (sliderBrushSize == null) {
        break missingId;
      }

      id = R.id.sliderOpacity;
      Slider sliderOpacity = (Slider) ViewBindings.findChildViewById(rootView, R.id.sliderOpacity);
      if (sliderOpacity == null) {
        break missingId;
      }

      id = R.id.switchPressure;
      MaterialSwitch switchPressure = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switchPressure);
      if (switchPressure == null) {
        break missingId;
      }

      id = R.id.tvBrushSizeLabel;
      TextView tvBrushSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBrushSizeLabel);
      if (tvBrushSizeLabel == null) {
        break missingId;
      }

      id = R.id.tvOpacityLabel;
      TextView tvOpacityLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOpacityLabel);
      if (tvOpacityLabel == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView; a root of another class fails on this cast,
      // and only after all the child lookups have succeeded.
      return new BottomSheetBrushPickerBinding((NestedScrollView) rootView, brushSizePreview,
          brushTypeStrip, btnBrushCalligraphy, btnBrushChalk, btnBrushCharcoal, btnBrushEraser,
          btnBrushFill, btnBrushGlow, btnBrushHelp, btnBrushHighlighter, btnBrushMarker, btnBrushPen,
          btnBrushPencil, btnBrushPixelate, btnBrushSmudge, btnBrushSplatter, btnBrushWatercolor,
          presetsStrip, pressureRow, sliderBrushSize, sliderOpacity, switchPressure, tvBrushSizeLabel,
          tvOpacityLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form com.zenrovia.whiteboard:id/brushTypeStrip for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
