/*
 * Stand-in for a media3 state-update function under its minified name.
 */
package H1;

public interface x_2 {
    Object apply(Object current);
}
