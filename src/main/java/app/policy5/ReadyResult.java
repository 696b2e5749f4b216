/*
 * AppUtils outcome that carries an optional id. A null id is allowed: it hashes to 0 and prints as
 * null.
 */
package app.policy5;

import app.brightness.AppUtils;
import app.text.BuilderHelpers;

public final class ReadyResult extends AppUtils {
    public final String id;

    /**
     * id is stored as given, with no null check, unlike the id-bearing records elsewhere in this
     * package.
     */
    public ReadyResult(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyResult)) {
            return false;
        }
        ReadyResult readyResult = (ReadyResult) other;
        if (!X3.j_2.a(this.id, readyResult.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concatLabeled("Ready(id=", this.id, ")");
    }
}
