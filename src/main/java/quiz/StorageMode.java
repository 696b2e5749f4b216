/*
 * Declares four storage-mode constants, with no fields or methods of their own.
 */
package quiz;

public enum StorageMode {
    CLOUD,
    LOCAL,
    CLOUD_SNAPSHOT,
    LOCAL_MIGRATED
}
