/*
 * Checked exception carrying a numeric service code, also rendered into its message by
 * BuilderHelpers.intWithPrefix.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class SoeException extends Exception {
    public final int code;

    public SoeException(int code) {
        super(BuilderHelpers.intWithPrefix(code, "SOE code "));
        this.code = code;
    }
}
