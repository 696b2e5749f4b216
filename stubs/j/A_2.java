/*
 * Stand-in for androidx.collection.MutableObjectIntMap under its minified name: a map from
 * objects to ints (a scope's reads, each with the token of the pass that read it).
 */
package j;

public class A_2 extends java.util.HashMap<Object, Integer> {
}
