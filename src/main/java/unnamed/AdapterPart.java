package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's own list adapters, whose rows are BannerViewHolder.
 */
public abstract class AdapterPart extends RecyclerView.Adapter<BannerViewHolder> {
}
