/*
 * Stand-in for Compose's MutableSnapshot under its minified name: h is the set of objects whose
 * changes wait to be applied (null when none).
 */
package Y;

public class b_2 extends f_2 {
    public j.G_2 h;
}
