/*
 * State of the companion APK (GardenApkUpdater.stateFlow): Idle, Checking, Downloading with its
 * progress, Downloaded, Installed or Failed. Checking and Downloading live here; the others are
 * the IdleState, DownloadedState, InstalledState and FailedState subtypes beside it.
 */
package app.garden;

public abstract class ResultState {

    /** A metadata request is under way. */
    public static final class Checking extends ResultState {
        public static final Checking INSTANCE = new Checking();

        private Checking() {
        }

        @Override
        public String toString() {
            return "Checking";
        }
    }

    /** versionCode is being fetched; done of total bytes are on disk. */
    public static final class Downloading extends ResultState {
        public final int versionCode;
        public final long done;
        public final long total;

        public Downloading(int versionCode, long done, long total) {
            this.versionCode = versionCode;
            this.done = done;
            this.total = total;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Downloading)) {
                return false;
            }
            Downloading other = (Downloading) obj;
            return versionCode == other.versionCode && done == other.done && total == other.total;
        }

        @Override
        public int hashCode() {
            return (versionCode * 31 + Long.hashCode(done)) * 31 + Long.hashCode(total);
        }

        @Override
        public String toString() {
            return "Downloading(versionCode=" + versionCode + ", done=" + done + ", total=" + total + ")";
        }
    }
}
