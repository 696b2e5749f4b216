/*
 * Bundles twenty-two small callbacks behind one W3.c_2 implementation. The constructor captures a
 * receiver, a kind and an argument, and a(input) switches on kind, casting those two objects and
 * the single input to the types that branch expects. Several branches register something with the
 * receiver and return a disposer (TripleDisposer, PairDisposer or KindDisposer) that is handed the
 * same objects. Others draw, post or compute and return the shared H3.n_2.a value, and two build
 * new objects from their inputs. The fields are final, so one instance always runs the same
 * branch. Callers must pass an input of the type that branch casts to, or a ClassCastException
 * follows.
 */
package app.quiz3;

import android.content.Context;
import android.view.View;

import app.belverix.LifecycleDispatcher;
import app.cleanup.KindDisposer;
import app.effects.TripleDisposer;
import app.policy4.QuizAudioFocus;
import app.tasks.PairDisposer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Several lambda bodies in one class; {@code kind} selects the body that runs. */
public final class ViewLambda implements W3.c_2 {
    /**
     * Chooses the branch in a. Values 0 to 20 each have their own branch; any other value,
     * negative ones included, falls to the default that builds a y.M_2.
     */
    public final int kind;
    /**
     * The object the branch acts on. Its required type depends on kind, for example
     * androidx.lifecycle.w_2 for kind 0 and m.g0_2 for kinds 3 to 6.
     */
    public final Object receiver;
    /**
     * Second captured value, cast per branch. Case 20 passes it on uncast, to both owner.k.i and
     * the disposer.
     */
    public final Object argument;

