/*
 * A study app row of the unlock choice screen: hands the row's app to the callback (opening it).
 */
package app.home;

public final class AppCallbackAction implements W3.a_2 {
    public final W3.c_2 callback;
    public final Object entry;

    public AppCallbackAction(W3.c_2 callback, Object entry, int kind) {
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object b() {
        return callback.a(entry);
    }
}
