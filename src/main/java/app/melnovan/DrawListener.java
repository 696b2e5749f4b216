/*
 * What TokenGate.currentAccess reports about the web host's token session: the live session's
 * token and expiry (TokenOk) while no web session holds the host, or Unavailable while one does.
 */
package app.melnovan;

public interface DrawListener {

    /** A web session already holds the host. */
    final class Unavailable implements DrawListener {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }

        @Override
        public String toString() {
            return "Unavailable";
        }
    }
}
