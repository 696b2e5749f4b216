/*
 * What TokenGate.touch finds for a token digest: no web session for it (Inactive), a session
 * that just ran out (Expired), or a live session (UrlFetcher, given the milliseconds it has left).
 */
package app.melnovan;

public abstract class ForceLock {

    public static final class Inactive extends ForceLock {
        public static final Inactive INSTANCE = new Inactive();

        private Inactive() {
        }
    }

    public static final class Expired extends ForceLock {
        public static final Expired INSTANCE = new Expired();

        private Expired() {
        }
    }

    public static final class UrlFetcher extends ForceLock {
        public UrlFetcher(long remainingMillis) {
        }
    }
}
