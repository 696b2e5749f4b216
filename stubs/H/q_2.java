/*
 * Stand-in for Compose's selection layout under its minified name: d shows the content as it is;
 * the stand-in draws no selection handles.
 */
package H;

public final class q_2 {
    public static void d(a0.p_2 modifier, W.e_2 content, O.s_2 composer, int changed) {
        content.f(composer, (changed >> 3) & 0xe);
    }
}
