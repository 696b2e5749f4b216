/*
 * A value holder for a bank query split into three parts; equality compares the column text, the
 * FROM tail and the argument list, and all three must be non-null for hashing.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.List;

/** Parts of a bank query: selected columns, the FROM tail and its bind arguments. */
public final class BankSelect {
    public final String columns;

    public final String from;
    /**
     * Bind values in order; their positions must match the order of the placeholders in the query
     * text.
     */
    public final List args;

    public BankSelect(String columns, String from, List args) {
        this.columns = columns;
        this.from = from;
        this.args = args;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BankSelect)) return false;
        BankSelect that = (BankSelect) other;
        if (!Intrinsics.areEqual(columns, that.columns)) return false;
        if (!Intrinsics.areEqual(from, that.from)) return false;
        if (!Intrinsics.areEqual(args, that.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = columns.hashCode();
        result = 31 * result + from.hashCode();
        result = 31 * result + args.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BankSelect(columns=" + columns + ", from=" + from + ", args=" + args + ")";
    }
}
