/*
 * Result pairing a loaded runtime snapshot with the session mode it came from; equality and
 * hashing cover both.
 */
package app.policy;

import X3.Intrinsics;

public final class RuntimeStateLoad {
   public final RuntimeSnapshot snapshot;
   /**
    * Compared by reference in equals.
    */
   public final SessionMode source;

   public RuntimeStateLoad(RuntimeSnapshot snapshot, SessionMode source) {
      this.snapshot = snapshot;
      this.source = source;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RuntimeStateLoad)) {
         return false;
      } else {
         RuntimeStateLoad other = (RuntimeStateLoad)obj;
         if (!Intrinsics.areEqual(this.snapshot, other.snapshot)) {
            return false;
         } else {
            return this.source == other.source;
         }
      }
   }

   public int hashCode() {
      // Both fields are dereferenced here, so neither may be null when the load is hashed.
      return this.snapshot.hashCode() * 31 + this.source.hashCode();
   }

   public String toString() {
      return "RuntimeStateLoad(snapshot=" + this.snapshot + ", source=" + this.source + ")";
   }
}
