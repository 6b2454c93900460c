/*
 * Circular white container for child views. The constructor rounds every corner of a shape
 * drawable, reads a size dimension from the clock style and creates an update task. Each time a
 * child is added or removed, that task is posted again to the view's handler. Subclasses supply
 * initialize, which runs once inflation is finished.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrovia.whiteboard.R;

public abstract class RadialViewGroup extends ConstraintLayout {

  public final TaskRunner updateTask;

  public int size;

  public final ShapeBackgroundDrawable backgroundDrawable;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.materialClockStyle);
    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
    backgroundDrawable = new ShapeBackgroundDrawable();
    // Every corner uses the same 0.5 fractional size, so the background is fully rounded; a square
    // view shows as a circle.
    FractionalCornerSize cornerSize = new FractionalCornerSize(0.5f);
    ShapeModelBuilder shapeBuilder = backgroundDrawable.drawableState.shapeModel.toBuilder();
    shapeBuilder.topLeftCorner = cornerSize;
    shapeBuilder.topRightCorner = cornerSize;
    shapeBuilder.bottomRightCorner = cornerSize;
    shapeBuilder.bottomLeftCorner = cornerSize;
    backgroundDrawable.setShapeAppearanceModel(shapeBuilder.build());
    backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
    setBackground(backgroundDrawable);

    TypedArray attributes = context.obtainStyledAttributes(attrs, AndroidStyleableAttrs.TextInputStyleable, R.attr.materialClockStyle, 0);
    // Reads index 0 of the styleable array and gives 0 when the attribute is absent.
    size = attributes.getDimensionPixelSize(0, 0);

    updateTask = new TaskRunner(this, 4);
    // The TypedArray is recycled only after every value has been read from it.
    attributes.recycle();
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    if (child.getId() == View.NO_ID) {
      // ConstraintLayout refers to children by id, so a child without one gets a generated id.
      child.setId(View.generateViewId());
    }
    // getHandler returns null while the view is detached; nothing is posted then.
    Handler handler = getHandler();
    if (handler != null) {
      // Removing before posting means several changes in a row leave only one queued run.
      handler.removeCallbacks(updateTask);
      handler.post(updateTask);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // initialize runs after the XML children have been inflated, so subclasses can look them up.
    initialize();
  }

  public abstract void initialize();

  @Override
  public final void setBackgroundColor(int color) {
    // Only the drawable's fill changes, so the rounded background stays in place instead of being
    // replaced by a plain color.
    backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
  }

  @Override
  public final void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateTask);
      handler.post(updateTask);
    }
  }
}
