/*
 * One row of a PIN pattern: its tokens from start to end.
 */
package model;

import java.util.ArrayList;

public final class PatternRow {
    public final ArrayList tokens;

    public PatternRow(ArrayList tokens) {
        this.tokens = tokens;
    }
}
