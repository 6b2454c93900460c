/*
 * Immutable record of a target and its tracking state: id, sequence number, purpose, two snapshot
 * versions, a resume token and an optional expected count. Changes come from copy methods that
 * return a new instance. Equality, hashing and text cover all eight fields. The short constructor
 * fills both versions with VersionStamp.NONE, the token with EmptyToken.EMPTY and the count with
 * null.
 */
package unnamed;

import java.util.Objects;

public final class TargetData {
   public final ClassKeys target;
   public final WatchChangeType purpose;
   public final VersionStamp snapshotVersion;
   public final long sequenceNumber;
   /**
    * May be null; both the short constructor and withResumeTokenAndSnapshotVersion leave it null.
    */
   public final Integer expectedCount;
   public final int targetId;
   public final ByteBlock resumeToken;
   public final VersionStamp lastLimboFreeSnapshotVersion;

   public TargetData(ClassKeys target, int targetId, long sequenceNumber, WatchChangeType purpose) {
     this(target, targetId, sequenceNumber, purpose, VersionStamp.NONE, VersionStamp.NONE, EmptyToken.EMPTY, null);
   }

   public TargetData(
       ClassKeys target,
       int targetId,
       long sequenceNumber,
       WatchChangeType purpose,
       VersionStamp snapshotVersion,
       VersionStamp lastLimboFreeSnapshotVersion,
       ByteBlock resumeToken,
       Integer expectedCount) {
     // Only target, snapshotVersion and resumeToken are null-checked here, each throwing
     // NullPointerException.
     this.target = Objects.requireNonNull(target);
     this.targetId = targetId;
     this.sequenceNumber = sequenceNumber;
     this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
     this.purpose = purpose;
     snapshotVersion.getClass();
     this.snapshotVersion = snapshotVersion;
     resumeToken.getClass();
     this.resumeToken = resumeToken;
     this.expectedCount = expectedCount;
  }

   /**
    * Copies everything except the token and snapshot version, and resets expectedCount to null, so
    * an earlier count does not carry over.
    */
   public TargetData withResumeTokenAndSnapshotVersion(ByteBlock resumeToken, VersionStamp snapshotVersion) {
      VersionStamp lastLimboFreeSnapshotVersion = this.lastLimboFreeSnapshotVersion;
      return new TargetData(
         this.target,
         this.targetId,
         this.sequenceNumber,
         this.purpose,
         snapshotVersion,
         lastLimboFreeSnapshotVersion,
         resumeToken,
         null
      );
  }

   /**
    * Copies every field, expectedCount included, and changes only the sequence number.
    */
   public TargetData withSequenceNumber(long sequenceNumber) {
      ByteBlock resumeToken = this.resumeToken;
      Integer expectedCount = this.expectedCount;
      return new TargetData(this.target, this.targetId, sequenceNumber, this.purpose, this.snapshotVersion, this.lastLimboFreeSnapshotVersion, resumeToken, expectedCount);
  }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && TargetData.class == o.getClass()) {
         TargetData that = (TargetData)o;
         // Every field takes part, and expectedCount, the only one that may be null, is compared
         // with Objects.equals.
         return this.target.equals(that.target)
            && this.targetId == that.targetId
            && this.sequenceNumber == that.sequenceNumber
            && this.purpose.equals(that.purpose)
            && this.snapshotVersion.equals(that.snapshotVersion)
            && this.lastLimboFreeSnapshotVersion.equals(that.lastLimboFreeSnapshotVersion)
            && this.resumeToken.equals(that.resumeToken)
            && Objects.equals(this.expectedCount, that.expectedCount);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields with multiplier 31 in the same order as equals. The cast keeps only
      // the low 32 bits of sequenceNumber, so 0x1_0000_0005 contributes 5. The versions contribute
      // the hash of their value field rather than their own hashCode.
      return (((((
                        (this.target.hashCode() * 31 + this.targetId) * 31 + (int)this.sequenceNumber) * 31
                        + this.purpose.hashCode())
                     * 31
                  + this.snapshotVersion.value.hashCode())
               * 31
            + this.lastLimboFreeSnapshotVersion.value.hashCode())
         * 31
         + this.resumeToken.hashCode())
      * 31
      + Objects.hashCode(this.expectedCount);
  }

   @Override
   public String toString() {
      // Lists all eight fields in the same order as equals, printing a null expectedCount as null.
      return "TargetData{target="
         + this.target
         + ", targetId="
         + this.targetId
         + ", sequenceNumber="
         + this.sequenceNumber
         + ", purpose="
         + this.purpose
         + ", snapshotVersion="
         + this.snapshotVersion
         + ", lastLimboFreeSnapshotVersion="
         + this.lastLimboFreeSnapshotVersion
         + ", resumeToken="
         + this.resumeToken
         + ", expectedCount="
         + this.expectedCount
         + "}";
  }
}
