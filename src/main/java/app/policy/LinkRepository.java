/*
 * The link between this device and a remote (cloud) policy, as the parent centre reads it.
 * linkFlow says whether the cloud policy rules the device now (PolicyManager.dataSource is CLOUD)
 * and the device number that linking shows (TvPolicy's deviceNo);
 * remotePolicyFlow hands on the remote policy that the cloud link last applied (TvPolicy.remoteFlow,
 * null while none).
 */
package app.policy;

import app.policy4.PolicyManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LinkRepository {
    public static final LinkRepository INSTANCE = new LinkRepository();
    private static final MutableStateFlow<DeviceState> link = StateFlowKt.MutableStateFlow(current());

    private LinkRepository() {
    }

    public static MutableStateFlow<DeviceState> linkFlow() {
        link.setValue(current());
        return link;
    }

    public static StateFlow<RemotePolicy> remotePolicyFlow() {
        return TvPolicy.INSTANCE.getRemoteFlow();
    }

    private static DeviceState current() {
        DataSource source = PolicyManager.dataSource;
        // The code shown for linking is the device number (the pane's DeviceNumberHeader reads it).
        return new DeviceState(source, ActiveState.IDLE, OverrideSource.NONE, source == DataSource.CLOUD,
                TvPolicy.INSTANCE.getStateFlow().getValue().deviceNo);
    }
}
