/*
 * Stand-in for androidx.collection.MutableIntObjectMap under its minified name: an int-keyed map.
 * The composer holds one for its provider updates; callers only save and restore it.
 */
package j;

public class v_2 extends java.util.HashMap<Integer, Object> {
}
