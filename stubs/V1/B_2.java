/*
 * Stand-in for media3's SeekMap under its minified name.
 */
package V1;

public interface B_2 {
}
