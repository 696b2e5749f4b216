/*
 * Stand-in for kotlin.ranges.IntRange under its minified name: first..last (step 1); a(value)
 * (in c4.e_2) is contains. The one-argument form is the compiled code's 1..last.
 */
package c4;

public class g_2 extends e_2 {
    public g_2(int first, int last, int step) {
        super(first, last, step);
    }

    public g_2(int last) {
        this(1, last, 1);
    }
}
