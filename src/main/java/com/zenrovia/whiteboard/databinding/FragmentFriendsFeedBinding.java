/*
 * Gives typed access to three views of the friends feed layout (an empty-state LinearLayout, a
 * ProgressBar and a RecyclerView) and static factories that either inflate that layout or attach
 * to an already inflated view. Every factory passes R.layout.fragment_friends_feed to RebindHolder
 * and casts the result to this type, so that layout must resolve to a subclass of it. The short
 * inflate and bind overloads read BindingUtil.mapper, then forward a null component to the longer
 * overloads.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentFriendsFeedBinding extends RebindHolder {

	public final LinearLayout layoutEmpty;
	public final ProgressBar progressFeed;
	public final RecyclerView rvFeed;

	/**
	 * _localFieldCount, the component and the root go straight to RebindHolder; the three views
	 * arrive already resolved and are stored as given, with no null check.
	 */
	public FragmentFriendsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout layoutEmpty, ProgressBar progressFeed, RecyclerView rvFeed) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutEmpty = layoutEmpty;
		this.progressFeed = progressFeed;
		this.rvFeed = rvFeed;
	}

	public static FragmentFriendsFeedBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// root and attachToRoot reach inflateInternal unchanged; only the component is fixed to
		// null.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static FragmentFriendsFeedBinding inflate(LayoutInflater inflater) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Goes through the two-argument overload, which supplies a null parent and attachToRoot
		// false.
		return inflate(inflater, null);
	}

	@Deprecated
	public static FragmentFriendsFeedBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		FragmentFriendsFeedBinding binding = (FragmentFriendsFeedBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_friends_feed, root, attachToRoot, component);
		return binding;
	}

	@Deprecated
	public static FragmentFriendsFeedBinding inflate(LayoutInflater inflater,
			Object component) {
		// A null parent and attachToRoot false are fixed here, so the caller chooses neither.
		FragmentFriendsFeedBinding binding = (FragmentFriendsFeedBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_friends_feed, null, false, component);
		return binding;
	}

	public static FragmentFriendsFeedBinding bind(View view) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return bind(view, null);
	}

	@Deprecated
	public static FragmentFriendsFeedBinding bind(View view,
			Object component) {
		// The cast throws ClassCastException if bind returns a non-null object that is not a
		// FragmentFriendsFeedBinding.
		return (FragmentFriendsFeedBinding) bind(component, view, R.layout.fragment_friends_feed);
	}
}
