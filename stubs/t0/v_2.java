/*
 * Stand-in for Compose's PointerInputScope under its minified name: the scope a pointerInput
 * handler runs in. The stand-in drives screens by keys and clicks; no pointer handler is run.
 */
package t0;

public interface v_2 {
}
