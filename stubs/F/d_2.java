/*
 * Stand-in for a Compose content slot holder under its minified name: c is the content it shows,
 * d the block that runs with each content scope (a J.b_2) it is given.
 */
package F;

public final class d_2 {
    public Object c;
    public W3.c_2 d;
}
