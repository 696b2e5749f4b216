/*
 * Stand-in for androidx.emoji2's DefaultEmojiCompatConfig under its minified name: g looks for a
 * system emoji font provider; none is installed here, so it answers null.
 */
package j3;

public final class a_2 {
    public static q1.q_2 g(Object context) {
        return null;
    }
}
