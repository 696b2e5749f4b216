/*
 * How far a vendor's power-saving exemption is known to work, by the id phone-vendors.json uses:
 * verified on named models, a candidate not yet verified, or unsupported. The catalog's checks go
 * by ordinal, so the order is fixed.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public enum PowerSaveSupport {
    VERIFIED("verified"),
    CANDIDATE("candidate"),
    UNSUPPORTED("unsupported");

    public static final Companion Companion = new Companion();
    public static final List ENTRIES = Arrays.asList(values());

    public final String id;

    PowerSaveSupport(String id) {
        this.id = id;
    }

    public static final class Companion {
    }
}
