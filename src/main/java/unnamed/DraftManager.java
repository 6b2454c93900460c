/*
 * Saves and restores whiteboard drafts as files in a drafts directory, converting between
 * in-memory action events and protobuf CanvasAction messages. writeDraftFile first merges runs of
 * stroke-move events. It then writes a four-byte magic prefix followed by a gzip stream that holds
 * a length-delimited FileHeader and one delimited CanvasAction per event. loadDraft peeks at that
 * prefix and either hands the file to loadProtoDraft or parses a gzip-compressed JSON layout. Both
 * load paths and the writer share resourceManager, whose resources map is filled on load and
 * embedded on save. scheduleSave debounces saves on the main looper, pruneOldDrafts trims the
 * directory while sparing currentDraftId, and a static renderer plus a JPEG writer produce the
 * preview image stored beside each draft.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.zenrovia.whiteboard.proto.BrushConfig;
import com.zenrovia.whiteboard.proto.BrushType;
import com.zenrovia.whiteboard.proto.BucketFillAction;
import com.zenrovia.whiteboard.proto.CanvasAction;
import com.zenrovia.whiteboard.proto.CanvasHeader;
import com.zenrovia.whiteboard.proto.ChangeBackgroundAction;
import com.zenrovia.whiteboard.proto.DrawingMode;
import com.zenrovia.whiteboard.proto.FileHeader;
import com.zenrovia.whiteboard.proto.LayerAddAction;
import com.zenrovia.whiteboard.proto.LayerHeader;
import com.zenrovia.whiteboard.proto.LayerLockAction;
import com.zenrovia.whiteboard.proto.LayerOpacityAction;
import com.zenrovia.whiteboard.proto.LayerRemoveAction;
import com.zenrovia.whiteboard.proto.LayerReorderAction;
import com.zenrovia.whiteboard.proto.LayerVisibilityAction;
import com.zenrovia.whiteboard.proto.LogicalPoint;
import com.zenrovia.whiteboard.proto.ObjectAddAction;
import com.zenrovia.whiteboard.proto.ObjectDuplicateAction;
import com.zenrovia.whiteboard.proto.ObjectFlipAction;
import com.zenrovia.whiteboard.proto.ObjectRemoveAction;
import com.zenrovia.whiteboard.proto.ObjectReorderAction;
import com.zenrovia.whiteboard.proto.ObjectTransform;
import com.zenrovia.whiteboard.proto.ObjectTransformAction;
import com.zenrovia.whiteboard.proto.Resource;
import com.zenrovia.whiteboard.proto.SmudgeDrawAction;
import com.zenrovia.whiteboard.proto.StrokeEndAction;
import com.zenrovia.whiteboard.proto.StrokeEraseAction;
import com.zenrovia.whiteboard.proto.StrokeMoveAction;
import com.zenrovia.whiteboard.proto.StrokeStartAction;
import com.zenrovia.whiteboard.proto.UgcBrushSnapshot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the mutable state that the instance methods share: the resource store used on load and
 * save, the pending debounced save, and the draft id that pruning must keep. The static converters
 * and renderThumbnail use none of this state.
 */
public final class DraftManager {
    /**
     * Written raw, ahead of the gzip stream, by writeDraftFile. loadDraft treats a file as
     * protobuf when its first two bytes match the first two here and its third byte is '3'.
     * loadProtoDraft skips exactly these four bytes before it starts decompressing.
     */
    public static final byte[] MAGIC_HEADER = new byte[]{'W', 'B', '3', 0x00};

    /**
     * May be null. When it is, both load paths skip resources and writeDraftFile writes a header
     * that carries none.
     */
    public AssetLoader resourceManager;
    public WeakBitmapRef callback;
    public final File draftsDir;
    public final Handler mainHandler;
    /**
     * The runnable most recently posted by scheduleSave, kept so that the next call can remove it
     * before it runs.
     */
    public MultiTaskRunnable pendingSave;
    /**
     * Set by callers. pruneOldDrafts compares each deletion candidate with this id and never
     * deletes the matching draft or its thumbnail.
     */
    public String currentDraftId;

