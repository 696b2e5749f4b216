/*
 * The link to a jamdeo (Hisense) TV's native source manager, which the vendor input listing reads
 * through reflection. TaskDispatcher kind 25 fills sourceManager and counts readyLatch down once
 * the manager is connected or the attempt failed (sourceManager left null).
 */
package app.diagnostics;

import java.util.concurrent.CountDownLatch;

public final class TvSourceConnector {
    public volatile Object sourceManager;
    public final CountDownLatch readyLatch = new CountDownLatch(1);
}
