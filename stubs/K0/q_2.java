/*
 * Stand-in for Compose's MultiParagraph under its minified name: the lines of a laid-out text.
 * There is no layout engine here (a TextView lays the text out), so the text is one line from
 * the top to height (the line's bottom).
 */
package K0;

public class q_2 {
    public float height;

    /** getLineForOffset */
    public int d(int offset) {
        return 0;
    }

    /** getLineTop */
    public float f(int line) {
        return 0f;
    }

    /** getLineBottom */
    public float b(int line) {
        return height;
    }
}
