/*
 * Stand-in for the lifecycle observer a host adds to itself when it is set up (kind 0): once the
 * host is destroyed it stops observing, so the host can be let go.
 */
package screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class HostObserver(private val host: LifecycleHost, kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) host.lifecycle.removeObserver(this)
    }
}
