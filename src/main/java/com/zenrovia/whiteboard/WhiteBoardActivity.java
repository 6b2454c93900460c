/*
 * Runs the drawing screen. A CanvasView takes the strokes, while toolbar menu items and layout
 * click handlers open popups for brush, background colour and stickers, and drive undo, redo and
 * clearing. Save, share and photo picking first pass a storage permission check and then meet in
 * fileAccessGrantedForSave(int), which dispatches on SHARE_CODE, SAVE_CODE or OPEN_PHOTO. Stickers
 * and text bubbles wait in mViews as views above the canvas until okayImage draws them onto the
 * board with their matrices. A background colour change updates the toolbar, status bar, menu icon
 * tint and the board's paint colours together.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.Query;
import com.zenrovia.sticker.utils.BitmapUtil;
import com.zenrovia.sticker.view.BubbleInputDialog;
import com.zenrovia.sticker.view.BubbleTextView;
import com.zenrovia.sticker.view.StickerView;
import com.zenrovia.whiteboard.model.Sticker;
import com.zenrovia.whiteboard.model.draw.Board;
import com.zenrovia.whiteboard.util.ArtManager;
import com.zenrovia.whiteboard.util.FilesUtil;
import com.zenrovia.whiteboard.util.GlideUtil;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.util.Pop;
import com.zenrovia.whiteboard.util.Utils;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.views.CanvasView;
import com.zenrovia.whiteboard.views.Preview;

import de.j4velin.lib.colorpicker.ColorPickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity that owns the board view, the overlay list and the popups. It relies on BaseActivity
 * for toolbar, isM, isMinLollipop, toast and the login helpers.
 */
