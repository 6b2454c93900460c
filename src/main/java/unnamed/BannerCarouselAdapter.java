/*
 * Renders promotional banners in a RecyclerView, either as one card per banner or as a single
 * carousel row that nests a card adapter. The mode-1 constructor copies the list and stores a
 * CarouselConfig and BannerRepository. bindCarousel then builds a mode-0 adapter over that same
 * list, with three BannerActionHandler instances on the repository, and sets up paging, indicator
 * dots, the first impression and auto-scroll. In mode 0, bindBanner picks one of three layouts per
 * template and fills in text, images, buttons and entrance animations. The untyped fields change
 * meaning by mode, so every cast depends on which constructor ran.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.databinding.ItemBannerCarouselBinding;
import com.zenrovia.whiteboard.databinding.ItemBannerFullBgBinding;
import com.zenrovia.whiteboard.databinding.ItemBannerGradientHeroBinding;
import com.zenrovia.whiteboard.databinding.ItemBannerMinimalBinding;
import com.zenrovia.whiteboard.model.BannerModel;
import com.zenrovia.whiteboard.model.CarouselConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for banners, working in one of two modes.
 *
 * <p>Mode 0 shows one card per {@link BannerModel} (gradient hero, full background
 * or minimal layout).
 *
 * <p>Mode 1 shows a single {@link ItemBannerCarouselBinding} row whose embedded
 * horizontal {@link RecyclerView} (rv_banners) hosts a mode-0 adapter, together with
 * page indicators, impression tracking and auto-scroll.
 */
