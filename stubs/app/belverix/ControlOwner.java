/*
 * Stand-in for androidx.activity.FullyDrawnReporter under the name the activity code uses: ready
 * becomes true once the activity reports it is fully drawn (under lock).
 */
package app.belverix;

import java.util.concurrent.Executor;

public class ControlOwner {
    public final Object lock = new Object();
    public boolean ready;

    public ControlOwner(Executor executor, Object reportFullyDrawn) {
    }
}