public class WhiteBoardActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the screen name sent to the analytics tracker in onCreate.
     */
    private static final String TAG = WhiteBoardActivity.class.getSimpleName();
    public static final String DIRECTORY_WHITEBOARD = "Whiteboard";
    /**
     * SharedPreferences key for stored plot data. onCreate only ever reads it and removes it.
     */
    public static String PLOT_DATA = "PLOT_DATA";
    /**
     * Boolean intent extra. When it is true, onCreate drops any stored PLOT_DATA without showing
     * the prompt.
     */
    public static String FROM_NOTIFICATION = "FROM_NOTIFICATION";
    /**
     * Name of the private SharedPreferences file that holds PLOT_DATA.
     */
    public static String SHARED_PREF = "com.zenrovia.whiteboard.WhiteBoardActivity";
    /**
     * Internal dispatch codes for fileAccessGrantedForSave(int). They are not sent to the platform
     * as request codes.
     */
    private static final int SHARE_CODE = 111;
    private static final int SAVE_CODE = 112;
    private static final int OPEN_PHOTO = 113;
    /**
     * Shared permission request code. All three permission-guarded methods are annotated with it,
     * and fileAccessGrantedForFileAccess passes it as the literal 3211.
     */
    private static final int STORAGE_PERM = 3211;
    /**
     * Brush swatch view ids mapped to colour resource ids. brushColor looks up the clicked view
     * here, so only these five swatches should call it.
     */
    static Map<Integer, Integer> imageId2Color = new HashMap<>();
    /**
     * Shape tool button ids mapped to drawers. drawShapes also walks these keys to reset every
     * tool button's background.
     */
    static Map<Integer, CanvasView.Drawer> buttonDrawerMap = new HashMap<>();
    /**
     * Mask button ids mapped to the filter style that setMask applies to the board and to the
     * preview.
     */
    static Map<Integer, CanvasView.Style> buttonMaskMap = new HashMap<>();
    /**
     * The only request code actually passed to startActivityForResult. onActivityResult checks it
     * for the photo picker.
     */
    private static final int SELECT_PHOTO = 1;
    private static final String BRUSH_PROPERTIES = "BRUSH_PROPERTIES";
    static {
        imageId2Color.put(R.id.black_brush, R.color.black);
        imageId2Color.put(R.id.red_brush, R.color.red);
        imageId2Color.put(R.id.magenta_brush, R.color.magenta);
        imageId2Color.put(R.id.gray_brush, R.color.gray);
        imageId2Color.put(R.id.green_brush, R.color.green);
    }

    static {
        buttonDrawerMap.put(R.id.iv_circle, CanvasView.Drawer.CIRCLE);
        buttonDrawerMap.put(R.id.iv_square, CanvasView.Drawer.RECTANGLE);
        buttonDrawerMap.put(R.id.iv_brush, CanvasView.Drawer.PEN);
        buttonDrawerMap.put(R.id.iv_line, CanvasView.Drawer.LINE);
        buttonDrawerMap.put(R.id.iv_erase, CanvasView.Drawer.ERASER);
    }

    static {
        buttonMaskMap.put(R.id.iv_brush_blur, CanvasView.Style.BLUR);
        buttonMaskMap.put(R.id.iv_brush_emboss, CanvasView.Style.EMBOSS);
        buttonMaskMap.put(R.id.iv_brush_solid, CanvasView.Style.NONE);
        buttonMaskMap.put(R.id.iv_brush_glow, CanvasView.Style.GLOW);
    }

    private CanvasView boardView;
    /**
     * Set by buildColorPicker each time the brush popup opens and null until then, so brushColor
     * guards on it.
     */
    private ColorPickerView colorPicker;
    private final AlertDialog boardColorSelectionPop = null;
    /**
     * Also bound only when the brush popup is built. The width and colour callbacks therefore
     * check it for null.
     */
    private Preview preview;
    /**
     * Holds the brush_style_code entry for the spinner position chosen last. It is only assigned
     * in styleChanged.
     */
    private String brushStyle;
    private TextView tvBrushWidth;
    private Tracker tracker;
    private SharedPreferences pref;
    private LinearLayout llDoUndoContainer;
    private LinearLayout llSaveShareContainer;
    private AppCompatImageButton ibUndo;
    private AppCompatImageButton ibRedo;
    /**
     * Toolbar menu that the options menu is inflated into. It stays null when there is no toolbar,
     * yet onCreateOptionsMenu, changeMenuIconColor and drawShapes dereference it.
     */
    private ActionMenuView amvMenu;
    /**
     * Kept in a field so that choosing a sticker in setupSticker can dismiss the popup.
     */
    private PopupWindow stickerPopupWindow;

    /**
     * Hides the undo/redo and save/share bars while a finger is on the canvas and shows them again
     * on lift, so they do not cover the stroke being drawn.
     */
    private final CanvasView.CanvasTouchListener canvasTouchListener = new CanvasView.CanvasTouchListener() {
        @Override
        public void down() {
            llDoUndoContainer.setVisibility(View.GONE);
            llSaveShareContainer.setVisibility(View.GONE);
        }

        @Override
        public void up() {
            llDoUndoContainer.setVisibility(View.VISIBLE);
            llSaveShareContainer.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Root layout that sticker and bubble overlays are added to, full size, above the canvas.
     */
    private RelativeLayout mContentRootView;
    /**
     * Sticker currently in edit mode. The setCurrentEdit overloads clear both kinds before setting
     * one, so only one overlay is in edit at a time.
     */
    private StickerView mCurrentView;
    /**
     * Pending overlays in stacking order, with the last element as the top. onTop moves a view to
     * the end, and okayImage empties the list after drawing.
     */
    private ArrayList<View> mViews;
    /**
     * On completion the dialog's target view is cast to BubbleTextView and given the typed text.
     */
    private BubbleInputDialog mBubbleInputDialog;
    private BubbleTextView mCurrentEditTextView;
    /**
     * Visible while overlays are waiting to be drawn onto the board. Clicking it reaches
     * okayImage.
     */
    private FloatingActionButton fabOkayedImage;
    private FloatingActionButton fabSave;
    private FloatingActionButton fabShare;
    /**
     * The spinner shows brush_style_value, and the same position indexes brush_style_code, so both
     * arrays must stay aligned; for example, position 2 stores the third code.
     */
    private final Helper.BrushStyle styleChanged = new Helper.BrushStyle() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            brushStyle = getResources().getStringArray(R.array.brush_style_code)[position];
        }
    };
    /**
     * The preview follows every progress step, but the board gets the width once, on release.
     * Dragging from 5 to 20 sends 6 through 20 to the preview and only 20 to the board. The width
     * field carries the last progress between the two callbacks.
     */
    private final Helper.BrushWidth widthChanged = new Helper.BrushWidth() {
        int width = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            tvBrushWidth.setText(progress + "");
            width = progress;
            if (preview != null) preview.setWidth(this.width);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            boardView.setPaintStrokeWidth(width);
        }
    };

    /**
     * Binds views, wires undo/redo and the touch listener, sends the screen view, resolves stored
     * plot data, and loads a file to edit if the intent names one.
     */
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_whiteboard);
        pref = this.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        boardView = findViewById(R.id.canvas);
        mContentRootView = findViewById(R.id.root);
        fabOkayedImage = findViewById(R.id.fab_okayed_image);
        fabSave = findViewById(R.id.fab_save);
        fabShare = findViewById(R.id.fab_share);
        ibRedo = findViewById(R.id.ib_redo);
        ibUndo = findViewById(R.id.ib_undo);
        llDoUndoContainer = findViewById(R.id.ll_doUndoContainer);
        llSaveShareContainer = findViewById(R.id.ll_saveShareContainer);
        boardView.setCanvasTouchListener(canvasTouchListener);
        ibUndo.setOnClickListener(view -> boardView.undo());
        ibRedo.setOnClickListener(view -> boardView.redo());
        // The toolbar comes from BaseActivity and may be null. In that case amvMenu is never
        // assigned.
        if (toolbar != null) {
            toolbar.setBackgroundColor(boardView.getBaseColor());
            amvMenu = toolbar.findViewById(R.id.amvMenu);
            amvMenu.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));
        }
        // Gives the status bar the canvas base colour so it matches the toolbar.
        setStatusBarColor(boardView.getBaseColor());
        WhiteboardApp application = (WhiteboardApp) getApplication();
        tracker = application.getTracker();
        // The tracker from the application may be null, and then no screen view is sent.
        if (tracker != null) {
            tracker.setScreenName(TAG);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        // Read before the intent is inspected, because the prompt branch needs to know whether
        // data is present.
        String rawPlotData = pref.getString(PLOT_DATA, null);
        Bundle bundle = getIntent().getExtras();
        // When launched from a notification, the stored data is removed at once. Otherwise, if
        // data is present, the user is prompted, and the Yah action removes the PLOT_DATA entry.
        if (bundle != null
                && bundle.getBoolean(FROM_NOTIFICATION)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(PLOT_DATA);
            editor.apply();
        } else if (Utils.present(rawPlotData)) {
            Pop.on(this)
                    .body(R.string.load_previous_prompt)
                    .when((Pop.Yah) (dialog, which) -> {
                        SharedPreferences.Editor editor = pref.edit();
                        editor.remove(PLOT_DATA);
                        editor.apply();
                    })
                    .show();
        }
        mViews = new ArrayList<>();
        mBubbleInputDialog = new BubbleInputDialog(this);
        // The callback casts its view to BubbleTextView, so the dialog must only be used with text
        // bubbles.
        mBubbleInputDialog.setCompleteCallBack((view, text) -> {
            BubbleTextView bubbleTextView = (BubbleTextView) view;
            bubbleTextView.setText(text);
        });
        String photoUrl = null;
        if (bundle != null) {
            photoUrl = bundle.getString("url");
        }
        if (photoUrl != null) {
            final String url = photoUrl;
            new Runnable() {
                @Override
                public void run() {
                    try {
                        Display display = getWindowManager().getDefaultDisplay();
                        Bitmap bitmap = GlideUtil.getBitmap(url, WhiteBoardActivity.this, display.getWidth(), display.getHeight());
                        boardView.drawBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // An EDIT_FILE_PATH extra makes the board render that file and become editable.
        String editFilePath = getIntent().getStringExtra("EDIT_FILE_PATH");
        if (editFilePath != null) {
            boardView.renderFile(editFilePath);
            boardView.setEditable(true);
        }
    }

    /**
     * Inflates into the toolbar's amvMenu, not the menu passed in, so a toolbar must exist. Icons
     * become black only for an exactly white base: 0xFFFFFFFF gives black, and 0xFFFEFEFE gives
     * white.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, amvMenu.getMenu());
        // The share item's provider gets the app invite text. Building it also sends an analytics
        // event.
        ShareActionProvider shareActionProvider =
                (ShareActionProvider) MenuItemCompat.getActionProvider(amvMenu.getMenu().findItem(R.id.share_app));
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(getDefaultIntent());
        }
        int iconColor = (boardView.getBaseColor() == Color.WHITE) ? Color.BLACK : Color.WHITE;
        toolbar.setBackgroundColor(boardView.getBaseColor());
        setStatusBarColor(boardView.getBaseColor());
        changeMenuIconColor(iconColor);
        // Hands the toolbar menu to super, matching the menu that was actually inflated.
        return super.onCreateOptionsMenu(amvMenu.getMenu());
    }

    /**
     * Builds a plain-text send intent whose body is share_body followed by a store link built from
     * this package name. It sends a "Shared" analytics event each time it is built.
     */
    private Intent getDefaultIntent() {
        sendEvent("Application", "Shared", null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Found an app for you!");
        String playUrl = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.share_body) + " " + playUrl);
        return intent;
    }

    /**
     * Menu item handler. It takes a MenuItem so it can be bound from menu XML.
     */
    public void redo(MenuItem item) {
        boardView.redo();
    }

    public void undo(MenuItem item) {
        boardView.undo();
    }

    /**
     * Switches the board to the eraser drawer without changing the tool button highlights that
     * drawShapes manages.
     */
    public void activateEraser(MenuItem item) {
        boardView.setDrawer(CanvasView.Drawer.ERASER);
    }

    /**
     * Asks for confirmation first. Yah clears the board, and Nah only dismisses the dialog.
     */
    public void clearBoard(MenuItem item) {
        Pop.on(this)
                .body(R.string.clear_prompt)
                .when((Pop.Yah) (dialog, which) -> {
                    boardView.clear();
                })
                .when((Pop.Nah) (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * Builds an image send intent with a subject and a body, opened as a new document task. It is
     * used by the snackbar action.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File file = null;
        isMinLollipop();
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Whiteboard Snap!");
        String body = "Whiteboard snap generated by : https://play.google.com/store/apps/details?id=com.zenrovia.whiteboard";
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        return shareIntent;
    }

    /**
     * Each opening inflates a fresh brush layout, and buildColorPicker rebinds colorPicker and
     * preview to it. The popup is anchored to the view that has the menu item's id.
     */
    public void openBrushSelection(MenuItem item) {
        PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.brush_properties, null);
        popup.setContentView(layout);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.popup)));
        buildColorPicker(layout);
        popup.showAsDropDown(findViewById(item.getItemId()));
    }

    /**
     * Connects the popup's picker, preview, width seek bar and style spinner to the board. Colour
     * changes reach the board stroke colour at once, and width changes go through widthChanged.
     */
    private void buildColorPicker(View rootView) {
        colorPicker = rootView.findViewById(R.id.colorPicker);
        preview = rootView.findViewById(R.id.preview);
        if (colorPicker != null) {
            colorPicker.setOnColorChangedListener(color -> {
                if (preview != null) preview.setColor(color);
                Log.i(TAG, "buildColorPicker: color " + color);
                boardView.setPaintStrokeColor(color);
            });
        }
        // The preview draws on the current board base colour, so the stroke is shown as it will
        // look.
        if (preview != null) preview.setBackground(boardView.getBaseColor());
        tvBrushWidth = rootView.findViewById(R.id.tv_brush_width);
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        Spinner styleSpinner = rootView.findViewById(R.id.style_spinner);
        // The label ends up showing the bare integer width, because the second setText replaces
        // the formatted string. A width of 12.7f shows as 12 because of the cast.
        tvBrushWidth.setText(String.format(getString(R.string.brush_stroke_width), (int) boardView.getPaintStrokeWidth()));
        tvBrushWidth.setText(String.valueOf((int) boardView.getPaintStrokeWidth()));
        seekBar.setOnSeekBarChangeListener(widthChanged);
        styleSpinner.setOnItemSelectedListener(styleChanged);
        // The spinner lists the display values. styleChanged maps the chosen position back to
        // brush_style_code.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.brush_style_value, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styleSpinner.setAdapter(adapter);
    }

    /**
     * Only has an effect after the brush popup has built colorPicker. The swatch id must be a key
     * in imageId2Color.
     */
    public void brushColor(View view) {
        if (colorPicker != null) {
            colorPicker.setColor(ContextCompat.getColor(this, imageId2Color.get(view.getId())));
        }
    }

    /**
     * On devices where isM holds, it goes through the storage permission check. Otherwise it opens
     * the save choices directly.
     */
    public void openSavePopup(MenuItem menuItem) {
        if (isM()) {
            fileAccessGrantedForSave();
            return;
        }
        openSavePopup();
    }

    /**
     * Offers saving only when the board has at least one shape. Choice index 0 means save and
     * publish, and index 1 means save only.
     */
    public void openSavePopup() {
        Board board = boardView.getBoard();
        Log.i(TAG, "openSavePopup: board:" + board);
        if (board != null && !board.getShapes().isEmpty()) {
            sendEvent("Doodle", "Saved", null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(new String[]{"Save and Publish", "Save"}, (dialog, which) -> {
                handleSave(which == 0);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            toast(R.string.empty_board);
        }
    }

    /**
     * Writes the board bitmap to a file, then writes the serialized board as compressed content at
     * a path derived from the image path. When serialization gives null, only the image is
     * written. Any IOException is logged and null is returned.
     */
    private File createFile() {
        try {
            File file = FilesUtil.writeBitmapToFile(boardView.getBitmap(), getBaseContext());
            String json = boardView.serializeBoard();
            if (json != null) {
                String encodedContentFilename = FilesUtil.generateWbFilePathFromImageFile(file.getAbsolutePath());
                FilesUtil.compressAndWriteIfContent(encodedContentFilename, json);
            }
            return file;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Reports success only if createFile returned an existing file. Publishing needs a logged-in
     * user, and a guest is sent to the login screen. The ID token is force-refreshed, and only a
     * successful task hands it to ArtManager to store the board. A failed token task does nothing.
     */
    private void handleSave(boolean publish) {
        File file = createFile();
        if (file != null && file.exists()) {
            toast(R.string.file_saved);
            if (publish) {
                if (!isLoggedIn()) {
                    redirectToLogin("Please login to upload", IndexActivity.class);
                } else {
                    FirebaseUser user = getLoggedInUser();
                    if (user != null) {
                        user.getIdToken(true)
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        String idToken = task.getResult().getToken();
                                        Log.i(TAG, "User ID Token received");
                                        new ArtManager(this, user, idToken)
                                                .storeArt(boardView);
                                    }
                                });
                    }
                }
            }
        } else {
            toast(R.string.file_save_error);
        }
    }

    /**
     * Menu entry point. Like the View overload below, it routes through the permission check when
     * isM holds.
     */
    public void share(MenuItem item) {
        if (isM()) {
            fileAccessGrantedForShare();
        } else {
            share();
        }
    }

    public void share(View view) {
        if (isM()) {
            fileAccessGrantedForShare();
        } else {
            share();
        }
    }

    /**
     * Always goes through the permission check, whatever the device version.
     */
    public void save(View view){
        Log.i(TAG,"save: ");
        fileAccessGrantedForSave();
    }

    /**
     * The second setType replaces the first, so the intent carries image/jpeg. The authority must
     * be the package name plus ".provider" to match the FileProvider, and the read grant flag lets
     * the receiving app open the uri. Any failure is only logged.
     */
    private void share() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "Whiteboard Drawing");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Generated by : https://play.google.com/store/apps/details?id=com.zenrovia.whiteboard");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/jpeg");
            File file = FilesUtil.writeBitmapToFile(boardView.getBitmap(), this);
            Uri uriFile = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
            startActivity(Intent.createChooser(shareIntent, "send"));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Shows a snackbar on the board whose share action starts the intent from createShareIntent.
     */
    private void snakeBar(final int message, final int duration) {
        Snackbar.make(boardView, message, duration).setAction(R.string.share, v -> {
            Intent shareIntent = createShareIntent();
            startActivity(shareIntent);
        }).show();
    }

    /**
     * The view's tag must be a colour string that Color.parseColor accepts, such as "#FF0000".
     * Otherwise parseColor throws IllegalArgumentException.
     */
    public void setBackground(View view) {
        int color = Color.parseColor(view.getTag().toString());
        setBackground(color);
    }

    /**
     * Picks a contrasting colour for the icons and also resets the pen stroke and fill colours to
     * it. A white background gives black ink, and any other colour gives white ink. The icon tint
     * is posted to the UI thread because picker callbacks may call this.
     */
    private void setBackground(int color) {
        final int iconColor = (color == Color.WHITE) ? Color.BLACK : Color.WHITE;
        runOnUiThread(() -> changeMenuIconColor(iconColor));
        toolbar.setBackgroundColor(color);
        setStatusBarColor(color);
        boardView.setPaintStrokeColor(iconColor);
        boardView.setPaintFillColor(iconColor);
        boardView.setBaseColor(color);
    }

    /**
     * Tints every item icon of the toolbar menu plus the overflow icon, so amvMenu must already
     * exist.
     */
    private void changeMenuIconColor(int color) {
        final int colorToUse = color;
        int size = amvMenu.getMenu().size();
        for (int i = 0; i < size; i++) {
            setTint(amvMenu.getMenu().getItem(i).getIcon(), colorToUse);
        }
        setTint(amvMenu.getOverflowIcon(), colorToUse);
    }

    /**
     * Applies only on Lollipop and later. An exactly white colour is replaced by the divider
     * colour resource, and any other colour is used as is.
     */
    private void setStatusBarColor(int color) {
        if (isMinLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Color.WHITE != color) {
                window.setStatusBarColor(color);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.divider));
            }
        }
    }

    /**
     * Tints directly on Lollipop and later, and through a DrawableCompat wrapper on older
     * versions. A null drawable is ignored.
     */
    private void setTint(Drawable drawable, final int color) {
        if (drawable != null) {
            if (isMinLollipop()) {
                drawable.setTint(color);
            } else {
                Drawable wrapped = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(wrapped, color);
            }
        }
    }

    private void askForComment(int position) {
    }

    /**
     * The label and a value of 1 are attached only when a label is given. The event is dropped
     * when the tracker is null.
     */
    private void sendEvent(String category, String action, String label) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);
        if (label != null) {
            eventBuilder.setLabel(label).setValue(1);
        }
        if (tracker != null) {
            tracker.send(eventBuilder.build());
        }
    }

    /**
     * Adds the sticker full size over the canvas, appends it to mViews as the top item and makes
     * it the one in edit mode.
     */
    private void addStickerView(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete(StickerView stickerView) {
                // After removal, if the new last overlay is a sticker, edit focus moves to it. The
                // okay button hides once no overlays remain.
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
                if (!mViews.isEmpty() && mViews.get(mViews.size() - 1) instanceof StickerView) {
                    StickerView lastSticker = (StickerView) mViews.get(mViews.size() - 1);
                    if (mCurrentEditTextView != null) mCurrentEditTextView.setInEdit(false);
                    mCurrentView.setInEdit(false);
                    mCurrentView = lastSticker;
                    mCurrentView.setInEdit(true);
                    setCurrentEdit(lastSticker);
                }
                fabOkayedImage.setVisibility(mViews.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentEditTextView != null) mCurrentEditTextView.setInEdit(false);
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Creates a text bubble on the background drawable and registers it the same way as a sticker,
     * appended to mViews and made current.
     */
    private void addBubble() {
        final BubbleTextView bubbleTextView = new BubbleTextView(this, -1, 0);
        bubbleTextView.setImageResource(R.drawable.background);
        bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(bubbleTextView);
                mContentRootView.removeView(bubbleTextView);
            }

            @Override
            public void onEdit(BubbleTextView bubbleTextView) {
                if (mCurrentView != null) mCurrentView.setInEdit(false);
                mCurrentEditTextView.setInEdit(false);
                mCurrentEditTextView = bubbleTextView;
                mCurrentEditTextView.setInEdit(true);
            }

            @Override
            public void onClick(final BubbleTextView bubbleTextView) {
                Log.i(TAG, "bubbleTextView clicked :: " + bubbleTextView.getmStr());
                Pop.on(WhiteBoardActivity.this)
                        .layout(com.zenrovia.sticker.R.layout.text_input)
                        .when((Pop.Yah) (dialog, v) -> {
                            if (v == null) return;
                            EditText editText = v.findViewById(com.zenrovia.sticker.R.id.et_input);
                            bubbleTextView.setText(editText.getText().toString());
                        })
                        .show();

            }

            @Override
            public void onTop(BubbleTextView bubbleTextView) {
                // Same reordering as the sticker version. The removed element is cast to
                // BubbleTextView.
                int position = mViews.indexOf(bubbleTextView);
                if (position == mViews.size() - 1) {
                    return;
                }
                BubbleTextView textViewTemp = (BubbleTextView) mViews.remove(position);
                mViews.add(mViews.size(), textViewTemp);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(bubbleTextView, lp);
        mViews.add(bubbleTextView);
        setCurrentEdit(bubbleTextView);
    }

    /**
     * Clears edit mode on both the current sticker and the current bubble before marking this
     * bubble, so only one overlay is editable.
     */
    private void setCurrentEdit(BubbleTextView bubbleTextView) {
        if (mCurrentView != null) mCurrentView.setInEdit(false);
        if (mCurrentEditTextView != null) mCurrentEditTextView.setInEdit(false);
        mCurrentEditTextView = bubbleTextView;
        mCurrentEditTextView.setInEdit(true);
    }

    /**
     * Sticker counterpart of the overload above, with the same clear-then-set order.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) mCurrentView.setInEdit(false);
        if (mCurrentEditTextView != null) mCurrentEditTextView.setInEdit(false);
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }

    /**
     * Opens the image picker by way of the permission check and OPEN_PHOTO.
     */
    public void addPhoto(MenuItem item) {
        fileAccessGrantedForFileAccess();
    }

    /**
     * Acts only on a successful SELECT_PHOTO result with data. The decode is bounded by the screen
     * size less 30 px, so a 1080x1920 screen gives 1050x1890. The result is then shrunk, added as
     * a sticker, and the okay button is shown.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK && imageReturnedIntent != null) {
            try {
                Uri selectedImage = imageReturnedIntent.getData();
                if (selectedImage == null) {
                    toast(R.string.select_photo);
                    return;
                }
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                Bitmap bitmap = BitmapUtil.decodeBitmap(getBaseContext(), selectedImage, point.x - 30, point.y - 30);
                if (bitmap != null) {
                    addStickerView(shrink(bitmap));
                    fabOkayedImage.setVisibility(View.VISIBLE);
                }
            } catch (FileNotFoundException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Yah, labelled "no", only closes the dialog and stays. Nah, labelled "leave", closes it and
     * lets super finish the screen.
     */
    public void onBackPressed() {
        Pop.on(this)
                .body(R.string.save_before_leaving)
                .when(R.string.no, (Pop.Yah) (dialog, v) -> dialog.cancel())
                .when(R.string.leave, (Pop.Nah) (dialog, v) -> {
                    dialog.cancel();
                    super.onBackPressed();
                })
                .show();
    }

    /**
     * Returns the bitmap unchanged when it fits the screen. Otherwise it scales by the larger
     * ratio to keep the aspect: on a 1080x1920 screen, 2160x1920 gives ratios 2 and 1, so the
     * result is 1080x960. The int casts truncate.
     */
    private Bitmap shrink(Bitmap bitmap) {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        if (point.x >= bitmap.getWidth() && point.y >= bitmap.getHeight()) {
            return bitmap;
        }
        float xScale = (float) bitmap.getWidth() / (float) point.x;
        float yScale = (float) bitmap.getHeight() / (float) point.y;
        float scale = Math.max(xScale, yScale);
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), false);
        return bitmap;
    }

    /// ------------------------ Permission
    @AfterPermissionGranted(STORAGE_PERM)
    private void fileAccessGrantedForSave() {
        String[] perms = mediaPermission();
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.i(TAG, "fileAccessGrantedForSave: has permission");
            fileAccessGrantedForSave(SAVE_CODE);
        } else {
            Log.i(TAG, "fileAccessGrantedForSave: no permission");
            EasyPermissions.requestPermissions(this, "Please grant access to use Whiteboard app",
                    STORAGE_PERM, perms);
        }
    }

    /**
     * From API 33 onward it asks for READ_MEDIA_IMAGES, and below that for WRITE_EXTERNAL_STORAGE.
     */
    private String[] mediaPermission(){
        String perms[] = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{ android.Manifest.permission.READ_MEDIA_IMAGES };
        }
        return perms;
    }

    @AfterPermissionGranted(STORAGE_PERM)
    private void fileAccessGrantedForShare() {
        String[] perms = mediaPermission();
        if (EasyPermissions.hasPermissions(this, perms)) {
            fileAccessGrantedForSave(SHARE_CODE);
        } else {
            EasyPermissions.requestPermissions(this, "Please grant access to use Whiteboard app", STORAGE_PERM, perms);
        }
    }

    @AfterPermissionGranted(STORAGE_PERM)
    private void fileAccessGrantedForFileAccess() {
        String[] perms = mediaPermission();
        if (EasyPermissions.hasPermissions(this, perms)) {
            fileAccessGrantedForSave(OPEN_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "Please grant access to use Whiteboard app", 3211, perms);
        }
    }

    /**
     * Single continuation for all three guarded actions. Any other code does nothing. If no app
     * can handle the pick intent, the exception is caught and a toast is shown.
     */
    public void fileAccessGrantedForSave(int code) {
        Log.i(TAG, "FILE  GRANTED FOR SAVE AND SHARE :: " + code);
        if (code == SHARE_CODE) {
            share();
        } else if (code == SAVE_CODE) {
            openSavePopup();
        } else if (code == OPEN_PHOTO) {
            try {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, SELECT_PHOTO);
            } catch (Exception e) {
                toast(R.string.no_photo_app);
            }
        }
    }

    /**
     * Forwards the result to EasyPermissions so it can invoke the methods annotated with the
     * matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * All tool buttons must share the clicked view's parent. Each is reset to brush_background and
     * the clicked one is set to white. The chosen drawer goes to the board, and its icon replaces
     * the first toolbar menu item's icon.
     */
    public void drawShapes(View view) {
        for (int id : buttonDrawerMap.keySet()) {
            ((ImageView) ((View) view.getParent()).findViewById(id)).setBackgroundColor(ContextCompat.getColor(this, R.color.brush_background));
        }
        ImageView imageView = (ImageView) view;
        imageView.setBackgroundColor(Color.WHITE);
        boardView.setDrawer(buttonDrawerMap.get(view.getId()));
        amvMenu.getMenu().getItem(0).setIcon(imageView.getDrawable());
    }


    /**
     * Applies the same filter style to the board and, when the brush popup has been built, to its
     * preview.
     */
    public void setMask(View view) {
        boardView.setFilterStyle(buttonMaskMap.get(view.getId()));
        if (preview != null) {
            preview.setFilterStyle(buttonMaskMap.get(view.getId()));
        }
    }

    /** Board colour **/

    public void openBackgroundSelection(MenuItem item) {
        PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.background_selection, null);
        ColorPickerView colorPickerView = (ColorPickerView) layout.findViewById(R.id.colorPicker);
        colorPickerView.setColor(boardView.getBaseColor());
        colorPickerView.setOnColorChangedListener(color -> {
            setBackground(color);
        });
        popup.setContentView(layout);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.popup)));
        popup.showAsDropDown(findViewById(item.getItemId()));
    }

    /**
     * Shows the okay button first so that the new bubble can later be drawn onto the board.
     */
    public void addText(MenuItem item) {
        fabOkayedImage.setVisibility(View.VISIBLE);
        addBubble();
    }


    /**
     * Shows stickers in a three-column grid fed by a Firebase query. The adapter is tied to this
     * activity's lifecycle, so FirebaseUI starts and stops listening with it.
     */
    public void addSticker(MenuItem item) {
        stickerPopupWindow = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.sticker_list, null);
        stickerPopupWindow.setContentView(layout);
        stickerPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        stickerPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        stickerPopupWindow.setOutsideTouchable(true);
        stickerPopupWindow.setFocusable(true);
        stickerPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.popup)));
        stickerPopupWindow.showAsDropDown(findViewById(item.getItemId()));
        RecyclerView recycler = layout.findViewById(R.id.stickers_recycler_view);
        final int numColumns = 3;
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), numColumns));
        Query query = FirebaseUtil.getStickersRef();
        Log.i(TAG, "QUERY REFERENCE :: " + query.getRef());
        recycler.setAdapter(getFirebaseRecyclerAdapter(query));
    }

    /**
     * Draws each pending sticker or bubble onto the board using its image and matrix, removes it
     * from the layout, then empties the list and hides the okay button.
     */
    public void okayImage(View view) {
        for (View stickerView : mViews) {
            if (stickerView instanceof StickerView) {
                StickerView tempView = (StickerView) stickerView;
                tempView.setInEdit(false);
                boardView.addImage(tempView.getImage(), tempView.getMatrix());
                mContentRootView.removeView(tempView);
            }
            if (stickerView instanceof BubbleTextView) {
                BubbleTextView tempView = (BubbleTextView) stickerView;
                tempView.setInEdit(false);
                boardView.addImage(tempView.getImage(), tempView.getMatrix());
                mContentRootView.removeView(tempView);
            }
        }
        mViews.clear();
        fabOkayedImage.setVisibility(View.GONE);
        mCurrentView = null;
    }

    /**
     * Builds the options from the query with this activity as lifecycle owner. Each bound row is
     * set up by setupSticker with a null note id.
     */
    private FirebaseRecyclerAdapter<Sticker, StickerViewHolder> getFirebaseRecyclerAdapter(Query query) {
        FirebaseRecyclerOptions<Sticker> options =
                new FirebaseRecyclerOptions.Builder<Sticker>()
                        .setQuery(query, Sticker.class)
                        .setLifecycleOwner(this)
                        .build();
        return new FirebaseRecyclerAdapter<Sticker, StickerViewHolder>(options) {
            @Override
            protected void onBindViewHolder(StickerViewHolder viewHolder, int position, Sticker model) {
                setupSticker(viewHolder, model, position, null);
            }

            @Override
            public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sticker_item, parent, false);
                // Each holder receives the base context.
                return new StickerViewHolder(view, getBaseContext());
            }

            @Override
            public void onViewRecycled(StickerViewHolder holder) {
                super.onViewRecycled(holder);

            }
        };
    }

    /**
     * Choosing a sticker dismisses the popup and shows the okay button. A non-null bitmap is then
     * shrunk to the screen and added as a sticker.
     */
    private void setupSticker(final StickerViewHolder holder, Sticker model, final int position,
                              final String noteId) {
        holder.setStickerSelectListener(bitmap -> {
            if (stickerPopupWindow != null) {
                stickerPopupWindow.dismiss();
                fabOkayedImage.setVisibility(View.VISIBLE);
            }
            if (bitmap != null) {
                addStickerView(shrink(bitmap));
            }
        });
        holder.setSticker(model.getUrl());
    }

    /**
     * Combines the hide flags with the layout flags, so the content lays out stably behind the
     * hidden status and navigation bars in immersive mode.
     */
    private void fullScreenMode() {
        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
