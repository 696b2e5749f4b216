/*
 * Records an app id, a secret id string, a consent version and a consent time, and turns them into
 * a JSON string through toJson. Equality covers all four fields. hashCode chains them with
 * multiplier 31 and folds the long time into an int.
 */
package app.quiz;

import X3.j_2;
import org.json.JSONException;
import org.json.JSONObject;

public final class Meta {
    public final String appId;
    public final String secretIdMasked;
    public final int consentVersion;
    public final long consentAt;

    /**
     * consentAt comes first among the constructor arguments even though it is the last field, so
     * call sites must pass the time before appId.
     */
    public Meta(long consentAt, String appId, String secretIdMasked, int consentVersion) {
        this.appId = appId;
        this.secretIdMasked = secretIdMasked;
        this.consentVersion = consentVersion;
        this.consentAt = consentAt;
    }

    /**
     * Writes the four fields under keys that match the field names. JSONObject.put declares
     * JSONException, which is why toJson declares it too.
     */
    public final String toJson() throws JSONException {
        String json = new JSONObject()
                .put("appId", this.appId)
                .put("secretIdMasked", this.secretIdMasked)
                .put("consentVersion", this.consentVersion)
                .put("consentAt", this.consentAt)
                .toString();
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Meta meta)) {
            return false;
        }
        if (!j_2.a(this.appId, meta.appId)) {
            return false;
        }
        if (!j_2.a(this.secretIdMasked, meta.secretIdMasked)) {
            return false;
        }
        if (this.consentVersion != meta.consentVersion) {
            return false;
        }
        return this.consentAt == meta.consentAt;
    }

    @Override
    public final int hashCode() {
        // The long time is folded by XORing its high and low 32 bits, as Long.hashCode does. For
        // example, 0x100000002 gives 2 ^ 1 = 3. appId and secretIdMasked must be non-null here.
        int result =
                ((((this.appId.hashCode() * 31 + this.secretIdMasked.hashCode()) * 31)
                                        + this.consentVersion)
                                * 31)
                        + ((int) (this.consentAt ^ (this.consentAt >>> 32)));
        return result;
    }

    @Override
    public final String toString() {
        String id = this.appId;
        String maskedId = this.secretIdMasked;
        int version = this.consentVersion;
        long at = this.consentAt;
        StringBuilder sb = new StringBuilder("Meta(appId=");
        sb.append(id);
        sb.append(", secretIdMasked=");
        sb.append(maskedId);
        sb.append(", consentVersion=");
        sb.append(version);
        sb.append(", consentAt=");
        sb.append(at);
        sb.append(")");
        return sb.toString();
    }
}
