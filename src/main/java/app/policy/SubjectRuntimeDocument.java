/*
 * Immutable runtime document for one family and user: a revision, a RuntimeSnapshot, an optional
 * saved study round and a save time. The schema version is not stored as a field. toString prints
 * schemaVersion=1 and hashCode mixes in a matching constant, while equals ignores it because it
 * never varies.
 */
package app.policy;

import X3.j_2;

public final class SubjectRuntimeDocument {
   public final String familyId;
   public final String userId;
   public final long revision;
   public final RuntimeSnapshot runtime;
   /**
    * Optional; hashCode counts a null round as 0.
    */
   public final SavedStudyRound studyRound;
   public final long savedAt;

   public SubjectRuntimeDocument(String familyId, String userId, long revision, RuntimeSnapshot runtime, SavedStudyRound studyRound, long savedAt) {
      super();
      j_2.e("familyId", familyId);
      // familyId and userId go through j_2.e but runtime does not. equals and hashCode call
      // runtime's methods directly, so it must be non-null.
      j_2.e("userId", userId);
      this.familyId = familyId;
      this.userId = userId;
      this.revision = revision;
      this.runtime = runtime;
      this.studyRound = studyRound;
      this.savedAt = savedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubjectRuntimeDocument)) {
         return false;
      } else {
         SubjectRuntimeDocument document = (SubjectRuntimeDocument)other;
         if (!j_2.a(this.familyId, document.familyId)) {
            return false;
         } else if (!j_2.a(this.userId, document.userId)) {
            return false;
         } else if (this.revision != document.revision) {
            return false;
         } else if (!this.runtime.equals(document.runtime)) {
            return false;
         } else if (!j_2.a(this.studyRound, document.studyRound)) {
            return false;
         } else if (this.savedAt != document.savedAt) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // the leading 31 is the fixed schema version 1
      int result = ((31 + this.familyId.hashCode()) * 31 + this.userId.hashCode()) * 31;
      long revision = this.revision;
      // The revision's folded halves are added before the multiply by 31, and then the runtime
      // hash is added.
      result = (this.runtime.hashCode() + (result + (int)(revision ^ revision >>> 32)) * 31) * 31;
      SavedStudyRound round = this.studyRound;
      int roundHash;
      if (round == null) {
         roundHash = 0;
      } else {
         roundHash = round.hashCode();
      }

      result = (result + roundHash) * 31;
      // savedAt is the last term, added without a trailing multiply.
      long saved = this.savedAt;
      return result + (int)(saved ^ saved >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SubjectRuntimeDocument(schemaVersion=1, familyId=");
      builder.append(this.familyId);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", revision=");
      builder.append(this.revision);
      builder.append(", runtime=");
      builder.append(this.runtime);
      builder.append(", studyRound=");
      builder.append(this.studyRound);
      builder.append(", savedAt=");
      builder.append(this.savedAt);
      builder.append(')');
      return builder.toString();
   }
}
