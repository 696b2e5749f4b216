/*
 * Stand-in for media3's TrackSelectionParameters.Builder under its minified name: b sets a track
 * type (1 audio, 2 video ...) disabled or enabled again.
 */
package y1;

public class T_2 {
    public final java.util.Set<Integer> disabledTrackTypes = new java.util.HashSet<>();

    public T_2 b(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }
}
