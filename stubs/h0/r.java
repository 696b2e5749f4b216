/*
 * Stand-in for Compose's Canvas interface under its minified name.
 */
package h0;

public interface r {
    /** save */
    void m();

    /** restore */
    void i();

    /** clipRect(left, top, right, bottom, clipOp) */
    void e(float left, float top, float right, float bottom, int clipOp);
}
