/*
 * A PageRecord variant holding a single version number; equality and hashing use only that int.
 */
package app.policy;

public final class UnsupportedVersion implements PageRecord, FamilyDocumentState {
   public final int version;

   public UnsupportedVersion(int version) {
      this.version = version;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UnsupportedVersion)) {
         return false;
      } else {
         UnsupportedVersion that = (UnsupportedVersion)other;
         if(this.version != that.version) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the int itself, so version 3 hashes to 3.
      return Integer.hashCode(this.version);
   }

   public String toString() {
      // Printed as Unsupported, not the full class name.
      return "Unsupported(version=" + this.version + ")";
   }
}
