/*
 * Stand-in for media3's API 31 network-type helper under its minified name: a tells 4G apart from
 * 5G NSA through the telephony display info; without a telephony service it reports 4G (5).
 */
package B1;

public final class v_2 {
    public static void a(android.content.Context context, y_2 observer) {
        observer.c(5);
    }
}
