/*
 * ResultUtils variant wrapping the LocalRules of a successful result. Equality and hashing are
 * delegated entirely to that rules object.
 */
package app.melnovan;

import app.policy.LocalRules;
import app.result.ResultUtils;

public final class ValidResult extends ResultUtils {
    public final LocalRules rules;

    public ValidResult(LocalRules rules) {
        this.rules = rules;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ValidResult) && X3.j_2.a(this.rules, ((ValidResult) other).rules);
    }

    @Override
    public final int hashCode() {
        // rules must be non-null, because its hashCode is called directly.
        return this.rules.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Valid(rules=");
        builder.append(this.rules);
        builder.append(")");
        return builder.toString();
    }
}
