/*
 * Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue under its minified name: a
 * holds the pending requests (q.f_2), innermost last; callers take them from the end.
 */
package q;

public class a_2 {
    public final Q.e_2 a = new Q.e_2(new Object[16]);
}
