/*
 * Immutable record of an audio catalog: where its manifest lives, the pack, the tracks, when it
 * was updated and checked, and its etag. The copy helper builds a new record that keeps the
 * manifest, pack, update time and tracks. Only the check time and etag may change in a copy.
 * Equality and hashing use all six fields in declared order.
 */
package app.policy5;

import app.text.BuilderHelpers;

import java.util.List;

public final class OfficialAudioCatalogData {
    public final long checkedAtMs;
    public final String etag;
    public final String manifestUrl;
    public final String pack;
    public final List<OfficialAudioTrack> tracks;
    public final long updatedAtMs;

    public OfficialAudioCatalogData(String manifestUrl, String pack, long updatedAtMs, List<OfficialAudioTrack> tracks, long checkedAtMs, String etag) {
        X3.j_2.e("manifestUrl", manifestUrl);
        this.manifestUrl = manifestUrl;
        this.pack = pack;
        this.updatedAtMs = updatedAtMs;
        this.tracks = tracks;
        this.checkedAtMs = checkedAtMs;
        this.etag = etag;
    }

    /**
     * Bit 16 of i keeps the source's checkedAtMs and bit 32 keeps its etag; with a bit clear the
     * argument is used instead. For example, i = 16 with etag "e" keeps the old check time and
     * stores "e".
     */
    public static OfficialAudioCatalogData copy(OfficialAudioCatalogData source, long checkedAtMs, String etag, int i) {
        long checkedAt = (i & 16) != 0 ? source.checkedAtMs : checkedAtMs;
        String etagValue = (i & 32) != 0 ? source.etag : etag;
        // Dereferences source, so a null source throws NullPointerException here even when neither
        // bit is set.
        source.getClass();
        X3.j_2.e("manifestUrl", source.manifestUrl);
        return new OfficialAudioCatalogData(source.manifestUrl, source.pack, source.updatedAtMs, source.tracks, checkedAt, etagValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfficialAudioCatalogData)) {
            return false;
        }
        OfficialAudioCatalogData catalog = (OfficialAudioCatalogData) other;
        if (!X3.j_2.a(manifestUrl, catalog.manifestUrl)) {
            return false;
        }
        if (!X3.j_2.a(pack, catalog.pack)) {
            return false;
        }
        if (updatedAtMs != catalog.updatedAtMs) {
            return false;
        }
        if (!X3.j_2.a(tracks, catalog.tracks)) {
            return false;
        }
        if (checkedAtMs != catalog.checkedAtMs) {
            return false;
        }
        if (!X3.j_2.a(etag, catalog.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declared order, multiplying by 31 before each. Each long is reduced
        // to an int by XOR-ing its high and low 32 bits, the same rule Long.hashCode uses.
        int hash = BuilderHelpers.mixString(manifestUrl.hashCode() * 31, 31, pack);
        long j = updatedAtMs;
        int tracksHash = BuilderHelpers.hashStep((hash + ((int) (j ^ (j >>> 32)))) * 31, 31, tracks);
        long j2 = checkedAtMs;
        int tracksHash2 = (tracksHash + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        String etagA = etag;
        // A null etag adds 0, while manifestUrl is dereferenced unconditionally and must not be
        // null.
        return tracksHash2 + (etagA == null ? 0 : etagA.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("OfficialAudioCatalogData(manifestUrl=");
        sb2.append(manifestUrl);
        sb2.append(", pack=");
        sb2.append(pack);
        sb2.append(", updatedAtMs=");
        sb2.append(updatedAtMs);
        sb2.append(", tracks=");
        sb2.append(tracks);
        sb2.append(", checkedAtMs=");
        sb2.append(checkedAtMs);
        sb2.append(", etag=");
        return BuilderHelpers.finish(sb2, etag, ")");
    }
}
