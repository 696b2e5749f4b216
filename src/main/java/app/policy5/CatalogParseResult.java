/*
 * Holds the outcome of a catalog parse as a catalog, an error code or both, with equality, hashing
 * and text form covering both fields.
 */
package app.policy5;

import runtime.Intrinsics;

/**
 * 카탈로그 파싱 결과: 정상 카탈로그 또는 오류 코드.
 *
 * 값:
 *   - catalog: 정상 카탈로그
 *   - error:   오류 코드 (CATALOG_INVALID 등)
 */
public final class CatalogParseResult {
    public final OfficialMediaCatalogData catalog;
    public final String error;

    // mask 의 비트 1 이 켜지면 catalog 는 null, 비트 2 가 꺼져 있으면 error 는 CATALOG_INVALID 가 된다.
    public CatalogParseResult(OfficialMediaCatalogData catalog, int mask) {
        OfficialMediaCatalogData value = (mask & 1) != 0 ? null : catalog;
        String code = (mask & 2) == 0 ? "CATALOG_INVALID" : null;
        this.catalog = value;
        this.error = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogParseResult)) {
            return false;
        }
        CatalogParseResult other = (CatalogParseResult) o;
        if (!Intrinsics.areEqual(catalog, other.catalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OfficialMediaCatalogData catalog = this.catalog;
        int i = (catalog == null ? 0 : catalog.hashCode()) * 31;
        String error = this.error;
        return i + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form is labelled ParseResult, not with the class name.
        return "ParseResult(catalog=" + catalog + ", error=" + error + ")";
    }
}
