/*
 * Exposes the profile layout's views (app bar, toolbar, tabs, action buttons, images, bio and name
 * texts, the art list) and one bindable User, plus static factories to inflate
 * R.layout.fragment_profile or bind an existing view. The three follower, following and post
 * statistics are held as ItemStatBinding objects rather than plain views. setUser is left to
 * subclasses, and getUser only returns the field that setUser fills. Short overloads read
 * BindingUtil.mapper and forward a null component to the longer ones, which cast what RebindHolder
 * returns.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentProfileBinding extends RebindHolder {

	public final AppBarLayout appBar;
	public final MaterialButton btnEditProfile;
	public final ImageButton btnOverflow;
	public final MaterialButton btnShareProfile;
	public final ImageView ivBackdrop;
	public final ShapeableImageView ivProfilePic;
	public final LinearLayout layoutActions;
	public final LinearLayout layoutStats;
	public final RecyclerView rvUserArts;
	/**
	 * Three statistic entries are typed ItemStatBinding, so their inner views are reached through
	 * these objects, not through fields of this class.
	 */
	public final ItemStatBinding statFollowers;
	public final ItemStatBinding statFollowing;
	public final ItemStatBinding statPosts;
	public final TabLayout tabLayout;
	public final MaterialToolbar toolbar;
	public final TextView tvBio;
	public final TextView tvFullName;
	/**
	 * Filled by the subclass setUser; getUser returns null until it runs.
	 */
	protected User mUser;

	/**
	 * Sixteen views arrive in alphabetical parameter order and are stored as given, with no null
	 * check.
	 */
	public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, MaterialButton btnEditProfile, ImageButton btnOverflow,
			MaterialButton btnShareProfile, ImageView ivBackdrop, ShapeableImageView ivProfilePic,
			LinearLayout layoutActions, LinearLayout layoutStats, RecyclerView rvUserArts,
			ItemStatBinding statFollowers, ItemStatBinding statFollowing, ItemStatBinding statPosts,
			TabLayout tabLayout, MaterialToolbar toolbar, TextView tvBio, TextView tvFullName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.btnEditProfile = btnEditProfile;
		this.btnOverflow = btnOverflow;
		this.btnShareProfile = btnShareProfile;
		this.ivBackdrop = ivBackdrop;
		this.ivProfilePic = ivProfilePic;
		this.layoutActions = layoutActions;
		this.layoutStats = layoutStats;
		this.rvUserArts = rvUserArts;
		this.statFollowers = statFollowers;
		this.statFollowing = statFollowing;
		this.statPosts = statPosts;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.tvBio = tvBio;
		this.tvFullName = tvFullName;
	}

	/**
	 * Subclasses must store the user and schedule the views that depend on it to refresh.
	 */
	public abstract void setUser(User user);

	/**
	 * Returns the stored field and triggers no rebind.
	 */
	public User getUser() {
		return mUser;
	}

	public static FragmentProfileBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Passes a null component to the deprecated four-argument overload; root and attachToRoot
		// are kept.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static FragmentProfileBinding inflate(LayoutInflater inflater) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Goes through the two-argument overload, which supplies a null parent and attachToRoot
		// false.
		return inflate(inflater, null);
	}

	@Deprecated
	public static FragmentProfileBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		FragmentProfileBinding binding = (FragmentProfileBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
		return binding;
	}

	@Deprecated
	public static FragmentProfileBinding inflate(LayoutInflater inflater,
			Object component) {
		// A null parent and attachToRoot false are fixed here, so the caller controls neither.
		FragmentProfileBinding binding = (FragmentProfileBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
		return binding;
	}

	public static FragmentProfileBinding bind(View view) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Binds to an existing view with a null component instead of inflating a new one.
		return bind(view, null);
	}

	@Deprecated
	public static FragmentProfileBinding bind(View view,
			Object component) {
		// The cast throws ClassCastException if bind returns a non-null object that is not a
		// FragmentProfileBinding.
		return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
	}
}
