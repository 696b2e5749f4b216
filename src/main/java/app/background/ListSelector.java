/*
 * Ranking key for the weather city search (kind 2): the match's position in the result list,
 * negated, so that between otherwise equal matches the one listed first ranks higher.
 */
package app.background;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListSelector implements Function1<Object, Comparable<?>> {
    public final List list;

    public ListSelector(int kind, List list) {
        this.list = list;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        return -this.list.indexOf(item);
    }
}
