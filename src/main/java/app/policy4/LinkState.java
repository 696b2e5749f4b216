/*
 * Value type for link status: active and bound flags plus an optional pair code, compared and
 * hashed on all three.
 */
package app.policy4;

public final class LinkState {
    public final boolean active;
    public final boolean bound;
    public final LinkPairCode pairCode;

    /**
     * pairCode may be null; toString then prints pairCode=null.
     */
    public LinkState(boolean z, boolean z2, LinkPairCode linkPairCode) {
        this.active = z;
        this.bound = z2;
        this.pairCode = linkPairCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkState)) {
            return false;
        }
        LinkState linkState = (LinkState) obj;
        return this.active == linkState.active && this.bound == linkState.bound && X3.j_2.a(this.pairCode, linkState.pairCode);
    }

    @Override
    public final int hashCode() {
        int hashCode = (((this.active ? 1231 : 1237) * 31) + (this.bound ? 1231 : 1237)) * 31;
        LinkPairCode linkPairCode = this.pairCode;
        // A null pairCode counts as 0, so active true, bound false and no code hash to (1231 * 31
        // + 1237) * 31 = 1221338.
        return hashCode + (linkPairCode == null ? 0 : linkPairCode.hashCode());
    }

    @Override
    public final String toString() {
        return "LinkState(active=" + this.active + ", bound=" + this.bound + ", pairCode=" + this.pairCode + ")";
    }
}
