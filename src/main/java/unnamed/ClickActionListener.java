/*
 * Turns one click into one of many UI actions, picked by the int kind given at construction. The
 * target and payload fields are cast to different types in each branch, so a listener only works
 * when its kind matches the objects it was built with. Branches write to the realtime database
 * through AppServices, start activities, update adapter selection, open a popup menu or
 * confirmation dialog, log analytics, or render typed text into a bitmap that becomes a canvas
 * object. Any kind value without its own case reaches the default branch, which treats the click
 * as a top-artist tap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import unnamed.FirebaseUser;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.TherapyPalette;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.model.Challenge;
import com.zenrovia.whiteboard.model.CollabCollaborator;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.Notification;
import com.zenrovia.whiteboard.model.Template;
import com.zenrovia.whiteboard.model.TopArtist;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.EditProfileActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Cast in onClick to the type its kind expects; a mismatched object makes that cast throw
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;
    /**
     * Selects the onClick branch; it is final, so one listener instance always performs the same
     * action.
     */
    public final int kind;

    /**
     * General constructor; the caller must pair kind with the target and payload types that branch
     * casts to.
     */
    public ClickActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Notification shortcut that fixes kind 13; payload is the notification id, used as the key
     * when marking it read.
     */
    public ClickActionListener(String payload, Notification target) {
        this.kind = 13;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The follow button of a feed card or of an art detail page.
                boolean isFollowing = target instanceof ArtDetailHolder
                        ? ((ArtDetailHolder) target).following : ((ArtFeedHolder) target).isFollowing;
                // The payload is used as the key of the followed user, both under the followers
                // tree and inside the current user's following entry.
                String artId = (String) payload;
                FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
                // A signed-out user only gets the login prompt and nothing is written.
                if (u == null) {
                    LikeActionHandler.promptLogin(view.getContext());
                } else {
                    String uid = u.getUid();
                    // Toggle the follow relation in both directions
                    if (isFollowing) {
                        // Setting null deletes the entry; both sides are cleared so the followers
                        // and following trees stay mirror images of each other.
                        AppServices.userFollowers().child(artId).child(uid).setValue(null);
                        AppServices.userFollowing().child(uid).child(artId).setValue(null);
                    } else {
                        // Follow writes Boolean.TRUE at the two mirrored paths; the holder's
                        // follow flag is only read here, not changed.
                        DatabaseQuery followerRef = AppServices.userFollowers().child(artId).child(uid);
                        Boolean value = Boolean.TRUE;
                        followerRef.setValue(value);
                        AppServices.userFollowing().child(uid).child(artId).setValue(value);
                    }
                }
                return;
            }
            case 1: {
                BannerViewHolder h = (BannerViewHolder) target;
                BrushInfo cfg = (BrushInfo) payload;
                View itemView = h.itemView;
                Context ctx = itemView.getContext();
                Intent intent = new Intent(itemView.getContext(), BrushStoreActivity.class);
                // Passes the tapped brush id so the store screen can open on that brush.
                intent.putExtra("extra_brush_id", cfg.id);
                ctx.startActivity(intent);
                return;
            }
            case 2: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                Drawing d = (Drawing) payload;
                // With no host attached the tap is ignored.
                InspirationCallback callback = (InspirationCallback) adapter.host;
                if (callback != null) callback.onDrawingSelected(d);
                return;
            }
            case 3: {
                CategoryAdapter adapter = (CategoryAdapter) target;
                // The selection is stored before notifyDataSetChanged so the rebind highlights the
                // newly chosen category.
                String category = adapter.selectedCategory = ((CategoryItem) payload).name;
                adapter.notifyDataSetChanged();
                ListenerHolder listener = adapter.listener;
                if (listener != null) {
                    BrushFragment fragment = listener.fragment;
                    BrushCategories viewModel = fragment.categories;
                    // requireContext throws when the fragment is detached, which aborts the click
                    // before the category is loaded.
                    fragment.requireContext();
                    viewModel.loadCategory(category);
                }
                return;
            }
            case 4: {
                BrushLibraryAdapter adapter = (BrushLibraryAdapter) target;
                String brushName = ((BrushInfo) payload).name;
                Context ctx = view.getContext();
                PopupMenu popup = new PopupMenu(ctx, view);
                // Item ids 0, 1 and 2 (edit, publish, delete) are the values MenuItemAction kind 1
                // receives along with the adapter and brush name.
                popup.getMenu().add(0, 0, 0, R.string.ugc_brush_edit);
                popup.getMenu().add(0, 1, 1, R.string.ugc_brush_publish);
                popup.getMenu().add(0, 2, 2, R.string.ugc_brush_delete);
                popup.setOnMenuItemClickListener(new MenuItemAction(1, adapter, brushName));
                popup.show();
                return;
            }
            case 5: {
                AvatarAdapter adapter = (AvatarAdapter) target;
                CollabCollaborator c = (CollabCollaborator) payload;
                CreateArtListener callback = adapter.onAvatarClick;
                if (callback != null) {
                    CreateArtActivity activity = callback.activity;
                    // Only the session host may remove collaborators; for other users the tap does
                    // nothing.
                    if (Boolean.TRUE.equals(activity.collabViewModel.isHost.getValue())) {
                        FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
                        // The host's own avatar gets no dialog; when nobody is signed in, every
                        // avatar gets it.
                        if (u == null || !u.getUid().equals(c.getUserId())) {
                            AlertBuilder builder = new AlertBuilder(activity);
                            AlertParams params = builder.params;
                            params.title = "Remove collaborator?";
                            params.message = "Remove " + c.getName() + " from the session?";
                            // Removal only happens on confirm, through DialogClickListener kind 4;
                            // a null Cancel listener just closes the dialog.
                            builder.setPositiveButton("Remove", new DialogClickListener(4, activity, c));
                            builder.setNegativeButton("Cancel", null);
                            builder.show();
                        }
                    }
                }
                return;
            }
            case 6: {
                ColorTherapyActivity h = (ColorTherapyActivity) target;
                TherapyPalette p = h.selectedPalette = (TherapyPalette) payload;
                // Resets the color index to 0 so it points into the newly chosen palette instead
                // of an index from the previous one.
                h.selectedColorIndex = 0;
                h.updatePaletteTabs();
                ColorAdapter paletteAdapter = h.paletteAdapter;
                if (paletteAdapter != null) {
                    paletteAdapter.notifyDataSetChanged();
                }
                h.updateSelectedColor();
                h.updateSelectedColor();
                AnalyticsLogger.logEvent("palette_name", p.getDisplayName(), "therapy_palette_selected");
                return;
            }
            case 7: {
                ColorAdapter a = (ColorAdapter) target;
                ColorCircleViewHolder h = (ColorCircleViewHolder) payload;
                ColorTherapyActivity act = a.activity;
                // The tapped circle's adapter position becomes the selected color index, and
                // notifyDataSetChanged redraws the selection ring.
                act.selectedColorIndex = h.getPosition();
                act.updateSelectedColor(); a.notifyDataSetChanged();
                return;
            }
            case 8: {
                MixedContentAdapter adapter = (MixedContentAdapter) target;
                DotToDotTemplate tmpl = (DotToDotTemplate) payload;
                DotToDotTemplatesSheet sheet = (DotToDotTemplatesSheet) adapter.owner;
                ActivityHolder3 callback = sheet.callback;
                if (callback != null) {
                    DotToDotActivity activity = (DotToDotActivity) callback.target;
                    activity.startPuzzle(tmpl);
                }
                // The sheet is dismissed even when no callback is attached, so the tap always
                // closes it.
                sheet.dismiss();
                return;
            }
            case 9: {
                EditProfileActivity activity = (EditProfileActivity) target;
                String uid = (String) payload;
                // Fields are trimmed first, so a name of only spaces counts as empty and is
                // rejected.
                String name = activity.binding.etName.getText().toString().trim();
                String bio = activity.binding.etBio.getText().toString().trim();
                String website = activity.binding.etWebsite.getText().toString().trim();

                // An empty name stops the save with a field error; bio and website may be empty
                // and are still written.
                if (TextUtils.isEmpty(name)) {
                    activity.binding.tilName.setError("Name cannot be empty");
                    return;
                }
                activity.binding.tilName.setError(null);
                // Disables Save so another tap cannot send a second update while this one is
                // pending.
                activity.binding.btnSave.setEnabled(false);

                HashMap<String, Object> updates = new HashMap<>();
                updates.put("name", name);
                updates.put("bio", bio);
                updates.put("website", website);
                // updateChildren writes only these three keys and leaves the user's other fields
                // untouched; ProfileSaveListener kind 0 handles the result.
                AppServices.users().child(uid).updateChildren(updates)
                        .addOnCompleteListener(new ProfileSaveListener(0, activity, name));
                return;
            }
            case 10: {
                String targetId = (String) payload;
                FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
                if (u != null) {
                    String uid = u.getUid();
                    // Reads the current following entry once; FollowStateListener kind 1 decides
                    // what to write from that snapshot. Signed-out taps do nothing.
                    AppServices.userFollowing().child(uid).child(targetId)
                            .addListenerForSingleValueEvent(new FollowStateListener(1, targetId, uid));
                }
                return;
            }
            case 11: {
                // Here the roles are swapped: target is the challenge and payload is the Context
                // used to launch the editor.
                Challenge c = (Challenge) target;
                Context ctx = (Context) payload;
                if (c.id != null) {
                    AnalyticsLogger.logEvent("challenge_id", c.id, "challenge_joined");
                }
                Intent intent = new Intent(ctx, CreateArtActivity.class);
                intent.putExtra("extra_mode", "new");
                // The theme tag is added only when the challenge has one, so the editor can tell
                // "no theme" from an empty one.
                if (c.theme != null) {
                    intent.putExtra("extra_theme_tag", c.theme);
                }
                ctx.startActivity(intent);
                return;
            }
            case 12: {
                TrackAdapter h = (TrackAdapter) target;
                MusicTrack t = (MusicTrack) payload;
                ActivityHolder3 host = h.listener;
                // With no listener attached the track tap is ignored.
                if (host != null) ((GenerativeArtActivity) host.target).viewModel.selectTrack(t);
                return;
            }
            case 13: {
                String notifId = (String) payload;
                Notification n = (Notification) target;
                // Mark read
                FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
                // The read flag is set only when a user is signed in and the id is present;
                // analytics and the deep link below still run either way.
                if (u != null && notifId != null) {
                    AppServices.root()
                            .child("notifications")
                            .child(u.getUid())
                            .child(notifId)
                            .child("read")
                            .setValue(Boolean.TRUE);
                }
                // Analytics
                String type = n.getType() != null ? n.getType() : "";
                // A null type becomes "" so the event always carries a type; target_id is added
                // only when present.
                String targetId = n.getTargetId();
                Bundle params = new Bundle();
                params.putString("type", type);
                if (targetId != null) {
                    params.putString("target_id", targetId);
                }
                Analytics.logEvent(params, "notification_opened");
                ErrorLogger.openDeepLink(view.getContext(), n.getAppLink());
                return;
            }
            case 15: {
                StreakDetailActivity activity = (StreakDetailActivity) target;
                StreakState streak = (StreakState) payload;
                int days = streak.days;
                // The streak day count is combined with the two fixed text pieces by
                // StringUtils.buildShareText.
                String shareText = StringUtils.buildShareText(days,
                        "I have a ",
                        "-day drawing streak on Whiteboard! " + "\uD83D\uDD25");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Uses a chooser titled with the share-button string, so the user picks the app
                // that receives the text.
                activity.startActivity(Intent.createChooser(shareIntent,
                        activity.getString(R.string.streak_share_button)));

                Bundle params = new Bundle();
                params.putInt("streak_days", days);
                Analytics.logEvent(params, "streak_shared");
                return;
            }
            case 16: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                Template t = (Template) payload;
                TemplateListener host = (TemplateListener) adapter.host;
                if (host != null) {
                    Context context = host.context;
                    if (t.getId() != null) {
                        // The usage counter goes up by 1 through a server-side increment, and only
                        // when the template has an id to address.
                        AppServices.root().child("templates").child(t.getId())
                                .child("usageCount").setValue(ServerValues.incrementValue(1L));
                    }
                    String templateId = t.getId();
                    String category = t.getCategory();
                    Bundle params = new Bundle();
                    // template_id is always put, even when null; category is added only when set.
                    params.putString("template_id", templateId);
                    if (category != null) {
                        params.putString("category", category);
                    }
                    Analytics.logEvent(params, "template_selected");
                    Intent intent = new Intent(context, CreateArtActivity.class);
                    intent.putExtra("extra_mode", "template");
                    intent.putExtra("extra_template_id", t.getId());
                    intent.putExtra("extra_wb_url", t.getWbUrl());
                    context.startActivity(intent);
                }
                return;
            }
            case 17: {
                TextOverlayDialog dialog = (TextOverlayDialog) target;
                TextInputEditText input = (TextInputEditText) payload;

                // A null Editable is treated as empty; empty text shows a toast and leaves the
                // dialog open for another try.
                String text = input.getText() != null ? input.getText().toString().trim() : "";
                if (text.isEmpty()) {
                    Toast.makeText(dialog.requireContext(), R.string.text_hint, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Render text to bitmap
                Bitmap bitmap = null;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(dialog.color);
                paint.setTextSize(dialog.textSize);
                int style = Typeface.NORMAL;
                // Style flags are OR-ed, so bold plus italic gives Typeface.BOLD_ITALIC.
                if (dialog.bold) style |= Typeface.BOLD;
                if (dialog.italic) style |= Typeface.ITALIC;
                paint.setTypeface(Typeface.create(TextOverlayDialog.TYPEFACES[dialog.fontIndex], style));

                String[] lines = text.split("\n");
                Paint.FontMetrics fm = paint.getFontMetrics();
                // ascent is negative, so descent minus ascent is the full glyph height; leading
                // adds the gap between lines.
                float lineHeight = fm.descent - fm.ascent + fm.leading;
                float maxLineWidth = 0;
                for (String line : lines) {
                    float w = paint.measureText(line);
                    if (w > maxLineWidth) maxLineWidth = w;
                }

                // Padding is 15% of the text size, truncated; e.g. size 40 gives 6, so a
                // 120.3-wide line makes a 121 + 12 = 133 px bitmap.
                int padding = (int) (dialog.textSize * 0.15f);
                int bitmapWidth = (int) Math.ceil(maxLineWidth) + padding * 2;
                int bitmapHeight = (int) Math.ceil(lines.length * lineHeight) + padding * 2;

                // Guards createBitmap, which does not accept a zero or negative dimension; with no
                // bitmap the object step below is skipped.
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Because ascent is negative, padding - ascent puts the top of the first line
                    // exactly padding pixels below the edge.
                    float yPos = padding - fm.ascent;
                    for (String line : lines) {
                        canvas.drawText(line, padding, yPos, paint);
                        yPos += lineHeight;
                    }
                }

                if (bitmap != null && dialog.callback != null) {
                    CreateArtActivity activity = dialog.callback.activity;
                    // Short ids take the first 8 characters of a random UUID.
                    String resId = "res_" + UUID.randomUUID().toString().substring(0, 8);
                    activity.resourceManager.addBitmap(resId, bitmap);
                    // The drawn width is fixed at 300 and the height keeps the bitmap's aspect
                    // ratio; e.g. a 200x100 bitmap is drawn 300 by 150.
                    float scale = 300f;
                    float aspectRatio = (float) bitmap.getHeight() / bitmap.getWidth();
                    float drawW = scale;
                    float drawH = aspectRatio * scale;
                    Transform t = new Transform(500, 500, drawW, drawH, 0, 1, 1, false, false);
                    String objId = "obj_" + UUID.randomUUID().toString().substring(0, 8);
                    long ts = activity.getDrawingElapsedMillis();
                    // Timestamped with elapsed drawing time, placed on the active layer and tagged
                    // "text" so it is stored as an undoable action.
                    activity.actionManager.addAction(new ObjectAddAction2(ts, objId, resId,
                            activity.actionManager.activeLayerId, t, "text"));
                    // The layers are marked dirty so the new object is drawn, then the draft is
                    // flagged unsaved and a save is scheduled.
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                    activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                }

                // Reached for any non-empty text, so the dialog closes even when no bitmap was
                // made or no callback was attached.
                dialog.dismiss();
                return;
            }
            case 18: {
                TherapyAdapter adapter = (TherapyAdapter) target;
                ImageSource source = (ImageSource) payload;
                TherapyTemplateSheet sheet = adapter.host;
                String sourceId = source.templateId;
                // Ids starting with "gen_" are built on the shared executor and delivered to
                // TemplateCallback; an unknown recipe returns and leaves the sheet open.
                if (sourceId.startsWith("gen_")) {
                    TemplateLookup recipe = TemplateLookup.find(sourceId);
                    if (recipe == null) return;
                    TemplateCallback cb = new TemplateCallback(sheet, 1);
                    ExecutorHolder.executor.execute(new TaskRunnable(5, recipe, cb));
                } else {
                    // Other ids are matched against a freshly created template list; the first
                    // match is picked, and no match does nothing.
                    ArrayList templates = DraftStore.createTemplates();
                    for (Object item : templates) {
                        TherapyTemplate tmpl = (TherapyTemplate) item;
                        if (tmpl.getTemplateId().equals(sourceId)) {
                            // The sheet is closed only when someone receives the pick, so with no
                            // stateHolder it stays open.
                            if (sheet.stateHolder != null) {
                                sheet.stateHolder.onTemplatePicked(tmpl);
                                sheet.dismiss();
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 19: {
                TherapyAdapter adapter = (TherapyAdapter) target;
                TherapyTemplate t = (TherapyTemplate) payload;
                TherapyTemplateSheet sheet = adapter.host;
                // Unlike kind 18, the template arrives directly, and the sheet is dismissed
                // whether or not anyone received it.
                if (sheet.stateHolder != null) sheet.stateHolder.onTemplatePicked(t);
                sheet.dismiss();
                return;
            }
            default: {
                // Every kind without its own case lands here and is treated as a top-artist tap.
                TopArtistAdapter adapter = (TopArtistAdapter) target;
                TopArtist artist = (TopArtist) payload;
                StreakSnapshotListener listener = adapter.listener;
                String uid = artist.getUid();
                HomeFragment host = listener.host;
                // An artist without a uid is neither logged nor opened.
                if (uid != null) {
                    Bundle params = new Bundle();
                    params.putString("artist_user_id", uid);
                    Analytics.logEvent(params, "top_artist_click");
                    Intent intent = new Intent(host.requireContext(), ProfileDetailActivity.class);
                    intent.putExtra("extra_user_id", uid);
                    host.startActivity(intent);
                }
                return;
            }
        }
    }
}
