/*
 * Immutable preset that pairs an id and a name with a default fruit amount and an INCOME or
 * EXPENSE direction, with equality over all four fields.
 */
package app.policy;

import X3.j_2;

public final class FruitQuickProject {
   public final String id;
   public final String name;
   /**
    * Plain int; no sign or range check is made here.
    */
   public final int defaultFruits;
   public final FruitDirection direction;

   /**
    * Nothing is checked here, yet hashCode calls hashCode on id, name and direction directly. All
    * three must be non-null for hashing.
    */
   public FruitQuickProject(String id, String name, int defaultFruits, FruitDirection direction) {
      super();
      this.id = id;
      this.name = name;
      this.defaultFruits = defaultFruits;
      this.direction = direction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FruitQuickProject)) {
         return false;
      } else {
         FruitQuickProject project = (FruitQuickProject)other;
         if (!j_2.a(this.id, project.id)) {
            return false;
         } else if (!j_2.a(this.name, project.name)) {
            return false;
         } else if (this.defaultFruits != project.defaultFruits) {
            return false;
         } else if (this.direction != project.direction) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.defaultFruits) * 31;
      // Enum hashCode is identity-based, so this hash can differ between runs and should not be
      // stored.
      return this.direction.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FruitQuickProject(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", defaultFruits=");
      builder.append(this.defaultFruits);
      builder.append(", direction=");
      builder.append(this.direction);
      builder.append(')');
      return builder.toString();
   }
}
