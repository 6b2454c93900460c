/*
 * Handles list-valued protobuf fields read and written at a raw field offset. Freezing marks the
 * list immutable, merging appends another message's list, and mutableList swaps an immutable list
 * for a growable one before edits.
 */
package unnamed;

import java.util.List;

public final class RepeatedListSchema extends ListSchema {
    @Override // unnamed.ListSchema
    public final void freeze(Object message, long offset) {
        BaseProtoList list = (BaseProtoList) ((ProtoList) UnsafeProtoConfig.accessor.getObject(message, offset));
        if (list.mutable) {
            list.mutable = false;
        }
    }

    @Override // unnamed.ListSchema
    public final void merge(Object message, long offset, Object other) {
        FieldAccessor accessor = UnsafeProtoConfig.accessor;
        ProtoList mine = (ProtoList) accessor.getObject(message, offset);
        List theirs = (ProtoList) accessor.getObject(other, offset);
        int size = mine.size();
        int otherSize = theirs.size();
        // Copies into a larger list only when both lists have items and this one is frozen.
        if (size > 0 && otherSize > 0) {
            if (!((BaseProtoList) mine).mutable) {
                mine = mine.withCapacity(otherSize + size);
            }
            mine.addAll(theirs);
        }
        // When this list is empty, the other message's list object itself is stored; when the
        // other is empty, this list is kept.
        if (size > 0) {
            theirs = mine;
        }
        UnsafeProtoConfig.putObject(message, offset, theirs);
    }

    @Override // unnamed.ListSchema
    public final List mutableList(Object message, long offset) {
        ProtoList list = (ProtoList) UnsafeProtoConfig.accessor.getObject(message, offset);
        if (!((BaseProtoList) list).mutable) {
            int size = list.size();
            // Asks for capacity 10 when empty, otherwise double the size; for example, 3 elements
            // give 6.
            list = list.withCapacity(size == 0 ? 10 : size * 2);
            UnsafeProtoConfig.putObject(message, offset, list);
        }
        return list;
    }
}
