/*
 * Builds SQL WHERE-clause fragments and column expressions for one viewer. userFilter and
 * qualifiedUserFilter return a g_2 made from a fragment that starts with " AND ", plus either
 * w_2.i or r.M(userId), so the fragment goes after an existing condition. The other methods pick
 * bare column names, or forms using the q and s aliases, depending on whether stateOwner is set.
 */
package app.quiz;

import H3.g_2;
import I3.w_2;
import X3.j_2;
import app.drag.child.r;

public final class ViewFilter {
    public final String userId;
    public final boolean publicOnly;
    public final String stateOwner;
    public ViewFilter(String userId, String stateOwner, boolean publicOnly) {
        this.userId = userId;
        this.publicOnly = publicOnly;
        this.stateOwner = stateOwner;
    }
    /**
     * publicOnly is checked first, so it overrides userId. With publicOnly false and userId "u1",
     * the result is the owner-or-null fragment with one ? and r.M("u1"). With neither set, the
     * fragment is empty.
     */
    public final g_2 userFilter() {
        if (publicOnly) return new g_2(" AND owner_user_id IS NULL", w_2.i);
        if (userId != null) return new g_2(" AND (owner_user_id IS NULL OR owner_user_id = ?)",
                r.M(userId));
        return new g_2("", w_2.i);
    }
    /**
     * Makes the same choice as userFilter, but every owner_user_id reference gets qualifier(),
     * giving q.owner_user_id when stateOwner is non-null.
     */
    public final g_2 qualifiedUserFilter() {
        if (publicOnly) return new g_2(" AND " + qualifier() + "owner_user_id IS NULL", w_2.i);
        if (userId != null) return new g_2(" AND (" + qualifier() + "owner_user_id IS NULL OR "
                + qualifier() + "owner_user_id = ?)", r.M(userId));
        return new g_2("", w_2.i);
    }
    public final String qualifier() { return hasStateOwner() ? "q." : ""; }
    public final boolean hasStateOwner() { return stateOwner != null; }
    /**
     * When stateOwner is set and there is no s row, the state is NULL, and COALESCE reads that as
     * 'AVAILABLE'.
     */
    public final String stateColumn() { return hasStateOwner() ? "COALESCE(s.state, 'AVAILABLE')" : "state"; }
    public final String lastResultColumn() { return hasStateOwner() ? "s.last_result" : "last_result"; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewFilter)) return false;
        ViewFilter other = (ViewFilter) o;
        if (!j_2.a(userId, other.userId)) return false;
        if (publicOnly != other.publicOnly) return false;
        if (!j_2.a(stateOwner, other.stateOwner)) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = userId == null ? 0 : userId.hashCode();
        h1 = h1 * 31;
        h1 = h1 + (publicOnly ? 1231 : 1237);
        h1 = h1 * 31;
        h1 = h1 + (stateOwner == null ? 0 : stateOwner.hashCode());
        return h1;
    }
    @Override public final String toString() {
        return "ViewFilter(userId=" + userId + ", publicOnly=" + publicOnly + ", stateOwner=" + stateOwner + ")";
    }
}
