/*
 * Abstract holder for the comments bottom sheet: a send button, a comment input, an avatar image,
 * a comments list and a count label. It also holds a long comment count, which subclasses keep in
 * mCommentCount. The concrete subclass implements setCommentCount and writes the count to the
 * label during its bindings. The static inflate and bind overloads go through RebindHolder with
 * this layout's id. The overloads without a component read BindingUtil.mapper first and then
 * delegate with a null component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentCommentsBottomSheetBinding extends RebindHolder {
	@NonNull
	public final ImageButton btnSend;

	@NonNull
	public final EditText etComment;

	@NonNull
	public final ShapeableImageView ivMyAvatar;

	@NonNull
	public final RecyclerView rvComments;

	/**
	 * Starts at 0 until setCommentCount runs; as a primitive it is never null.
	 */
	protected long mCommentCount;

	@NonNull
	public final TextView tvCommentCount;

	/**
	 * Parameter order differs from field order: tvCommentCount comes last, after rvComments.
	 */
	public FragmentCommentsBottomSheetBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageButton btnSend, EditText etComment,
			ShapeableImageView ivMyAvatar, RecyclerView rvComments, TextView tvCommentCount) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSend = btnSend;
		this.etComment = etComment;
		this.ivMyAvatar = ivMyAvatar;
		this.rvComments = rvComments;
		this.tvCommentCount = tvCommentCount;
	}

	public abstract void setCommentCount(long commentCount);

	public long getCommentCount() {
		return mCommentCount;
	}

	@NonNull
	public static FragmentCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
		// Reading the mapper makes sure the binding util is initialised.
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Resolves to the component overload with null, so no container is used and nothing is
		// attached.
		return inflate(inflater, null);
	}

	@NonNull
	public static FragmentCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return inflate(inflater, container, attachToContainer, null);
	}

	@Deprecated
	@NonNull
	public static FragmentCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer,
			@Nullable Object component) {
		return (FragmentCommentsBottomSheetBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_comments_bottom_sheet, container, attachToContainer, component);
	}

	@Deprecated
	@NonNull
	public static FragmentCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (FragmentCommentsBottomSheetBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_comments_bottom_sheet, null, false, component);
	}

	@NonNull
	public static FragmentCommentsBottomSheetBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static FragmentCommentsBottomSheetBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The returned holder is cast to this type, which assumes it was created for this layout
		// id.
		return (FragmentCommentsBottomSheetBinding)RebindHolder.bind(component, view, R.layout.fragment_comments_bottom_sheet);
	}
}
