/*
 * Stand-in for media3's NetworkTypeObserver receiver under its minified name: b is the observer;
 * each connectivity broadcast works the type out again (app.text.TaskDispatcher kind 2).
 */
package B1;

public final class x_2 extends android.content.BroadcastReceiver {
    public final Object b;

    public x_2(y_2 observer, int kind) {
        this.b = observer;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        new app.text.TaskDispatcher(this, 2, context).run();
    }
}
