/*
 * Value object holding a thread's name, importance and frame list, with equality, hashing and text
 * form all built from those three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadRecord {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override // unnamed.ThreadRecord
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadRecord) {
            // Any ThreadRecord is cast to ThreadSnapshot before its fields are compared.
            ThreadSnapshot threadSnapshot = (ThreadSnapshot) ((ThreadRecord) obj);
            if (this.name.equals(threadSnapshot.name) && this.importance == threadSnapshot.importance && this.frames.equals(threadSnapshot.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ThreadRecord
    public final int hashCode() {
        // Mixes the three field hashes with the multiplier 1000003, so snapshots that are equal
        // under equals hash alike; name and frames must be non-null because both methods call
        // them.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override // unnamed.ThreadRecord
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
