/*
 * Stand-in for Compose foundation's legacy platform text input node under its minified package:
 * z holds the layout coordinates (x0.v_2) of the text field it serves, null until it is placed.
 */
package L;

public class LegacyPlatformTextInputNode {
    public final O.i0_2<Object> z = new O.i0_2<>(null);
}
