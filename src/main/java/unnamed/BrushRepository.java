/*
 * Keeps user-made brushes in a LinkedHashMap keyed by id and mirrors it, with Gson, to
 * ugc_brushes.json in the app's files folder. The static instance must be set and its context
 * assigned before init or persist, since both build the file path from context. Every register
 * rewrites the whole file. The list queries walk the map in insertion order and filter on ownerId.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user-made brushes by id. The app builds one instance at start (init loads the brushes saved
 * on this device); register and removals are saved back with persist.
 */
public final class BrushRepository {
    /**
     * Volatile, so a value set on one thread is seen by readers on others; getInstance returns
     * null until it is set.
     */
    public static volatile BrushRepository instance;

    private static final String FILE_NAME = "ugc_brushes.json";
    /**
     * Captures the generic map type, so Gson builds a LinkedHashMap of BrushInfo rather than of
     * raw maps.
     */
    private static final Type BRUSHES_TYPE = new TypeToken<LinkedHashMap<String, BrushInfo>>() {}.getType();

    public final int kind;
    public Context context;
    /**
     * Insertion order is kept, so lists come out in the order brushes were first added; replacing
     * an id keeps its place.
     */
    public final HashMap<String, BrushInfo> brushes = new LinkedHashMap<>();

    public BrushRepository(int kind) {
        this.kind = kind;
    }

    public static BrushRepository getInstance() {
        return instance;
    }

    /** A missing file means no saved brushes; an unreadable one is logged and skipped. */
    public final void init() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, BrushInfo> saved = new Gson().fromJson(reader, BRUSHES_TYPE);
            if (saved != null) {
                // putAll adds to the brushes already in memory; saved entries replace those with
                // the same id.
                brushes.putAll(saved);
            }
        } catch (IOException | JsonParseException e) {
            Log.e("BrushRepository", "Saved brushes could not be read", e);
        }
    }

    public final void persist() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // Writes the whole map each time, with the same type token as init so the file reads back.
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(brushes, BRUSHES_TYPE, writer);
        } catch (IOException e) {
            Log.e("BrushRepository", "Brushes could not be saved", e);
        }
    }

    /** Adds or replaces the brush under its id and saves. */
    public final void register(BrushInfo brush) {
        brushes.put(brush.id, brush);
        persist();
    }

    public final BrushInfo find(String id) {
        // A null id returns null without a map lookup.
        return id == null ? null : brushes.get(id);
    }

    public final BrushInfo findBrush(String id) {
        return find(id);
    }

    /** The brushes that the user made (the brush library lists them as BrushInfo rows). */
    public final ArrayList<BrushInfo> getUserBrushes(String uid) {
        return getBrushesForUser(uid);
    }

    /** The brushes that other users made and this one keeps. */
    public final ArrayList<BrushInfo> getCommunityBrushes(String uid) {
        ArrayList<BrushInfo> kept = new ArrayList<>();
        // A null uid keeps every brush; brushes with a null ownerId count as other users'.
        for (BrushInfo b : brushes.values()) if (uid == null || !uid.equals(b.ownerId)) kept.add(b);
        return kept;
    }

    /** The brushes that the user made; none without a user. */
    public final ArrayList<BrushInfo> getBrushesForUser(String uid) {
        ArrayList<BrushInfo> mine = new ArrayList<>();
        for (BrushInfo b : brushes.values()) if (uid != null && uid.equals(b.ownerId)) mine.add(b);
        return mine;
    }

    /** Where the preview texture of the brush with this id is kept, in the app's files folder. */
    public final File fileFor(Context context, String id) {
        // The id goes straight into the file name; for example, id "abc" gives ugc_brush_abc.png.
        return new File(context.getFilesDir(), "ugc_brush_" + id + ".png");
    }
}
