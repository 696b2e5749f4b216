/*
 * Free storage of the app's data partition and the memory the system reports, in bytes; lowMemory
 * is the system's own low-memory flag.
 */
package app.diagnostics;

public final class DeviceStatus {
    public final long storageFree;
    public final long storageTotal;
    public final long memoryAvailable;
    public final long memoryTotal;
    public final boolean lowMemory;

    public DeviceStatus(long storageFree, long storageTotal, long memoryAvailable, long memoryTotal, boolean lowMemory) {
        this.storageFree = storageFree;
        this.storageTotal = storageTotal;
        this.memoryAvailable = memoryAvailable;
        this.memoryTotal = memoryTotal;
        this.lowMemory = lowMemory;
    }

    @Override
    public String toString() {
        return "DeviceStatus(storageFree=" + storageFree + ", storageTotal=" + storageTotal + ", memoryAvailable="
                + memoryAvailable + ", memoryTotal=" + memoryTotal + ", lowMemory=" + lowMemory + ")";
    }
}
