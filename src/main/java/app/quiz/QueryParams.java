/*
 * Wraps the map of request parameters that ParamFormatter reads from; because it is a
 * LinkedHashMap, iterating its keys yields the parameters in the order they were added.
 */
package app.quiz;

import runtime.Intrinsics;
import java.util.LinkedHashMap;

public final class QueryParams {
    public final LinkedHashMap values;

    public QueryParams(LinkedHashMap linkedHashMap) {
        this.values = linkedHashMap;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QueryParams)) return false;
        QueryParams that = (QueryParams) other;
        if (!Intrinsics.areEqual(values, that.values)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Params(values=" + values + ")";
    }
}
