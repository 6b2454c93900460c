/*
 * Tracks SQLite transaction boundaries for its owner by storing an id in the owner's transaction
 * state, where -1 means no transaction is open.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
    public final DatabaseTransaction owner;

    public TransactionListener(DatabaseTransaction owner) {
        this.owner = owner;
    }

    @Override
    public final void onBegin() {
        TransactionState state = this.owner.transactionState;
        Preconditions.checkState(state.transactionId == -1, "Starting a transaction without committing the previous one");
        // The counter is incremented and its new value becomes the id; a counter at 4 yields id 5.
        state.transactionId = ((Counter) state.counter).count += 1;
    }

    @Override
    public final void onCommit() {
        TransactionState state = this.owner.transactionState;
        Preconditions.checkState(state.transactionId != -1, "Committing a transaction without having started one");
        // Resetting to -1 lets the next onBegin pass its check.
        state.transactionId = -1;
    }

    @Override
    public final void onRollback() {
    }
}
