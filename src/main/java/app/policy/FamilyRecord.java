/*
 * Immutable value type describing one family: its id, display name, local-or-cloud source,
 * optional cloud id, control owner, revision and two timestamps. Equality, hashing and the text
 * form all cover all eight fields. Two records that differ only in revision or update time are
 * therefore unequal. Every field is final, so a new revision is made by copying through
 * withRevision rather than by changing a record in place.
 */
package app.policy;

import X3.Intrinsics;
import app.text.BuilderHelpers;

public final class FamilyRecord {
   public final String familyId;
   public final String displayName;
   /**
    * An enum, so the reference comparison in equals is the same as value equality; it must be
    * non-null before the record is hashed.
    */
   public final FamilySource source;
   /**
    * May be null; hashCode maps null to 0 instead of dereferencing it.
    */
   public final Long cloudFamilyId;
   /**
    * Compared by reference in equals and dereferenced in hashCode, so it must be non-null before a
    * record is hashed.
    */
   public final ControlOwner controlOwner;
   public final long revision;
   public final long createdAt;
   public final long updatedAt;

   public FamilyRecord(String familyId, String displayName, FamilySource source, Long cloudFamilyId, ControlOwner controlOwner, long revision, long createdAt, long updatedAt) {
      Intrinsics.e("familyId", familyId);
      this.familyId = familyId;
      this.displayName = displayName;
      this.source = source;
      this.cloudFamilyId = cloudFamilyId;
      this.controlOwner = controlOwner;
      this.revision = revision;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
   }

   // Copy with a new revision and update time; the creation time is kept.
   public static FamilyRecord withRevision(FamilyRecord record, long revision, long updatedAt) {
      String familyId = record.familyId;
      String displayName = record.displayName;
      FamilySource source = record.source;
      Long cloudFamilyId = record.cloudFamilyId;
      ControlOwner controlOwner = record.controlOwner;
      long createdAt = record.createdAt;
      Intrinsics.e("familyId", familyId);
      // Every other field is carried over unchanged, so the copy equals the original only when
      // both revision and updatedAt are unchanged.
      return new FamilyRecord(familyId, displayName, source, cloudFamilyId, controlOwner, revision, createdAt, updatedAt);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FamilyRecord)) {
         return false;
      } else {
         FamilyRecord other = (FamilyRecord)obj;
         if (!Intrinsics.areEqual(this.familyId, other.familyId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
         } else if (this.source != other.source) {
            return false;
         } else if (!Intrinsics.areEqual(this.cloudFamilyId, other.cloudFamilyId)) {
            return false;
         } else if (this.controlOwner != other.controlOwner) {
            return false;
         } else if (this.revision != other.revision) {
            return false;
         } else if (this.createdAt != other.createdAt) {
            return false;
         } else {
            return this.updatedAt == other.updatedAt;
         }
      }
   }

   public int hashCode() {
      // Fields are folded in declaration order, with each partial sum multiplied by 31 before the
      // next field is added, so swapping two fields' values changes the hash.
      int hash = BuilderHelpers.hashStep(this.familyId.hashCode() * 31, 31, this.displayName);
      hash = (this.source.hashCode() + hash) * 31;
      Long cloudFamilyId = this.cloudFamilyId;
      int cloudHash;
      if (cloudFamilyId == null) {
         cloudHash = 0;
      } else {
         cloudHash = cloudFamilyId.hashCode();
      }

      hash = (hash + cloudHash) * 31;
      hash = (this.controlOwner.hashCode() + hash) * 31;
      // Each long is folded to an int as its low 32 bits XOR its high 32 bits, the rule
      // Long.hashCode uses; for example 4294967297 (high word 1, low word 1) folds to 0.
      int revisionHash = (int)(this.revision ^ this.revision >>> 32);
      int createdHash = (int)(this.createdAt ^ this.createdAt >>> 32);
      int updatedHash = (int)(this.updatedAt ^ this.updatedAt >>> 32);
      return ((hash + revisionHash) * 31 + createdHash) * 31 + updatedHash;
   }

   public String toString() {
      // Produces FamilyRecord(familyId=..., ..., updatedAt=...) with fields in declaration order;
      // the update time and the closing parenthesis are handed to BuilderHelpers.finish last.
      StringBuilder builder = BuilderHelpers.builderOf("FamilyRecord(familyId=", this.familyId, ", displayName=", this.displayName, ", source=");
      builder.append(this.source);
      builder.append(", cloudFamilyId=");
      builder.append(this.cloudFamilyId);
      builder.append(", controlOwner=");
      builder.append(this.controlOwner);
      builder.append(", revision=");
      builder.append(this.revision);
      BuilderHelpers.appendField(builder, ", createdAt=", this.createdAt, ", updatedAt=");
      return BuilderHelpers.finish(builder, this.updatedAt, ")");
   }
}
