/*
 * Immutable configuration document for one family and user. It holds the schema version, owner,
 * source, revision, activation mode, rule sets, an optional source version and the update time.
 * copy is the update path: it keeps every identity and provenance field of an existing document
 * and replaces only revision, ruleSets and updatedAt. equals and hashCode cover all ten fields, so
 * a copy with a new revision never equals its source.
 */
package app.policy;

import X3.j_2;

public final class SubjectConfigDocument {
   public final int schemaVersion;
   public final String familyId;
   public final String userId;
   public final ControlOwner controlOwner;
   public final SubjectSource source;
   /**
    * Compared exactly. copy takes the new value from its caller and neither raises it nor checks
    * it against the old one.
    */
   public final long revision;
   public final ActivationMode activation;
   public final LocalRuleSets ruleSets;
   /**
    * Optional; hashCode counts a null sourceVersion as 0.
    */
   public final String sourceVersion;
   public final long updatedAt;

   /**
    * familyId, userId and activation pass through j_2.e here, while controlOwner, source and
    * ruleSets do not. hashCode still calls hashCode on all three of those directly.
    */
   public SubjectConfigDocument(int schemaVersion, String familyId, String userId, ControlOwner controlOwner, SubjectSource source, long revision, ActivationMode activation, LocalRuleSets ruleSets, String sourceVersion, long updatedAt) {
      super();
      j_2.e("familyId", familyId);
      j_2.e("userId", userId);
      j_2.e("activation", activation);
      this.schemaVersion = schemaVersion;
      this.familyId = familyId;
      this.userId = userId;
      this.controlOwner = controlOwner;
      this.source = source;
      this.revision = revision;
      this.activation = activation;
      this.ruleSets = ruleSets;
      this.sourceVersion = sourceVersion;
      this.updatedAt = updatedAt;
   }

   /**
    * Example: copying a revision 4 document with revision 5, new rule sets and a new time keeps
    * schemaVersion, the ids, owner, source, activation and sourceVersion. The result is unequal to
    * the original because the revision differs.
    */
   public static SubjectConfigDocument copy(SubjectConfigDocument document, long revision, LocalRuleSets ruleSets, long updatedAt) {
      int schemaVersion = document.schemaVersion;
      String familyId = document.familyId;
      String userId = document.userId;
      ControlOwner controlOwner = document.controlOwner;
      SubjectSource source = document.source;
      ActivationMode activation = document.activation;
      String sourceVersion = document.sourceVersion;
      j_2.e("familyId", familyId);
      j_2.e("userId", userId);
      // Unlike the constructor, copy also passes controlOwner and source to j_2.e before it builds
      // the result.
      j_2.e("controlOwner", controlOwner);
      j_2.e("source", source);
      j_2.e("activation", activation);
      return new SubjectConfigDocument(schemaVersion, familyId, userId, controlOwner, source, revision, activation, ruleSets, sourceVersion, updatedAt);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubjectConfigDocument)) {
         return false;
      } else {
         SubjectConfigDocument document = (SubjectConfigDocument)other;
         if (this.schemaVersion != document.schemaVersion) {
            return false;
         } else if (!j_2.a(this.familyId, document.familyId)) {
            return false;
         } else if (!j_2.a(this.userId, document.userId)) {
            // Enum fields compare by identity.
            return false;
         } else if (this.controlOwner != document.controlOwner) {
            return false;
         } else if (this.source != document.source) {
            return false;
         } else if (this.revision != document.revision) {
            return false;
         } else if (this.activation != document.activation) {
            return false;
         } else if (!j_2.a(this.ruleSets, document.ruleSets)) {
            return false;
         } else if (!j_2.a(this.sourceVersion, document.sourceVersion)) {
            return false;
         } else if (this.updatedAt != document.updatedAt) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = ((this.schemaVersion * 31 + this.familyId.hashCode()) * 31 + this.userId.hashCode()) * 31;
      // Enum hashCode is identity-based, so controlOwner, source and activation make this hash
      // vary between runs. It suits in-memory maps but not stored keys.
      result = (this.controlOwner.hashCode() + result) * 31;
      result = (this.source.hashCode() + result) * 31;
      long revision = this.revision;
      // activation is added after the revision's folded halves have been multiplied in, as one
      // step of the 31 chain.
      result = (this.activation.hashCode() + (result + (int)(revision ^ revision >>> 32)) * 31) * 31;
      result = (this.ruleSets.hashCode() + result) * 31;
      String version = this.sourceVersion;
      int versionHash;
      if (version == null) {
         versionHash = 0;
      } else {
         versionHash = version.hashCode();
      }

      result = (result + versionHash) * 31;
      long updated = this.updatedAt;
      return result + (int)(updated ^ updated >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SubjectConfigDocument(schemaVersion=");
      builder.append(this.schemaVersion);
      builder.append(", familyId=");
      builder.append(this.familyId);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", controlOwner=");
      builder.append(this.controlOwner);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(", revision=");
      builder.append(this.revision);
      builder.append(", activation=");
      builder.append(this.activation);
      builder.append(", ruleSets=");
      builder.append(this.ruleSets);
      builder.append(", sourceVersion=");
      builder.append(this.sourceVersion);
      builder.append(", updatedAt=");
      builder.append(this.updatedAt);
      builder.append(')');
      return builder.toString();
   }
}
