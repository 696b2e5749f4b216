/*
 * Stand-in for KeyframesSpec.KeyframesSpecConfig under its minified name: a is the duration.
 */
package m;

public class G_2 {
    public int a = 300;

    /** value at timeStamp */
    public Object a(float value, int timeStamp) {
        return null;
    }
}
