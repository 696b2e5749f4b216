/*
 * Stand-in for media3's frame-release owner under its minified name.
 */
package c0;

public class c_2 {
}
