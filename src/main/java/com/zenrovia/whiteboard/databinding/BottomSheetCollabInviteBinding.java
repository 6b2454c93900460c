/*
 * Declares the typed view fields for the collaboration invite bottom sheet as an abstract subclass
 * of RebindHolder; BottomSheetCollabInviteBindingImpl supplies the concrete rebinding methods. Its
 * static inflate and bind methods do no view lookups themselves. The non-deprecated overloads
 * forward to deprecated ones with a null component. Those call RebindHolder's inflateInternal or
 * bind with the bottom_sheet_collab_invite layout ID and cast the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetCollabInviteBinding extends RebindHolder {
   @NonNull
   public final ImageButton btnCollabHelp;

   @NonNull
   public final MaterialButton btnJoinCollab;

   @NonNull
   public final MaterialButton btnShareLink;

   @NonNull
   public final MaterialButton btnStartCollab;

   @NonNull
   public final MaterialCardView cardInviteCode;

   @NonNull
   public final TabLayout collabTabLayout;

   @NonNull
   public final TextInputEditText etJoinCode;

   /**
    * Only references are held here; nothing in this class changes the visibility or content of any
    * panel.
    */
   @NonNull
   public final LinearLayout panelInviteCode;

   @NonNull
   public final LinearLayout panelJoin;

   @NonNull
   public final LinearLayout panelLoading;

   @NonNull
   public final LinearLayout panelStart;

   @NonNull
   public final TextInputLayout tilJoinCode;

   @NonNull
   public final TextView tvCollabTitle;

   @NonNull
   public final TextView tvInviteCode;

   @NonNull
   public final TextView tvLoadingMessage;

   /**
    * Stores each received view in the field of the same name, and hands the first three arguments
    * straight to the RebindHolder constructor.
    */
   public BottomSheetCollabInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCollabHelp, MaterialButton btnJoinCollab, MaterialButton btnShareLink,
      MaterialButton btnStartCollab, MaterialCardView cardInviteCode, TabLayout collabTabLayout,
      TextInputEditText etJoinCode, LinearLayout panelInviteCode, LinearLayout panelJoin,
      LinearLayout panelLoading, LinearLayout panelStart, TextInputLayout tilJoinCode,
      TextView tvCollabTitle, TextView tvInviteCode, TextView tvLoadingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollabHelp = btnCollabHelp;
    this.btnJoinCollab = btnJoinCollab;
    this.btnShareLink = btnShareLink;
    this.btnStartCollab = btnStartCollab;
    this.cardInviteCode = cardInviteCode;
    this.collabTabLayout = collabTabLayout;
    this.etJoinCode = etJoinCode;
    this.panelInviteCode = panelInviteCode;
    this.panelJoin = panelJoin;
    this.panelLoading = panelLoading;
    this.panelStart = panelStart;
    this.tilJoinCode = tilJoinCode;
    this.tvCollabTitle = tvCollabTitle;
    this.tvInviteCode = tvInviteCode;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @NonNull
  public static BottomSheetCollabInviteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Equivalent to the deprecated two-argument form with a null component, which inflates with no
    // parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetCollabInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Forwards with a null component, so inflateInternal receives no binding component for this
    // layout.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetCollabInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID passed here selects what inflateInternal builds; the cast assumes the result
    // is a binding for this layout.
    return (BottomSheetCollabInviteBinding)inflateInternal(inflater, R.layout.bottom_sheet_collab_invite, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetCollabInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToParent false.
    return (BottomSheetCollabInviteBinding)inflateInternal(inflater, R.layout.bottom_sheet_collab_invite, null, false, component);
  }

  @NonNull
  public static BottomSheetCollabInviteBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Binds an already inflated view with no component.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static BottomSheetCollabInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to RebindHolder.bind with this layout's ID; the result is declared @Nullable, so
    // callers of this overload must allow for null.
    return (BottomSheetCollabInviteBinding)RebindHolder.bind(component, view, R.layout.bottom_sheet_collab_invite);
  }
}
