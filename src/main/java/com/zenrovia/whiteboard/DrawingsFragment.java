/*
 * Fragment for one tab of drawings, chosen by the Helper.Tab stored in its arguments. The PUBLIC
 * tab lists database drawings, the MY tab shows local images once a media permission is granted,
 * and the FEED tab shows the signed-in user's feed. For the public and feed lists it writes the
 * query's path, sort child and filter into shared preferences under Helper.DisplayedIn-prefixed
 * keys; DetailViewPagerActivity reads these back to fetch the same drawings. Database adapters
 * begin listening in onCreateView and stop in onDestroyView. On the public tab, choosing a sort
 * menu item replaces the list with a grid ordered by the chosen child.
 */
package com.zenrovia.whiteboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.Query;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.AdMobNativeFactory;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.util.ItemOffsetDecoration;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class DrawingsFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "DrawingsFragment";
    private static final int STORAGE_PERM = 32124;
    private static final String TYPE = "TYPE";
    /**
     * Maps each sort menu item to the child the query orders by; createdAt is the only ascending
     * choice.
     */
    private static final Map<Integer, String> sortMap = new HashMap<>();

    static {
        sortMap.put(R.id.menu_most_commented, "commentCount");
        sortMap.put(R.id.menu_most_viewed, "viewCount");
        sortMap.put(R.id.menu_most_liked, "likeCount");
        sortMap.put(R.id.menu_most_recent, "createdAt");
    }

    /**
     * Stays null when no arguments were set, and then renderTabs draws nothing.
     */
    private Helper.Tab type;
    private OnFragmentInteractionListener mListener;
    private ImageAdapter imageAdapter;
    private FirebaseAdapter firebaseAdapter;
    private FeedAdapter feedAdapter;
    private ArtAdapter artAdapter;
    private RecyclerView rvDraws;
    private GridLayoutManager mLayoutManager;
    private CardView cvLoginNow;
    private ProgressBar pbDrawings;
    private TextView tvCreateSomething;
    private AdMobNativeFactory adMobNativeFactory;
    SharedPreferences sharedPref;
    private FirebaseAnalytics analytics;

    public DrawingsFragment() {
        // Required empty public constructor
    }

    /**
     * The enum is stored by name and restored with Helper.Tab.valueOf in onCreate.
     */
    public static DrawingsFragment newInstance(Helper.Tab type) {
        DrawingsFragment fragment = new DrawingsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // valueOf throws if the stored string is missing or names no constant.
            type = Helper.Tab.valueOf(getArguments().getString(TYPE));
        }
        // This uses the same preference file as DetailViewPagerActivity, which is what lets the
        // pager read the query keys written here.
        sharedPref = getContext().getSharedPreferences(
            getString(R.string.preference_file_key), Context.MODE_PRIVATE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance keeps this object and its adapter fields across configuration
        // changes, while onCreateView still builds a new view each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The sort choices render the public drawings, so only the public tab offers them.
        if (type == Helper.Tab.PUBLIC) {
            inflater.inflate(R.menu.drawings_sort, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the sort items are handled; any other item falls through to the superclass.
        if (sortMap.containsKey(menuItem.getItemId())) {
            renderPublicTab(sortMap.get(menuItem.getItemId()));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drawings, container, false);
        // Analytics must be set before renderTabs, which passes it to the adapters.
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        rvDraws = view.findViewById(R.id.rv_draws);
        cvLoginNow = view.findViewById(R.id.cvLoginNow);
        pbDrawings = view.findViewById(R.id.pbDrawings);
        tvCreateSomething = view.findViewById(R.id.tvCreateSomething);
        Button btnLogin = view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(v ->
                startActivity(new Intent(getContext(), LoginActivity.class))
        );
        cvLoginNow.setVisibility(FirebaseAuth.getInstance().getCurrentUser() != null
                ? View.GONE : View.VISIBLE);
        cvLoginNow.setVisibility(View.GONE);
        adMobNativeFactory = new AdMobNativeFactory(getContext());
        // renderTabs creates the adapter for this tab, then every adapter field that is set begins
        // listening; onDestroyView stops them in the same way.
        renderTabs();
        if (firebaseAdapter != null) {
            firebaseAdapter.startListening();
        }
        if (feedAdapter != null) {
            feedAdapter.startListening();
        }
        if (artAdapter != null) {
            artAdapter.startListening();
        }
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The local image adapter reloads its data on every start and then notifies the view so it
        // rebinds.
        if (imageAdapter != null) {
            imageAdapter.refreshData();
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void renderTabs() {
        if (type == Helper.Tab.PUBLIC) {
            renderNewPublicTab("createdAt");
        } else if (type == Helper.Tab.MY) {
            renderLocalTab();
        } else if (type == Helper.Tab.FEED) {
            renderFeedTab();
        }
    }

    private void renderFeedTab() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        pbDrawings.setVisibility(View.VISIBLE);
        rvDraws.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvDraws.setLayoutManager(llm);
        // A signed-out user reads the "default" child. Only the last 200 entries are shown.
        Query feeders = FirebaseUtil.getFeeds()
                .child(currentUser != null ? currentUser.getUid() : "default").limitToLast(200);
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        Log.i(TAG, "renderFeedTab: Helper.DisplayedIn.FEED.name() " + Helper.DisplayedIn.FEED.name());
        // Only the reference URL is stored, without the limit, and the order is stored as
        // createdAt. The pager therefore fetches the first 200 by createdAt and does not reverse
        // them.
        prefEditor.putString(Helper.DisplayedIn.FEED.name()+"_QUERY_REF", feeders.getRef().toString());
        prefEditor.putString(Helper.DisplayedIn.FEED.name()+"_QUERY_ORDER_BY", "createdAt");
        prefEditor.apply();
        FirebaseRecyclerOptions<Drawing> options =
                new FirebaseRecyclerOptions.Builder<Drawing>()
                        .setQuery(feeders, Drawing.class)
                        .build();
        feedAdapter = new FeedAdapter(getActivity(), analytics, options, Helper.DisplayedIn.FEED, adMobNativeFactory);
        // The spinner shown above is hidden once the adapter reports its first data.
        feedAdapter.setDataLoadListener(()->pbDrawings.setVisibility(View.GONE));
        rvDraws.setAdapter(feedAdapter);
    }

    /**
     * After the user grants STORAGE_PERM, EasyPermissions calls this method again through the
     * annotation, and the else branch then renders the images.
     */
    @AfterPermissionGranted(STORAGE_PERM)
    private void renderLocalTab() {
        String[] perms = mediaPermission();
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, "Please grant access to use Whiteboard app", STORAGE_PERM,
                    perms);
        } else {
            renderLocalData();
        }
    }

    private String[] mediaPermission() {
        // From API 33 storage access is requested as READ_MEDIA_IMAGES; older versions use
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private void renderLocalData() {
        configureLayout(true);
        imageAdapter = new ImageAdapter(getActivity());
        imageAdapter.setDataLoadListener(()-> pbDrawings.setVisibility(View.GONE));
        rvDraws.setAdapter(imageAdapter);
        // The empty-state text is decided once, from the item count at the moment the adapter is
        // created.
        tvCreateSomething.setVisibility(imageAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (firebaseAdapter != null) {
            firebaseAdapter.stopListening();
        }
        if (feedAdapter != null) {
            feedAdapter.stopListening();
        }
        if (artAdapter != null) {
            artAdapter.stopListening();
        }
        if (adMobNativeFactory != null) {
            adMobNativeFactory.destroyed();
        }
    }

    /**
     * Uses 2 columns in portrait and 4 otherwise. The span lookup makes some rows full width: view
     * types 1 and 2 of firebaseAdapter, or type 1 of imageAdapter, with firebaseAdapter checked
     * first. For example, in landscape a type-2 row spans all 4 columns.
     */
    private void configureLayout(boolean firebase) {
        rvDraws.setHasFixedSize(true);
        int spanCount;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 2;
        } else {
            spanCount = 4;
        }
        mLayoutManager = new GridLayoutManager(getContext(), spanCount);
        if (firebase) {
            final int colNumber = spanCount;
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (firebaseAdapter != null) {
                        return Arrays.asList(1, 2).contains(firebaseAdapter.getItemViewType(position)) ? colNumber : 1;
                    }
                    if (imageAdapter != null) {
                        return imageAdapter.getItemViewType(position) == 1 ? colNumber : 1;
                    }
                    return 1;
                }
            });
        }
        rvDraws.setLayoutManager(mLayoutManager);
        // Add spacing between list items
        final ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_spacing);
        // Adding the offset only when none exists stops the spacing from stacking each time the
        // layout is rebuilt, for example on every re-sort.
        if (rvDraws.getItemDecorationCount() == 0) {
            rvDraws.addItemDecoration(itemDecoration);
        }
    }

    private void renderNewPublicTab(String orderBy) {
        pbDrawings.setVisibility(View.VISIBLE);
        rvDraws.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvDraws.setLayoutManager(llm);
        // createdAt takes the first 200, the oldest, while any other child takes the last 200, the
        // highest values. Storing the order and clearing the filter lets the pager rebuild the
        // same query over all drawings.
        final boolean ascending = orderBy.equals("createdAt");
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putString(Helper.DisplayedIn.PUBLIC_VIEW.name()+"_QUERY_ORDER_BY", orderBy);
        prefEditor.remove(Helper.DisplayedIn.PUBLIC_VIEW.name()+"_QUERY_FILTER");
        prefEditor.apply();
        Query publicDrawings = !ascending ? FirebaseUtil.getDrawings().orderByChild(orderBy).limitToLast(200) :
                FirebaseUtil.getDrawings().orderByChild(orderBy).limitToFirst(200);
        FirebaseRecyclerOptions<Drawing> options =
                new FirebaseRecyclerOptions.Builder<Drawing>()
                        .setQuery(publicDrawings, Drawing.class)
                        .build();
        artAdapter = new ArtAdapter(options, getActivity(), adMobNativeFactory);
        artAdapter.startListening();
        artAdapter.setDataLoadListener(()->pbDrawings.setVisibility(View.GONE));
        rvDraws.setAdapter(artAdapter);
    }


    private void renderPublicTab(String orderBy) {
        pbDrawings.setVisibility(View.VISIBLE);
        configureLayout(true);
        // The reverse flag is handed to FirebaseAdapter together with a query built by the same
        // createdAt-or-not rule as renderNewPublicTab.
        final boolean reverseSort = !orderBy.equals("createdAt");
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putString(Helper.DisplayedIn.PUBLIC_VIEW.name()+"_QUERY_ORDER_BY", orderBy);
        prefEditor.remove(Helper.DisplayedIn.PUBLIC_VIEW.name()+"_QUERY_FILTER");
        prefEditor.apply();
        Query publicDrawings = reverseSort ? FirebaseUtil.getDrawings().orderByChild(orderBy).limitToLast(200) :
                FirebaseUtil.getDrawings().orderByChild(orderBy).limitToFirst(200);
        FirebaseRecyclerOptions<Drawing> options =
                new FirebaseRecyclerOptions.Builder<Drawing>()
                        .setQuery(publicDrawings, Drawing.class)
                        .build();
        // The previous adapter is stopped before it is replaced, so its listener no longer
        // delivers updates.
        if (firebaseAdapter != null) {
            firebaseAdapter.stopListening();
        }
        firebaseAdapter = new FirebaseAdapter(getActivity(), analytics, options, Helper.DisplayedIn.PUBLIC_VIEW, reverseSort);
        firebaseAdapter.startListening();
        firebaseAdapter.setDataLoadListener(()->pbDrawings.setVisibility(View.GONE));
        rvDraws.setAdapter(firebaseAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adMobNativeFactory != null) {
            adMobNativeFactory.destroyed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied and
        // to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Adapters call this when their data arrives, and each use here hides the progress bar.
     */
    public interface DataLoadListener {
        void onDataLoad();
    }

}