    /**
     * Callers pass the receiver before the kind. The receiver and argument must match the kind,
     * because a mismatch is only caught by a cast when a runs, not here.
     */
    public ViewLambda(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Copies every captured field into a local once, then runs the branch for kind. index serves
     * only as the loop counter of case 18.
     */
    @Override
    public final Object a(Object input) {
        int kind = this.kind;
        int index = 0;
        H3.n_2 unit = H3.n_2.a;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    androidx.lifecycle.w_2 owner = (androidx.lifecycle.w_2) receiver;
                    Context context = (Context) argument;
                    X3.j_2.e("$this$DisposableEffect", (O.H_2) input);
                    // flag is also handed to the observer and the disposer, so all three share the
                    // same flag.i that marks whether audio focus was acquired.
                    X3.p_2 flag = new X3.p_2();
                    LifecycleDispatcher observer = new LifecycleDispatcher(flag, 4, context);
                    owner.a(observer);
                    // The lifecycle may already be started when the observer is added.
                    if (owner.d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0 && !flag.i) {
                        // Reached for STARTED or any later state. Setting flag.i right away keeps
                        // a second pass through this check from acquiring again; if the owner is
                        // only CREATED, nothing is acquired here.
                        QuizAudioFocus.acquire(context);
                        flag.i = true;
                    }
                    // The disposer receives the owner, the observer and the flag, so the effect's
                    // teardown can reach all three; 2 selects its variant.
                    return new TripleDisposer(owner, observer, flag, 2);
                }
            case 1:
                {
                    i4.d_2 handler = (i4.d_2) receiver;
                    z1.d_2 callback = (z1.d_2) argument;
                    Throwable error = (Throwable) input;
                    // Removes a pending post of callback from handler.k. The body does the same
                    // for any Throwable input, null included.
                    handler.k.removeCallbacks(callback);
                    return unit;
                }
            case 2:
                {
                    m.E_2 spec = (m.E_2) receiver;
                    m.C_2 transition = (m.C_2) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    // transition is handed to spec.a before spec.b is set to TRUE. The returned
                    // disposer of kind 22 gets both objects.
                    spec.a.b(transition);
                    spec.b.setValue(Boolean.TRUE);
                    return new PairDisposer(spec, 22, transition);
                }
            case 3:
                {
                    h4.x_2 scope = (h4.x_2) receiver;
                    m.g0_2 state = (m.g0_2) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    // Launches m.f0_2 for state through h4.z_2.t on scope. The disposer returned
                    // holds neither scope nor state, only its kind 2.
                    h4.z_2.t(scope, null, new m.f0_2(state, null), 1);
                    return new KindDisposer(2);
                }
            case 4:
                {
                    m.g0_2 owner = (m.g0_2) receiver;
                    m.g0_2 child = (m.g0_2) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    // child joins owner.j when the effect starts, and the kind-23 disposer
                    // receives the same pair.
                    owner.j.add(child);
                    return new PairDisposer(owner, 23, child);
                }
            case 5:
                {
                    m.g0_2 owner = (m.g0_2) receiver;
                    m.b0_2 child = (m.b0_2) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    // Unlike cases 4 and 6, nothing is added up front; only the kind-24 disposer
                    // is given the owner and child.
                    return new PairDisposer(owner, 24, child);
                }
            case 6:
                {
                    m.g0_2 owner = (m.g0_2) receiver;
                    m.e0_2 child = (m.e0_2) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    // Same pattern as case 4, but child goes into owner.i and the disposer kind is
                    // 25.
                    owner.i.add(child);
                    return new PairDisposer(owner, 25, child);
                }
            case 7:
                {
                    h0.k_2 path = (h0.k_2) receiver;
                    h0.p_2 clickHandler = (h0.p_2) argument;
                    z0.J_2 drawScope = (z0.J_2) input;
                    // drawScope.a() runs before e1.b_2.r, so whatever it emits comes first. Then
                    // path is drawn with clickHandler.
                    drawScope.a();
                    e1.b_2.r(drawScope, path, clickHandler, 0.0F, null, 60);
                    return unit;
                }
            case 8:
                {
                    app.graphics.G_2 holder = (app.graphics.G_2) receiver;
                    h0.p_2 clickHandler = (h0.p_2) argument;
                    z0.J_2 drawScope = (z0.J_2) input;
                    // Same steps as case 7, except that the path is read from holder.e instead of
                    // being captured directly.
                    drawScope.a();
                    e1.b_2.r(drawScope, holder.e, clickHandler, 0.0F, null, 60);
                    return unit;
                }
            case 9:
                {
                    s.g_2 runner = (s.g_2) receiver;
                    s.f_2 task = (s.f_2) argument;
                    Throwable error = (Throwable) input;
                    // Calls runner.b(task) for any Throwable input, null included.
                    runner.b(task);
                    return unit;
                }
            case 10:
                {
                    q.a_2 runner = (q.a_2) receiver;
                    q.f_2 task = (q.f_2) argument;
                    Throwable error = (Throwable) input;
                    // Same shape as case 9, but task goes to runner.a.j.
                    runner.a.j(task);
                    return unit;
                }
            case 11:
                {
                    q.h_2 h = (q.h_2) receiver;
                    q.I_2 i = (q.I_2) argument;
                    // Combines 1.0F with the input's q.n_2.a through g0.b_2.g. The result is then
                    // split by the orientation stored in i.I.
                    long packed = g0.b_2.g(1.0F, ((q.n_2) input).a);
                    q.V_2 v = i.I;
                    T2.f_2 policyTask = q.G_2.a;
                    // Packed pair of floats: high 32 bits hold x, low 32 bits hold y.
                    float position = Float.intBitsToFloat((int) (v == q.V_2.Vertical ? packed & 0xffffffffL : packed >> 32));
                    // Example: packed 0x3F800000_40000000 yields 2.0F when v is Vertical (low
                    // bits) and 1.0F otherwise, including when v is null.
                    h.a.a.a(position);
                    return unit;
                }
            case 12:
                {
                    q.p0_2 tileInput = (q.p0_2) receiver;
                    q.q0_2 delay = (q.q0_2) argument;
                    long value = ((q.n_2) input).a;
                    // The last argument to g0.b_2.a is 1 when delay.d is Horizontal and 2 for
                    // anything else, Vertical and null included. The result goes to tileInput.a
                    // with 1.
                    tileInput.a(delay.d == q.V_2.Horizontal ? g0.b_2.a(value, 0.0F, 1) : g0.b_2.a(value, 0.0F, 2), 1);
                    return unit;
                }
            case 13:
                {
                    q.C0 state = (q.C0) receiver;
                    W3.c_2 callback = (W3.c_2) argument;
                    ((Long) input).longValue();
                    // state.e is read and zeroed before the callback runs, so the callback gets
                    // the accumulated value while state starts over. For example, e = 3.5F gives
                    // callback 3.5F and leaves e at 0.0F. A null input throws when it is unboxed.
                    float previous = state.e;
                    state.e = 0.0F;
                    callback.a(previous);
                    return unit;
                }
            case 14:
                {
                    u.Q_2 source = (u.Q_2) receiver;
                    x0.X_2 path = (x0.X_2) argument;
                    x0.W_2 scope = (x0.W_2) input;
                    // source.y picks x0.W_2.j or scope.g. Both convert source.w and source.x
                    // through R2.p_2.c against scope, and scope.g also gets 0.0F.
                    if (source.y) {
                        float w = source.w;
                        // getClass makes a null scope throw before anything is converted or drawn.
                        scope.getClass();
                        x0.W_2.j(scope, path, R2.p_2.c(w, scope), R2.p_2.c(source.x, scope));
                    } else {
                        float w = source.w;
                        scope.getClass();
                        scope.g(path, R2.p_2.c(w, scope), R2.p_2.c(source.x, scope), 0.0F);
                    }
                    return unit;
                }
            case 15:
                {
                    u.S_2 s = (u.S_2) receiver;
                    x0.X_2 path = (x0.X_2) argument;
                    x0.W_2 scope = (x0.W_2) input;
                    // The W0.j_2 value packs two ints. The high 32 bits become the first
                    // coordinate and the low 32 bits the second, so 0x00000005_00000007 gives 5
                    // and 7.
                    long offset = ((W0.j_2) s.w.a(scope)).a;
                    // s.x picks x0.W_2.k or x0.W_2.l; only the latter also receives null and 12.
                    if (s.x) {
                        x0.W_2.k(scope, path, (int) (offset >> 32), (int) (0xffffffffL & offset));
                    } else {
                        x0.W_2.l(scope, path, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                    }
                    return unit;
                }
            case 16:
                {
                    u.T_2 source = (u.T_2) receiver;
                    x0.X_2 path = (x0.X_2) argument;
                    x0.W_2 scope = (x0.W_2) input;
                    // Identical to case 14, except that the branch is chosen by source.A.
                    if (source.A) {
                        float w = source.w;
                        scope.getClass();
                        x0.W_2.j(scope, path, R2.p_2.c(w, scope), R2.p_2.c(source.x, scope));
                    } else {
                        float w = source.w;
                        scope.getClass();
                        scope.g(path, R2.p_2.c(w, scope), R2.p_2.c(source.x, scope), 0.0F);
                    }
                    return unit;
                }
            case 17:
                {
                    u.h0_2 holder = (u.h0_2) receiver;
                    View view = (View) argument;
                    O.H_2 effectScope = (O.H_2) input;
                    u.I_2 listener = holder.t;
                    // Listeners are installed only for the first user of the view.
                    if (holder.s == 0) {
                        int flags = l1.p_2.a;
                        // The inset listener goes in first. If the view is already attached,
                        // requestApplyInsets asks for insets to be dispatched now instead of
                        // waiting for the next attach, and the attach-state listener covers
                        // attaches that happen later.
                        l1.k_2.c(view, listener);
                        if (view.isAttachedToWindow()) {
                            view.requestApplyInsets();
                        }
                        view.addOnAttachStateChangeListener(listener);
                        l1.p_2.b(view, listener);
                    }
                    // holder.s counts users and rises on every call. A second effect sharing the
                    // holder sees 1 and skips registration. The kind-26 disposer gets holder and
                    // view.
                    holder.s++;
                    return new PairDisposer(holder, 26, view);
                }
            case 18:
                {
                    x.r range = (x.r) receiver;
                    x.l_2 l = (x.l_2) argument;
                    // range.b turns the Integer input into a j1.k_2 whose a is the first id and
                    // whose b lists the items. Each item becomes a pair of its id and a W0.a_2
                    // built from l.a(offset, count).
                    j1.k_2 result = range.b((Integer) input);
                    int start = result.a;
                    List items;
                    ArrayList list = new ArrayList<>((items = result.b).size());
                    int size = items.size();
                    int offset = 0;
                    // Ids rise by one and offsets accumulate counts. Start 10 with counts 2 and 3
                    // gives ids 10 and 11, and calls l.a(0, 2) then l.a(2, 3). An empty item list
                    // returns an empty list.
                    for (; index < size; index++) {
                        int count = (int) ((x.b_2) items.get(index)).a;
                        Integer id = start;
                        long position = l.a(offset, count);
                        W0.a_2 wrapper = new W0.a_2(position);
                        list.add(new H3.g_2(id, wrapper));
                        start++;
                        offset += count;
                    }
                    return list;
                }
            case 19:
                {
                    x.l_2 l = (x.l_2) receiver;
                    x.k_2 k = (x.k_2) argument;
                    int intValue = (Integer) input;
                    x.r range = l.e;
                    int offset = range.i;
                    // The same count sizes both l.a(0, count) and the fourth argument of k.m, so
                    // the two always agree.
                    int count = range.e(intValue);
                    return k.m(intValue, l.a(0, count), 0, count, k.d);
                }
            case 20:
                {
                    y.M_2 owner = (y.M_2) receiver;
                    O.H_2 effectScope = (O.H_2) input;
                    // argument reaches owner.k.i uncast. The kind-27 disposer holds the same owner
                    // and argument.
                    owner.k.i(argument);
                    return new PairDisposer(owner, 27, argument);
                }
            default:
                {
                    // Reached for kind 21 and any other kind outside 0 to 20. A non-Map input
                    // throws ClassCastException.
                    X.g_2 source = (X.g_2) receiver;
                    X.e_2 target = (X.e_2) argument;
                    Map map = (Map) input;
                    return new y.M_2(source, map, target);
                }
        }
    }
}
