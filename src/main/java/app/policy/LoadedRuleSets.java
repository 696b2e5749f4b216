/*
 * A PageRecord variant wrapping one LocalRuleSets, so equality and hashing defer to that value's
 * manual, shared and schemaVersion fields.
 */
package app.policy;

import X3.j_2;

public final class LoadedRuleSets implements PageRecord {
   public final LocalRuleSets ruleSets;


   public LoadedRuleSets(LocalRuleSets ruleSets) {
      this.ruleSets = ruleSets;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LoadedRuleSets)) {
         return false;
      } else {
         LoadedRuleSets that = (LoadedRuleSets)other;
         if(!j_2.a(this.ruleSets, that.ruleSets)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // ruleSets is dereferenced, so it must be non-null for hashing.
      return this.ruleSets.hashCode();
   }

   public String toString() {
      return "Loaded(ruleSets=" + this.ruleSets + ")";
   }
}
