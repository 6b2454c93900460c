/*
 * A RecyclerView adapter listing two kinds of items: BrushInfo entries for user-published brushes
 * and plain String names for built-in brushes. A user brush shows its name and a thumbnail, taken
 * from a local file first, then a URL, then a placeholder icon. Its mark is visible only to the
 * signed-in owner. A built-in brush uses a preview bitmap from a static cache. On a cache miss,
 * the adapter builds a preset BrushSettings and hands it to a single-thread executor so the
 * preview is rendered off the main thread. Rows are highlighted by comparing a key with
 * selectedBrushName: "ugc_" plus the id for user brushes, or the raw name for built-ins.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BrushLibraryAdapter extends AdapterPart {
    /**
     * Static, so every adapter instance shares it; it is keyed by built-in brush name, and a hit
     * skips preview rendering.
     */
    public static final HashMap brushBitmapCache = new HashMap();
    /**
     * One worker thread, so preview tasks run one at a time in the order rows were bound.
     */
    public static final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    public BrushHolder callback;
    /**
     * Holds a mix of BrushInfo objects and String brush names; onBindViewHolder treats anything
     * that is not a BrushInfo as a String.
     */
    public List items = new ArrayList();
    public ListenerHolder listener;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String selectedBrushName;

    @Override
    public final BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrushViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brush_library, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        // BrushInfo gives type 1 and names give 0, but onCreateViewHolder ignores the type and
        // inflates one layout for both.
        return this.items.get(i) instanceof BrushInfo ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BannerViewHolder bannerViewHolder, int i) {
        String str;
        BannerViewHolder bannerViewHolder2 = bannerViewHolder;
        BrushViewHolder brushViewHolder = (BrushViewHolder) bannerViewHolder2;
        Object obj = this.items.get(i);
        View view = bannerViewHolder2.itemView;
        TextView textView = brushViewHolder.nameView;
        View view2 = brushViewHolder.selectedMark;
        ImageView imageView = brushViewHolder.previewView;
        Context context = view.getContext();
        if (obj instanceof BrushInfo) {
            BrushInfo brushInfo = (BrushInfo) obj;
            // The "ugc_" prefix keeps user brush keys apart from built-in names in the same
            // selection field.
            String str3 = "ugc_" + brushInfo.id;
            String str4 = brushInfo.name;
            if (str4 == null || str4.isEmpty()) {
                str4 = "Custom Brush";
            }
            textView.setText(str4);
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
            // 8 is View.GONE and 0 is View.VISIBLE; the mark is hidden when nobody is signed in or
            // the signed-in uid differs from ownerId.
            view2.setVisibility((firebaseUser == null || !((FirebaseUserImpl) firebaseUser).profile.uid.equals(brushInfo.ownerId)) ? 8 : 0);
            BrushRepository brushRepository = BrushRepository.getInstance();
            brushRepository.getClass();
            File file = brushRepository.fileFor(context, brushInfo.id);
            boolean z = false;
            String str5 = brushInfo.thumbnailUrl;
            // A downloaded brush file is preferred; only without it is the remote thumbnail used,
            // and with no URL the static icon is shown.
            if (file.exists()) {
                Glide.with(context).load(file).into(imageView);
            } else {
                if (str5 != null && !str5.isEmpty()) {
                    z = true;
                }
                if (z) {
                    Glide.with(context).load(brushInfo.thumbnailUrl).placeholder(R.drawable.ic_brush).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_brush);
                }
            }
            // The row gets a fixed highlight colour when its key equals the selected key, and a
            // transparent background (0) otherwise.
            view.setBackgroundColor(str3.equals(this.selectedBrushName) ? -15374912 : 0);
            view.setOnClickListener(new BrushClickListener(this, str3, 0));
            // The row click passes the key, while the mark click passes the BrushInfo itself.
            view2.setOnClickListener(new ClickActionListener(4, this, brushInfo));
            return;
        }
        String str6 = (String) obj;
        if (str6 == null) {
            str = "";
        } else {
            // The label replaces underscores with spaces and uppercases the first character, e.g.
            // "my_brush" becomes "My brush"; a null name gives an empty label.
            String replace = str6.replace("_", " ");
            str = replace.substring(0, 1).toUpperCase() + replace.substring(1);
        }
        textView.setText(str);
        view2.setVisibility(8);
        // The view is tagged with the brush name it is currently bound to.
        imageView.setTag(str6);
        Bitmap bitmap = (Bitmap) brushBitmapCache.get(str6);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The placeholder stays until a preview is available.
            imageView.setImageResource(R.drawable.ic_brush);
            str6.getClass();
            int brushIndex;
            // The name is first mapped to an index; any unlisted name gets -1 and falls to the
            // "pen" preset below.
            switch (str6) {
                case "splatter":
                    brushIndex = 0;
                    break;
                case "highlighter":
                    brushIndex = 1;
                    break;
                case "marker":
                    brushIndex = 2;
                    break;
                case "pencil":
                    brushIndex = 3;
                    break;
                case "smudge":
                    brushIndex = 4;
                    break;
                case "calligraphy":
                    brushIndex = 5;
                    break;
                case "pixelate":
                    brushIndex = 6;
                    break;
                case "fill":
                    brushIndex = 7;
                    break;
                case "glow":
                    brushIndex = 8;
                    break;
                case "chalk":
                    brushIndex = 9;
                    break;
                case "charcoal":
                    brushIndex = 10;
                    break;
                case "watercolor":
                    brushIndex = 11;
                    break;
                default:
                    brushIndex = -1;
                    break;
            }
            // NORMAL is passed explicitly only for calligraphy and chalk; the five-argument
            // presets (highlighter, marker, pencil, pen) name no mode.
            BrushMode brushMode = BrushMode.NORMAL;
            BrushSettings brushSettings;
            switch (brushIndex) {
                case 0:
                    brushSettings = new BrushSettings("splatter", -16777216, 0.85f, 8.0f, false, BrushMode.SPLATTER);
                    break;
                case 1:
                    brushSettings = new BrushSettings("highlighter", -5317, 0.3f, 20.0f, false);
                    break;
                case 2:
                    brushSettings = new BrushSettings("marker", -16777216, 0.85f, 12.0f, false);
                    break;
                case 3:
                    brushSettings = new BrushSettings("pencil", -16777216, 0.7f, 3.0f, true);
                    break;
                case 4:
                    brushSettings = new BrushSettings("smudge", -16777216, 1.0f, 22.0f, false, BrushMode.SMUDGE);
                    break;
                case 5:
                    brushSettings = new BrushSettings("calligraphy", -16777216, 1.0f, 6.0f, true, brushMode);
                    break;
                case 6:
                    brushSettings = new BrushSettings("pixelate", -16777216, 1.0f, 8.0f, false, BrushMode.PIXELATE);
                    break;
                case 7:
                    brushSettings = new BrushSettings("fill", -16777216, 1.0f, 0.0f, false, BrushMode.FILL);
                    break;
                case 8:
                    brushSettings = new BrushSettings("glow", -1, 1.0f, 8.0f, false, BrushMode.GLOW);
                    break;
                case 9:
                    brushSettings = new BrushSettings("chalk", -16777216, 0.75f, 8.0f, true, brushMode);
                    break;
                case 10:
                    brushSettings = new BrushSettings("charcoal", -13421773, 0.8f, 12.0f, true, BrushMode.CHARCOAL);
                    break;
                case 11:
                    brushSettings = new BrushSettings("watercolor", -14575885, 0.55f, 12.0f, false, BrushMode.WATERCOLOR);
                    break;
                default:
                    brushSettings = new BrushSettings("pen", -16777216, 1.0f, 5.0f, false);
                    break;
            }
            // The task receives the adapter, the preset, the name and the holder, and runs on the
            // shared single worker.
            decodeExecutor.execute(new DeferredTask(this, brushSettings, str6, brushViewHolder, 0));
        }
        // Built-in rows compare the raw name, without the prefix used for user brushes.
        view.setBackgroundColor(str6.equals(this.selectedBrushName) ? -15374912 : 0);
        view.setOnClickListener(new BrushClickListener(this, str6, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
