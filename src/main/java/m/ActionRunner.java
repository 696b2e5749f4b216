/*
 * Ranking keys for the weather city search, chosen by kind: 15 ranks a geocoding match inside
 * China first (country_code CN), 16 ranks a bigger population first. Used with compareBy, where
 * the larger key wins.
 */
package m;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ActionRunner implements Function1<Object, Comparable<?>> {
    public final int kind;

    public ActionRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object match) {
        JSONObject json = (JSONObject) match;
        if (this.kind == 15) {
            return "CN".equalsIgnoreCase(json.optString("country_code", ""));
        }
        return json.optLong("population", 0L);
    }
}
