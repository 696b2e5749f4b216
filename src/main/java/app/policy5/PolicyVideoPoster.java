/*
 * Immutable value holding a poster image's URL, sha256, byte size and millisecond time, with
 * equality, hashing and text form covering all four fields.
 */
package app.policy5;

import runtime.Intrinsics;
import app.text.BuilderHelpers;

/**
 * 공식 동영상 포스터 이미지 한 장의 주소와 검증 정보.
 *
 * @param url 이미지 URL.
 * @param sha256 이미지 콘텐츠의 sha256.
 * @param bytes 이미지 크기.
 * @param atMs 시각(밀리초).
 */
public final class PolicyVideoPoster {
    public final String url;
    public final String sha256;
    public final long bytes;
    public final long atMs;

    /**
     * The argument order differs from the field order: the two longs come first, then url and
     * sha256. Swapping the two strings at a call site still compiles.
     */
    public PolicyVideoPoster(long bytes, long atMs, String url, String sha256) {
        this.url = url;
        this.sha256 = sha256;
        this.bytes = bytes;
        this.atMs = atMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolicyVideoPoster)) {
            return false;
        }
        PolicyVideoPoster other = (PolicyVideoPoster) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(sha256, other.sha256)) {
            return false;
        }
        if (bytes != other.bytes) {
            return false;
        }
        return atMs == other.atMs;
    }

    @Override
    public final int hashCode() {
        // url.hashCode() is called directly, so hashing needs a non-null url. Each long is folded
        // into an int by XOR-ing its high and low 32 bits, the same way Long.hashCode does.
        int h = BuilderHelpers.hashStep(url.hashCode() * 31, 31, sha256);
        long bytes = this.bytes;
        long atMs = this.atMs;
        return (h + (int) (bytes ^ bytes >>> 32)) * 31 + (int) (atMs ^ atMs >>> 32);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.builderOf("PolicyVideoPoster(url=", url, ", sha256=", sha256, ", bytes=")
                .append(bytes).append(", atMs=").append(atMs)
                .append(")").toString();
    }
}