public final class BannerCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // ─── Fields ──────────────────────────────────────────────────────────────

    /** 0: individual banner cards; 1: carousel row. */
    public final int mode;
    /**
     * In mode 1 this is a private ArrayList copy, which bindCarousel casts back to ArrayList and
     * hands to the inner adapter, so both adapters then read the same list; in mode 0 it is the
     * caller's list itself.
     */
    public final List<BannerModel> items;
    /** Carousel config in mode 1, CTA action in mode 0. */
    public final Object carouselConfig;
    /** Repository in mode 1, dismiss action in mode 0. */
    public final Object repository;
    /** Currently bound carousel holder in mode 1, publish action in mode 0. */
    public Object boundHolder;
    /**
     * Read at bind time: in mode 1 it is passed down to each newly built inner adapter, and in
     * mode 0 it decides whether the draft badge and publish button appear.
     */
    public boolean showDrafts;

    // ─── Constructors ────────────────────────────────────────────────────────

    public BannerCarouselAdapter(
            @NonNull List<BannerModel> items,
            @NonNull CarouselConfig carouselConfig,
            @NonNull BannerRepository repository) {
        super();
        this.mode = 1;
        // The copy is an ArrayList, which the cast in bindCarousel relies on; later changes to the
        // caller's list are not seen here.
        this.items = new ArrayList<>(items);
        this.carouselConfig = carouselConfig;
        this.repository = repository;
        this.showDrafts = false;
    }

    public BannerCarouselAdapter(
            ArrayList<BannerModel> items,
            BannerActionHandler ctaAction,
            BannerActionHandler dismissAction,
            BannerActionHandler publishAction,
            boolean showDrafts) {
        super();
        this.mode = 0;
        // Kept by reference, not copied, so the inner adapter built by bindCarousel shares the
        // outer adapter's list.
        this.items = items;
        this.carouselConfig = ctaAction;
        this.repository = dismissAction;
        this.boundHolder = publishAction;
        this.showDrafts = showDrafts;
    }

    /**
     * Replaces the contents in place and signals only position 0, matching the single carousel row
     * of mode 1: empty to three banners gives notifyItemInserted(0), three to none gives
     * notifyItemRemoved(0), three to five gives notifyItemChanged(0), and empty to empty sends
     * nothing.
     */
    public void updateItems(@NonNull List<BannerModel> newItems, boolean showDrafts) {
        this.showDrafts = showDrafts;
        boolean wasEmpty = items.isEmpty();
        items.clear();
        items.addAll(newItems);
        boolean isEmpty = items.isEmpty();

        if (wasEmpty && !isEmpty) {
            notifyItemInserted(0);
        } else if (!wasEmpty && isEmpty) {
            notifyItemRemoved(0);
        } else if (!isEmpty) {
            notifyItemChanged(0);
        }
    }

    // ─── VH methods ──────────────────────────────────────────────────────────

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                // Mode 1 shows one carousel row whenever at least one banner exists, and no row
                // for an empty list.
                return items.isEmpty() ? 0 : 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                String templateId = items.get(position).getTemplateId();
                // Template ids map to view types: "gradient_hero_right" to 0, "full_bg" to 1, and
                // anything else, null included, to the minimal layout 2; onCreateViewHolder relies
                // on this numbering.
                return "gradient_hero_right".equals(templateId) ? 0 : "full_bg".equals(templateId) ? 1 : 2;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RecyclerView.ViewHolder holder;
                if (viewType == 0) {
                    holder = new GradientHeroViewHolder(ItemBannerGradientHeroBinding.inflate(inflater, parent, false));
                } else if (viewType == 1) {
                    holder = new FullBgViewHolder(ItemBannerFullBgBinding.inflate(inflater, parent, false));
                } else {
                    holder = new MinimalViewHolder(ItemBannerMinimalBinding.inflate(inflater, parent, false));
                }
                // Each card takes the full inner width of the parent.
                int width = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
                View itemView = holder.itemView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // For example, a 1080-pixel parent with 24 pixels of start and end padding gives
                // cards 1032 pixels wide.
                layoutParams.width = width;
                itemView.setLayoutParams(layoutParams);
                return holder;
            }
            default: {
                Context context = parent.getContext();
                // Mode 1 always creates the carousel holder, whatever the view type.
                ItemBannerCarouselBinding binding = ItemBannerCarouselBinding.inflate(LayoutInflater.from(context), parent, false);
                return new BannerCarouselViewHolder(binding);
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                bindBanner(viewHolder, position);
                return;
            default:
                // Only mode 1 reaches this branch, and mode 1 only ever creates BannerCarouselViewHolder,
                // so the cast holds.
                bindCarousel((BannerCarouselViewHolder) viewHolder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 1: {
                BannerCarouselViewHolder holder = (BannerCarouselViewHolder) viewHolder;
                super.onViewRecycled(holder);
                // Stops the carousel's auto-scroll when its row is recycled, so a row that has
                // left the screen does not keep paging.
                holder.cancelAutoScroll();
                return;
            }
            default:
                super.onViewRecycled(viewHolder);
        }
    }

    // ─── Binding ─────────────────────────────────────────────────────────────

    private void bindBanner(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        boolean showDrafts = this.showDrafts;
        // These casts hold only for an adapter built with the mode-0 constructor, whose fields
        // carry the three action handlers.
        BannerActionHandler publishAction = (BannerActionHandler) this.boundHolder;
        BannerActionHandler dismissAction = (BannerActionHandler) this.repository;
        BannerActionHandler ctaAction = (BannerActionHandler) this.carouselConfig;
        BannerModel model = items.get(position);

        if (viewHolder instanceof GradientHeroViewHolder) {
            ItemBannerGradientHeroBinding bind = ((GradientHeroViewHolder) viewHolder).binding;
            applyGradientBackground(bind.clBackground, model.getBgColorStart(), model.getBgColorEnd());
            bind.tvTitle.setText(model.getTitle());
            bindOptionalText(bind.tvSubtitle, model.getSubtitle());

            MaterialButton btnCta = bind.btnCta;
            if (model.getCtaText() != null) {
                btnCta.setText(model.getCtaText());
                bind.btnCta.setVisibility(View.VISIBLE);
                // The last argument is a per-layout constant: 1 for this gradient hero layout, 0
                // for full background and 2 for minimal, which is not the view type numbering.
                bind.btnCta.setOnClickListener(new CtaClickListener(ctaAction, model, 1));
            } else {
                btnCta.setVisibility(View.GONE);
            }

            // A null or empty URL hides the hero image view instead of loading anything.
            if (model.getHeroImageUrl() != null && !model.getHeroImageUrl().isEmpty()) {
                bind.ivHero.setVisibility(View.VISIBLE);
                BaseRequestOptions request = (RequestBuilder) Glide.with(bind.ivHero.getContext())
                        .load(model.getHeroImageUrl())
                        .placeholder(new ColorDrawable(0x1AFFFFFF));
                ((RequestBuilder) request.centerCrop()).into(bind.ivHero);
            } else {
                bind.ivHero.setVisibility(View.GONE);
            }

            View btnDismiss = bind.btnDismiss;
            if (model.isDismissible()) {
                btnDismiss.setVisibility(View.VISIBLE);
                bind.btnDismiss.setOnClickListener(new DismissClickListener(dismissAction, model, 1));
            } else {
                btnDismiss.setVisibility(View.GONE);
            }

            // Draft controls appear only when drafts are shown and the status is exactly "draft";
            // the publish listener is attached only in that case.
            boolean showDraftControls = showDrafts && "draft".equals(model.getStatus());
            bind.tvDraftBadge.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            bind.btnPublish.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            if (showDraftControls) {
                bind.btnPublish.setOnClickListener(new PublishClickListener(publishAction, model, 1));
            }
            applyEntranceAnimation(bind.getRoot(), model.getAnimation());
        } else if (viewHolder instanceof FullBgViewHolder) {
            ItemBannerFullBgBinding bind = ((FullBgViewHolder) viewHolder).binding;
            if (model.getHeroImageUrl() != null && !model.getHeroImageUrl().isEmpty()) {
                BaseRequestOptions request = (RequestBuilder) Glide.with(bind.ivBackground.getContext())
                        .load(model.getHeroImageUrl())
                        .placeholder(new ColorDrawable(0x33FFFFFF));
                ((RequestBuilder) request.centerCrop()).into(bind.ivBackground);
            } else {
                // With no URL, cancel any pending Glide load and clear the drawable, so a recycled
                // card does not keep, or later receive, the previous banner's background.
                Glide.with(bind.ivBackground.getContext()).clear(bind.ivBackground);
                bind.ivBackground.setImageDrawable(null);
            }
            bind.tvTitle.setText(model.getTitle());
            bindOptionalText(bind.tvSubtitle, model.getSubtitle());

            MaterialButton btnCta = bind.btnCta;
            if (model.getCtaText() != null) {
                btnCta.setText(model.getCtaText());
                bind.btnCta.setVisibility(View.VISIBLE);
                bind.btnCta.setOnClickListener(new CtaClickListener(ctaAction, model, 0));
            } else {
                btnCta.setVisibility(View.GONE);
            }

            View btnDismiss = bind.btnDismiss;
            if (model.isDismissible()) {
                btnDismiss.setVisibility(View.VISIBLE);
                bind.btnDismiss.setOnClickListener(new DismissClickListener(dismissAction, model, 0));
            } else {
                btnDismiss.setVisibility(View.GONE);
            }

            boolean showDraftControls = showDrafts && "draft".equals(model.getStatus());
            bind.tvDraftBadge.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            bind.btnPublish.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            if (showDraftControls) {
                bind.btnPublish.setOnClickListener(new PublishClickListener(publishAction, model, 0));
            }
            applyEntranceAnimation(bind.getRoot(), model.getAnimation());
        } else {
            // Every view type other than 0 and 1 was created as MinimalViewHolder, so this cast
            // matches getItemViewType.
            ItemBannerMinimalBinding bind = ((MinimalViewHolder) viewHolder).binding;
            applyGradientBackground(bind.clBackground, model.getBgColorStart(), model.getBgColorEnd());
            bind.tvTitle.setText(model.getTitle());
            bindOptionalText(bind.tvSubtitle, model.getSubtitle());

            MaterialButton btnCta = bind.btnCta;
            if (model.getCtaText() != null) {
                btnCta.setText(model.getCtaText());
                bind.btnCta.setVisibility(View.VISIBLE);
                bind.btnCta.setOnClickListener(new CtaClickListener(ctaAction, model, 2));
            } else {
                btnCta.setVisibility(View.GONE);
            }

            View btnDismiss = bind.btnDismiss;
            if (model.isDismissible()) {
                btnDismiss.setVisibility(View.VISIBLE);
                bind.btnDismiss.setOnClickListener(new DismissClickListener(dismissAction, model, 2));
            } else {
                btnDismiss.setVisibility(View.GONE);
            }

            boolean showDraftControls = showDrafts && "draft".equals(model.getStatus());
            bind.tvDraftBadge.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            bind.btnPublish.setVisibility(showDraftControls ? View.VISIBLE : View.GONE);
            if (showDraftControls) {
                bind.btnPublish.setOnClickListener(new PublishClickListener(publishAction, model, 2));
            }
            applyEntranceAnimation(bind.getRoot(), model.getAnimation());
        }
    }

    private void bindCarousel(@NonNull BannerCarouselViewHolder holder) {
        // In mode 1 this field tracks the carousel row bound most recently.
        this.boundHolder = holder;
        // The cast holds because the mode-1 constructor stored an ArrayList copy.
        ArrayList<BannerModel> list = (ArrayList<BannerModel>) items;
        CarouselConfig config = (CarouselConfig) carouselConfig;
        BannerRepository repo = (BannerRepository) repository;
        boolean showDrafts = this.showDrafts;

        // Cancel other auto scroll & listeners
        holder.cancelAutoScroll();
        // Each bind starts from the first page, matching the first-page impression and the
        // indicator update below.
        holder.currentPosition = 0;

        ItemBannerCarouselBinding bind = holder.binding;
        Context context = bind.getRoot().getContext();

        // A fresh mode-0 adapter is built on every bind over the same list, with the CTA, dismiss
        // and publish handlers all wrapping one repository.
        BannerCarouselAdapter adapter = new BannerCarouselAdapter(
                list,
                new BannerActionHandler(repo),
                new BannerActionHandler(repo),
                new BannerActionHandler(repo),
                showDrafts
        );

        // RecyclerView setup
        holder.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        bind.rvBanners.setLayoutManager(holder.layoutManager);
        bind.rvBanners.setAdapter(adapter);
        // The indicator adapter is created only once per holder and then reused on every later
        // bind.
        if (holder.adapter == null) {
            holder.adapter = new PagerSnapHelper();
            holder.adapter.attachToRecyclerView(bind.rvBanners);
        }

        // Remove old listeners
        bind.rvBanners.clearOnScrollListeners();
        // SnapHelper.attachToRecyclerView ignores a repeat call with the same RecyclerView, and
        // clearOnScrollListeners has just removed its internal scroll listener, so detaching first
        // makes it register again.
        holder.adapter.attachToRecyclerView(null);
        holder.adapter.attachToRecyclerView(bind.rvBanners);

        // Add new listeners
        bind.rvBanners.addOnScrollListener(new CarouselPageChangeListener(holder, list, context));
        RecyclerView recyclerView = bind.rvBanners;
        IndicatorScrollListener indicatorListener = new IndicatorScrollListener(holder, list, config);
        recyclerView.addOnItemTouchListener(indicatorListener);

        // Setup indicators
        int size = list.size();
        boolean showIndicators = config.isShowIndicators();
        bind.llIndicators.removeAllViews();
        // Dots are built only when the config enables them and there are at least two banners; a
        // single banner hides the indicator row.
        if (showIndicators && size > 1) {
            bind.llIndicators.setVisibility(View.VISIBLE);
            Context dotContext = bind.getRoot().getContext();
            // Dots are 6 dp wide with a 3 dp margin on each side; at a density of 2.0 that is a
            // 12-pixel dot with 6 pixels on each side.
            float size_f = BannerCarouselViewHolder.dpToPx(dotContext, 6f);
            BannerCarouselViewHolder.dpToPx(dotContext, 4f);
            int m = (int) BannerCarouselViewHolder.dpToPx(dotContext, 3f);

            for (int i = 0; i < size; i++) {
                View dot = new View(dotContext);
                GradientDrawable dotBg = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL, so each black dot is round.
                dotBg.setShape(0x1);
                dotBg.setColor(Color.BLACK);
                dot.setBackground(dotBg);

                int sizePx = (int) size_f;
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(sizePx, sizePx);
                params.setMargins(m, 0, m, 0);
                dot.setLayoutParams(params);
                bind.llIndicators.addView(dot);
            }
        } else {
            bind.llIndicators.setVisibility(View.GONE);
        }

        list.size();
        // Called only after the dots are rebuilt, with page 0 as set on the holder above.
        holder.updateIndicators(0);

        // Initial impression
        if (!list.isEmpty()) {
            // Only the first banner is recorded here, both through the repository helper and as an
            // analytics event carrying banner_id (left out when the id is null) and index 0.
            BannerRepository2.recordImpression(context, list.get(0).getId());
            String id = list.get(0).getId();
            Bundle bundle = new Bundle();
            if (id != null) {
                bundle.putString("banner_id", id);
            }
            bundle.putInt("index", 0);
            Analytics.logEvent(bundle, "banner_impression");
        }

        // Attach auto scroll
        AutoScrollAttachListener oldListener = holder.scrollListener;
        // Removing the previous attach listener keeps repeated binds of the same holder from
        // stacking listeners.
        if (oldListener != null) {
            bind.rvBanners.removeOnAttachStateChangeListener(oldListener);
        }

        AutoScrollAttachListener attachListener = holder.scrollListener = new AutoScrollAttachListener(holder, list, config);
        bind.rvBanners.addOnAttachStateChangeListener(attachListener);

        // Auto-scroll starts right away only if the list is already on screen and there is more
        // than one banner to page between, using the configured interval.
        if (bind.rvBanners.isAttachedToWindow() && list.size() > 1) {
            holder.startAutoScroll(config.getAutoScrollMs(), list);
        }
    }

    // ─── Shared helpers ──────────────────────────────────────────────────────

    public static void applyGradientBackground(@NonNull View view, @Nullable String colorStart, @Nullable String end) {
        // An empty or unparseable start string keeps this default, because Color.parseColor throws
        // IllegalArgumentException on bad input and the exception is swallowed.
        int parseColor = 0xFF6200EE;

        if (colorStart != null && !colorStart.isEmpty()) {
            try {
                parseColor = Color.parseColor(colorStart);
            } catch (IllegalArgumentException e) {
                // keep fallback
            }
        }

        // The end fallback depends on the start argument: a null start gives 0xFF9C27B0, while any
        // non-null start, even empty or unparseable, makes the end equal the start color. So start
        // "#FF0000" with a null end gives solid red, and null for both gives the two default
        // colors.
        int endColor = colorStart != null ? parseColor : 0xFF9C27B0;

        if (end != null && !end.isEmpty()) {
            try {
                endColor = Color.parseColor(end);
            } catch (IllegalArgumentException e) {
                // keep fallback
            }
        }

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{parseColor, endColor});
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the corner radius is 16 dp, for example 48
        // pixels at density 3.0.
        float parseColor3 = TypedValue.applyDimension(1, 16f, view.getResources().getDisplayMetrics());
        drawable.setCornerRadius(parseColor3);
        view.setBackground(drawable);
    }

    public static void bindOptionalText(@NonNull TextView tv, @Nullable String str) {
        // Null and empty both hide the view; its previous text stays set but is not shown.
        if (str != null && !str.isEmpty()) {
            tv.setText(str);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Each animation starts from an offset state and runs back to normal over 300 ms; a null or
     * unknown name leaves the view as it is.
     */
    public static void applyEntranceAnimation(@NonNull View view, @Nullable String animation) {
        if ("fade".equals(animation)) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300L).start();
        } else if ("slide_up".equals(animation)) {
            // The view slides up from 40 dp below its place, unit 1 again being COMPLEX_UNIT_DIP.
            float parseColor = TypedValue.applyDimension(1, 40f, view.getResources().getDisplayMetrics());
            view.setTranslationY(parseColor);
            view.animate().translationY(0f).setDuration(300L).start();
        } else if ("scale".equals(animation)) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start();
        }
    }
}
