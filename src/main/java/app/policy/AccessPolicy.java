/*
 * Implementations answer per package-name string; the interface defines no default methods.
 */
package app.policy;

/**
 * 最小策略接口：是否启用 + 某包是否被允许。
 */
public interface AccessPolicy {
    boolean isEnabled();
    boolean isPackageAllowed(String packageName);
}
