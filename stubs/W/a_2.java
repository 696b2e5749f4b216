/*
 * Stand-in for an atomicfu AtomicInt under its minified name: the real AtomicInteger.
 */
package W;

public final class a_2 extends java.util.concurrent.atomic.AtomicInteger {
    public a_2(int value) {
        super(value);
    }
}
