/*
 * Holds immutable request parameters plus an items list that starts empty. The mask constructor
 * uses each set bit from 0x4 to 0x1000 to replace one argument with its default: -1 for numbers,
 * an empty string for the tag and null for the ids. It then passes everything to the full
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestParams {
    public final FilePath2 source;
    public final String tag; // default: ""
    public final boolean enabled;
    public final long startOffset; // default: -1
    public final long endOffset; // default: -1
    public final long maxBytes; // default: -1
    public final int priority; // default: -1
    public final long deadline; // default: -1
    public final int flags; // default: -1
    public final int mode; // default: -1
    public final Long groupId; // default: null
    /**
     * Not a constructor parameter; always a fresh empty list, so the reference is fixed but its
     * contents can change.
     */
    public final ArrayList items;
    public final Long parentId; // default: null
    public final Long ownerId; // default: null

    public RequestParams(
        FilePath2 source,
        boolean enabled,
        String tag, // default: ""
        long startOffset, // default: -1
        long endOffset, // default: -1
        long maxBytes, // default: -1
        int priority, // default: -1
        long deadline, // default: -1
        int flags, // default: -1
        int mode, // default: -1
        Long groupId, // default: null
        Long parentId, // default: null
        Long ownerId, // default: null
        int defaultsMask
    ) {
        // Bits follow parameter order: 0x4 tag, 0x8 startOffset, 0x10 endOffset, 0x20 maxBytes,
        // 0x40 priority, 0x80 deadline, 0x100 flags, 0x200 mode, 0x400 groupId, 0x800 parentId,
        // 0x1000 ownerId. source and enabled are always taken as given. Example: mask 0x18 sets
        // startOffset and endOffset to -1 and keeps the rest.
        this(
            source,
            enabled,
            (defaultsMask & 0x4) != 0 ? "" : tag,
            (defaultsMask & 0x8) != 0 ? -1 : startOffset,
            (defaultsMask & 0x10) != 0 ? -1 : endOffset,
            (defaultsMask & 0x20) != 0 ? -1 : maxBytes,
            (defaultsMask & 0x40) != 0 ? -1 : priority,
            (defaultsMask & 0x80) != 0 ? -1 : deadline,
            (defaultsMask & 0x100) != 0 ? -1 : flags,
            (defaultsMask & 0x200) != 0 ? -1 : mode,
            (defaultsMask & 0x400) != 0 ? null : groupId,
            (defaultsMask & 0x800) != 0 ? null : parentId,
            (defaultsMask & 0x1000) != 0 ? null : ownerId,
            null,
            null,
            null
        );
    }

    /**
     * The three trailing Integer parameters are ignored; they only keep this signature distinct
     * from the mask constructor.
     */
    public RequestParams(
        FilePath2 source,
        boolean enabled,
        String tag,
        long startOffset,
        long endOffset,
        long maxBytes,
        int priority,
        long deadline,
        int flags,
        int mode,
        Long groupId,
        Long parentId,
        Long ownerId,
        Integer constructorMarker1,
        Integer constructorMarker2,
        Integer constructorMarker3
    ) {
        this.source = source;
        this.enabled = enabled;
        this.tag = tag;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.maxBytes = maxBytes;
        this.priority = priority;
        this.deadline = deadline;
        this.flags = flags;
        this.mode = mode;
        this.groupId = groupId;
        this.parentId = parentId;
        this.ownerId = ownerId;
        this.items = new ArrayList();
    }
}
