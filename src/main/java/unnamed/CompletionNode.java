/*
 * A job node that, when it is built, records whether any ancestor reachable through ParentLink
 * states reports handlesFailure. The parent is registered through initParentJob before this node's
 * own state is read. completesOnCancel always returns true.
 */
package unnamed;

public class CompletionNode extends JobRef {
    public final boolean completed;

    public CompletionNode(ParentJob job) {
        super(true);
        initParentJob(job);
        JobState state = (JobState) JobRef.stateUpdater.get(this);
        ParentLink link = state instanceof ParentLink ? (ParentLink) state : null;
        // If this node's own state is not a ParentLink, there is no chain to walk, so completed is
        // false.
        if (link == null) {
            this.completed = false;
            return;
        }
        JobRef parent = link.parentJob();
        // Walk up the parent chain until a job handles failures or the chain ends
        do {
            // The walk ends with true at the first ancestor that handles failures, or with false
            // at an ancestor whose state is not a ParentLink.
            if (parent.handlesFailure()) {
                this.completed = true;
                return;
            }
            JobState parentState = (JobState) JobRef.stateUpdater.get(parent);
            ParentLink parentLink = parentState instanceof ParentLink ? (ParentLink) parentState : null;
            if (parentLink == null) {
                this.completed = false;
                return;
            }
            parent = parentLink.parentJob();
        } while (true);
    }

    @Override
    public final boolean handlesFailure() {
        return this.completed;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
