/*
 * Successful result carrying an id and a kindWire value; equals, hashCode and toString all use
 * both fields.
 */
package app.melnovan;

import app.result.ResultUtils;

import java.util.Objects;

/** 성공 결과 (id, kindWire). */
public final class OkResult extends ResultUtils {
    public final String id;
    public final String kindWire;

    public OkResult(String id, String kindWire) {
        super();
        this.id = id;
        this.kindWire = kindWire;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OkResult)) return false;
        OkResult o = (OkResult) other;
        if (!Objects.equals(id, o.id)) return false;
        if (!Objects.equals(kindWire, o.kindWire)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // id must be non-null for hashing, while a null kindWire contributes 0.
        int result = id.hashCode();
        result = result * 31 + ((kindWire == null) ? 0 : kindWire.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Ok(id=" + id + ", kindWire=" + kindWire + ")";
    }
}
