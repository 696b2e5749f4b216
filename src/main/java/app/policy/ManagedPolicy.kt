/*
 * The cloud's app rules as the home applies them while the cloud is in charge and leaves nothing
 * to the local engine. The cloud blocks no package by name; in APPS access mode its allowlist (the
 * AllowlistPolicy that TvPolicy filters with) names the apps that may show, and otherwise the
 * rules of its remote policy do.
 */
package app.policy

import app.policy4.PolicyManager

object ManagedPolicy {
    @JvmField val blockedPackages: Set<String> = emptySet()

    fun hasAllowlist(): Boolean {
        val filter = TvPolicy.packageFilter as? AllowlistPolicy ?: return false
        return filter.isEnabled() && !filter.allValidApp
    }

    @Suppress("UNCHECKED_CAST")
    fun allowlist(): Set<String> {
        val filter = TvPolicy.packageFilter as? AllowlistPolicy ?: return emptySet()
        return (filter.allowedPackages as Set<String>) + (filter.redeemedAllowlist as Set<String>)
    }

    fun hasRules(): Boolean = TvPolicy.remoteFlow.value?.rules != null

    @JvmField val rules = Rules

    object Rules {
        fun allows(packageName: String): Boolean =
            TvPolicy.remoteFlow.value?.rules?.let { PolicyManager.listsApp(it, packageName) } ?: true
    }
}
