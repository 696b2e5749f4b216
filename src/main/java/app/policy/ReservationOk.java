/*
 * Success case of ReservationResult, carrying one FruitExchangeReservation with equality over it.
 */
package app.policy;

import X3.j_2;

public final class ReservationOk implements ReservationResult {
   public final FruitExchangeReservation reservation;

   public ReservationOk(FruitExchangeReservation reservation) {
      super();
      this.reservation = reservation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReservationOk)) {
         return false;
      } else {
         ReservationOk ok = (ReservationOk)other;
         if (!j_2.a(this.reservation, ok.reservation)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Returns the reservation's own hash, so the reservation must be non-null for hashing; the
      // constructor does not check it.
      return this.reservation.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as Ok(...) rather than the class name.
      StringBuilder builder = new StringBuilder("Ok(reservation=");
      builder.append(this.reservation);
      builder.append(')');
      return builder.toString();
   }
}
