/*
 * Static helpers called by generated binding code to load images through Glide with fallbacks and
 * to show counts as text.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrovia.whiteboard.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The binding adapters that the generated *BindingImpl classes call: images through Glide and
 * counts as text.
 */
public final class BindingAdapters {
    /** Set once the template thumbnail loader is registered with Glide. */
    public static final AtomicBoolean thumbLoaderRegistered = new AtomicBoolean(false);

    /**
     * Not instantiable; all members are static.
     */
    private BindingAdapters() {
    }

    /** Loads a user's avatar, round; the default profile icon when there is no url. */
    public static void loadAvatar(ImageView view, String url, String name) {
        // Set even without a url, so accessibility still names the user.
        view.setContentDescription(name);
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any earlier load, so a reused view does not later get a stale
            // image.
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.ic_profile);
            return;
        }
        Glide.with(view).load(url).placeholder(R.drawable.ic_profile).circleCrop().into(view);
    }

    /** Loads an image, showing placeholder while it loads or when there is no url. */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void setCountText(TextView view, long count) {
        // Plain decimal, e.g. 1200 shows as "1200" with no grouping.
        view.setText(String.valueOf(count));
    }
}
