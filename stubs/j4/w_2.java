/*
 * Stand-in for kotlinx.coroutines.channels.SendChannel under its minified name: a real channel
 * (as ChannelKt.Channel makes it) under the minified type; v(element) is trySend.
 */
package j4;

import kotlinx.coroutines.channels.Channel;

public final class w_2 {
    public final Channel<Object> channel;

    @SuppressWarnings("unchecked")
    public w_2(Object channel) {
        this.channel = (Channel<Object>) channel;
    }

    /** trySend */
    public boolean v(Object element) {
        return kbridge.Channels.trySend(channel, element);
    }
}
