/*
 * Success result of a video check, carrying the VideoInfo that passed. It extends TvUtils, the
 * same base as RejectedResult2.
 */
package app.policy5;

import app.flow.TvUtils;
import runtime.Intrinsics;

/**
 * 동영상 검사를 통과한 결과와 그 동영상 정보.
 */
public final class OkInfo extends TvUtils {
    public final VideoInfo info;

    public OkInfo(VideoInfo info) {
        this.info = info;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OkInfo)) {
            return false;
        }
        OkInfo other = (OkInfo) o;
        if (!Intrinsics.areEqual(info, other.info)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // info.hashCode() is called directly, so info must be non-null; equals itself is
        // null-aware.
        return info.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(info=" + info + ")";
    }
}
