/*
 * Turns two-argument calls into method calls on the object held in this.j, with kind choosing the
 * call and how first and second are cast. Kinds 0 to 3 set a HomeViewModel entry's text or
 * visibility by key, and kinds 4 and 5 ask MainActivity to launch an app with its bounds. Kinds 6,
 * 7 and 9 to 11 delegate pixel scans to IconFactory.scanPixels, and kind 8 scans inline for bright
 * opaque pixels. The default branch reacts to a change between two f0.v_2 values on an o.B_2 node.
 * Each branch returns Unit.INSTANCE except the pixel scans, which return their result.
 */
package app.sync;

import C.D0_2;
import H3.Unit;
import W3.Function1;
import W3.Function2;
import X3.Intrinsics;
import android.graphics.Rect;
import android.graphics.RectF;
import app.launcher.AppEntry;
import app.launcher.IconFactory;
import app.orchard.tv.MainActivity;
import app.quiz3.d6;
import z0.f0_2;

public final class ActionLambda extends X3.h_2 implements Function2 {
    /**
     * Kinds above 11 all take the default branch.
     */
    public final int kind;

    public ActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int kind) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    String key = (String) first;
                    String text = (String) second;
                    Intrinsics.e("p0", key);
                    Intrinsics.e("p1", text);
                    ((HomeViewModel) this.j).updateEntry(key, text);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String key = (String) first;
                    // Unboxing second throws NullPointerException if the caller passes null for
                    // the flag.
                    boolean booleanValue = (Boolean) second;
                    Intrinsics.e("p0", key);
                    HomeViewModel.setAppVisible((HomeViewModel) this.j, key, booleanValue);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String key = (String) first;
                    String text = (String) second;
                    Intrinsics.e("p0", key);
                    Intrinsics.e("p1", text);
                    ((HomeViewModel) this.j).updateEntry(key, text);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String key = (String) first;
                    boolean booleanValue = (Boolean) second;
                    Intrinsics.e("p0", key);
                    HomeViewModel.setAppVisible((HomeViewModel) this.j, key, booleanValue);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AppEntry entry = (AppEntry) first;
                    g0.c_2 bounds = (g0.c_2) second;
                    Intrinsics.e("p0", entry);
                    MainActivity activity = (MainActivity) this.j;
                    boolean foreground = MainActivity.foreground;
                    // Kinds 4 and 5 are identical; bounds is forwarded unchanged along with entry.
                    activity.launchApp(entry, bounds);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AppEntry entry = (AppEntry) first;
                    g0.c_2 bounds = (g0.c_2) second;
                    Intrinsics.e("p0", entry);
                    MainActivity activity = (MainActivity) this.j;
                    boolean foreground = MainActivity.foreground;
                    activity.launchApp(entry, bounds);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    // Calling getClass on this.j throws if it is null, so a missing IconFactory
                    // fails before the static scanPixels runs; the scan result is returned as is.
                    return IconFactory.scanPixels(pixels, intValue);
                }
            case 7:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    return IconFactory.scanPixels(pixels, intValue);
                }
            case 8:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    // Bounds of the opaque, near-white pixels, relative to the icon size.
                    Rect rect = new Rect(0, 0, intValue, intValue);
                    // pixels is read row-major as a size-by-size image at index top * size + left.
                    // It must hold at least size * size entries, or the loop throws
                    // ArrayIndexOutOfBoundsException.
                    int top = rect.top;
                    int bottom = rect.bottom;
                    // maxX and maxY start at -1 and minX and minY at size, so the first qualifying
                    // pixel replaces all four; if none qualifies, maxX stays negative.
                    int maxX = -1;
                    int minX = intValue;
                    int minY = minX;
                    int maxY = -1;
                    for (; top < bottom; top++) {
                        int left = rect.left;
                        int right = rect.right;
                        for (; left < right; left++) {
                            int pixel = pixels[top * intValue + left];
                            // A pixel counts when its alpha (the top byte) exceeds 200 and its
                            // smallest colour channel does too: 0xFFF0F0F0 counts, while
                            // 0xC8FFFFFF, whose alpha is exactly 200, does not.
                            if (pixel >>> 24 > 200 && Math.min(pixel >> 16 & 0xff, Math.min(pixel >> 8 & 0xff, pixel & 0xff)) > 200) {
                                minX = Math.min(minX, left);
                                maxX = Math.max(maxX, left);
                                minY = Math.min(minY, top);
                                maxY = Math.max(maxY, top);
                            }
                        }
                    }
                    float size;
                    // Right and bottom are incremented so the box is exclusive, then every edge is
                    // divided by size. With size 4 and one bright pixel at column 2, row 1, the
                    // result is (0.5, 0.25, 0.75, 0.5). No bright pixel, or a size of 0, yields
                    // null.
                    return maxX < 0 ? null : new RectF(minX / (size = intValue), minY / size, ++maxX / size, ++maxY / size);
                }
            case 9:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    return IconFactory.scanPixels(pixels, intValue);
                }
            case 10:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    return IconFactory.scanPixels(pixels, intValue);
                }
            case 11:
                {
                    int[] pixels = (int[]) first;
                    int intValue = ((Number) second).intValue();
                    Intrinsics.e("p0", pixels);
                    ((IconFactory) this.j).getClass();
                    return IconFactory.scanPixels(pixels, intValue);
                }
            default:
                {
                    f0.v_2 previous = (f0.v_2) first;
                    f0.v_2 current = (f0.v_2) second;
                    o.B_2 node = (o.B_2) this.j;
                    // Nothing happens unless node.v is set and current.b() differs from
                    // previous.b(), so repeated equal values do not re-run any step below.
                    if (node.v) {
                        boolean focused = current.b();
                        if (focused != previous.b()) {
                            Function1 listener = node.z;
                            if (listener != null) {
                                // The listener in node.z, if present, receives the new value
                                // before any other step runs.
                                listener.invoke(focused);
                            }
                            if (focused) {
                                h4.z_2.t(node.r0(), null, new D0_2(node, null, 13), 3);
                                X3.t_2 ref = new X3.t_2();
                                z0.f_2.t(node, new d6(ref, 10, node));
                                // ref is filled, if at all, by the d6 callback passed to z0.f_2.t.
                                // When it is set, a() is called on it and it is kept in node.B;
                                // otherwise node.B becomes null.
                                y.B_2 handle = (y.B_2) ref.j;
                                if (handle != null) {
                                    handle.a();
                                } else {
                                    handle = null;
                                }
                                node.B = handle;
                                f0_2 coordinates = node.C;
                                // The observer receives node.C only when node.C exists and its
                                // M0().v is set; otherwise it is not called on this path.
                                if (coordinates != null && coordinates.M0().v) {
                                    o.C_2 observer = node.J0();
                                    if (observer != null) {
                                        observer.F0(node.C);
                                    }
                                }
                            } else {
                                // On the false path the handle kept in node.B gets b() and is
                                // dropped, and the observer is passed null.
                                y.B_2 handle = node.B;
                                if (handle != null) {
                                    handle.b();
                                }
                                node.B = null;
                                o.C_2 observer = node.J0();
                                if (observer != null) {
                                    observer.F0(null);
                                }
                            }
                            // Runs for both values, after the handle and observer updates.
                            z0.f_2.o(node);
                            s.g_2 source = node.y;
                            // Without node.y the s.b_2 bookkeeping is skipped entirely, leaving
                            // node.A untouched.
                            if (source != null) {
                                // node.A holds at most one s.b_2: any earlier one is sent to the
                                // source wrapped in s.c_2 and cleared before a new one is sent and
                                // stored.
                                if (focused) {
                                    s.b_2 focus = node.A;
                                    if (focus != null) {
                                        node.I0(source, new s.c_2(focus));
                                        node.A = null;
                                    }
                                    s.b_2 newFocus = new s.b_2();
                                    node.I0(source, newFocus);
                                    node.A = newFocus;
                                } else {
                                    // On the false path the outstanding value is sent wrapped in
                                    // s.c_2 and cleared, and no new one is sent.
                                    s.b_2 focus = node.A;
                                    if (focus != null) {
                                        node.I0(source, new s.c_2(focus));
                                        node.A = null;
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
