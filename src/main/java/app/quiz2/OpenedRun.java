/*
 * Describes an opened run: its uid, the Credential issued for it, the JSON request that opened it,
 * the run expiry, a status string and a JSON state. All fields take part in equals and hashCode.
 */
package app.quiz2;

import app.text.BuilderHelpers;

import org.json.JSONObject;

public final class OpenedRun {
    public final long runExpiresAt;
    public final String runStatus;
    public final JSONObject state;
    public final String runUid;
    /**
     * Holds its own runUid. Nothing here ties it to the run uid field of this class.
     */
    public final Credential credential;
    public final JSONObject requestJson;


    /**
     * runExpiresAt is a long compared with ==. The other fields are compared as objects.
     */
    public OpenedRun(String runUid, Credential credential,
                     JSONObject requestJson,
                     long runExpiresAt,
                     String runStatus,
                     JSONObject state) {
        super();
        this.runUid = runUid;
        this.credential = credential;
        this.requestJson = requestJson;
        this.runExpiresAt = runExpiresAt;
        this.runStatus = runStatus;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OpenedRun)) {
            return false;
        }

        if (!X3.j_2.a(this.runUid, ((OpenedRun) other).runUid)) {
            return false;
        }

        if (!X3.j_2.a(this.credential, ((OpenedRun) other).credential)) {
            return false;
        }

        if (!X3.j_2.a(this.requestJson, ((OpenedRun) other).requestJson)) {
            return false;
        }

        if (this.runExpiresAt != ((OpenedRun) other).runExpiresAt) {
            return false;
        }

        if (!X3.j_2.a(this.runStatus, ((OpenedRun) other).runStatus)) {
            return false;
        }

        if (!X3.j_2.a(this.state, ((OpenedRun) other).state)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, folding runExpiresAt into
        // 32 bits before runStatus and state are added.
        int hash = this.runUid.hashCode() * 31;
        hash = (this.credential.hashCode() + hash) * 31;
        hash = (this.requestJson.hashCode() + hash) * 31;
        long expiresAt = this.runExpiresAt;
        int mixed = BuilderHelpers.mixHash((hash + (int) (expiresAt ^ expiresAt >>> 32)) * 31, 31, this.runStatus);
        return this.state.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return "OpenedRun(runUid=" + this.runUid + ", credential=" + this.credential + ", requestJson=" + this.requestJson + ", runExpiresAt=" + this.runExpiresAt + ", runStatus=" + this.runStatus + ", state=" + this.state + ")";
    }
}
