/*
 * Immutable description of one video to play: its URI, whether it came from an official item, an
 * optional poster file, its media kind, whether it has audio and its duration. Equality and
 * hashing cover all six fields.
 */
package app.policy5;

import android.net.Uri;

import java.io.File;

import runtime.Intrinsics;

/**
 * 재생할 동영상 한 개의 출처.
 *
 * @param uri 재생할 URI.
 * @param official 공식 항목에서 나온 경우 true.
 * @param poster 포스터 파일; 없으면 null.
 * @param kind 미디어 종류.
 * @param hasAudio 오디오 트랙이 있으면 true.
 * @param durationMs 재생 길이.
 */
public final class PolicyVideoSource {
    public final Uri uri;
    public final boolean official;
    public final File poster;
    public final MediaKind kind;
    public final boolean hasAudio;
    public final long durationMs;

    /**
     * Nothing is null-checked here, yet equals and hashCode call methods on uri and kind directly,
     * so both must be non-null.
     */
    public PolicyVideoSource(Uri uri, boolean official, File poster,
            MediaKind kind, boolean hasAudio, long durationMs) {
        this.uri = uri;
        this.official = official;
        this.poster = poster;
        this.kind = kind;
        this.hasAudio = hasAudio;
        this.durationMs = durationMs;
    }

    public final boolean getHasAudio() {
        return hasAudio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PolicyVideoSource) {
                PolicyVideoSource other = (PolicyVideoSource) o;
                // kind is compared with ==, that is by reference. poster goes through null-aware
                // equality because it may be null.
                if (uri.equals(other.uri) && official == other.official && Intrinsics.areEqual(poster, other.poster)
                        && kind == other.kind && hasAudio == other.hasAudio && durationMs == other.durationMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses. A
        // null poster adds 0.
        int i = (uri.hashCode() * 31 + (official ? 1231 : 1237)) * 31;
        File poster = this.poster;
        int i1 = (i + (poster == null ? 0 : poster.hashCode())) * 31;
        int i2 = ((kind.hashCode() + i1) * 31 + (hasAudio ? 1231 : 1237)) * 31;
        long durationMs = this.durationMs;
        return i2 + (int) (durationMs ^ durationMs >>> 32);
    }

    @Override
    public final String toString() {
        return "PolicyVideoSource(uri=" + uri + ", official=" + official + ", poster=" + poster + ", kind=" + kind
                + ", hasAudio=" + hasAudio + ", durationMs=" + durationMs + ")";
    }
}
