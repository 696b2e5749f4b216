/*
 * Stand-in for the small steps that every layout node emission repeats, under the name some panels
 * use: folding the key hash, the applier check, and setting a Row's or Column's measure policy and
 * locals (returning the key-hash setter that comes next).
 */
package support;

public final class LayoutSupport {
    public static int hashLong(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static z0.h_2 bindLayout(O.Composer composer, Object policy, O.Composer again, Object locals) {
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.e, locals);
        return z0.j_2.g;
    }

    public static z0.h_2 bindLayoutRoute(O.Composer composer, Object policy, O.Composer again, Object locals) {
        return bindLayout(composer, policy, again, locals);
    }
}
