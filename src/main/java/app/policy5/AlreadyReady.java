/*
 * Result saying the official media is already present locally, carrying its OfficialMediaLocal. It
 * extends BrightnessControls.
 */
package app.policy5;

import app.brightness.BrightnessControls;
import runtime.Intrinsics;

/**
 * 로컬 저장소에 이미 준비된 공식 미디어를 감싼 결과.
 */
public final class AlreadyReady extends BrightnessControls {
    public final OfficialMediaLocal local;

    public AlreadyReady(OfficialMediaLocal local) {
        this.local = local;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlreadyReady)) {
            return false;
        }
        AlreadyReady other = (AlreadyReady) o;
        if (!Intrinsics.areEqual(local, other.local)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // local.hashCode() is called directly, so local must be non-null, even though equals
        // itself is null-aware.
        return local.hashCode();
    }

    @Override
    public final String toString() {
        return "AlreadyReady(local=" + local + ")";
    }
}
