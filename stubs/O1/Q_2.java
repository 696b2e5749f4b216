/*
 * Stand-in for media3's progressive media period under its minified name: C takes the seek map
 * the extractor found.
 */
package O1;

public class Q_2 {
    public void C(V1.B_2 seekMap) {
    }
}
