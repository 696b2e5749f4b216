/*
 * Stand-in for the Android desugar library's j$.util.Map: java.util.Map (its default methods
 * live in Map$_CC for the classes that implement this one).
 */
package j$.util;

public interface Map<K, V> extends java.util.Map<K, V> {
}
