/*
 * Stand-in for kotlin.collections.ArrayDeque under its minified name: the same as the invented
 * name collections.ArrayDeque (a list over a real kotlin ArrayDeque; k is its size).
 */
package I3;

public class m_2 extends collections.ArrayDeque {
}
