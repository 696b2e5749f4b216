/*
 * Stand-in for media3's Consumer under its minified name.
 */
package B1;

public interface j_2 {
    void accept(Object value);
}
