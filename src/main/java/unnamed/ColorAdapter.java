/*
 * Shows one circular swatch per colour of the activity's selected palette and puts a ring on the
 * one at selectedColorIndex. The count, the colours and the selection are read from the activity
 * only when a row is bound, so a change shows only after the adapter is notified and the rows
 * rebind.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

/**
 * Swatches of the colour therapy screen's selected palette. The selected swatch gets a dark ring;
 * a tap selects a swatch (ClickActionListener kind 7).
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorCircleViewHolder> {
    public final ColorTherapyActivity activity;
    public final int type;

    public ColorAdapter(ColorTherapyActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return activity.selectedPalette.getColors().length;
    }

    @Override
    public ColorCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorCircleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_therapy_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorCircleViewHolder holder, int position) {
        // A fresh drawable for every bind keeps a recycled row from carrying over the ring of the
        // position it showed before.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(activity.selectedPalette.getColors()[position]);
        if (position == activity.selectedColorIndex) {
            // The ring is 3 dp wide, and the activity converts that to pixels for the current
            // screen.
            circle.setStroke(activity.dpToPx(3), 0xFF424242);
        }
        holder.colorCircle.setBackground(circle);
        holder.itemView.setOnClickListener(new ClickActionListener(7, this, holder));
    }
}
