/*
 * Reading MARKER, always 0, runs the static block, since MARKER is assigned there rather than
 * being a compile-time constant. Each object the block builds, including the Asia/Shanghai zone
 * lookup, goes out of scope when the block ends.
 */
package app.policy5;

import j$.time.ZoneId;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Static initialisation: creates a coroutine scope, a channel, two locks, a map
 * and a counter; none of the instances is retained.
 */
public abstract class AppInit {
    public static final int MARKER;

    static {
        MARKER = 0;
        ZoneId.of("Asia/Shanghai");
        h4.t0_2 supervisorJob = h4.z_2.b();
        o4.e_2 dispatcher = h4.J_2.a;
        h4.z_2.a(i3.r.e0(supervisorJob, o4.d_2.k));
        j4.j_2.a(-1, 6, null);
        q4.d_2.a();
        q4.d_2.a();
        new ConcurrentHashMap<>();
        new AtomicLong(0L);
    }
}
