/*
 * Handles one matched item: sets the shared flag, slices matches from the shared cursor through
 * that item, moves the cursor past it, and hands the payload, args, item and slice to the
 * dispatcher.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback that marks the state, takes the matched items up to the given one and hands them to the dispatcher.
 */
public final class BatchCallback implements Function1 {
    public final ArrayList matches;
    public final BatchDispatcher dispatcher;
    public final Bundle args;
    public final BatchCursor cursor;
    public final BooleanHolder state;

    public BatchCallback(BooleanHolder state, ArrayList matches, BatchCursor cursor, BatchDispatcher dispatcher, Bundle args) {
        this.state = state;
        this.matches = matches;
        this.cursor = cursor;
        this.dispatcher = dispatcher;
        this.args = args;
    }

    @Override
    public final Object invoke(Object payload) {
        BatchItem input = (BatchItem) payload;
        BooleanHolder holder = this.state;
        holder.value = true;
        ArrayList arrayList = this.matches;
        int index = arrayList.indexOf(input);
        List subList;
        // indexOf uses equals and finds the first occurrence. Example: with matches [a,b,c,d],
        // cursor 1 and input c at index 2, the slice is [b,c] and the cursor becomes 3. An item
        // not in the list gives an empty slice and leaves the cursor unchanged.
        if (index != -1) {
            // The slice is a live view of matches, not a copy.
            subList = arrayList.subList(this.cursor.position, index + 1);
            this.cursor.position = index + 1;
        } else {
            subList = EmptyList.INSTANCE;
        }
        ItemPayload payload2 = input.payload;
        dispatcher.dispatch(payload2, args, input, subList);
        return UnitResult.INSTANCE;
    }
}
