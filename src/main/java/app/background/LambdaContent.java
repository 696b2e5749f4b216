/*
 * One callback class whose tag selects among effect, semantics, animation-frame, scroll and
 * measurement bodies shared by the home, launcher and list screens. Each tag casts the four
 * untyped slots to the types it needs, so creators must match slot order to the tag. Tags 6, 8 and
 * 9 run once per animation step and stop the running animation by setting its flag to false and
 * calling its cancel action. Tag 7 advances a set of animations from a frame time. Tag 10 totals
 * measured item sizes into a list and a counter.
 */
package app.background;

import android.content.Context;

import app.home.ActionTask;
import app.home.HomeScreenKt;
import app.home.TileRepository;
import app.home.TileSemanticsAction;
import app.home.VersionState;

import app.launcher.AppEntry;

import app.quiz3.ResumeObserver;

import app.sync.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LambdaContent implements W3.c_2 {
    public final int tag;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    /**
     * Always builds tag 10. The index argument is not kept in any field.
     */
    public LambdaContent(ArrayList values, X3.r sum, List items, int index, x.m_2 listState) {
        this.tag = 10;
        this.p1 = values;
        this.p2 = sum;
        this.p3 = items;
        this.p4 = listState;
    }

    public LambdaContent(Object p1, Object p2, Object p3, Object p4, int tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public final Object a(Object arg) {
        switch (tag) {
            case 0: {
                C.o0_2 state = (C.o0_2) p1;
                P0.u_2 service = (P0.u_2) p2;
                P0.t_2 value = (P0.t_2) p3;
                P0.j_2 options = (P0.j_2) p4;
                // A session is started only when state.b() is true, but a new C.U_2 is returned
                // either way.
                if (state.b()) {
                    L.g_2 buffer = state.d;
                    C.I_2 valueCallback = state.v;
                    C.I_2 actionCallback = state.w;
                    // The holder is passed to the listener before any session exists and is filled
                    // only after the session is built, so the listener sees the session through
                    // the holder once this block ends.
                    X3.t_2 sessionHolder = new X3.t_2();
                    C.p_2 listener = new C.p_2(buffer, valueCallback, sessionHolder);
                    P0.o_2 platformService = service.a;
                    platformService.e(value, options, listener, actionCallback);
                    P0.x_2 session = new P0.x_2(service, platformService);
                    service.b.set(session);
                    sessionHolder.j = session;
                    // The same session is stored in three places: the service, the listener's
                    // holder and the state.
                    state.e = session;
                }
                return new C.U_2();
            }
            case 1: {
                androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) p1;
                HomeViewModel homeViewModel = (HomeViewModel) p2;
                Context context = (Context) p3;
                O.a0_2 mutableState = (O.a0_2) p4;
                X3.j_2.e("$this$DisposableEffect", (O.H_2) arg);
                ResumeObserver resumeObserver = new ResumeObserver(homeViewModel, context, mutableState);
                // The observer is registered now, and the returned object is built from the same
                // lifecycle and observer as the effect's result.
                lifecycle.a(resumeObserver);
                return new A0.a0_2(lifecycle, 3, resumeObserver);
            }
            case 2: {
                W3.a_2 onFocused = (W3.a_2) p1;
                O.a0_2 focusedState = (O.a0_2) p2;
                O.a0_2 flagState = (O.a0_2) p3;
                O.Q0_2 jobState = (O.a0_2) p4;
                f0.v_2 focus = (f0.v_2) arg;
                X3.j_2.e("it", focus);
                if (focus.b()) {
                    ((Boolean) focusedState.getValue()).booleanValue();
                }
                // The focused state is updated before either branch runs, so onFocused already
                // sees the new value.
                focusedState.setValue(focus.b());
                if (focus.b()) {
                    onFocused.b();
                } else {
                    // Losing focus clears the flag and calls a(null) on the stored job, if one
                    // exists.
                    flagState.setValue(Boolean.FALSE);
                    h4.a0_2 job = (h4.a0_2) jobState.getValue();
                    if (job != null) {
                        job.a(null);
                    }
                }
                return H3.n_2.a;
            }
            case 3: {
                AppEntry appEntry = (AppEntry) p1;
                O.a0_2 firstState = (O.a0_2) p2;
                O.a0_2 sharedState = (O.a0_2) p3;
                O.a0_2 secondState = (O.a0_2) p4;
                H0.j_2 semantics = (H0.j_2) arg;
                X3.j_2.e("$this$semantics", semantics);
                // Sets the tile label and c(semantics, 0), then adds two custom actions. Both
                // actions share sharedState, and they differ only in their index and their own
                // state.
                H0.v_2.b(semantics, appEntry.label);
                H0.v_2.c(semantics, 0);
                TileSemanticsAction firstAction = new TileSemanticsAction(0, firstState, sharedState);
                semantics.e(H0.i_2.b, new H0.a_2(null, firstAction));
                TileSemanticsAction secondAction = new TileSemanticsAction(1, secondState, sharedState);
                semantics.e(H0.i_2.c, new H0.a_2(null, secondAction));
                return H3.n_2.a;
            }
            case 4: {
                List list = (List) p1;
                O.Q0_2 selectedState = (O.a0_2) p2;
                HashMap hashMap = (HashMap) p3;
                O.a0_2 pendingState = (O.a0_2) p4;
                // A false argument does nothing. A true one either clears the first slot, when
                // nothing is selected and the list is non-empty, or sets the pending flag, when a
                // selection exists.
                if (((Boolean) arg).booleanValue()) {
                    if (((String) selectedState.getValue()) == null) {
                        if (!list.isEmpty()) {
                            HomeScreenKt.clearFolderSlot(list, hashMap, 0);
                        }
                    } else {
                        pendingState.setValue(Boolean.TRUE);
                    }
                }
                return H3.n_2.a;
            }
            case 5: {
                TileRepository tileRepository = (TileRepository) p1;
                VersionState versionState = (VersionState) p2;
                O.a0_2 firstState = (O.a0_2) p3;
                O.a0_2 secondState = (O.a0_2) p4;
                X3.j_2.e("$this$DisposableEffect", (O.H_2) arg);
                return new ActionTask(tileRepository, versionState, firstState, secondState);
            }
            case 6: {
                m.c_2 animatable = (m.c_2) p1;
                m.k_2 targetState = (m.k_2) p2;
                W3.c_2 onUpdate = (W3.c_2) p3;
                X3.p_2 clampedFlag = (X3.p_2) p4;
                m.i_2 animationScope = (m.i_2) arg;
                m.k_2 internalState = animatable.c;
                // The scope is synced into the animatable's state first, so the bound check below
                // reads the current frame value.
                m.d_2.o(animationScope, internalState);
                O.i0_2 valueHolder = animationScope.e;
                Object bounded = animatable.d(valueHolder.getValue());
                // When the bounded value equals the frame value, the update only notifies the
                // callback. Otherwise both states take the clamped value, the callback runs, then
                // the animation is stopped and clampedFlag records the clamp.
                if (X3.j_2.a(bounded, valueHolder.getValue())) {
                    if (onUpdate != null) {
                        onUpdate.a(animatable);
                    }
                } else {
                    internalState.j.setValue(bounded);
                    targetState.j.setValue(bounded);
                    if (onUpdate != null) {
                        onUpdate.a(animatable);
                    }
                    animationScope.i.setValue(Boolean.FALSE);
                    animationScope.d.b();
                    clampedFlag.i = true;
                }
                return H3.n_2.a;
            }
            case 7: {
                O.Q0_2 frameTimeHolder = (O.a0_2) p1;
                m.E_2 animations = (m.E_2) p2;
                X3.q_2 durationScale = (X3.q_2) p3;
                h4.x_2 coroutineScope = (h4.x_2) p4;
                long longValue = ((Long) arg).longValue();
                O.Q0_2 frameTimeState = (O.Q0_2) frameTimeHolder.getValue();
                // An override frame-time state, when present, replaces the callback's time for
                // computing play time. The start time still comes from the callback's own value.
                long frameTime = frameTimeState != null ? ((Number) frameTimeState.getValue()).longValue() : longValue;
                long startTime = animations.c;
                Q.e_2 entries = animations.a;
                // The animations restart when no start time exists yet or when the duration scale
                // has changed. Every entry is marked to re-anchor its own start on the next played
                // frame.
                if (startTime == Long.MIN_VALUE || durationScale.i != m.d_2.j(coroutineScope.k())) {
                    animations.c = longValue;
                    Object[] items = entries.i;
                    int count = entries.k;
                    for (int index = 0; index < count; index++) {
                        ((m.C_2) items[index]).n = true;
                    }
                    durationScale.i = m.d_2.j(coroutineScope.k());
                }
                float scale = durationScale.i;
                // A zero scale snaps every animation to its target value and marks it to restart,
                // with no division.
                if (scale == 0.0f) {
                    Object[] items = entries.i;
                    int count = entries.k;
                    for (int index = 0; index < count; index++) {
                        m.C_2 animation = (m.C_2) items[index];
                        Object target = animation.l.c;
                        animation.k.setValue(target);
                        animation.n = true;
                    }
                } else {
                    // Play time is stretched by the scale. For example, 400 ms since the start
                    // with a scale of 2 gives a play time of 200.
                    long playTime = (long) ((frameTime - animations.c) / scale);
                    Object[] items = entries.i;
                    int count = entries.k;
                    boolean finished = true;
                    for (int index = 0; index < count; index++) {
                        m.C_2 animation = (m.C_2) items[index];
                        // Entries already finished are skipped, so they stay at their last value
                        // until a restart marks them again.
                        if (!animation.m_3) {
                            animation.p.b.setValue(Boolean.FALSE);
                            if (animation.n) {
                                animation.n = false;
                                // A freshly marked entry takes the current play time as its zero,
                                // so its elapsed time starts at 0.
                                animation.o = playTime;
                            }
                            long elapsed = playTime - animation.o;
                            Object current = animation.l.b(elapsed);
                            animation.k.setValue(current);
                            m.Y_2 spec = animation.l;
                            animation.m_3 = e1.b_2.b(spec, elapsed);
                        }
                        if (!animation.m_3) {
                            finished = false;
                        }
                    }
                    // The running flag is true while any entry is still unfinished. An empty set
                    // counts as finished and sets it to false.
                    animations.d.setValue(!finished);
                }
                return H3.n_2.a;
            }
            case 8: {
                X3.q_2 previousValue = (X3.q_2) p1;
                q.n0_2 scrollScope = (q.n0_2) p2;
                X3.q_2 velocity = (X3.q_2) p3;
                m.i_2 animationScope = (m.i_2) arg;
                // The delta is measured against the previous animated value, which is updated
                // straight after scrolling so that the next step measures only new movement.
                float delta = ((Number) animationScope.e.getValue()).floatValue() - previousValue.i;
                float consumed = scrollScope.a(delta);
                previousValue.i = ((Number) animationScope.e.getValue()).floatValue();
                velocity.i = ((Number) animationScope.a.b.a(animationScope.f)).floatValue();
                // More than half a pixel left unconsumed stops the fling. For example, a delta of
                // 10 with 9.2 consumed leaves 0.8, which stops it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.i.setValue(Boolean.FALSE);
                    animationScope.d.b();
                }
                return H3.n_2.a;
            }
            case 9: {
                X3.q_2 previousValue = (X3.q_2) p1;
                F2.b_2 dragLogic = (F2.b_2) p2;
                q.p0_2 scrollScope = (q.p0_2) p3;
                DrawLambda onDelta = (DrawLambda) p4;
                m.i_2 animationScope = (m.i_2) arg;
                O.i0_2 valueHolder = animationScope.e;
                W3.a_2 cancel = animationScope.d;
                O.i0_2 running = animationScope.i;
                float delta = ((Number) valueHolder.getValue()).floatValue() - previousValue.i;
                // When q.O_2.a accepts the delta, the previous value is left as it is and the
                // onDelta check below still runs.
                if (!q.O_2.a(delta)) {
                    float remaining = delta - dragLogic.c(scrollScope, delta);
                    if (q.O_2.a(remaining)) {
                        // The previous value advances only when the drag logic reports the
                        // remainder as accepted by q.O_2.a. Any other remainder stops the
                        // animation at once, without calling onDelta.
                        previousValue.i += delta;
                    } else {
                        running.setValue(Boolean.FALSE);
                        cancel.b();
                        return H3.n_2.a;
                    }
                }
                // onDelta receives the accumulated value, and a true result also stops the
                // animation.
                if (((Boolean) onDelta.a(Float.valueOf(previousValue.i))).booleanValue()) {
                    running.setValue(Boolean.FALSE);
                    cancel.b();
                    return H3.n_2.a;
                }
                return H3.n_2.a;
            }
            case 10: {
                List values = (List) p1;
                X3.r counter = (X3.r) p2;
                List items = (List) p3;
                x.m_2 listState = (x.m_2) p4;
                y.O_2 measured = (y.O_2) arg;
                x0.g0_2 placeables = measured.e;
                int count = placeables != null ? placeables.b() : 0;
                int total = 0;
                // Sums the placeable sizes along the list's main axis.
                for (int index = 0; index < count; index++) {
                    long packed = 0L;
                    long size;
                    // The sizes are packed with the width in the high 32 bits and the height in
                    // the low 32 bits. A vertical list sums heights and a horizontal one sums
                    // widths; for example, 300 by 40 adds 40 when vertical and 300 when
                    // horizontal.
                    if (listState.q == q.V_2.Vertical) {
                        x0.g0_2 current = measured.e;
                        if (current != null) {
                            packed = current.d(index);
                        }
                        size = 0xffffffffL & packed;
                    } else {
                        x0.g0_2 current = measured.e;
                        if (current != null) {
                            packed = current.d(index);
                        }
                        size = packed >> 32;
                    }
                    total += (int) size;
                }
                // A null values list skips recording, but the counter still advances.
                if (values != null) {
                    values.add(Integer.valueOf(total));
                }
                // The counter climbs by one per call until it reaches the item count, then holds
                // there.
                if (counter.i != items.size()) {
                    counter.i++;
                }
                return H3.n_2.a;
            }
            default: {
                y.F_2 state = (y.F_2) p1;
                y.s_2 provider = (y.s_2) p2;
                x0.i0_2 layoutState = (x0.i0_2) p3;
                y.P_2 scheduler = (y.P_2) p4;
                // A new H1.b_2 built from the provider, layout state and scheduler replaces
                // state.c before the A0.X_2 result is built around the same state.
                state.c = new H1.b_2(provider, layoutState, scheduler);
                return new A0.X_2(state, 13);
            }
        }
    }
}
