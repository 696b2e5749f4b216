/*
 * Backs the dynamic proxy registered as the vendor's IManagerStateListener: any state callback
 * from the source manager means it has connected, so the connector's readyLatch is counted down.
 * The Object methods answer for the proxy itself.
 */
package app.diagnostics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ManagerStateProxy implements InvocationHandler {
    public final TvSourceConnector connector;

    public ManagerStateProxy(TvSourceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return args != null && args.length == 1 && proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ManagerStateProxy";
            default:
                connector.readyLatch.countDown();
                return null;
        }
    }
}
