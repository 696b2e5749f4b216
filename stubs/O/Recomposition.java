/*
 * Part of the Compose stand-in: the composition of one host View. It runs the content through the
 * composer inside the real runtime's Snapshot.observe, so every state the content reads is
 * recorded; an apply observer (Snapshot.registerApplyObserver) schedules a new pass on the main
 * thread when one of them changes, and a global write observer sends the apply notifications for
 * writes made outside a snapshot, as Compose's GlobalSnapshotManager does.
 */
package O;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.Unit;

public final class Recomposition {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean globalWatch;
    private static boolean notifyPosted;

    public final s_2 composer;
    /** The BackHandlers registered in this composition, outermost first. */
    public final ArrayList<Object> backHandlers = new ArrayList<>();
    private final z0.k_2 rootNode;
    private final ViewGroup host;
    private Object content;
    private final Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    private ObserverHandle applyHandle;
    private boolean scheduled;
    private boolean composing;
    private boolean disposed;
    private int passes;
    private final kotlinx.coroutines.CoroutineScope scope = Coroutines.newScope();
    /**
     * The Application this composition's View belongs to, and the newest one composed: a process
     * has one Application, so a composition of an earlier one (a finished Robolectric test's, whose
     * receivers and services are gone) just stops, as it would have with its process.
     */
    private final Object application;
    private static Object latestApplication;

    public Recomposition(ViewGroup host) {
        this.host = host;
        this.application = latestApplication = host.getContext().getApplicationContext();
        this.rootNode = z0.k_2.root(host);
        this.composer = new s_2(host.getContext(), this);
        // A pending notification left by an earlier main looper (a finished test's) never runs;
        // a new composition starts without waiting for it.
        notifyPosted = false;
        watchGlobalWrites();
        applyHandle = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
            for (Object o : changed) {
                if (reads.contains(o)) {
                    schedule();
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    /** Writes to states outside a snapshot reach the apply observers once notifications are sent. */
    private static void watchGlobalWrites() {
        if (globalWatch) {
            return;
        }
        globalWatch = true;
        Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (!notifyPosted) {
                notifyPosted = true;
                MAIN.post(() -> {
                    notifyPosted = false;
                    Snapshot.Companion.sendApplyNotifications();
                });
            }
            return Unit.INSTANCE;
        });
    }

    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    public void schedule() {
        if (scheduled || disposed) {
            return;
        }
        scheduled = true;
        MAIN.post(() -> {
            scheduled = false;
            compose();
        });
    }

    /** One pass: re-runs the whole content. */
    public void compose() {
        if (!disposed && application != latestApplication) {
            disposed = true;
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
            applyHandle.dispose();
        }
        if (disposed || content == null) {
            return;
        }
        if (composing) {
            schedule();
            return;
        }
        composing = true;
        reads.clear();
        try {
            composer.beginPass(rootNode);
            Snapshot.Companion.observe(state -> {
                reads.add(state);
                return Unit.INSTANCE;
            }, null, () -> {
                Fn.call(content, composer, 1);
                return Unit.INSTANCE;
            });
            composer.endPass();
        } finally {
            composing = false;
        }
        ArrayList<Runnable> work = new ArrayList<>(composer.afterPass);
        composer.afterPass.clear();
        for (Runnable r : work) {
            r.run();
        }
        // States made during the pass count as initialized, so later writes are reported.
        Snapshot.Companion.notifyObjectsInitialized();
        Snapshot.Companion.sendApplyNotifications();
        passes++;
    }

    /** The scope that the composition's effects run in. */
    public kotlinx.coroutines.CoroutineScope scope() {
        return scope;
    }

    public void dispose() {
        disposed = true;
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        if (applyHandle != null) {
            applyHandle.dispose();
        }
        for (s_2.Group g : composer.root.children) {
            composer.forget(g);
        }
        composer.root.children.clear();
    }

    /** The View the content is composed into. */
    public ViewGroup host() {
        return host;
    }

    /** Runs every pending pass and main-thread task that this composition scheduled. */
    public static Handler mainHandler() {
        return MAIN;
    }
}
