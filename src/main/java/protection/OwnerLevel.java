/*
 * How strongly this launcher holds the device against removal: as device owner, as profile owner,
 * only as an active device admin, or not at all. The owner status card names each level in this
 * order.
 */
package protection;

public enum OwnerLevel {
    DEVICE_OWNER,
    PROFILE_OWNER,
    ADMIN,
    NONE,
}
