/*
 * Gson reads brush JSON from either source into this class: each @SerializedName takes the local
 * key first and accepts the store key as an alternate. When Gson writes a brush, it uses the first
 * name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A brush from the brush repository (a user-made brush): how its strokes are stamped, tapered and
 * blended. Sizes are in canvas units, alpha and the fractions 0..1.
 */
public final class BrushInfo {
    // A store document (ugc_brushes) names it ugcBrushId.
    @SerializedName(value = "id", alternate = "ugcBrushId")
    public String id;
    public String name;
    // A store document (ugc_brushes) names it ownerUserId.
    @SerializedName(value = "ownerId", alternate = "ownerUserId")
    public String ownerId;
    // A store document (ugc_brushes) names it previewUrl.
    @SerializedName(value = "thumbnailUrl", alternate = "previewUrl")
    public String thumbnailUrl;
    /**
     * Fields missing from the JSON keep Java defaults (0, false, null), since none has an
     * initialiser.
     */
    public int version;
    public float size;
    // A store document (ugc_brushes) names it opacity.
    @SerializedName(value = "alpha", alternate = "opacity")
    public float alpha;
    /** The stamp pattern, such as "fur" or "splatter_light"; null draws a plain stroke. */
    // A store document (ugc_brushes) names it textureType.
    @SerializedName(value = "variant", alternate = "textureType")
    public String variant;
    /** Spacing between stamps, in brush sizes. */
    // A store document (ugc_brushes) names it spacing.
    @SerializedName(value = "minSize", alternate = "spacing")
    public float minSize;
    public float jitter;
    // A store document (ugc_brushes) names it flow.
    @SerializedName(value = "opacityScale", alternate = "flow")
    public float opacityScale;
    // A store document (ugc_brushes) names it scatter.
    @SerializedName(value = "density", alternate = "scatter")
    public float density;
    public float taperStart;
    public float taperEnd;
    public boolean pressureSensitive;
    /** "MULTIPLY", "SCREEN", "ADD" or null for normal. */
    public String blendMode;
    /** Data of a later brush format; the editor saves none. */
    public String extra;
    // The store listing of a published brush.
    public String ownerDisplayName;
    public String description;
    public long createdAt;
    public long updatedAt;
    public String status;
    /**
     * Null when the JSON has no tags, not an empty list.
     */
    public java.util.List<String> tags;
    /**
     * Store counters, kept as long so they match Firestore's 64-bit integers.
     */
    public long downloadCount;
    public long likeCount;

    /**
     * Getters exist for size and alpha only; other fields are read directly.
     */
    public float getSize() {
        return size;
    }

    public float getAlpha() {
        return alpha;
    }
}
