/*
 * Stand-in for media3's MediaMetricsListener under its minified name: the static methods hand one
 * platform media-metrics event to the listener (a track change, network, playback error, metrics
 * or playback state), which keeps the events it was given.
 */
package I1;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<Object> reported = new ArrayList<>();

    public static void a(i_2 listener, android.media.metrics.PlaybackErrorEvent event) {
        listener.reported.add(event);
    }

    public static void b(i_2 listener, android.media.metrics.PlaybackMetrics event) {
        listener.reported.add(event);
    }

    public static void c(i_2 listener, android.media.metrics.NetworkEvent event) {
        listener.reported.add(event);
    }

    public static void d(i_2 listener, android.media.metrics.TrackChangeEvent event) {
        listener.reported.add(event);
    }

    public static void e(i_2 listener, android.media.metrics.PlaybackStateEvent event) {
        listener.reported.add(event);
    }
}
