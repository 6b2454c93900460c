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
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Template;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.AnimationOptions;
import unnamed.BaseLoadOptions;
import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.BitmapOptions;
import unnamed.BitmapTransitionConfig;
import unnamed.CacheStrategy;
import unnamed.ComponentRegistry;
import unnamed.DecoderEntry;
import unnamed.FadeFactory;
import unnamed.FadeSpec;
import unnamed.ImageRequest;
import unnamed.IncludedLayouts;
import unnamed.LoadOptions;
import unnamed.LoaderCache;
import unnamed.LoaderEntry;
import unnamed.LoaderFactory;
import unnamed.MergedDecoder;
import unnamed.MergedLoaderFactory;
import unnamed.PreferredFormat;
import unnamed.RebindHolder;
import unnamed.RegistrySection;
import unnamed.TransitionConfig;
import unnamed.TextBindings;

/**
 * Binds a Template to the card: a thumbnail from wbUrl, the title and the usage count.
 */
public class ItemTemplateGridBindingImpl extends ItemTemplateGridBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * No id map is needed. The three child views are found by tag in slots 1 to 3, with the root in
   * slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final MaterialCardView mboundView0;

  public ItemTemplateGridBindingImpl(@NonNull BindingComponent bindingComponent,
      @NonNull View view) {
    // Four slots: the root plus three bound views.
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
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. It still passes the 0x3 mask below.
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
    // Only id 13 is accepted. Any other id returns false and changes nothing.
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
    this.mTemplate = Template;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a setter that runs during binding marks them
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.zenrovia.whiteboard.model.Template Template = mTemplate;
    long templateUsageCount = 0;
    java.lang.String templateTitle = null;
    java.lang.String templateWbUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null template, the count stays 0 and the title and URL stay null, so the
        // placeholder is shown.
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
      // isEmpty is true for both null and "". Either way the static placeholder is set and no load
      // starts.
      if (TextUtils.isEmpty(templateWbUrl)) {
        ivTemplateThumb.setImageResource(R.drawable.placeholder_template);
      } else {
        // registers the String -> ByteBuffer loader and the ByteBuffer -> Bitmap decoder only once
        if (BindingAdapters.thumbLoaderRegistered.compareAndSet(false, true)) {
          Glide glide = Glide.a(ivTemplateThumb.getContext());
          ComponentRegistry registry = glide.c.a();
          MergedLoaderFactory loaderFactory = new MergedLoaderFactory(24);
          RegistrySection modelLoaders = registry.modelLoaders;
          // Locks are taken in the order modelLoaders then factory. The loader cache is cleared
          // while modelLoaders is still held, after the new entry is added.
          synchronized (modelLoaders) {
            LoaderFactory factory = (LoaderFactory) modelLoaders.loaderFactory;
            synchronized (factory) {
              // Inserted at index 0, ahead of entries added earlier for the same types.
              LoaderEntry entry = new LoaderEntry(String.class, ByteBuffer.class, loaderFactory);
              ((ArrayList) factory.entries).add(0, entry);
            }
            ((LoaderCache) modelLoaders.loaderCache).entries.clear();
          }
          MergedDecoder decoder = new MergedDecoder(3, glide.a, ivTemplateThumb.getContext().getCacheDir());
          RegistrySection decoders = registry.decoders;
          synchronized (decoders) {
            // Inserted first in the legacy_prepend_all bucket, ahead of existing ByteBuffer
            // decoders.
            decoders.getBucket("legacy_prepend_all").add(0, new DecoderEntry(ByteBuffer.class, Bitmap.class, decoder));
          }
        }
        BaseLoadOptions baseOptions = new LoadOptions();
        // The same format is set for both bitmap and animation decoding.
        PreferredFormat format = PreferredFormat.PREFER_RGB_565;
        // Thumbnails are resized to 400 by 400, and the placeholder is shown while loading.
        LoadOptions options = (LoadOptions) ((LoadOptions) ((LoadOptions) ((LoadOptions) ((LoadOptions) baseOptions
            .set(BitmapOptions.FORMAT, format).set(AnimationOptions.FORMAT, format))
            .withCacheStrategy(CacheStrategy.FOR_THUMBNAILS)).resize(400, 400))
            .placeholder(R.drawable.placeholder_template)).withTransform();
        ImageRequest request = Glide.d(ivTemplateThumb.getContext()).l().load(templateWbUrl).apply(options);
        TransitionConfig transition = new BitmapTransitionConfig();
        FadeSpec fadeSpec = new FadeSpec(200, 7);
        transition.factory = new FadeFactory(fadeSpec, 14);
        request.transition(transition).into(ivTemplateThumb);
      }
      // Title and count are bound on every pass, whatever happens with the thumbnail.
      TextBindings.setText(this.tvTemplateTitle, templateTitle);
      BindingAdapters.setCountText(this.tvUsageCount, templateUsageCount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): template
      flag 1 (0x2L): null
    flag mapping end*/
}
