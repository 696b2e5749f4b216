/*
 * Immutable record of a signing key state: whether it is known and enabled, the key id, the public
 * key text, and when it was fetched.
 */
package app.policy;

public final class CommandSigningState {
   public final boolean known;
   public final boolean enabled;
   public final String keyId;
   public final String publicKey;
   /**
    * Part of equality, so the same key fetched at two different times gives unequal states.
    */
   public final long fetchedAtMs;

   /**
    * Nothing is checked here, but equals and hashCode call methods on keyId and publicKey
    * directly. Both must be non-null for comparing or hashing.
    */
   public CommandSigningState(boolean known, boolean enabled, String keyId, String publicKey, long fetchedAtMs) {
      super();
      this.known = known;
      this.enabled = enabled;
      this.keyId = keyId;
      this.publicKey = publicKey;
      this.fetchedAtMs = fetchedAtMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommandSigningState)) {
         return false;
      } else {
         CommandSigningState state = (CommandSigningState)other;
         if (this.known != state.known) {
            return false;
         } else if (this.enabled != state.enabled) {
            return false;
         } else if (!this.keyId.equals(state.keyId)) {
            return false;
         } else if (!this.publicKey.equals(state.publicKey)) {
            return false;
         } else if (this.fetchedAtMs != state.fetchedAtMs) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Booleans add 1231 or 1237 and the long is folded by XOR of its two halves.
      int result = ((this.known ? 1231 : 1237) * 31 + (this.enabled ? 1231 : 1237)) * 31;
      result = ((result + this.keyId.hashCode()) * 31 + this.publicKey.hashCode()) * 31;
      long fetchedAt = this.fetchedAtMs;
      return result + (int)(fetchedAt ^ fetchedAt >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CommandSigningState(known=");
      builder.append(this.known);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(", keyId=");
      builder.append(this.keyId);
      builder.append(", publicKey=");
      builder.append(this.publicKey);
      builder.append(", fetchedAtMs=");
      builder.append(this.fetchedAtMs);
      builder.append(')');
      return builder.toString();
   }
}
