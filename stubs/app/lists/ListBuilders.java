/*
 * Stand-in for kotlin.collections' list builder functions under an invented name.
 */
package app.lists;

public final class ListBuilders {
    /** createListBuilder() */
    public static app.builders.RouteList create() {
        return new app.builders.RouteList();
    }

    /** build(builder) */
    public static app.builders.RouteList build(app.builders.RouteList builder) {
        builder.build();
        return builder;
    }
}
