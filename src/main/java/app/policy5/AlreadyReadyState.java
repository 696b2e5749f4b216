/*
 * BacklightReader state that carries the local audio record found already in place. Equality and
 * hashing go entirely through that record, so two states match exactly when their locals match.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class AlreadyReadyState extends BacklightReader {
    public final OfficialAudioLocal local;

    public AlreadyReadyState(OfficialAudioLocal officialAudioLocal) {
        super(0);
        this.local = officialAudioLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlreadyReadyState)) {
            return false;
        }
        AlreadyReadyState alreadyReadyState = (AlreadyReadyState) other;
        if (!X3.j_2.a(this.local, alreadyReadyState.local)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences local, so this state must not be built with null if it will be hashed.
        return this.local.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AlreadyReady(local=");
        sb2.append(this.local);
        sb2.append(")");
        return sb2.toString();
    }
}
