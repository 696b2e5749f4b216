/*
 * Names the provisioning stages; ordinals follow declaration order, starting at OFF.
 */
package app.quiz3;

public enum ProvisioningState {
    OFF,
    LOCAL,
    BIND,
    MIGRATION,
    WAIT_CONFIG,
    SUMMARY,
    PARENT_WEB_QR;

    ProvisioningState() {}
}
