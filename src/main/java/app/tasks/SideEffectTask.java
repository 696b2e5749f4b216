/*
 * Effects of the reward screens, chosen by kind. Kind 16 (the round screen, keyed on the app, the
 * finished flag and each resume): focus goes to the continue button when there is an app to go on
 * with, else to the exit button. Kind 17 (the unlock choice screen, keyed on the routes shown): the
 * list scrolls back to its top and focus goes to the first route in focusOrder, or to the back
 * button when no route is offered. Kind 18 (produceState of an app icon): the state gets the app's
 * icon as a 96-pixel image (ResourceLoader kind 0), or stays null when it has none; the app is an
 * AppEntry or a package name.
 */
package app.tasks;

import android.content.Context;

import java.util.List;

import app.launcher.AppEntry;
import app.policy2.ResourceLoader;

public final class SideEffectTask extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private final Object scope;

    public SideEffectTask(Object first, Object second, Object third, M3.c_2 continuation, int kind) {
        this(first, second, third, null, continuation, kind);
    }

    public SideEffectTask(Object app, Context context, M3.c_2 continuation, int kind) {
        this(app, context, null, null, continuation, kind);
    }

    private SideEffectTask(Object first, Object second, Object third, Object scope, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((SideEffectTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new SideEffectTask(first, second, third, value, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            case 16: {
                f0.s_2 exitFocus = (f0.s_2) second;
                f0.s_2 continueFocus = (f0.s_2) third;
                f0.s_2.b(first != null ? continueFocus : exitFocus);
                break;
            }
            case 17: {
                o.g0_2 scrollState = (o.g0_2) first;
                List focusOrder = (List) second;
                scrollState.a.i(0);
                f0.s_2.b(focusOrder.isEmpty() ? (f0.s_2) third : (f0.s_2) focusOrder.get(0));
                break;
            }
            default: {
                String packageName = first instanceof AppEntry ? ((AppEntry) first).packageName : (String) first;
                if (packageName == null) {
                    break;
                }
                android.graphics.Bitmap icon = (android.graphics.Bitmap) new ResourceLoader((Context) second, packageName,
                        null, 0).invokeSuspend(H3.n_2.a);
                if (icon != null) {
                    ((O.a0_2) scope).setValue(new h0.g_2(icon));
                }
                break;
            }
        }
        return H3.n_2.a;
    }
}
