/*
 * Keeps typed references to the draft list screen: its CoordinatorLayout root, a RecyclerView of
 * drafts and an empty state layout. Inflation produces the root and passes it to bind. bind
 * resolves both children in order and throws naming the first one missing, so a holder exists only
 * when both views were found.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDraftListBinding {
	@NonNull
	public final LinearLayout emptyState;

	@NonNull
	public final RecyclerView recyclerDrafts;

	@NonNull
	private final CoordinatorLayout rootView;

	/**
	 * Private, so every instance comes from bind, with views it has already checked.
	 */
	private FragmentDraftListBinding(@NonNull CoordinatorLayout rootView,
			@NonNull LinearLayout emptyState, @NonNull RecyclerView recyclerDrafts) {
		this.rootView = rootView;
		this.emptyState = emptyState;
		this.recyclerDrafts = recyclerDrafts;
	}

	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so that the returned view is the layout root. Attaching happens
		// below and needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_draft_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentDraftListBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup. If recyclerDrafts is missing, emptyState resolves, id
		// holds R.id.recyclerDrafts and the exception message names it.
		missingId: {
			id = R.id.emptyState;
			LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyState);
			if (emptyState == null) {
				break missingId;
			}
			id = R.id.recyclerDrafts;
			RecyclerView recyclerDrafts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerDrafts);
			if (recyclerDrafts == null) {
				break missingId;
			}
			// The root must be a CoordinatorLayout for this cast to succeed.
			return new FragmentDraftListBinding((CoordinatorLayout) rootView, emptyState,
					recyclerDrafts);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
