/*
 * Stand-in for media3's MediaSourceEventListener under its minified name: a receives an event for
 * a window and period.
 */
package O1;

public interface w_2 {
    void a(Integer windowIndex, A_2 periodId);
}
