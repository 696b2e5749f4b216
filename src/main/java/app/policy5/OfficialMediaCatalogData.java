/*
 * Immutable snapshot of an official media catalog: manifest URL, pack, update time, item list,
 * fetch and check times, and ETag. copy builds a new snapshot that keeps the catalog content and
 * changes only the fetch time, check time and ETag, chosen by a bit mask. CatalogParseResult
 * carries one of these. Equality covers all seven fields, including the item list.
 */
package app.policy5;

import java.util.List;

import runtime.Intrinsics;
import app.text.BuilderHelpers;

/**
 * 공식 미디어 카탈로그 한 장.
 *
 * @param manifestUrl 매니페스트 주소.
 * @param pack 팩 식별자.
 * @param updatedAtMs 카탈로그 업데이트 시각.
 * @param items 카탈로그 항목들.
 * @param fetchedAtMs 받아 온 시각.
 * @param checkedAtMs 마지막으로 확인한 시각.
 * @param etag 응답의 ETag; 없으면 null.
 */
public final class OfficialMediaCatalogData {
    public final String manifestUrl;
    public final String pack;
    public final long updatedAtMs;
    /**
     * This is a raw List with no element type, so equality and hashing depend on the list's own
     * equals and hashCode.
     */
    public final List<OfficialMediaItem> items;
    public final long fetchedAtMs;
    public final long checkedAtMs;
    public final String etag;

    /**
     * Only manifestUrl is null-checked; pack, items and etag are stored as given.
     */
    public OfficialMediaCatalogData(String manifestUrl, String pack, long updatedAtMs,
            List<OfficialMediaItem> items, long fetchedAtMs, long checkedAtMs, String etag) {
        Intrinsics.checkNotNullParameter("manifestUrl", manifestUrl);
        this.manifestUrl = manifestUrl;
        this.pack = pack;
        this.updatedAtMs = updatedAtMs;
        this.items = items;
        this.fetchedAtMs = fetchedAtMs;
        this.checkedAtMs = checkedAtMs;
        this.etag = etag;
    }

    // mask 의 0x10, 0x20, 0x40 비트가 켜진 값은 원래 카탈로그의 값을 그대로 쓴다.
    public static OfficialMediaCatalogData copy(OfficialMediaCatalogData data, long fetchedAtMs,
            long checkedAtMs, String etag, int mask) {
        String manifestUrl = data.manifestUrl;
        String pack = data.pack;
        long updatedAtMs = data.updatedAtMs;
        List<OfficialMediaItem> items = data.items;
        long fetched = (mask & 0x10) != 0 ? data.fetchedAtMs : fetchedAtMs;
        long checked = (mask & 0x20) != 0 ? data.checkedAtMs : checkedAtMs;
        String tag = (mask & 0x40) != 0 ? data.etag : etag;
        // This check repeats the constructor's. It passes because manifestUrl comes from an
        // existing instance, whose constructor already rejected null.
        Intrinsics.checkNotNullParameter("manifestUrl", manifestUrl);
        return new OfficialMediaCatalogData(manifestUrl, pack, updatedAtMs, items, fetched, checked, tag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfficialMediaCatalogData)) {
            return false;
        }
        OfficialMediaCatalogData other = (OfficialMediaCatalogData) o;
        if (!Intrinsics.areEqual(manifestUrl, other.manifestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(pack, other.pack)) {
            return false;
        }
        if (updatedAtMs != other.updatedAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (fetchedAtMs != other.fetchedAtMs) {
            return false;
        }
        if (checkedAtMs != other.checkedAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(etag, other.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chain follows field order with a multiplier of 31. Longs are folded by XOR of
        // their high and low halves, and a null etag adds 0.
        int h = BuilderHelpers.hashStep(manifestUrl.hashCode() * 31, 31, pack);
        long updatedAtMs = this.updatedAtMs;
        int h1 = BuilderHelpers.hashStep((h + (int) (updatedAtMs ^ updatedAtMs >>> 32)) * 31, 31, items);
        long fetchedAtMs = this.fetchedAtMs;
        long checkedAtMs = this.checkedAtMs;
        String etag = this.etag;
        return ((h1 + (int) (fetchedAtMs ^ fetchedAtMs >>> 32)) * 31 + (int) (checkedAtMs ^ checkedAtMs >>> 32)) * 31
                + (etag == null ? 0 : etag.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = BuilderHelpers.builderOf("OfficialMediaCatalogData(manifestUrl=", manifestUrl,
                ", pack=", pack, ", updatedAtMs=");
        builder.append(updatedAtMs);
        builder.append(", items=");
        builder.append(items);
        BuilderHelpers.appendLong(builder, ", fetchedAtMs=", fetchedAtMs, ", checkedAtMs=");
        return builder.append(checkedAtMs).append(", etag=").append(etag).append(")").toString();
    }
}
