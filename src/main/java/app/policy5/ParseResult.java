/*
 * Holds the outcome of parsing an audio catalog as an optional catalog plus an optional error
 * code. The constructor's bit mask decides which of the two survive. Equality and hashing cover
 * both fields.
 */
package app.policy5;

public final class ParseResult {
    public final OfficialAudioCatalogData catalog;
    public final String error;

    public ParseResult(OfficialAudioCatalogData catalog, int i) {
        // Bit 1 of i discards the catalog argument, so any value passed there still yields a null
        // catalog.
        if ((i & 1) != 0) {
            catalog = null;
        }
        // With bit 2 clear the error becomes AUDIO_CATALOG_INVALID. For example, i = 0 keeps the
        // catalog and sets that error, while i = 3 leaves both fields null.
        String error = (i & 2) == 0 ? "AUDIO_CATALOG_INVALID" : null;
        this.catalog = catalog;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseResult)) {
            return false;
        }
        ParseResult r = (ParseResult) other;
        if (!X3.j_2.a(catalog, r.catalog)) {
            return false;
        }
        if (!X3.j_2.a(error, r.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OfficialAudioCatalogData officialAudioCatalogData = catalog;
        int hashCode = officialAudioCatalogData == null ? 0 : officialAudioCatalogData.hashCode();
        String errorA = error;
        // Null fields add 0, so a result with neither field hashes to 0.
        return (hashCode * 31) + (errorA != null ? errorA.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParseResult(catalog=");
        sb.append(catalog);
        sb.append(", error=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
