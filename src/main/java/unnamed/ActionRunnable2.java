/*
 * Runs one of several fixed actions chosen by an integer task id, casting the stored payload to
 * whatever type that id expects. The id and payload are set once in the constructor, and a payload
 * of the wrong type for its id throws ClassCastException when run. Ids with no matching case do
 * nothing. Case 19 builds a draft list from files on disk and hands it back through runOnUiThread,
 * so that case can be started from a background thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.databinding.ActivityColorTherapyBinding;
import com.zenrovia.whiteboard.ui.DraftListFragment;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class ActionRunnable2 implements Runnable {
    /**
     * Picks the branch in run(); note the constructor takes the payload first and the id second.
     */
    public final int taskId;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 10: {
                ((ColorTherapyActivity) this.payload).finish();
                break;
            }
            case 11: {
                // The activity is reached through the helper's owner field, not passed in
                // directly.
                ColorTherapyActivity activity = ((BitmapHelper) this.payload).owner;
                // Skips all UI work once the activity is finishing or destroyed, and also when its
                // binding is null.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityColorTherapyBinding binding = activity.binding;
                    if (binding != null) {
                        // 8 is View.GONE, and the toast length 0 below is Toast.LENGTH_SHORT.
                        binding.publishOverlay.setVisibility(8);
                        activity.finishing = false;
                        Toast.makeText(activity, "Posted to feed! \ud83c\udfa8", 0).show();
                        TherapyTemplate template = activity.currentTemplate;
                        // A missing template is logged with an empty id rather than null.
                        ErrorLogger.logTemplatePosted(activity, template != null ? template.getTemplateId() : "");
                        activity.finish();
                    }
                }
                break;
            }
            case 13: {
                ((DeferredTask) this.payload).run();
                break;
            }
            case 14: {
                ((ActivityHolder) this.payload).activity.finish();
                break;
            }
            case 19: {
                DraftListFragment fragment = (DraftListFragment) this.payload;
                DraftManager draftManager = fragment.draftStore;
                ArrayList<CacheFileInfo> arrayList = new ArrayList<CacheFileInfo>();
                // listFiles returns null when the directory cannot be read; the list then stays
                // empty and the fragment is still handed that empty list.
                File[] files = draftManager.draftsDir.listFiles(new DraftFileFilter(5));
                if (files != null) {
                    Arrays.sort(files, new SortComparator(12));
                    for (File file : files) {
                        String name = file.getName();
                        // The draft id sits between a 6-character prefix and a 3-character suffix
                        String draftId = name.substring(6, name.length() - 3);
                        File thumbnail = draftManager.thumbnailFile(draftId);
                        long lastModified = file.lastModified();
                        file.length();
                        // A draft without a thumbnail file is still listed, just with a null
                        // thumbnail.
                        if (!thumbnail.exists()) {
                            thumbnail = null;
                        }
                        arrayList.add(new CacheFileInfo(draftId, lastModified, thumbnail));
                    }
                }
                // The fragment may have been detached while the files were scanned; in that case
                // the results are dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new TaskDispatcher(21, fragment, arrayList));
                }
                break;
            }
            case 20: {
                View thumbnailFrame = ((DraftViewHolder) this.payload).thumbnailFrame;
                int width = thumbnailFrame.getWidth();
                // Width is 0 before layout, so the frame is only squared once measured, e.g. width
                // 240 gives height 240.
                if (width > 0) {
                    ViewGroup.LayoutParams layoutParams = thumbnailFrame.getLayoutParams();
                    layoutParams.height = width;
                    thumbnailFrame.setLayoutParams(layoutParams);
                }
                break;
            }
            case 25: {
                HomeFragment fragment = ((CountListener) this.payload).fragment;
                // requireContext would throw on a detached fragment, so the banners are reloaded
                // only while it is added and the adapter exists.
                if (fragment.carouselAdapter != null && fragment.isAdded()) {
                    List list = BannerRepository2.getHomeCarouselBanners(fragment.requireContext(), fragment.adminMode);
                    fragment.carouselAdapter.updateItems(list, fragment.adminMode);
                }
                break;
            }
            case 27: {
                LoginActivity activity = (LoginActivity) this.payload;
                activity.hideProgress();
                // Length 0 is Snackbar.LENGTH_SHORT.
                Snackbar.make(activity.binding.getRoot(), "Sign-in failed: Unable to process Google account.", 0).show();
                break;
            }
        }
    }

    public ActionRunnable2(Object object, int n) {
        this.taskId = n;
        this.payload = object;
    }
}
