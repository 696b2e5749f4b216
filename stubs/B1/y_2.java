/*
 * Stand-in for media3's NetworkTypeObserver under its minified name: c takes the network type
 * code its receiver worked out (0 unknown, 1 offline, 2 wifi, 3..5 2G..4G, 6 cellular unknown, 7
 * ethernet, 8 other, 9 5G); nothing reads it back here.
 */
package B1;

public final class y_2 {
    public void c(int type) {
    }
}
