/*
 * Stand-in for Compose's TextInputService under its minified name: a is the platform service that
 * input sessions go to, b the session open now (null when none).
 */
package P0;

import java.util.concurrent.atomic.AtomicReference;

public class u_2 {
    public o_2 a;
    public final AtomicReference<x_2> b = new AtomicReference<>(null);
}
