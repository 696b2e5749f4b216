/*
 * Turns one query-parameter key into a key=value string, reading the value from the QueryParams
 * map it was built with. The mode chosen at construction decides whether both sides are
 * URL-encoded.
 */
package app.quiz;

import runtime.Intrinsics;
import app.garden.funcs.SuspendFunction1;
import collections.CollectionUtils;

/** Formats a parameter key as "key=value"; mode 0 URL-encodes both parts. */
public final class ParamFormatter implements SuspendFunction1 {
    public final int mode;

    public final QueryParams params;

    public ParamFormatter(QueryParams queryParams, int i) {
        this.mode = i;
        this.params = queryParams;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        String key = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter("key", key);
                // Mode 0 casts the looked-up value to String, so a non-string value throws
                // ClassCastException here; every other mode appends the value's text unencoded.
                return "" + SpeechApiUtil.urlEncode(key) + '=' + SpeechApiUtil.urlEncode((String) CollectionUtils.mapGet(key, this.params.values));

            default:
                Intrinsics.checkNotNullParameter("key", key);
                return key + '=' + CollectionUtils.mapGet(key, this.params.values);
        }
    }
}
