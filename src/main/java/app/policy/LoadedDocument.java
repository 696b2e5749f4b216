/*
 * Represents the loaded state of a family document, pairing the document with its index; instances
 * compare by both fields.
 */
package app.policy;

import X3.j_2;

public final class LoadedDocument implements FamilyDocumentState {
   public final FamilyDocument document;
   public final FamilyIndex index;


   public LoadedDocument(FamilyDocument document, FamilyIndex index) {
      this.document = document;
      this.index = index;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LoadedDocument)) {
         return false;
      } else {
         LoadedDocument that = (LoadedDocument)other;
         if(!j_2.a(this.document, that.document)) {
            return false;
         } else if(!j_2.a(this.index, that.index)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Both fields are dereferenced here, so hashing needs a non-null document and index.
      int result = this.document.hashCode();
      result = result * 31 + this.index.hashCode();
      return result;
   }

   public String toString() {
      // The printed label is Loaded, not the class name.
      return "Loaded(document=" + this.document + ", index=" + this.index + ")";
   }
}
