/*
 * Binds the views of the background_selection layout to typed final fields. That layout is a
 * LinearLayout root holding a TextView, a ColorPickerView from an imported colorpicker library and
 * a group of ImageViews. inflate creates the layout and passes its root to bind. bind looks up the
 * 18 required children in alphabetical order of field name, throws a NullPointerException naming
 * the first one absent, and otherwise hands them all to the private constructor.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

import de.j4velin.lib.colorpicker.ColorPickerView;

/**
 * The root is a LinearLayout with no public field of its own, so callers reach it only through
 * getRoot.
 */
public final class BackgroundSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView babyBlueBackground;

  @NonNull
  public final ImageView balletSlipperBackground;

  @NonNull
  public final ImageView blueBackground;

  @NonNull
  public final ImageView brownBackground;

  @NonNull
  public final ImageView chiliOilBackground;

  /**
   * A class from the imported colorpicker library, so whatever view the layout declares under
   * R.id.colorPicker must be that exact class or a subclass for bind to succeed.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ImageView dustyCedarBackground;

  @NonNull
  public final ImageView grayBackground;

  @NonNull
  public final ImageView greenBackground;

  @NonNull
  public final ImageView navyPeonyBackground;

  @NonNull
  public final ImageView pinkBackground;

  @NonNull
  public final ImageView shadedSpruceBackground;

  @NonNull
  public final ImageView tawnyPortBackground;

  @NonNull
  public final TextView titleCustom;

  @NonNull
  public final ImageView ultraVioletBackground;

  @NonNull
  public final ImageView warmSandBackground;

  @NonNull
  public final ImageView whiteBackground;

  @NonNull
  public final ImageView yellowBackground;

  /**
   * Only bind calls it, after every lookup has returned non-null. Sixteen parameters are
   * ImageView, so a swapped argument would compile and silently bind the wrong view.
   */
  private BackgroundSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView babyBlueBackground, @NonNull ImageView balletSlipperBackground,
      @NonNull ImageView blueBackground, @NonNull ImageView brownBackground,
      @NonNull ImageView chiliOilBackground, @NonNull ColorPickerView colorPicker,
      @NonNull ImageView dustyCedarBackground, @NonNull ImageView grayBackground,
      @NonNull ImageView greenBackground, @NonNull ImageView navyPeonyBackground,
      @NonNull ImageView pinkBackground, @NonNull ImageView shadedSpruceBackground,
      @NonNull ImageView tawnyPortBackground, @NonNull TextView titleCustom,
      @NonNull ImageView ultraVioletBackground, @NonNull ImageView warmSandBackground,
      @NonNull ImageView whiteBackground, @NonNull ImageView yellowBackground) {
    this.rootView = rootView;
    this.babyBlueBackground = babyBlueBackground;
    this.balletSlipperBackground = balletSlipperBackground;
    this.blueBackground = blueBackground;
    this.brownBackground = brownBackground;
    this.chiliOilBackground = chiliOilBackground;
    this.colorPicker = colorPicker;
    this.dustyCedarBackground = dustyCedarBackground;
    this.grayBackground = grayBackground;
    this.greenBackground = greenBackground;
    this.navyPeonyBackground = navyPeonyBackground;
    this.pinkBackground = pinkBackground;
    this.shadedSpruceBackground = shadedSpruceBackground;
    this.tawnyPortBackground = tawnyPortBackground;
    this.titleCustom = titleCustom;
    this.ultraVioletBackground = ultraVioletBackground;
    this.warmSandBackground = warmSandBackground;
    this.whiteBackground = whiteBackground;
    this.yellowBackground = yellowBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's LinearLayout rather than parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.background_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block ends in a return, so control reaches past its closing brace only through a break,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.baby_blue_background;
      // The result takes the declared type, so a view found under this id with another class
      // throws ClassCastException rather than being caught by the null check.
      ImageView babyBlueBackground = ViewBindings.findChildViewById(rootView, id);
      if (babyBlueBackground == null) {
        break missingId;
      }

      id = R.id.ballet_slipper_background;
      ImageView balletSlipperBackground = ViewBindings.findChildViewById(rootView, id);
      if (balletSlipperBackground == null) {
        break missingId;
      }

      id = R.id.blue_background;
      ImageView blueBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueBackground == null) {
        break missingId;
      }

      id = R.id.brown_background;
      ImageView brownBackground = ViewBindings.findChildViewById(rootView, id);
      if (brownBackground == null) {
        break missingId;
      }

      id = R.id.chili_oil_background;
      ImageView chiliOilBackground = ViewBindings.findChildViewById(rootView, id);
      if (chiliOilBackground == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.dusty_cedar_background;
      ImageView dustyCedarBackground = ViewBindings.findChildViewById(rootView, id);
      if (dustyCedarBackground == null) {
        break missingId;
      }

      id = R.id.gray_background;
      ImageView grayBackground = ViewBindings.findChildViewById(rootView, id);
      if (grayBackground == null) {
        break missingId;
      }

      id = R.id.green_background;
      ImageView greenBackground = ViewBindings.findChildViewById(rootView, id);
      if (greenBackground == null) {
        break missingId;
      }

      id = R.id.navy_peony_background;
      ImageView navyPeonyBackground = ViewBindings.findChildViewById(rootView, id);
      if (navyPeonyBackground == null) {
        break missingId;
      }

      id = R.id.pink_background;
      ImageView pinkBackground = ViewBindings.findChildViewById(rootView, id);
      if (pinkBackground == null) {
        break missingId;
      }

      id = R.id.shaded_spruce_background;
      ImageView shadedSpruceBackground = ViewBindings.findChildViewById(rootView, id);
      if (shadedSpruceBackground == null) {
        break missingId;
      }

      id = R.id.tawny_port_background;
      ImageView tawnyPortBackground = ViewBindings.findChildViewById(rootView, id);
      if (tawnyPortBackground == null) {
        break missingId;
      }

      id = R.id.title_custom;
      TextView titleCustom = ViewBindings.findChildViewById(rootView, id);
      if (titleCustom == null) {
        break missingId;
      }

      id = R.id.ultra_violet_background;
      ImageView ultraVioletBackground = ViewBindings.findChildViewById(rootView, id);
      if (ultraVioletBackground == null) {
        break missingId;
      }

      id = R.id.warm_sand_background;
      ImageView warmSandBackground = ViewBindings.findChildViewById(rootView, id);
      if (warmSandBackground == null) {
        break missingId;
      }

      id = R.id.white_background;
      ImageView whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      id = R.id.yellow_background;
      ImageView yellowBackground = ViewBindings.findChildViewById(rootView, id);
      if (yellowBackground == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null; the argument order must match the
      // constructor's parameter list exactly.
      return new BackgroundSelectionBinding((LinearLayout) rootView, babyBlueBackground,
          balletSlipperBackground, blueBackground, brownBackground, chiliOilBackground, colorPicker,
          dustyCedarBackground, grayBackground, greenBackground, navyPeonyBackground, pinkBackground,
          shadedSpruceBackground, tawnyPortBackground, titleCustom, ultraVioletBackground,
          warmSandBackground, whiteBackground, yellowBackground);
    }
    // getResourceName gives the package:type/entry name of the failing id, for example one ending
    // in id/title_custom when that view is absent, which reads better in a crash log than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it; a layout missing any of
    // these ids fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
