/*
 * Stand-in for androidx.profileinstaller's ProfileVerifier: reports the baseline-profile
 * compilation status. The ART profile files it inspects exist only on a device, so the status
 * here is the library's answer for an Android it cannot read (RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION).
 */
package androidx.profileinstaller;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class ProfileVerifier {
    public static Future<CompilationStatus> getCompilationStatusAsync() {
        return CompletableFuture.completedFuture(new CompilationStatus(CompilationStatus.RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION, false, false));
    }

    public static final class CompilationStatus {
        public static final int RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION = 1 << 18;
        private final int resultCode;
        private final boolean compiledWithProfile;
        private final boolean enqueued;

        CompilationStatus(int resultCode, boolean compiledWithProfile, boolean enqueued) {
            this.resultCode = resultCode;
            this.compiledWithProfile = compiledWithProfile;
            this.enqueued = enqueued;
        }

        public int getProfileInstallResultCode() {
            return resultCode;
        }

        public boolean isCompiledWithProfile() {
            return compiledWithProfile;
        }

        public boolean hasProfileEnqueuedForCompilation() {
            return enqueued;
        }
    }
}
