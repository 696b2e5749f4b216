/*
 * Stand-in for the Android desugar library's j$.util.concurrent.ConcurrentHashMap: the
 * java.util.concurrent one.
 */
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
