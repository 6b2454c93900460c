/*
 * Handles taps on one draft card, choosing its behaviour from the kind fixed at construction. Kind
 * 0 passes the draft key to the fragment's editor opener and returns. Any other kind shows a
 * confirm dialog. Its Delete button removes both files through the fragment's draft store and then
 * starts the list reload. Cancel does nothing.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.DraftListFragment;

/**
 * A draft card of the Arts tab: kind 0 (the card) opens the draft in the editor, kind 1 (its
 * overflow button) asks to delete the draft file and its thumbnail, then reloads the list.
 */
public final class DraftClickListener implements View.OnClickListener {
    public final DraftViewHolder holder;
    public final CacheFileInfo draft;
    public final int kind;

    public DraftClickListener(DraftViewHolder holder, CacheFileInfo draft, int kind) {
        this.holder = holder;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's owner is cast to DraftListFragment, so this listener only works for
        // adapters owned by that fragment.
        DraftListFragment fragment = (DraftListFragment) holder.adapter.owner;
        if (kind == 0) {
            DraftListFragment.openDraftForEdit(fragment, draft.key);
            return;
        }
        new AlertBuilder(view.getContext())
                .setTitle(R.string.delete)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    fragment.draftStore.draftFile(draft.key).delete();
                    fragment.draftStore.thumbnailFile(draft.key).delete();
                    // The reload runs on a new thread as ActionRunnable2 code 19, keeping it off
                    // the main thread. It starts only after both delete calls have returned.
                    new Thread(new ActionRunnable2(fragment, 19)).start();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
