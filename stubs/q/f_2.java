/*
 * Stand-in for Compose foundation's bring-into-view request (ContentInViewNode.Request) under its
 * minified name: a gives the bounds to bring into view (null once gone), b is the waiting caller,
 * resumed (l) when the bounds are in view.
 */
package q;

public class f_2 {
    public W3.a_2 a;
    public h4.CancellableContinuationImpl b;
}
