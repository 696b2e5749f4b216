/*
 * Failure case of ReservationResult, carrying one FruitFailureReason that is compared by identity.
 */
package app.policy;

public final class ReservationRejected implements ReservationResult {
   public final FruitFailureReason error;

   public ReservationRejected(FruitFailureReason error) {
      super();
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReservationRejected)) {
         return false;
      } else {
         ReservationRejected rejected = (ReservationRejected)other;
         if (this.error != rejected.error) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Needs a non-null error. Enum hashes are identity-based, so this value can change between
      // runs.
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as Rejected(...) rather than the class name.
      StringBuilder builder = new StringBuilder("Rejected(error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
   }
}
