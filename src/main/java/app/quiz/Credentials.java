/*
 * Holds an app id, a secret id and a secret key, compared and hashed by all three values. toString
 * prints the app id in full and the secret id only masked, and it leaves the key out.
 */
package app.quiz;

import X3.j_2;
import text.regex.h_2;

public final class Credentials {
    public final String appId;
    public final String secretId;
    public final String secretKey;

    public Credentials(String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Credentials credentials)) {
            return false;
        }
        if (!j_2.a(this.appId, credentials.appId)) {
            return false;
        }
        if (!j_2.a(this.secretId, credentials.secretId)) {
            return false;
        }
        if (!j_2.a(this.secretKey, credentials.secretKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so all three must be non-null.
        int result = (this.appId.hashCode() * 31 + this.secretId.hashCode()) * 31;
        return this.secretKey.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Credentials(" +
            "appId=" + appId +
            ", secretId=" + mask(secretId) +
            ")";
    }

    // Keeps only the first and last four characters of longer ids.
    private static String mask(String id) {
        // For a 10-character id the suffix is substring(6), the last 4 chars. Since length exceeds
        // 8 past this check, the ternary always picks 4 and the two kept parts never overlap.
        if (id.length() <= 8) {
            return "****";
        }

        String prefix = h_2.V0(4, id);
        int length = id.length();
        String suffix = id.substring(length - (4 > length ? length : 4));
        return prefix + "****" + suffix;
    }
}
