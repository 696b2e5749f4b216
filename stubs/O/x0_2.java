/*
 * Stand-in for the Compose Recomposer under its minified name, as its effect-job completion
 * handlers read it (SwitchLambda kind 14, ProtectionRepository kind 8): b is the state lock, c the
 * running effect job, d the cause it shut down with, q the pending-work continuation dropped on
 * shutdown, t the state flow of O.t0_2 values. The program recomposes through the real
 * runtime's snapshot observation, so nothing builds one.
 */
package O;

public final class x0_2 {
    public final Object b = new Object();
    public h4.a0_2 c;
    public Throwable d;
    public Object q;
    public k4.H_2 t;
}
