/*
 * Base for nodes that a JobRef holds in its state, either as the whole state or as entries in a
 * list. A node reports itself active and owns no list of its own. getParent, tryFinalize and
 * toString all read job through requireJob, so job must be assigned before any of them run.
 * tryFinalize detaches the node without locks: if the node is the job's sole state, it swaps in
 * JobStates.EMPTY_ACTIVE; if the state exposes a list, it marks the node removed by pointing the
 * node's next link at a RemovedMarker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractJob extends AtomicJobBase implements Completable, ActiveSource {

    /**
     * Owning job. It is null until assigned, and requireJob throws while it is null.
     */
    public JobRef job;

    /**
     * Always {@code null}.
     */
    @Override
    public final SourceHandle getList() {
        return null;
    }

    /**
     * Always active.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    public abstract boolean isCancellable();

    public abstract void cancelInternal(Throwable cause);

    /**
     * The parent is the owning JobRef itself, so this throws in the same way as requireJob when
     * job is unset.
     */
    public ParentJob getParent() {
        return requireJob();
    }

    /**
     * Accessor for {@code job} property.
     */
    public final JobRef requireJob() {
        JobRef jobV = job;
        if (jobV == null) {
            Assertions.throwUninitialized("job");
            // Reached only if the helper returns. Throwing null raises NullPointerException, so
            // this method never returns null.
            throw null;
        }
        return jobV;
    }

    @Override
    public final void tryFinalize() {
        JobRef job = requireJob();
        while (true) {
            AtomicReferenceFieldUpdater updater = JobRef.stateUpdater;
            Object state = updater.get(job);
            if (!(state instanceof AbstractJob)) {
                if (state instanceof ActiveSource && ((ActiveSource) state).getList() != null) {
                    // unlink this node from the list it belongs to
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = AtomicJobBase.nextUpdater;
                        Object next = nextUpdater.get(this);
                        // The node was already removed, possibly by another thread, so there is
                        // nothing left to do.
                        if (next instanceof RemovedMarker) {
                            return;
                        }
                        // A node linked to itself is not in any list, so there is nothing to
                        // unlink.
                        if (next == this) {
                            return;
                        }
                        AtomicJobBase nextNode = (AtomicJobBase) next;
                        AtomicReferenceFieldUpdater removedRefUpdater = AtomicJobBase.removedRefUpdater;
                        // The marker cached on the next node is reused, so every remover installs
                        // the same object.
                        RemovedMarker removed = (RemovedMarker) removedRefUpdater.get(nextNode);
                        if (removed == null) {
                            removed = new RemovedMarker(nextNode);
                            removedRefUpdater.set(nextNode, removed);
                        }
                        do {
                            // A successful CAS both removes this node and publishes the removal,
                            // and correctPrevious then repairs the next node's back link. On
                            // failure the CAS is retried while next is unchanged; otherwise next
                            // is read again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.correctPrevious();
                                return;
                            }
                        } while (nextUpdater.get(this) == next);
                    }
                }
                return;
            }
            // Another node is the state, so this node is not; break ends the method.
            if (state != this) {
                break;
            }
            // this node is the job's only state: replace it with the empty active state
            EmptyJobState empty = JobStates.EMPTY_ACTIVE;
            do {
                // If the state changes in the meantime, the outer loop reads it again and
                // re-checks which case applies.
                if (updater.compareAndSet(job, state, empty)) {
                    return;
                }
            } while (updater.get(job) == state);
        }
    }

    @Override
    public String toString() {
        // Calls requireJob, so printing a node whose job is unset throws.
        return getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this)
                + "[job@" + DebugStrings.hexAddress(requireJob()) + "]";
    }
}
