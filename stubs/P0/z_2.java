/*
 * Stand-in for VisualTransformation's companion under its minified name: a is
 * VisualTransformation.None, which shows the text unchanged.
 */
package P0;

public final class z_2 {
    public static final I1.e_2 a = new I1.e_2() {
        @Override
        public String toString() {
            return "VisualTransformation.None";
        }
    };
}
