/*
 * Exposes nine views of the home layout and two bindable values, a greeting string and the current
 * User, plus static factories to inflate the layout or bind an existing view. Subclasses implement
 * setGreeting and setMe, while the getters only return the protected fields those setters fill, so
 * they give null until a setter runs. Short factory overloads read BindingUtil.mapper and forward
 * a null component to the longer overloads, which cast what RebindHolder returns for
 * R.layout.fragment_home.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentHomeBinding extends RebindHolder {

	public final ImageButton btnNotifications;
	public final MaterialCardView chipStreak;
	public final FrameLayout frameNotifications;
	public final ShapeableImageView ivUserImage;
	public final RecyclerView rvFeed;
	public final TextView tvGreetings;
	public final TextView tvStreakValue;
	public final TextView twUserName;
	public final View viewNotificationBadge;
	/**
	 * Written by the subclass setter and read by executeBindings to fill the greeting text.
	 */
	protected String mGreeting;
	/**
	 * Source of the name and avatar url shown in the user name text and avatar image.
	 */
	protected User mMe;

	/**
	 * Views are stored in parameter order; the subclass picks each one out of its mapped array by
	 * slot.
	 */
	public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageButton btnNotifications, MaterialCardView chipStreak, FrameLayout frameNotifications,
			ShapeableImageView ivUserImage, RecyclerView rvFeed, TextView tvGreetings,
			TextView tvStreakValue, TextView twUserName, View viewNotificationBadge) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnNotifications = btnNotifications;
		this.chipStreak = chipStreak;
		this.frameNotifications = frameNotifications;
		this.ivUserImage = ivUserImage;
		this.rvFeed = rvFeed;
		this.tvGreetings = tvGreetings;
		this.tvStreakValue = tvStreakValue;
		this.twUserName = twUserName;
		this.viewNotificationBadge = viewNotificationBadge;
	}

	/**
	 * In FragmentHomeBindingImpl this stores the value, sets dirty bit 0x1 and requests a rebind.
	 */
	public abstract void setGreeting(String greeting);

	/**
	 * Returns the stored field and triggers no rebind.
	 */
	public String getGreeting() {
		return mGreeting;
	}

	public abstract void setMe(User me);

	public User getMe() {
		return mMe;
	}

	public static FragmentHomeBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Passes a null component to the deprecated four-argument overload.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static FragmentHomeBinding inflate(LayoutInflater inflater) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Goes through the two-argument overload, which supplies a null parent and attachToRoot
		// false.
		return inflate(inflater, null);
	}

	@Deprecated
	public static FragmentHomeBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		FragmentHomeBinding binding = (FragmentHomeBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
		return binding;
	}

	@Deprecated
	public static FragmentHomeBinding inflate(LayoutInflater inflater,
			Object component) {
		// A null parent and attachToRoot false are fixed here.
		FragmentHomeBinding binding = (FragmentHomeBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
		return binding;
	}

	public static FragmentHomeBinding bind(View view) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return bind(view, null);
	}

	@Deprecated
	public static FragmentHomeBinding bind(View view,
			Object component) {
		// The cast throws ClassCastException if bind returns a non-null object that is not a
		// FragmentHomeBinding.
		return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
	}
}
