/*
 * Stand-in for a media3 video renderer message under its minified name: what the event is about.
 */
package J1;

public final class l_2 {
}
