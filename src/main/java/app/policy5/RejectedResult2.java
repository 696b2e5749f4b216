/*
 * Rejection result of a video check, holding a reason code. It shares the TvUtils base with
 * OkInfo, so either can be returned where a TvUtils is expected.
 */
package app.policy5;

import app.flow.TvUtils;
import app.text.BuilderHelpers;
import runtime.Intrinsics;

/**
 * 동영상 검사가 거부한 결과와 그 사유 코드.
 *
 * @param code 거부 사유 코드.
 */
public final class RejectedResult2 extends TvUtils {
    public final String code;

    public RejectedResult2(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RejectedResult2)) {
            return false;
        }
        RejectedResult2 other = (RejectedResult2) o;
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code.hashCode() is called directly, so the code must be non-null even though equals is
        // null-aware.
        return code.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.join("Rejected(code=", code, ")");
    }
}
