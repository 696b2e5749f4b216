/*
 * Stand-in for media3's Player under the invented name the app's surface and film code uses: the
 * player whose video a view shows. The player stand-in (H1.H_2) is one.
 */
package app.player;

public interface ViewSetter extends y1.L_2 {
}
