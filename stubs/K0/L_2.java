/*
 * Stand-in for TextLayoutResult under its minified name: c is the measured size (width in the
 * high 32 bits, height in the low).
 */
package K0;

public class L_2 {
    public long c;
}
