/*
 * Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig under its minified name: a is its
 * metadata loader.
 */
package q1;

public class q_2 {
    public p_2 a;
}