    /**
     * Creates the drafts subdirectory of the app's internal files directory when it is absent. It
     * also binds the handler to the main looper, so debounced saves run on the UI thread.
     */
    public DraftManager(Context context) {
        draftsDir = new File(context.getFilesDir(), "drafts");
        if (!draftsDir.exists()) draftsDir.mkdirs();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses the given directory as it is, without creating it, and leaves mainHandler null.
     */
    public DraftManager(File draftsDir) {
        this.draftsDir = draftsDir;
        mainHandler = null;
    }

    /**
     * Debounces saving: each call removes the save still waiting from the previous call and posts
     * a new one 500 ms later. A burst of calls spaced less than 500 ms apart therefore yields one
     * save, run half a second after the last call. Requires an instance that was built with a
     * handler.
     */
    public void scheduleSave(final ActionManager actionHistory, final IdCounter session) {
        if (pendingSave != null) mainHandler.removeCallbacks(pendingSave);
        pendingSave = new MultiTaskRunnable(this, actionHistory, session, 13);
        mainHandler.postDelayed(pendingSave, 500);
    }

    /**
     * pruneOldDrafts recovers the id by cutting the six-character "draft_" prefix and the
     * three-character ".wb" suffix from the name, so this pattern and that substring must change
     * together.
     */
    public File draftFile(String draftId) {
        return new File(draftsDir, "draft_" + draftId + ".wb");
    }

    /**
     * Thumbnails sit beside the draft with the same id and a .jpg suffix, so pruneOldDrafts can
     * delete each pair together.
     */
    public File thumbnailFile(String draftId) {
        return new File(draftsDir, "draft_" + draftId + ".jpg");
    }


    /**
     * Maps one in-memory event to a CanvasAction by testing its concrete class in turn and filling
     * the matching oneof field, and stamps the result with the event's timestamp. For an event
     * class with no branch it logs and returns null; writeDraftFile drops such events, so they are
     * not persisted.
     */
    public static CanvasAction toProto(TypedEvent action) {
        CanvasAction.Builder bld = CanvasAction.newBuilder().setT(action.getTimestamp());
        if (action instanceof PathStartAction) {
            PathStartAction a = (PathStartAction) action;
            StrokeStartAction.Builder s = StrokeStartAction.newBuilder()
                    .setStrokeId(a.strokeId).setLayerId(a.layerId);
            BrushSettings style = a.brush;
            BrushConfig.Builder brush = BrushConfig.newBuilder();
            // The brush id is a string key. The switch below turns known keys into BrushType
            // values and falls back to PEN for a null or unrecognised key, so an unknown brush
            // reloads as "pen".
            String brushId = style.type;
            BrushType brushType;
            // UGC ids are tested before the fixed keys, so a prefixed custom id is never matched
            // against the switch below.
            if (BrushSettings.isUgcBrush(brushId)) {
                brushType = BrushType.UGC_BRUSH;
            } else if (brushId == null) {
                brushType = BrushType.PEN;
            } else {
                switch (brushId) {
                    case "pen":
                        brushType = BrushType.PEN;
                        break;
                    case "pencil":
                        brushType = BrushType.PENCIL;
                        break;
                    case "marker":
                        brushType = BrushType.MARKER;
                        break;
                    case "splatter":
                        brushType = BrushType.SPLATTER;
                        break;
                    case "highlighter":
                        brushType = BrushType.HIGHLIGHTER;
                        break;
                    case "calligraphy":
                        brushType = BrushType.CALLIGRAPHY;
                        break;
                    case "charcoal":
                        brushType = BrushType.CHARCOAL;
                        break;
                    case "eraser":
                        brushType = BrushType.ERASER;
                        break;
                    case "fill":
                        brushType = BrushType.BUCKET_FILL;
                        break;
                    case "smudge":
                        brushType = BrushType.SMUDGE;
                        break;
                    case "pixelate":
                        brushType = BrushType.PIXELATE;
                        break;
                    case "chalk":
                        brushType = BrushType.CHALK;
                        break;
                    case "glow":
                        brushType = BrushType.BRUSH_GLOW;
                        break;
                    case "kaleidoscope":
                        brushType = BrushType.KALEIDOSCOPE;
                        break;
                    case "mandala":
                        brushType = BrushType.MANDALA;
                        break;
                    case "watercolor":
                        brushType = BrushType.WATERCOLOR;
                        break;
                    default:
                        brushType = BrushType.PEN;
                        break;
                }
            }
            brush.setBrushType(brushType);
            brush.setColor(style.color).setOpacity(style.opacity)
                    .setSize(style.size).setPressureSensitive(style.pressureSensitive);
            // The drawing mode is stored separately from the brush type. Null, NORMAL and any
            // unlisted mode all become DrawingMode.NORMAL.
            BrushMode dm = style.mode;
            DrawingMode dmMode;
            if (dm == null) {
                dmMode = DrawingMode.NORMAL;
            } else {
                switch (dm) {
                    case SPLATTER:
                        dmMode = DrawingMode.SPLATTER_MODE;
                        break;
                    case PIXELATE:
                        dmMode = DrawingMode.PIXELATE_MODE;
                        break;
                    case SMUDGE:
                        dmMode = DrawingMode.SMUDGE_MODE;
                        break;
                    case FILL:
                        dmMode = DrawingMode.FILL_MODE;
                        break;
                    case WATERCOLOR:
                        dmMode = DrawingMode.WATERCOLOR_MODE;
                        break;
                    case GLOW:
                        dmMode = DrawingMode.GLOW;
                        break;
                    case CHARCOAL:
                        dmMode = DrawingMode.CHARCOAL_MODE;
                        break;
                    case UGC:
                        dmMode = DrawingMode.UGC_MODE;
                        break;
                    default:
                        dmMode = DrawingMode.NORMAL;
                        break;
                }
            }
            brush.setDrawingMode(dmMode);
            // For a UGC brush, the repository's current definition is copied into the stroke, so
            // fromProto can rebuild a BrushInfo from this snapshot without consulting the
            // repository. If the repository has no entry, no snapshot is written, and fromProto
            // then falls back to the plain type switch, which turns UGC_BRUSH into "pen".
            if (BrushSettings.isUgcBrush(brushId)) {
                // Drops the four-character prefix, which fromProto restores as "ugc_", and leaves
                // the key used for the repository lookup.
                String ugcId = brushId.substring(4);
                BrushInfo draft = BrushRepository.getInstance().find(ugcId);
                if (draft != null) {
                    // Spacing is floored at 0.05, so a stored minSize of 0.01 is written as 0.05.
                    // A flow of zero or below is written as 1.0. Null texture and blend names
                    // become empty strings, which fromProto turns back into null.
                    UgcBrushSnapshot.Builder snap = UgcBrushSnapshot.newBuilder()
                            .setUgcBrushId(ugcId)
                            .setSize(draft.getSize())
                            .setOpacity(draft.getAlpha())
                            .setTextureType(draft.variant != null ? draft.variant : "")
                            .setSpacing(Math.max(0.05F, draft.minSize))
                            .setScatter(draft.density)
                            .setFlow(draft.opacityScale > 0 ? draft.opacityScale : 1.0F)
                            .setJitter(draft.jitter)
                            .setTaperStart(draft.taperStart)
                            .setTaperEnd(draft.taperEnd)
                            .setPressureSensitive(draft.pressureSensitive)
                            .setBlendMode(draft.blendMode != null ? draft.blendMode : "");
                    brush.setUgcBrushSnapshot(snap.build());
                }
            }
            s.setBrush(brush.build())
                    .setPoint(toLogicalPoint(a.point));
            // Optional stroke fields are set only when they are non-null, since protobuf builder
            // setters reject null. fromProto maps the resulting empty strings and zero back to
            // null.
            if (a.groupId != null) s.setGroupId(a.groupId);
            if (a.ugcBrushId != null) s.setUgcBrushId(a.ugcBrushId);
            if (a.ugcBrushVersion != null) s.setUgcBrushVersion(a.ugcBrushVersion);
            bld.setStrokeStart(s);
        } else if (action instanceof PathPointsAction) {
            PathPointsAction a = (PathPointsAction) action;
            StrokeMoveAction.Builder sm = StrokeMoveAction.newBuilder()
                    .setStrokeId(a.strokeId);
            // Each sampled point keeps its pressure along with its x and y.
            for (PointSample p : a.points) sm.addPoints(toLogicalPoint(p));
            bld.setStrokeMove(sm);
        } else if (action instanceof StrokeEndEvent) {
            StrokeEndEvent a = (StrokeEndEvent) action;
            bld.setStrokeEnd(StrokeEndAction.newBuilder()
                    .setStrokeId(a.strokeId).setPoint(toLogicalPoint(a.point)));
        } else if (action instanceof EraseAction) {
            EraseAction a = (EraseAction) action;
            StrokeEraseAction.Builder e = StrokeEraseAction.newBuilder()
                    .setLayerId(a.layerId);
            for (String id : a.erasedStrokeIds) e.addErasedStrokeIds(id);
            bld.setStrokeErase(e);
        } else if (action instanceof ChangeBackgroundEvent) {
            ChangeBackgroundEvent a = (ChangeBackgroundEvent) action;
            // Writes the event's old and new background into the bgType and bgValue fields.
            // fromProto passes these two fields back to the ChangeBackgroundEvent constructor in
            // the same order, so the pair round-trips unchanged.
            bld.setChangeBackground(ChangeBackgroundAction.newBuilder()
                    .setBgType(a.oldBackground).setBgValue(a.newBackground));
        } else if (action instanceof LayerAddAction2) {
            LayerAddAction2 a = (LayerAddAction2) action;
            bld.setLayerAdd(LayerAddAction.newBuilder()
                    .setLayerId(a.layerId).setIndex(a.index).setName(a.name));
        } else if (action instanceof LayerRemoveAction2) {
            LayerRemoveAction2 a = (LayerRemoveAction2) action;
            bld.setLayerRemove(LayerRemoveAction.newBuilder().setLayerId(a.layerId));
        } else if (action instanceof LayerReorderAction2) {
            LayerReorderAction2 a = (LayerReorderAction2) action;
            bld.setLayerReorder(LayerReorderAction.newBuilder()
                    .setLayerId(a.layerId).setFromIndex(a.fromIndex).setToIndex(a.toIndex));
        } else if (action instanceof LayerLockAction2) {
            LayerLockAction2 a = (LayerLockAction2) action;
            bld.setLayerLock(LayerLockAction.newBuilder()
                    .setLayerId(a.layerId).setLocked(a.locked));
        } else if (action instanceof LayerVisibilityAction2) {
            LayerVisibilityAction2 a = (LayerVisibilityAction2) action;
            bld.setLayerVisibility(LayerVisibilityAction.newBuilder()
                    .setLayerId(a.layerId).setVisible(a.visible));
        } else if (action instanceof LayerOpacityElement) {
            LayerOpacityElement a = (LayerOpacityElement) action;
            bld.setLayerOpacity(LayerOpacityAction.newBuilder()
                    .setLayerId(a.layerId).setOpacity(a.opacity));
        } else if (action instanceof ObjectAddAction2) {
            ObjectAddAction2 a = (ObjectAddAction2) action;
            bld.setObjectAdd(ObjectAddAction.newBuilder()
                    .setObjectId(a.objectId).setResourceRef(a.resourceRef).setLayerId(a.layerId)
                    .setObjectType(a.objectType).setTransform(toProtoTransform(a.transform)));
        } else if (action instanceof ObjectTransformAction2) {
            ObjectTransformAction2 a = (ObjectTransformAction2) action;
            bld.setObjectTransform(ObjectTransformAction.newBuilder()
                    .setObjectId(a.objectId)
                    .setFrom(toProtoTransform(a.from)).setTo(toProtoTransform(a.to)));
        } else if (action instanceof ObjectFlipAction2) {
            ObjectFlipAction2 a = (ObjectFlipAction2) action;
            bld.setObjectFlip(ObjectFlipAction.newBuilder()
                    .setObjectId(a.objectId).setAxis(a.axis));
        } else if (action instanceof ObjectRemoveAction2) {
            ObjectRemoveAction2 a = (ObjectRemoveAction2) action;
            bld.setObjectRemove(ObjectRemoveAction.newBuilder().setObjectId(a.objectId));
        } else if (action instanceof ObjectDuplicateAction2) {
            ObjectDuplicateAction2 a = (ObjectDuplicateAction2) action;
            bld.setObjectDuplicate(ObjectDuplicateAction.newBuilder()
                    .setSourceObjectId(a.sourceObjectId).setNewObjectId(a.newObjectId)
                    .setTransform(toProtoTransform(a.transform)));
        } else if (action instanceof ObjectReorderAction2) {
            ObjectReorderAction2 a = (ObjectReorderAction2) action;
            bld.setObjectReorder(ObjectReorderAction.newBuilder()
                    .setObjectId(a.objectId).setFromZIndex(a.fromZIndex).setToZIndex(a.toZIndex));
        } else if (action instanceof BucketFillEvent) {
            BucketFillEvent a = (BucketFillEvent) action;
            BucketFillAction.Builder b = BucketFillAction.newBuilder()
                    .setLayerId(a.layerId).setSeedX(a.seedX).setSeedY(a.seedY)
                    .setFillColor(a.fillColor).setTolerance(a.tolerance);
            // The mask is written only when it has bytes. On load an absent mask becomes an empty
            // array, so a null mask and an empty mask both reload as a zero-length array.
            if (a.maskPngBytes != null && a.maskPngBytes.length > 0) {
                b.setMaskPngBytes(ByteString.copyFrom(a.maskPngBytes, 0, a.maskPngBytes.length));
            }
            bld.setBucketFill(b);
        } else if (action instanceof SmudgeDrawEvent) {
            SmudgeDrawEvent a = (SmudgeDrawEvent) action;
            SmudgeDrawAction.Builder s = SmudgeDrawAction.newBuilder()
                    .setLayerId(a.layerId)
                    .setPatchX(a.patchX).setPatchY(a.patchY)
                    .setPatchW(a.patchW).setPatchH(a.patchH)
                    .setCaptureSize(a.captureSize);
            // The patch follows the same rule as the fill mask: an absent or empty patch is
            // omitted and reloads as a zero-length array.
            if (a.patchPngBytes != null && a.patchPngBytes.length > 0) {
                s.setPatchPngBytes(ByteString.copyFrom(a.patchPngBytes, 0, a.patchPngBytes.length));
            }
            bld.setSmudgeDraw(s);
        } else {
            Log.w("DraftManager", "Unknown action type for proto serialization: " + action.getType());
            return null;
        }
        return bld.build();
    }

    /**
     * Keeps x, y and pressure. fromProto and the stroke branches rebuild a PointSample from these
     * same three fields.
     */
    public static LogicalPoint toLogicalPoint(PointSample p) {
        return LogicalPoint.newBuilder()
                .setX(p.x).setY(p.y).setPressure(p.pressure).build();
    }

    /**
     * Copies all nine transform fields. transformFromProto reads them back in the constructor
     * order x, y, width, height, rotation, scaleX, scaleY, flipH, flipV.
     */
    public static ObjectTransform toProtoTransform(Transform t) {
        return ObjectTransform.newBuilder()
                .setX(t.x).setY(t.y).setWidth(t.width).setHeight(t.height)
                .setRotation(t.rotation).setScaleX(t.scaleX).setScaleY(t.scaleY)
                .setFlipH(t.flipH).setFlipV(t.flipV)
                .build();
    }

    /**
     * Inverse of toProto: dispatches on which oneof field is set and builds the matching event
     * with the message timestamp. Proto3 reports unset strings and numbers as empty or zero, so
     * optional values are turned back into null here. For a message with no recognised action it
     * logs, reports and returns null, and loadProtoDraft then skips that message.
     */
    public static TypedEvent fromProto(CanvasAction ca) {
        long t = ca.getT();
        switch (ca.getActionCase()) {
            case STROKE_START: {
                StrokeStartAction s = ca.getStrokeStart();
                BrushConfig brushCfg = s.getBrush();
                String strokeId = s.getStrokeId();

                BrushSettings style;
                // The snapshot is used only when the type is UGC_BRUSH and a snapshot is present.
                // A UGC_BRUSH without one takes the else branch and becomes a "pen" brush.
                if (brushCfg.getBrushType() == BrushType.UGC_BRUSH && brushCfg.hasUgcBrushSnapshot()) {
                    // Reconstruct BrushInfo from the embedded UGC brush snapshot
                    UgcBrushSnapshot snap = brushCfg.getUgcBrushSnapshot();
                    BrushInfo draft = new BrushInfo();
                    draft.id = snap.getUgcBrushId();
                    draft.size = snap.getSize();
                    draft.alpha = snap.getOpacity();
                    draft.variant = snap.getTextureType().isEmpty() ? null : snap.getTextureType();
                    draft.minSize = snap.getSpacing();
                    draft.density = snap.getScatter();
                    draft.opacityScale = snap.getFlow();
                    draft.jitter = snap.getJitter();
                    draft.taperStart = snap.getTaperStart();
                    draft.taperEnd = snap.getTaperEnd();
                    draft.pressureSensitive = snap.getPressureSensitive();
                    draft.blendMode = snap.getBlendMode().isEmpty() ? null : snap.getBlendMode();

                    // Register snapshot in the repository if missing
                    BrushRepository repository = BrushRepository.getInstance();
                    // Registers the brush only when getInstance returned the shared static
                    // instance. putIfAbsent keeps any brush already held under that id, so a
                    // loaded draft never replaces the repository's own definition.
                    if (draft.id != null && repository == BrushRepository.instance) {
                        ((HashMap) repository.brushes).putIfAbsent(draft.id, draft);
                    }

                    // Restores the prefixed id form that toProto stripped. The mode is forced to
                    // UGC whatever drawing mode was stored, and pressure sensitivity comes from
                    // the snapshot rather than from the brush config.
                    String brushId = "ugc_" + snap.getUgcBrushId();
                    style = new BrushSettings(brushId, brushCfg.getColor(), brushCfg.getOpacity(),
                            brushCfg.getSize(), snap.getPressureSensitive(), BrushMode.UGC);
                } else {
                    // Reverse of toProto's key switch. PEN, UGC_BRUSH without a snapshot and any
                    // unrecognised value all fall to "pen".
                    String brushId;
                    BrushType bt = brushCfg.getBrushType();
                    switch (bt) {
                        case PENCIL:
                            brushId = "pencil";
                            break;
                        case MARKER:
                            brushId = "marker";
                            break;
                        case HIGHLIGHTER:
                            brushId = "highlighter";
                            break;
                        case CALLIGRAPHY:
                            brushId = "calligraphy";
                            break;
                        case SPLATTER:
                            brushId = "splatter";
                            break;
                        case CHARCOAL:
                            brushId = "charcoal";
                            break;
                        case ERASER:
                            brushId = "eraser";
                            break;
                        case BUCKET_FILL:
                            brushId = "fill";
                            break;
                        case WATERCOLOR:
                            brushId = "watercolor";
                            break;
                        case PIXELATE:
                            brushId = "pixelate";
                            break;
                        case CHALK:
                            brushId = "chalk";
                            break;
                        case BRUSH_GLOW:
                            brushId = "glow";
                            break;
                        case MANDALA:
                            brushId = "mandala";
                            break;
                        case KALEIDOSCOPE:
                            brushId = "kaleidoscope";
                            break;
                        case SMUDGE:
                            brushId = "smudge";
                            break;
                        default:
                            brushId = "pen";
                            break;
                    }
                    // Unmatched modes, including NORMAL and values this enum does not list, become
                    // BrushMode.NORMAL.
                    BrushMode mm;
                    DrawingMode pdm = brushCfg.getDrawingMode();
                    if (pdm != null) {
                        switch (pdm) {
                            case SPLATTER_MODE:
                                mm = BrushMode.SPLATTER;
                                break;
                            case PIXELATE_MODE:
                                mm = BrushMode.PIXELATE;
                                break;
                            case SMUDGE_MODE:
                                mm = BrushMode.SMUDGE;
                                break;
                            case FILL_MODE:
                                mm = BrushMode.FILL;
                                break;
                            case WATERCOLOR_MODE:
                                mm = BrushMode.WATERCOLOR;
                                break;
                            case GLOW:
                                mm = BrushMode.GLOW;
                                break;
                            case CHARCOAL_MODE:
                                mm = BrushMode.CHARCOAL;
                                break;
                            case UGC_MODE:
                                mm = BrushMode.UGC;
                                break;
                            default:
                                mm = BrushMode.NORMAL;
                                break;
                        }
                    } else mm = BrushMode.NORMAL;
                    style = new BrushSettings(brushId, brushCfg.getColor(), brushCfg.getOpacity(),
                            brushCfg.getSize(), brushCfg.getPressureSensitive(), mm);
                }
                LogicalPoint p = s.getPoint();
                PointSample point = new PointSample(p.getX(), p.getY(), p.getPressure());
                // An empty group or UGC id means the field was never set, because toProto writes
                // these fields only when they are non-null.
                String groupId = s.getGroupId().isEmpty() ? null : s.getGroupId();
                String ugcBrushId = s.getUgcBrushId().isEmpty() ? null : s.getUgcBrushId();
                // Version 0 reads as null, because proto3 cannot tell a stored zero from an unset
                // field.
                Integer ugcBrushVersion = s.getUgcBrushVersion() == 0 ? null : s.getUgcBrushVersion();
                return new PathStartAction(t, strokeId, s.getLayerId(), style, point, groupId, ugcBrushId, ugcBrushVersion);
            }
            case STROKE_MOVE: {
                StrokeMoveAction sm = ca.getStrokeMove();
                // Presizes the list to the point count, and each protobuf point becomes a new
                // PointSample.
                ArrayList<PointSample> pts = new ArrayList<>(sm.getPointsCount());
                for (LogicalPoint p : sm.getPointsList())
                    pts.add(new PointSample(p.getX(), p.getY(), p.getPressure()));
                return new PathPointsAction(t, sm.getStrokeId(), pts);
            }
            case STROKE_END: {
                StrokeEndAction se = ca.getStrokeEnd();
                LogicalPoint p = se.getPoint();
                return new StrokeEndEvent(t, se.getStrokeId(),
                        new PointSample(p.getX(), p.getY(), p.getPressure()));
            }
            case STROKE_ERASE: {
                StrokeEraseAction er = ca.getStrokeErase();
                return new EraseAction(t, er.getLayerId(),
                        new ArrayList<>(er.getErasedStrokeIdsList()));
            }
            case CHANGE_BACKGROUND: {
                ChangeBackgroundAction cb = ca.getChangeBackground();
                return new ChangeBackgroundEvent(t, cb.getBgType(), cb.getBgValue());
            }
            case LAYER_ADD: {
                LayerAddAction la = ca.getLayerAdd();
                // LayerAddAction2 takes the index first and the timestamp second, and loadDraft
                // passes its arguments in the same order.
                return new LayerAddAction2(la.getIndex(), t, la.getLayerId(), la.getName());
            }
            // LayerRemoveAction2 and ObjectRemoveAction2 take the id before the timestamp, and
            // both reorder events take their two indices first. loadDraft mirrors each of these
            // constructor orders.
            case LAYER_REMOVE: {
                return new LayerRemoveAction2(ca.getLayerRemove().getLayerId(), t);
            }
            case LAYER_REORDER: {
                LayerReorderAction lr = ca.getLayerReorder();
                return new LayerReorderAction2(lr.getFromIndex(), lr.getToIndex(), t, lr.getLayerId());
            }
            case LAYER_LOCK: {
                LayerLockAction ll = ca.getLayerLock();
                return new LayerLockAction2(t, ll.getLayerId(), ll.getLocked());
            }
            case LAYER_VISIBILITY: {
                LayerVisibilityAction lv = ca.getLayerVisibility();
                return new LayerVisibilityAction2(t, lv.getLayerId(), lv.getVisible());
            }
            case LAYER_OPACITY: {
                LayerOpacityAction lo = ca.getLayerOpacity();
                return new LayerOpacityElement(t, lo.getLayerId(), lo.getOpacity());
            }
            case OBJECT_ADD: {
                ObjectAddAction oa = ca.getObjectAdd();
                return new ObjectAddAction2(t, oa.getObjectId(), oa.getResourceRef(),
                        oa.getLayerId(), transformFromProto(oa.getTransform()), oa.getObjectType());
            }
            case OBJECT_TRANSFORM: {
                ObjectTransformAction ot = ca.getObjectTransform();
                return new ObjectTransformAction2(t, ot.getObjectId(),
                        transformFromProto(ot.getFrom()), transformFromProto(ot.getTo()));
            }
            case OBJECT_FLIP: {
                ObjectFlipAction of = ca.getObjectFlip();
                return new ObjectFlipAction2(t, of.getObjectId(), of.getAxis());
            }
            case OBJECT_REMOVE: {
                ObjectRemoveAction or = ca.getObjectRemove();
                return new ObjectRemoveAction2(or.getObjectId(), t);
            }
            case OBJECT_DUPLICATE: {
                ObjectDuplicateAction od = ca.getObjectDuplicate();
                return new ObjectDuplicateAction2(t, od.getSourceObjectId(),
                        od.getNewObjectId(), transformFromProto(od.getTransform()));
            }
            case OBJECT_REORDER: {
                ObjectReorderAction por = ca.getObjectReorder();
                return new ObjectReorderAction2(por.getFromZIndex(), por.getToZIndex(), t, por.getObjectId());
            }
            case BUCKET_FILL: {
                BucketFillAction bf = ca.getBucketFill();
                // ByteString.isEmpty avoids copying when nothing was stored, and it yields a
                // zero-length array rather than null.
                byte[] mask = bf.getMaskPngBytes().isEmpty() ? new byte[0] : bf.getMaskPngBytes().toByteArray();
                return new BucketFillEvent(t, bf.getLayerId(), bf.getSeedX(), bf.getSeedY(),
                        bf.getFillColor(), bf.getTolerance(), mask);
            }
            case SMUDGE_DRAW: {
                SmudgeDrawAction sd = ca.getSmudgeDraw();
                byte[] patch = sd.getPatchPngBytes().isEmpty() ? new byte[0] : sd.getPatchPngBytes().toByteArray();
                return new SmudgeDrawEvent(t, sd.getLayerId(), sd.getPatchX(), sd.getPatchY(),
                        sd.getPatchW(), sd.getPatchH(), sd.getCaptureSize(), patch);
            }
            // Reached for messages whose oneof is unset or holds an action that this switch does
            // not handle.
            default:
                Log.w("DraftManager", "Unknown proto action case: " + ca.getActionCase());
                CommonUtils.reportActionError("Unknown proto action: " + ca.getActionCase());
                return null;
        }
    }

    /**
     * Rebuilds a Transform field for field. The object add, transform and duplicate cases all use
     * it.
     */
    public static Transform transformFromProto(ObjectTransform ot) {
        return new Transform(ot.getX(), ot.getY(), ot.getWidth(), ot.getHeight(),
                ot.getRotation(), ot.getScaleX(), ot.getScaleY(), ot.getFlipH(), ot.getFlipV());
    }

    /**
     * Detects the file format from the first four bytes. A file with the magic prefix is read as
     * protobuf, and a file starting with "WB" but a different version byte is rejected. Anything
     * else, including a file shorter than four bytes, is parsed as gzip-compressed JSON. That JSON
     * path has cases for fewer action types than fromProto; bucket fill, smudge or any other
     * unlisted type is logged, reported and skipped.
     */
    public ArrayList<TypedEvent> loadDraft(File f) throws IOException, JSONException {
        // This stream is used only to peek, and it is closed before either loader reopens the
        // file, so each loader reads from byte zero.
        try (FileInputStream peek = new FileInputStream(f)) {
            byte[] header = new byte[4];
            if (peek.read(header) == 4 && header[0] == 'W' && header[1] == 'B') {
                if (header[2] == '3') return loadProtoDraft(f);
                // Reports the version byte as a number when it is an ASCII digit, so 'W','B','2'
                // gives 2. Any other byte is reported as -1.
                throw new UnsupportedVersionException(
                        header[2] >= '0' && header[2] <= '9' ? header[2] - '0' : -1);
            }
        }

        // Gzip JSON (v2) format
        Log.i("DraftManager", "Loading v2 draft: " + f.getName());
        // Reopens the file from the start. The file, gzip and reader streams are all closed when
        // parsing finishes or throws.
        try (FileInputStream fis = new FileInputStream(f);
             GZIPInputStream gis = new GZIPInputStream(fis);
             InputStreamReader isr = new InputStreamReader(gis, "UTF-8")) {
            // Reads the whole decompressed text into memory in 4096-character chunks, because
            // JSONObject parses a complete string.
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int len;
            while ((len = isr.read(buf)) != -1) sb.append(buf, 0, len);

            JSONObject json = new JSONObject(sb.toString());
            // Unlike loadProtoDraft, this path adds decoded resources to the existing map without
            // clearing it first. Entries already present therefore stay unless the same key is
            // overwritten.
            if (resourceManager != null && json.has("resources")) {
                AssetLoader loader = resourceManager;
                JSONObject resources = json.getJSONObject("resources");
                if (resources != null) {
                    Iterator<String> keys = resources.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            // Each resource is an object whose "data" field holds Base64 without
                            // line breaks. A resource that lacks the field is logged and skipped,
                            // and the remaining keys are still read.
                            byte[] data = Base64.decode(resources.getJSONObject(key).getString("data"), Base64.NO_WRAP);
                            loader.resources.put(key, data);
                        } catch (JSONException e) {
                            Log.w("ResourceManager", "Failed to load resource: " + key, e);
                        }
                    }
                }
            }
            // The "actions" array is required, and its absence throws JSONException out of
            // loadDraft. Each element needs "type" and "t", and the events are returned in file
            // order.
            JSONArray actionsArray = json.getJSONArray("actions");
            ArrayList<TypedEvent> actions = new ArrayList<>();

            for (int i = 0; i < actionsArray.length(); i++) {
                JSONObject actionJson = actionsArray.getJSONObject(i);
                String type = actionJson.getString("type");
                long t = actionJson.getLong("t");

                switch (type) {
                    case "StrokeStart": {
                        String strokeId = actionJson.getString("strokeId");
                        String layerId = actionJson.getString("layerId");

                        JSONObject brushJson = actionJson.getJSONObject("brush");
                        String colorStr = brushJson.getString("color");
                        int color;
                        // A nine-character color is read as "#" plus eight hex digits of ARGB and
                        // parsed as a long, because values with the alpha high bit set exceed
                        // Integer.MAX_VALUE. The cast keeps the low 32 bits, so "#FF000000" gives
                        // 4278190080L and then -16777216. Other lengths go to Color.parseColor,
                        // which accepts forms such as "#RRGGBB" or a color name.
                        if (colorStr.length() == 9) {
                            color = (int) Long.parseLong(colorStr.substring(1), 16);
                        } else {
                            color = Color.parseColor(colorStr);
                        }
                        // A missing mode or an unknown mode name falls back to NORMAL instead of
                        // failing the load.
                        String mode = brushJson.optString("drawingMode", "NORMAL");
                        BrushMode dm = BrushMode.NORMAL;
                        if (mode != null) {
                            try {
                                dm = BrushMode.valueOf(mode);
                            } catch (IllegalArgumentException e) {
                                dm = BrushMode.NORMAL;
                            }
                        }

                        String brushId = brushJson.getString("brushId");
                        // If this is a UGC brush, process the embedded snapshot
                        if (BrushSettings.isUgcBrush(brushId) && brushJson.has("ugcBrushSnapshot")) {
                            JSONObject snap = brushJson.getJSONObject("ugcBrushSnapshot");
                            // Strips the same four-character prefix as toProto to get the
                            // repository key.
                            String ugcBrushId = brushId.substring(4);
                            BrushInfo brushDraft = new BrushInfo();
                            brushDraft.id = ugcBrushId;
                            // Each snapshot field is optional and has its own default, for example
                            // size 8.0, spacing 0.2 and flow 1.0.
                            brushDraft.size = (float) snap.optDouble("size", 8.0);
                            brushDraft.alpha = (float) snap.optDouble("opacity", 1.0);
                            String tex = snap.optString("textureType", "");
                            brushDraft.variant = tex.isEmpty() ? null : tex;
                            brushDraft.minSize = (float) snap.optDouble("spacing", 0.2);
                            brushDraft.density = (float) snap.optDouble("scatter", 0.0);
                            brushDraft.opacityScale = (float) snap.optDouble("flow", 1.0);
                            brushDraft.jitter = (float) snap.optDouble("jitter", 0.0);
                            brushDraft.taperStart = (float) snap.optDouble("taperStart", 0.0);
                            brushDraft.taperEnd = (float) snap.optDouble("taperEnd", 0.0);
                            brushDraft.pressureSensitive = snap.optBoolean("pressureSensitive", false);
                            String bm = snap.optString("blendMode", "");
                            brushDraft.blendMode = bm.isEmpty() ? null : bm;
                            // Follows the same registration rule as fromProto: the brush goes only
                            // into the shared instance and never over an existing entry.
                            BrushRepository repository = BrushRepository.getInstance();
                            if (brushDraft.id != null && repository == BrushRepository.instance) {
                                ((HashMap) repository.brushes).putIfAbsent(brushDraft.id, brushDraft);
                            }
                        }

                        // Opacity and size are required, while pressureSensitive defaults to
                        // false.
                        float opacity = (float) brushJson.getDouble("opacity");
                        float size = (float) brushJson.getDouble("size");
                        boolean pressureSensitive = brushJson.optBoolean("pressureSensitive", false);
                        BrushSettings brush = new BrushSettings(brushId, color, opacity, size, pressureSensitive, dm);

                        PointSample point = parsePoint(actionJson.getJSONObject("point"));
                        // optString with a null fallback gives null when groupId is absent, which
                        // matches the protobuf path's mapping of empty strings to null.
                        String groupId = actionJson.optString("groupId", null);
                        String ugcBrushId = actionJson.has("ugcBrushId") ? actionJson.optString("ugcBrushId", null) : null;
                        // The version is boxed only when the key exists. optInt gives 0 when the
                        // value is not numeric.
                        Integer ugcBrushVersion = actionJson.has("ugcBrushVersion") ? actionJson.optInt("ugcBrushVersion") : null;
                        actions.add(new PathStartAction(t, strokeId, layerId, brush, point, groupId, ugcBrushId, ugcBrushVersion));
                        break;
                    }
                    // Points are parsed in order, and parsePoint supplies pressure 1.0 wherever it
                    // is missing.
                    case "StrokeMove": {
                        JSONArray points = actionJson.getJSONArray("points");
                        ArrayList<PointSample> pts = new ArrayList<>();
                        for (int j = 0; j < points.length(); j++) {
                            pts.add(parsePoint(points.getJSONObject(j)));
                        }
                        actions.add(new PathPointsAction(t, actionJson.getString("strokeId"), pts));
                        break;
                    }
                    case "StrokeEnd":
                        actions.add(new StrokeEndEvent(t, actionJson.getString("strokeId"),
                                parsePoint(actionJson.getJSONObject("point"))));
                        break;
                    case "StrokeErase": {
                        JSONArray eraseArr = actionJson.getJSONArray("erasedStrokeIds");
                        ArrayList<String> ids = new ArrayList<>();
                        for (int j = 0; j < eraseArr.length(); j++) ids.add(eraseArr.getString(j));
                        actions.add(new EraseAction(t, actionJson.getString("layerId"), ids));
                        break;
                    }
                    // The background is a nested object whose "type" and "value" fill the event's
                    // two string fields in constructor order.
                    case "ChangeBackground":
                        JSONObject bg = actionJson.getJSONObject("background");
                        actions.add(new ChangeBackgroundEvent(t, bg.getString("type"), bg.getString("value")));
                        break;
                    case "LayerAdd":
                        actions.add(new LayerAddAction2(actionJson.getInt("index"), t,
                                actionJson.getString("layerId"), actionJson.getString("name")));
                        break;
                    case "LayerRemove":
                        actions.add(new LayerRemoveAction2(actionJson.getString("layerId"), t));
                        break;
                    case "LayerReorder":
                        actions.add(new LayerReorderAction2(actionJson.getInt("fromIndex"),
                                actionJson.getInt("toIndex"), t, actionJson.getString("layerId")));
                        break;
                    case "LayerLock":
                        actions.add(new LayerLockAction2(t, actionJson.getString("layerId"),
                                actionJson.getBoolean("locked")));
                        break;
                    case "LayerVisibility":
                        actions.add(new LayerVisibilityAction2(t, actionJson.getString("layerId"),
                                actionJson.getBoolean("visible")));
                        break;
                    case "LayerOpacity":
                        actions.add(new LayerOpacityElement(t, actionJson.getString("layerId"),
                                (float) actionJson.getDouble("opacity")));
                        break;
                    // Object events need every listed field except the optional transform keys,
                    // which parseTransform fills with defaults.
                    case "ObjectAdd":
                        actions.add(new ObjectAddAction2(t, actionJson.getString("objectId"),
                                actionJson.getString("resourceRef"), actionJson.getString("layerId"),
                                parseTransform(actionJson.getJSONObject("transform")),
                                actionJson.getString("objectType")));
                        break;
                    case "ObjectTransform":
                        actions.add(new ObjectTransformAction2(t, actionJson.getString("objectId"),
                                parseTransform(actionJson.getJSONObject("from")),
                                parseTransform(actionJson.getJSONObject("to"))));
                        break;
                    case "ObjectFlip":
                        actions.add(new ObjectFlipAction2(t, actionJson.getString("objectId"),
                                actionJson.getString("axis")));
                        break;
                    case "ObjectRemove":
                        actions.add(new ObjectRemoveAction2(actionJson.getString("objectId"), t));
                        break;
                    case "ObjectDuplicate":
                        actions.add(new ObjectDuplicateAction2(t, actionJson.getString("sourceObjectId"),
                                actionJson.getString("newObjectId"),
                                parseTransform(actionJson.getJSONObject("transform"))));
                        break;
                    case "ObjectReorder":
                        actions.add(new ObjectReorderAction2(actionJson.getInt("fromZIndex"),
                                actionJson.getInt("toZIndex"), t, actionJson.getString("objectId")));
                        break;
                    // Unknown types are logged and reported but do not abort the load, so the
                    // remaining actions are still read.
                    default:
                        Log.w("DraftManager", "Unknown action type: " + type);
                        CommonUtils.reportActionError("Unknown action: " + type);
                        break;
                }
            }
            return actions;
        }
    }

    /**
     * x and y are required. Pressure defaults to 1.0, so points without it load at full pressure.
     */
    public static PointSample parsePoint(JSONObject p) throws JSONException {
        return new PointSample((float) p.getDouble("x"), (float) p.getDouble("y"), (float) p.optDouble("pressure", 1.0));
    }

    /**
     * Position and size are required. Rotation defaults to 0, both scales to 1 and both flips to
     * false, which gives an unrotated, unflipped object when those keys are absent.
     */
    public static Transform parseTransform(JSONObject o) throws JSONException {
        return new Transform((float) o.getDouble("x"), (float) o.getDouble("y"),
                (float) o.getDouble("width"), (float) o.getDouble("height"),
                (float) o.optDouble("rotation", 0), (float) o.optDouble("scaleX", 1),
                (float) o.optDouble("scaleY", 1), o.optBoolean("flipH", false), o.optBoolean("flipV", false));
    }

    /**
     * Reads the format that writeDraftFile produces. It skips the four magic bytes, which sit
     * outside the gzip stream, then reads one length-delimited FileHeader followed by delimited
     * CanvasAction messages until the stream ends.
     */
    public ArrayList<TypedEvent> loadProtoDraft(File f) throws IOException {
        try (FileInputStream fis = new FileInputStream(f)) {
            fis.skip(4);
            try (GZIPInputStream gis = new GZIPInputStream(fis)) {
                FileHeader fh = FileHeader.parseDelimitedFrom(gis);
                // parseDelimitedFrom returns null at the end of the stream, so an empty compressed
                // body yields an empty list.
                if (fh == null) return new ArrayList<>();
                // Files whose header version is newer than 3 are rejected rather than partly read.
                if (fh.getVersion() > 3) throw new UnsupportedVersionException(fh.getVersion());
                AssetLoader loader = resourceManager;
                if (loader != null) {
                    Map<String, Resource> resourcesMap = fh.getResourcesMap();
                    HashMap<String, byte[]> resources = loader.resources;
                    if (resourcesMap != null) {
                        // The loaded resources replace the map's earlier contents, so resources
                        // from a previously open draft do not carry over.
                        resources.clear();
                        for (Map.Entry<String, Resource> entry : resourcesMap.entrySet()) {
                            resources.put(entry.getKey(), entry.getValue().getData().toByteArray());
                        }
                    }
                }
                ArrayList<TypedEvent> actions = new ArrayList<>();
                CanvasAction ca;
                while ((ca = CanvasAction.parseDelimitedFrom(gis)) != null) {
                    TypedEvent a = fromProto(ca);
                    // Actions that fromProto cannot map come back as null and are dropped, so the
                    // returned list can be shorter than the number of messages.
                    if (a != null) actions.add(a);
                }
                return actions;
            }
        }
    }

    /**
     * Draws a 400x400 preview of the parsed strokes as polylines over the background color. Every
     * coordinate and width is multiplied by 0.4, which maps a 1000-unit span onto 400 pixels. For
     * example, a point at (500, 250) lands at (200, 100), and a width of 10 draws 4 pixels wide.
     */
    public static Bitmap renderThumbnail(ParsedDrawing draft) {
        final int THUMB_W = 400, THUMB_H = 400;
        Bitmap bitmap = Bitmap.createBitmap(THUMB_W, THUMB_H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);

        c.drawColor(draft.backgroundColor);

        // One Paint and one Path are reused for all strokes. For each stroke the path is reset,
        // and color, alpha and width are set before drawing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Path path = new Path();

        for (Stroke s : draft.strokes) {
            // Strokes with no points are skipped, because starting the path reads the first point.
            if (s.points.isEmpty()) continue;

            paint.setColor(s.color);
            // Alpha is set after setColor, because setColor replaces the alpha with the color's
            // own. An opacity of 0.5 gives 127 after truncation.
            paint.setAlpha((int) (s.opacity * 255));
            paint.setStrokeWidth(s.width * 0.4f); // size scaled down for thumbnail

            path.reset();
            float[] first = s.points.get(0);
            path.moveTo(first[0] * 0.4f, first[1] * 0.4f); // Scale points

            for (int i = 1; i < s.points.size(); i++) {
                float[] pt = s.points.get(i);
                path.lineTo(pt[0] * 0.4f, pt[1] * 0.4f);
            }
            c.drawPath(path, paint);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to the thumbnail path for the id, replacing any
     * earlier file. The bitmap is recycled in finally whether or not the write succeeded, so
     * callers hand over ownership and must not draw it afterwards. Failures are logged and
     * reported, not thrown.
     */
    public void saveThumbnail(String draftId, Bitmap bitmap) {
        File f = thumbnailFile(draftId);
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            Log.d("DraftManager", "Thumbnail saved: " + f.getName());
        } catch (IOException e) {
            Log.e("DraftManager", "Failed to save thumbnail", e);
            CommonUtils.reportActionErrorWithDetail("DraftManager", "Thumbnail save failed");
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Keeps at most 20 matching draft files. When more exist, it sorts them and deletes the
     * surplus from the front, together with each file's thumbnail. The draft named by
     * currentDraftId is skipped and no other file is chosen in its place, so if it falls in the
     * surplus, 21 files remain.
     */
    public void pruneOldDrafts() {
        // listFiles returns null when the directory cannot be read, and the next check treats that
        // as nothing to prune.
        File[] files = draftsDir.listFiles(new DraftFileFilter(4));
        if (files != null && files.length > 20) {
            // Oldest first
            Arrays.sort(files, Comparator.comparingLong(new TimestampExtractor(0)));

            // With 23 files, deleteCount is 3, and indices 0 to 2 are considered for deletion.
            int deleteCount = files.length - 20;
            for (int i = 0; i < deleteCount && i < files.length; i++) {
                String filename = files[i].getName();
                // For "draft_abc.wb", cutting 6 characters from the front and 3 from the end gives
                // "abc".
                String draftId = filename.substring(6, filename.length() - 3); // extract draftId

                if (!draftId.equals(currentDraftId)) {
                    files[i].delete();
                    File thumbFile = thumbnailFile(draftId);
                    if (thumbFile.exists()) thumbFile.delete();
                    Log.d("DraftManager", "Deleted old draft: " + filename);
                }
            }
        }
    }

    /**
     * Serialises the action history in the protobuf draft format. A long history first raises a
     * performance warning through the crash reporter. Consecutive move events are then merged, a
     * fixed header and the current resources are built, and everything is written in the layout
     * that loadProtoDraft reads back. The file is truncated and rewritten in place, and an
     * IOException during writing propagates to the caller.
     */
    public void writeDraftFile(File file, ArrayList<TypedEvent> actions, IdCounter currentDraft) throws IOException {
        // Above 10000 actions, the size is recorded as crash-reporter attributes, and a log
        // message is submitted to the reporter's executor with the time elapsed since the reporter
        // started. The save itself still goes ahead.
        if (actions.size() > 10000) {
            String detail = actions.size() + " actions";
            SessionHolder crashReporter = CommonUtils.actionEngine;
            if (crashReporter != null) {
                crashReporter.setAttribute("perf_warning_type", "large_file");
                CommonUtils.actionEngine.setAttribute("perf_warning_detail", detail);
                SessionHolder reporter = CommonUtils.actionEngine;
                String message = "Performance warning [large_file]: " + detail;
                CrashReportingCore core = reporter.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
            }
        }
        ArrayList<TypedEvent> compressedActions = new ArrayList<>(actions.size());
        int i = 0;
        while (i < actions.size()) {
            TypedEvent current = actions.get(i);

            // Merges consecutive move events for one stroke. For example, [start s1, move s1 with
            // 3 points, move s1 with 2 points, move s2, end s1] becomes [start s1, move s1 with 5
            // points, move s2, end s1]. Moves separated by any other event stay separate.
            if (current instanceof PathPointsAction) {
                PathPointsAction path = (PathPointsAction) current;
                String pathId = path.strokeId;
                // Points are collected into a fresh list, so the events in the caller's history
                // are not modified.
                ArrayList<PointSample> mergedPoints = new ArrayList<>(path.points);

                // Merge consecutive PathPoints with same pathId
                int j = i + 1;
                while (j < actions.size() && actions.get(j) instanceof PathPointsAction) {
                    PathPointsAction nextPath = (PathPointsAction) actions.get(j);
                    if (nextPath.strokeId.equals(pathId)) {
                        mergedPoints.addAll(nextPath.points);
                        j++;
                    } else {
                        break;
                    }
                }

                // The merged event keeps the first move's timestamp, and the timestamps of the
                // absorbed moves are discarded.
                compressedActions.add(new PathPointsAction(
                        path.getTimestamp(),
                        pathId,
                        mergedPoints
                ));
                // Resumes at the first event that was not absorbed into the merge.
                i = j;
            } else {
                compressedActions.add(current);
                i++;
            }
        }

        // The canvas header is fixed at 1000x1000 with a 1:1 ratio; only the background color
        // comes from the session object.
        CanvasHeader canvas = CanvasHeader.newBuilder()
                .setWidth(1000)
                .setHeight(1000)
                .setAspectRatio("1:1")
                .setBackgroundColor(currentDraft.backgroundColor)
                .build();

        // One default layer header is always written, whatever layer events the history contains.
        LayerHeader defaultLayer = LayerHeader.newBuilder()
                .setLayerId("layer_default")
                .setName("Layer 1")
                .setIndex(0)
                .setVisible(true)
                .setLocked(false)
                .setOpacity(1.0f)
                .build();

        FileHeader.Builder headerBuilder = FileHeader.newBuilder()
                .setVersion(3)
                .setCanvas(canvas)
                .addLayers(defaultLayer);

        // Each stored resource is embedded with its raw bytes. Its pixel size is added only when
        // resourceManager can decode the resource to a bitmap.
        if (resourceManager != null) {
            Map<String, Resource> protoResources = new HashMap<>();
            for (Map.Entry<String, byte[]> e : resourceManager.resources.entrySet()) {
                Resource.Builder rb = Resource.newBuilder().setData(ByteString.copyFrom(e.getValue(), 0, e.getValue().length));
                Bitmap bmp = resourceManager.loadBitmap(e.getKey());
                if (bmp != null) {
                    rb.setOriginalWidth(bmp.getWidth()).setOriginalHeight(bmp.getHeight());
                }
                protoResources.put(e.getKey(), rb.build());
            }
            headerBuilder.putAllResources(protoResources);
        }

        FileHeader header = headerBuilder.build();

        // The magic bytes go straight to the file stream, and the gzip stream wraps what follows,
        // so compression starts at byte 4, exactly where loadProtoDraft begins decompressing.
        // Closing the gzip stream writes its trailer before the file stream closes.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(MAGIC_HEADER);
            try (GZIPOutputStream gos = new GZIPOutputStream(fos)) {
                header.writeDelimitedTo(gos);
                for (TypedEvent compressedAction : compressedActions) {
                    CanvasAction ca = toProto(compressedAction);
                    // Events that toProto cannot serialise are left out of the file.
                    if (ca != null) ca.writeDelimitedTo(gos);
                }
            }
        }
    }
}
