// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
// served): a path in the in-memory tree (see Repo) that reads, writes and listens there.
package com.google.firebase.database;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends unnamed.OrderedQuery {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    protected DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, DEFAULT);
    }

    public DatabaseReference child(String pathString) {
        return new unnamed.DatabaseQuery(repo, append(path, pathString));
    }

    public DatabaseReference push() {
        return child(repo.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new unnamed.DatabaseQuery(repo, path.subList(0, path.size() - 1));
    }

    public DatabaseReference getRoot() {
        return new unnamed.DatabaseQuery(repo, java.util.Collections.emptyList());
    }

    public Task<Void> setValue(Object value) {
        repo.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(Repo.snapshot(this, repo.get(path)));
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        repo.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        repo.set(path, null);
        if (listener != null) repo.post(() -> listener.onComplete(null, this));
    }

    /** Runs the handler on the current value and stores what it returns, then reports. */
    public void runTransaction(Transaction.Handler handler) {
        MutableData data = new MutableData(Repo.export(repo.get(path)));
        Transaction.Result result;
        try {
            // The handler runs once, right away, on the caller's thread. The SDK runs
            // doTransaction on a background thread and may call it again when the value changes
            // under it.
            result = handler.doTransaction(data);
        } catch (RuntimeException e) {
            DatabaseError error = new unnamed.DatabaseError(DatabaseError.USER_CODE_EXCEPTION, e.toString());
            repo.post(() -> handler.onComplete(error, false, null));
            return;
        }
        if (result.success) repo.set(path, result.data.getValue());
        DataSnapshot snapshot = Repo.snapshot(this, repo.get(path));
        repo.post(() -> handler.onComplete(null, result.success, snapshot));
    }

    @Override
    public String toString() {
        return "memory://db/" + Repo.join(path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
