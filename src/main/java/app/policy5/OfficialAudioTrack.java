/*
 * Immutable metadata for one official audio track: id, display names, credit, license, source
 * link, duration, size, hash and remote URL. PolicyAudioStore.loadAudioTrack builds it only after
 * checking info.json and audio.bin, then passes it into OfficialAudioLocal together with the audio
 * file. Equality and hashing cover all ten fields, so two tracks that differ only in url compare
 * unequal.
 */
package app.policy5;

import runtime.Intrinsics;
import app.text.BuilderHelpers;

/**
 * 공식 오디오 한 곡에 대한 메타데이터.
 *
 * @param id 트랙 id.
 * @param name 표시 이름.
 * @param nameEn 영어 표시 이름.
 * @param artist 아티스트 크레딧; 없을 경우 null.
 * @param license 라이선스 표기.
 * @param sourceUrl 출처 페이지; https 가 아니면 null.
 * @param durationMs 재생 길이.
 * @param bytes 파일 크기.
 * @param sha256 파일의 sha256.
 * @param url 원격 URL.
 */
public final class OfficialAudioTrack {
    public final String id;
    public final String name;
    public final String nameEn;
    public final String artist;
    public final String license;
    public final String sourceUrl;
    public final long durationMs;
    public final long bytes;
    public final String sha256;
    public final String url;

    /**
     * Only id, name and nameEn are null-checked here. artist and sourceUrl may be null, because
     * loadAudioTrack passes null when they fail its checks.
     */
    public OfficialAudioTrack(String id, String name, String nameEn, String artist,
            String license, String sourceUrl,
            long durationMs, long bytes, String sha256, String url) {
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("nameEn", nameEn);
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
        this.artist = artist;
        this.license = license;
        this.sourceUrl = sourceUrl;
        this.durationMs = durationMs;
        this.bytes = bytes;
        this.sha256 = sha256;
        this.url = url;
    }

    /**
     * Fields are compared in declaration order: strings with null-aware equality, and the two
     * longs by value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfficialAudioTrack)) {
            return false;
        }
        OfficialAudioTrack other = (OfficialAudioTrack) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(nameEn, other.nameEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, other.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(license, other.license)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceUrl, other.sourceUrl)) {
            return false;
        }
        if (durationMs != other.durationMs) {
            return false;
        }
        if (bytes != other.bytes) {
            return false;
        }
        if (!Intrinsics.areEqual(sha256, other.sha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows field order with the usual multiplier of 31. The nullable artist and
        // sourceUrl each contribute 0 when null.
        int h = BuilderHelpers.hashStep(BuilderHelpers.hashStep(id.hashCode() * 31, 31, name), 31, nameEn);
        String artist = this.artist;
        int h1 = BuilderHelpers.hashStep((h + (artist == null ? 0 : artist.hashCode())) * 31, 31, license);
        String sourceUrl = this.sourceUrl;
        int i = (h1 + (sourceUrl != null ? sourceUrl.hashCode() : 0)) * 31;
        long durationMs = this.durationMs;
        long bytes = this.bytes;
        int h2 = BuilderHelpers.hashStep(
                ((i + (int) (durationMs ^ durationMs >>> 32)) * 31 + (int) (bytes ^ bytes >>> 32)) * 31, 31, sha256);
        // url.hashCode() is called directly, so hashing needs a non-null url; loadAudioTrack
        // supplies an empty string.
        return url.hashCode() + h2;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, with durationMs and bytes appended as plain
        // numbers.
        StringBuilder builder = BuilderHelpers.builderOf("OfficialAudioTrack(id=", id, ", name=", name, ", nameEn=");
        BuilderHelpers.appendFields(builder, nameEn, ", artist=", artist, ", license=");
        BuilderHelpers.appendFields(builder, license, ", sourceUrl=", sourceUrl, ", durationMs=");
        builder.append(durationMs);
        BuilderHelpers.appendLong(builder, ", bytes=", bytes, ", sha256=");
        return builder.append(sha256).append(", url=").append(url).append(")").toString();
    }
}
