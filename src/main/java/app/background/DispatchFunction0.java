/*
 * Packs many small no-argument callbacks into one class. Each instance holds a kind number and two
 * captured objects, and b() switches on kind, casts receiver and argument to the types that branch
 * needs, and runs that branch's body. The three-argument constructor accepts any kind, while the
 * other two fix kind 2 and kind 7 and check their argument types at compile time. Branches range
 * from writing a state value or calling a handler to computing a packed position (kind 8),
 * visiting a hash set's full slots (kind 9) and searching a slot table for an object (kind 13).
 * Side-effect branches all return H3.n_2.a, and the rest return a computed value.
 */
package app.background;

import C.D0_2;
import C.b0_2;
import C.b1_2;
import C.y0_2;
import C3.q1_2;
import C3.t1_2;

import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;

import app.orchard.tv.guard.GuardForegroundService;

import app.home.D1_2;
import app.home.WallpaperFilm;
import app.home.m1_2;

import app.quiz3.S5;

import java.util.Collection;
import java.util.List;

/**
 * Shared lambda body; {@code kind} selects which one runs.
 */
public final class DispatchFunction0 implements W3.a_2 {
    /**
     * Branch selector read by b(). Values 0 to 28 each have their own case, and any other value
     * runs the default branch, which expects an N2.f_2 and a W3.a_2.
     */
    public final int kind;
    /**
     * First captured object, typed Object because each kind casts it differently. A receiver of
     * the wrong type for its kind fails with ClassCastException only when b() runs, not at
     * construction.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per kind like receiver. Kinds 3, 4 and 16 treat it as a W3.a_2
     * and call its b() inside the branch, so it is evaluated on every run and not when captured.
     */
    public final Object argument;

