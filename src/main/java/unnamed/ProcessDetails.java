/*
 * Immutable value holding a process's name, pid, importance and default-process flag. Equality,
 * hashing and text are all built from these four fields.
 */
package unnamed;

public final class ProcessDetails {
   public final String processName;
   public final int pid;
   public final int importance;
   public final boolean isDefaultProcess;

   public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.isDefaultProcess = isDefaultProcess;
  }

   @Override
   public boolean equals(Object other) {
      // The same reference short-circuits to true; null or any other type is unequal.
      if (this != other) {
         if (other instanceof ProcessDetails) {
            ProcessDetails that = (ProcessDetails)other;
            // processName is dereferenced here and in hashCode, so a null name throws
            // NullPointerException.
            return this.processName.equals(that.processName)
               && this.pid == that.pid
               && this.importance == that.importance
               && this.isDefaultProcess == that.isDefaultProcess;
         }
         return false;
      } else {
         return true;
      }
  }

   @Override
   public int hashCode() {
      // Combines the fields with multiplier 31 in field order; a name hash h, pid 2, importance
      // 100 and a true flag give ((h*31+2)*31+100)*31+1231.
      return ((this.processName.hashCode() * 31 + Integer.hashCode(this.pid)) * 31 + Integer.hashCode(this.importance)) * 31
               + Boolean.hashCode(this.isDefaultProcess);
  }

   @Override
   public String toString() {
      String processName = this.processName;
      int pid = this.pid;
      int importance = this.importance;
      boolean isDefaultProcess = this.isDefaultProcess;
      StringBuilder builder = new StringBuilder("ProcessDetails(processName=");
      builder.append(processName);
      builder.append(", pid=");
      builder.append(pid);
      builder.append(", importance=");
      builder.append(importance);
      builder.append(", isDefaultProcess=");
      builder.append(isDefaultProcess);
      builder.append(")");
      // Produces text such as ProcessDetails(processName=main, pid=42, importance=100,
      // isDefaultProcess=true).
      return builder.toString();
  }
}
