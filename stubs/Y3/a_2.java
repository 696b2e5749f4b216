/*
 * Stand-in for kotlin.jvm.internal.markers.KMappedMarker under its minified name (a marker).
 */
package Y3;

public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
