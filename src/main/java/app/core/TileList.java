/*
 * Pairs the raw sysui_qs_tiles string with the token list built from it. A null tokens list means
 * readTileList could not work out the real tiles, and removeSuperPowerTile then refuses to write.
 * Equality and hashing cover both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class TileList {
    public final String raw;
    public final List tokens;

    public TileList(String raw, ArrayList tokens) {
        this.raw = raw;
        this.tokens = tokens;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileList)) {
            return false;
        }
        TileList tileList = (TileList) obj;
        if (!X3.j_2.a(this.raw, tileList.raw)) {
            return false;
        }
        return X3.j_2.a(this.tokens, tileList.tokens);
    }

    @Override
    public final int hashCode() {
        // raw is dereferenced directly, so it must not be null; readTileList builds instances only
        // after rejecting a null raw.
        int hashCode = this.raw.hashCode() * 31;
        List list = this.tokens;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "StoredList(raw=" + this.raw + ", tokens=" + this.tokens + ")";
    }
}