    /**
     * Fixes kind 2. The owner is not stored; only range and handler are captured.
     */
    public DispatchFunction0(b1_2 owner, K0.e_2 range, A0.p0_2 handler) {
        kind = 2;
        receiver = range;
        argument = handler;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        Z.h_2 location = null;
        // Loop counter for kind 1. Kinds 19 and 21 also read it, but only kind 1 changes it, so it
        // is still 0 there and their fallback index != 0 is false.
        int index = 0;
        switch (kind) {
            case 0:
                {
                    P0.t_2 value = (P0.t_2) receiver;
                    O.a0_2 state = (O.a0_2) argument;
                    // Writes value into state unless both checks pass: K0.O_2.b against the
                    // current value's field b, and X3.j_2.a against its field c. When both hold,
                    // the state is left untouched, so a value that differs only in other fields
                    // does not replace it. r.a creates this kind with a value rebuilt from the
                    // state's own b and c and runs it through O.b_2.k.
                    if (!K0.O_2.b(value.b, ((P0.t_2) state.getValue()).b) || !X3.j_2.a(value.c, ((P0.t_2) state.getValue()).c)) {
                        state.setValue(value);
                    }
                    return H3.n_2.a;
                }
            case 1:
                {
                    b1_2 holder = (b1_2) receiver;
                    K0.g_2 fallback = (K0.g_2) argument;
                    // A null holder returns fallback unchanged.
                    if (holder != null) {
                        Y.r transforms = holder.c;
                        K0.g_2 text;
                        // With no transforms, holder.b is kept as is. Otherwise each W3.c_2 in
                        // holder.c runs in list order on one y0_2 seeded with holder.b, and that
                        // y0_2's b after the last transform is the result.
                        if (transforms.isEmpty()) {
                            text = holder.b;
                        } else {
                            y0_2 scope = new y0_2(holder.b);
                            int size = transforms.size();
                            for (; index < size; index++) {
                                ((W3.c_2) transforms.get(index)).a(scope);
                            }
                            text = scope.b;
                        }
                        // The result is written back, so a later call starts from it and applies
                        // the whole list again on top of it.
                        holder.b = text;
                        // A null result leaves fallback as the return value, while holder.b still
                        // becomes null.
                        if (text != null) {
                            fallback = text;
                        }
                    }
                    return fallback;
                }
            case 2:
                {
                    K0.e_2 range = (K0.e_2) receiver;
                    A0.p0_2 handler = (A0.p0_2) argument;
                    K0.n_2 item = (K0.n_2) range.a;
                    // Only a K0.m_2 in range.a reaches the handler; any other item is ignored.
                    if (item instanceof K0.m_2) {
                        try {
                            // An IllegalArgumentException from handler.a is swallowed, so a
                            // rejected value still ends this branch normally with H3.n_2.a.
                            handler.a(((K0.m_2) item).a);
                        } catch (IllegalArgumentException ignored) {}
                    }
                    return H3.n_2.a;
                }
            // Evaluates the W3.a_2 in argument on every run and stores its result in the
            // receiver's field j.
            case 3:
                ((X3.t_2) receiver).j = ((W3.a_2) argument).b();
                return H3.n_2.a;
            case 4:
                {
                    // The W3.a_2 in argument is evaluated first, and its result, cast to x0.v_2,
                    // is passed to receiver.J. P.L_2.w0 of that becomes the long wrapped in
                    // W0.j_2.
                    long size = P.L_2.w0(((J.e_2) receiver).J((x0.v_2) ((W3.a_2) argument).b()));
                    return new W0.j_2(size);
                }
            case 5:
                {
                    F.d_2 owner = (F.d_2) receiver;
                    J.b_2 item = (J.b_2) argument;
                    owner.d.a(item);
                    return H3.n_2.a;
                }
            case 6:
                z1.e_2.I((Context) receiver, (TextClassification) argument);
                return H3.n_2.a;
            case 7:
                {
                    h4.x_2 scope = (h4.x_2) receiver;
                    O3.i_2 block = (O3.i_2) argument;
                    h4.z_2.t(scope, null, new D0_2((W3.c_2) block, null), 1);
                    return H3.n_2.a;
                }
            case 8:
                {
                    N.Y_2 manager = (N.Y_2) receiver;
                    // magnifierSize packs two 32-bit halves. The high half, as an int divided by 2
                    // with integer division, is the largest horizontal gap allowed between the
                    // drag x and the line's x range.
                    long magnifierSize = ((W0.l_2) ((O.a0_2) argument).getValue()).a;
                    g0.b_2 position = manager.i();
                    long result;
                    done: {
                        // Any missing input drops out of the nested ifs to the fallback result
                        // below: no position, null or empty text, no handle, no layout state or
                        // result, or no layout text.
                        if (position != null) {
                            long positionValue = position.a;
                            K0.g_2 text = manager.l();
                            if (text != null && text.j_3.length() != 0) {
                                b0_2 handle = (b0_2) manager.q.getValue();
                                int handleIndex;
                                if (handle == null) {
                                    handleIndex = -1;
                                } else {
                                    // A null handle maps to -1 and yields the fallback. Mapped
                                    // value 1 or 2 reads one half of the selection and 3 reads the
                                    // other; any other value throws F0.e_2.
                                    handleIndex = N.a0_2.$SwitchMap$C$b0_2[handle.ordinal()];
                                }
                                if (handleIndex != -1) {
                                    long selectionEdge;
                                    // Example: a selection field b of 0x0000000500000009 gives
                                    // offset 5 for mapped values 1 and 2 (selection >> 32), and
                                    // offset 9 for mapped value 3 (low 32 bits).
                                    if (handleIndex != 1 && handleIndex != 2) {
                                        if (handleIndex != 3) {
                                            throw new F0.e_2(0);
                                        }
                                        long selection = manager.m().b;
                                        int companion = K0.O_2.c;
                                        selectionEdge = selection & 0xffffffffL;
                                    } else {
                                        long selection = manager.m().b;
                                        int companion = K0.O_2.c;
                                        selectionEdge = selection >> 32;
                                    }
                                    int offset = (int) selectionEdge;
                                    SessionSnapshot state = manager.d;
                                    if (state != null) {
                                        TextLayoutHolder layoutResult = state.layoutHolder();
                                        if (layoutResult != null) {
                                            SessionSnapshot currentState = manager.d;
                                            if (currentState != null) {
                                                K0.g_2 layoutText = currentState.delegate.a;
                                                if (layoutText != null) {
                                                    offset = manager.b.mapOffset(offset);
                                                    // The offset goes to P.M_2.w with bounds 0 and the
                                                    // layout text length, and that result picks the line
                                                    // used below.
                                                    int clampedOffset = P.M_2.w(offset, 0, layoutText.j_3.length());
                                                    // The drag x is the float stored in the high 32 bits
                                                    // of layoutResult.toInner(positionValue).
                                                    float dragX = Float.intBitsToFloat((int) (layoutResult.toInner(positionValue) >> 32));
                                                    K0.L_2 textLayout = layoutResult.layoutResult;
                                                    K0.q_2 paragraphs = textLayout.b;
                                                    int line = paragraphs.d(clampedOffset);
                                                    float lineStart = textLayout.e(line);
                                                    float lineEnd = textLayout.f(line);
                                                    // Line start and end are ordered with min and max,
                                                    // so the bounds stay lower-then-upper whichever of
                                                    // e(line) and f(line) is larger.
                                                    float clampedX = P.M_2.v(dragX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                                    // Example: a high half of 100 allows a gap of 50. A
                                                    // drag at x 300 on a line spanning 20 to 240 gives
                                                    // clampedX 240 and a gap of 60, so the fallback is
                                                    // returned instead of a point. When
                                                    // W0.l_2.a(magnifierSize, 0L) holds, the gap is not
                                                    // checked.
                                                    if (W0.l_2.a(magnifierSize, 0L)
                                                            || !(Math.abs(dragX - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                        float lineTop = paragraphs.f(line);
                                                        // The vertical center is lineTop plus half the
                                                        // distance from f(line) to b(line).
                                                        float centerY = (paragraphs.b(line) - lineTop) / 2 + lineTop;
                                                        // Packs clampedX into the high 32 bits and centerY
                                                        // into the low 32 bits as raw float bits. Masking
                                                        // the low half with 0xffffffffL stops a negative int
                                                        // from sign-extending over the high half.
                                                        result = (long) Float.floatToRawIntBits(clampedX) << 32
                                                                | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                        break done;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Both coordinates NaN: no position.
                        result = 9205357640488583168L;
                    }
                    return new g0.b_2(result);
                }
            case 9:
                {
                    j.G_2 set = (j.G_2) receiver;
                    O.y_2 composer = (O.y_2) argument;
                    // elements and metadata run in parallel: slot group * 8 + i has its metadata
                    // byte in bits 8i to 8i+7 of metadata[group]. A byte below 128 marks a slot
                    // that holds an element.
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    // Nothing is visited when metadata has fewer than two words.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Visits every full slot, eight metadata bytes per word.
                        while (true) {
                            long word = metadata[group];
                            // The constant equals 0x8080808080808080 as a signed long. The test
                            // therefore only skips words where every byte has bit 7 set and bit 0
                            // clear; none of those bytes is below 128, so no element is missed.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Before the last group, group - lastGroup is negative and slots
                                // is 8; at group == lastGroup it is 7. Example: metadata of length
                                // 3 gives lastGroup 1, so group 0 scans 8 slots, group 1 scans 7,
                                // and the loop stops.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        composer.A(elements[(group << 3) + slot]);
                                    }
                                    // Moves the next slot's byte into the low 8 bits. Only those
                                    // bits are tested, so the sign extension of >>= does not
                                    // matter.
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return H3.n_2.a;
                }
            case 10:
                {
                    String text = (String) receiver;
                    q1_2 entry = (q1_2) argument;
                    List defaults = Y2.g_2.a;
                    // Passes entry.a as the second argument of Y2.g_2.g, the same call kind 11
                    // makes with a plain string.
                    return Y2.g_2.g(text, entry.a);
                }
            case 11:
                return Y2.g_2.g((String) receiver, (String) argument);
            case 12:
                // Applies the W3.c_2 in receiver to argument and returns field a of the Y2.U_2 it
                // gives.
                return ((Y2.U_2) ((W3.c_2) receiver).a((t1_2) argument)).a;
            case 13:
                {
                    // Looks for argument in the slot table of inspector.i. A match is either the
                    // object itself or an O.z0_2 whose field a is that object, both compared by
                    // identity, and the first match decides the returned collection.
                    Z.c_2 inspector = (Z.c_2) receiver;
                    Object target = argument;
                    O.s_2 composer = inspector.i;
                    O.D0_2 slotTable = composer.c;
                    // Returned unchanged when composer.C is false or no match is found.
                    Collection result = I3.w_2.i;
                    if (composer.C) {
                        O.C0 reader = slotTable.d();
                        int group = 0;
                        try {
                            int nextGroup;
                            // Groups are scanned by index from 0 up to slotTable.j, so nested
                            // groups are visited in order. A match on a group's node records
                            // (group, null) and ends the scan before that group's slots are read.
                            search: for (; group < slotTable.j; group = nextGroup) {
                                checkSlots: {
                                    if (reader.l(group)) {
                                        Object node = reader.n(group);
                                        if (node != target) {
                                            O.z0_2 remembered;
                                            if (node instanceof O.z0_2) {
                                                remembered = (O.z0_2) node;
                                            } else {
                                                remembered = null;
                                            }
                                            if ((remembered != null ? remembered.a : null) != target) {
                                                break checkSlots;
                                            }
                                        }
                                        location = new Z.h_2(group, null);
                                        break;
                                    }
                                }
                                int[] groups = reader.b;
                                int slotStart = O.F0_2.c(groups, group);
                                nextGroup = group + 1;
                                // A group's slots run from O.F0_2.c(groups, group) up to the next
                                // group's start at groups[nextGroup * 5 + 4], or up to reader.e
                                // for the last group. Example: a start of 10 and a next-group
                                // entry of 14 give 4 slots, indices 0 to 3.
                                int slotCount = (nextGroup < reader.c ? groups[nextGroup * 5 + 4] : reader.e) - slotStart;
                                int slotIndex = 0;
                                while (slotIndex < slotCount) {
                                    Object slotValue = reader.h(group, slotIndex);
                                    if (slotValue != target) {
                                        O.z0_2 remembered;
                                        if (slotValue instanceof O.z0_2) {
                                            remembered = (O.z0_2) slotValue;
                                        } else {
                                            remembered = null;
                                        }
                                        if ((remembered != null ? remembered.a : null) != target) {
                                            slotIndex++;
                                            continue;
                                        }
                                    }
                                    // A slot match records the group and slot index and leaves the
                                    // whole search.
                                    location = new Z.h_2(group, slotIndex);
                                    break search;
                                }
                            }
                        } finally {
                            // The reader is passed to c() in finally, so it is released even when
                            // the search throws.
                            reader.c();
                        }
                        if (location != null) {
                            int foundGroup = location.a;
                            Integer foundSlot = location.b;
                            // composer.C is read again before opening a second reader. When it is
                            // false, the result stays I3.w_2.i but still goes through I3.p_2.S0
                            // with composer.J().
                            if (composer.C) {
                                O.C0 locationReader = slotTable.d();
                                try {
                                    // The second reader is also released in finally.
                                    result = O0.m_2.S(locationReader, foundGroup, foundSlot);
                                } finally {
                                    locationReader.c();
                                }
                            }
                            result = I3.p_2.S0(result, composer.J());
                        }
                    }
                    return result;
                }
            case 14:
                M2.t_2.j((M2.t_2) receiver, null, ((app.diagnostics.J_2) argument).a, 1);
                return H3.n_2.a;
            case 15:
                {
                    ((W3.c_2) receiver).a(((app.diagnostics.J_2) argument).f);
                    return H3.n_2.a;
                }
            case 16:
                {
                    Context context = (Context) receiver;
                    W3.a_2 onDone = (W3.a_2) argument;
                    boolean running = GuardForegroundService.running;
                    // onDone.b() runs only after GuardForegroundService.start(context) returns; if
                    // that call throws, onDone is not run.
                    GuardForegroundService.start(context);
                    onDone.b();
                    return H3.n_2.a;
                }
            case 17:
                z1.e_2.D((Context) receiver, (Intent) argument);
                return H3.n_2.a;
            case 18:
                {
                    ((W3.c_2) receiver).a(((R2.l_2) (R2.n_2) argument).a);
                    return H3.n_2.a;
                }
            case 19:
                {
                    O.Q0_2 firstValue = (O.Q0_2) receiver;
                    O.Q0_2 secondValue = (O.Q0_2) argument;
                    // Returns true only when both values exceed 0.01, and false otherwise because
                    // index is 0. Example: 0.5 and 0.005 give false.
                    return ((Number) firstValue.getValue()).floatValue() > 0.01F && ((Number) secondValue.getValue()).floatValue() > 0.01F
                            ? true : index != 0;
                }
            case 20:
                {
                    N2.f_2 item = (N2.f_2) receiver;
                    O.Q0_2 dragKey = (O.a0_2) argument;
                    // Builds a text message from item.a and the current dragKey value. The value
                    // is cast to String, so a non-string value throws ClassCastException.
                    return "home move ignored key=" + item.a + " dragKey=" + (String) dragKey.getValue();
                }
            case 21:
                {
                    O.E_2 firstState = (O.E_2) receiver;
                    O.Q0_2 secondState = (O.a0_2) argument;
                    // True when either state holds true, and false otherwise because index is 0.
                    // The second state is read only when the first is false, and a null value read
                    // here throws on unboxing.
                    return ((Boolean) firstState.getValue()).booleanValue() || ((Boolean) secondState.getValue()).booleanValue() ? true
                            : index != 0;
                }
            case 22:
                m1_2.f((M2.t_2) receiver, (M2.P_2) argument);
                return H3.n_2.a;
            case 23:
                {
                    Context context = (Context) receiver;
                    O.Q0_2 flag = (O.a0_2) argument;
                    int defaultValue = WallpaperFilm.failCount;
                    // Returns a boxed Long: 10000 when flag is true, else 15000 when
                    // WallpaperFilm.stuck(context) holds, else 4000.
                    return ((Boolean) flag.getValue()).booleanValue() ? 10000L : WallpaperFilm.INSTANCE.stuck(context) ? 15000L : 4000L;
                }
            case 24:
                {
                    ((W3.e_2) receiver).f(((N2.f_2) argument).a, null);
                    return H3.n_2.a;
                }
            case 25:
                {
                    ((W3.c_2) receiver).a(((N2.k_2) argument).a);
                    return H3.n_2.a;
                }
            case 26:
                {
                    N2.f_2 item = (N2.f_2) receiver;
                    String key = (String) argument;
                    // Returns 0.0F when X3.j_2.a(item.a, key) holds and 1.0F otherwise.
                    return X3.j_2.a(item.a, key) ? 0.0F : 1.0F;
                }
            case 27:
                return ((X3.t_2) receiver).b((String) argument);
            case 28:
                {
                    h4.x_2 scope = (h4.x_2) receiver;
                    O.a0_2 state = (O.a0_2) argument;
                    // The state is cleared to null before the D1_2 built on it is handed to
                    // h4.z_2.t, so it is already null when that D1_2 is created.
                    state.setValue(null);
                    h4.z_2.t(scope, null, new D1_2(state, null, 2), 3);
                    return H3.n_2.a;
                }
            default:
                {
                    N2.f_2 item = (N2.f_2) receiver;
                    W3.a_2 onMissing = (W3.a_2) argument;
                    // Only a null item passes onMissing to S5.f; a non-null item does nothing.
                    if (item == null) {
                        S5.f(onMissing);
                    }
                    return H3.n_2.a;
                }
        }
    }

    /**
     * Fixes kind 7. block is stored as O3.i_2 and cast back to W3.c_2 to build the D0_2 when b()
     * runs.
     */
    public DispatchFunction0(h4.x_2 scope, W3.c_2 block) {
        kind = 7;
        receiver = scope;
        argument = (O3.i_2) block;
    }

    /**
     * General constructor: any kind value is accepted, and receiver and argument must fit the
     * casts of that kind's branch.
     */
    public DispatchFunction0(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
