/*
 * Binds a Template to a grid card: the title and usage count go to two text views, and the
 * template's wbUrl is loaded as a thumbnail through Glide. setTemplate, or setVariable with id 13,
 * stores the template, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and, when either is set, reads the
 * three values and updates all three views. For a non-empty URL, a BindingAdapters flag decides
 * whether a custom loader and decoder are first prepended to the shared Glide registry.
 */
package com.zenrovia.whiteboard.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Template;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.MergedDecoder;
import unnamed.MergedLoaderFactory;
import unnamed.RebindHolder;
import unnamed.TextBindings;

public class ItemTemplateGridBindingImpl extends ItemTemplateGridBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * With no id table, the constructor reads slot 0 as the card root and slots 1 to 3 as thumbnail,
   * title and count.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final MaterialCardView mboundView0;

  public ItemTemplateGridBindingImpl(@NonNull BindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, RebindHolder.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private ItemTemplateGridBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.ivTemplateThumb.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTemplateTitle.setTag(null);
    this.tvUsageCount.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings pass runs even if setTemplate is never called. With no
    // template the URL is null, so the placeholder is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 13 is accepted. Any other id returns false, and a non-Template value throws
    // ClassCastException.
    if (13 == variableId) {
      setTemplate((Template) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTemplate(@Nullable Template Template) {
    // Stored before the dirty bit is set so the scheduled pass sees the new template. Null leaves
    // the count at 0 and the title and URL null.
    this.mTemplate = Template;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked; the constructor registers 0.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together under the lock means a setTemplate during binding sets
    // a new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.zenrovia.whiteboard.model.Template Template = mTemplate;
    // Defaults used when Template is null: count 0, title and URL null.
    long templateUsageCount = 0;
    java.lang.String templateTitle = null;
    java.lang.String templateWbUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (Template != null) {
          // read Template.usageCount
          templateUsageCount = Template.getUsageCount();
          // read Template.title
          templateTitle = Template.getTitle();
          // read Template.wbUrl
          templateWbUrl = Template.getWbUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageView ivTemplateThumb = this.ivTemplateThumb;
      // TextUtils.isEmpty is true for both a null and an empty URL. Clearing first cancels any
      // load still targeting this view, so a reused item cannot later receive its previous
      // template's thumbnail over the placeholder.
      if (TextUtils.isEmpty(templateWbUrl)) {
        Glide.with(ivTemplateThumb.getContext()).clear(ivTemplateThumb);
        ivTemplateThumb.setImageResource(R.drawable.placeholder_template);
      } else {
        // registers the String -> ByteBuffer loader and the ByteBuffer -> Bitmap decoder only once
        if (BindingAdapters.thumbLoaderRegistered.compareAndSet(false, true)) {
          Glide glide = Glide.get(ivTemplateThumb.getContext());
          Registry registry = glide.getRegistry();
          MergedLoaderFactory loaderFactory = new MergedLoaderFactory(24);
          // Inserted ahead of entries added earlier for the same types.
          registry.prepend(String.class, ByteBuffer.class, loaderFactory);
          // The decoder shares Glide's bitmap pool and is handed the app cache directory.
          MergedDecoder decoder = new MergedDecoder(3, glide.getBitmapPool(), ivTemplateThumb.getContext().getCacheDir());
          // Inserted first, ahead of existing ByteBuffer decoders.
          registry.prepend(ByteBuffer.class, Bitmap.class, decoder);
        }
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 400 by 400 thumbnail takes 400 × 400
        // × 2 = 320,000 bytes rather than 640,000.
        DecodeFormat format = DecodeFormat.PREFER_RGB_565;
        // RESOURCE caches the decoded, transformed result on disk, so binding the same URL again
        // at 400 by 400 skips decoding. centerCrop fills the view and trims the overflow.
        RequestOptions options = new RequestOptions().format(format)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(400, 400)
            .placeholder(R.drawable.placeholder_template).centerCrop();
        // asBitmap makes Bitmap the request's target type, which the prepended ByteBuffer decoder
        // produces. The 200 ms cross-fade runs from the placeholder to the loaded image.
        Glide.with(ivTemplateThumb.getContext()).asBitmap().load(templateWbUrl).apply(options)
            .transition(BitmapTransitionOptions.withCrossFade(200)).into(ivTemplateThumb);
      }
      // Title and count are set on every pass that runs, whichever branch the thumbnail took.
      TextBindings.setText(this.tvTemplateTitle, templateTitle);
      BindingAdapters.setCountText(this.tvUsageCount, templateUsageCount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): template
      flag 1 (0x2L): null
    flag mapping end*/
}
