/*
 * Stand-in for a Compose lambda class under its minified name: one-argument callbacks over three
 * captures, chosen by kind.
 * Kind 4 runs a key command of a text field (TextFieldKeyInput) on its prepared selection; the
 * stand-in's KeyCommand carries only its "edits text" flag, so the selection stays as it is and
 * the key counts as handled.
 * Kind 9 is the home clock's time effect (a DisposableEffect): the time state gets the current
 * time on every minute tick, time or zone change, and whenever the lifecycle resumes; leaving the
 * effect unregisters both.
 * Kind 10 draws the clock plate's badge bitmap: left edge at offsetX() pixels, top at marginPct()
 * of the height.
 */
package C;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.LocalDateTime;

public final class p_2 implements W3.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public p_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object a(Object arg) {
        switch (kind) {
            case 4: {
                X3.p_2 handled = (X3.p_2) third;
                handled.i = true;
                return H3.n_2.a;
            }
            case 9: {
                androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) first;
                O.a0_2 timeState = (O.a0_2) second;
                Context context = (Context) third;
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        timeState.setValue(LocalDateTime.now());
                    }
                };
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                context.registerReceiver(receiver, filter);
                androidx.lifecycle.s_2 observer = (owner, event) -> {
                    if (event == androidx.lifecycle.n_2.ON_RESUME) {
                        timeState.setValue(LocalDateTime.now());
                    }
                };
                lifecycle.a(observer);
                return (O.G_2) () -> {
                    context.unregisterReceiver(receiver);
                    lifecycle.b(observer);
                };
            }
            case 10: {
                W3.a_2 marginPct = (W3.a_2) first;
                h0.g_2 badge = (h0.g_2) second;
                W3.a_2 offsetX = (W3.a_2) third;
                j0.d_2 scope = (j0.d_2) arg;
                float left = ((Number) offsetX.b()).floatValue();
                float top = scope.height * ((Number) marginPct.b()).floatValue();
                scope.canvas.drawBitmap(badge.a, left, top, null);
                return H3.n_2.a;
            }
            default:
                return H3.n_2.a;
        }
    }
}
