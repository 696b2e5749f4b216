/*
 * Stand-in for AnimationVector1D under its minified name.
 */
package m;

public class l_2 {
    public float a;

    public l_2(float a) {
        this.a = a;
    }
}
