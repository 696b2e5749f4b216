/*
 * Runs one of several small actions on a single untyped payload, choosing the action by the
 * integer kind fixed at construction. Each branch casts the payload to the type it expects, so a
 * payload paired with the wrong kind fails with a ClassCastException only when invoke runs. The
 * actions read toggle state, flush pending change sets under a lock, save state into a bundle,
 * resume a waiting frame awaiter, clear cached list values, build input-method objects and toggle
 * a package in the kids-mode key set. The callable keeps no state of its own between calls; any
 * effects land on the payload or on the static holders it touches.
 */
package dispatch

import android.app.RemoteAction
import android.media.tv.TvInputInfo
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.J_2
import app.background.PreviewResult
import app.background.TextLayoutSlot
import app.belverix.ListenerSet
import app.compose.lambdas.TileCache
import app.home.ToggleStateHolder
import app.orchard.tv.guard.RevivalAccountService
import app.orchard.tv.guard.RevivalSyncService
import app.policy3.GuardSyncAdapter
import app.policy3.HomeInputResolver
import app.policy3.StubAuthenticator
import app.quiz.Credentials
import app.state2.AppKind
import app.state2.AvailabilityState
import app.launcher.AppEntry
import bundles.Bundles
import composition.ComposerState
import composition.ViewHolder
import control.GuardController
import geometry.PackedOffset
import geometry.RectBounds
import status.ActivityHolder
import input.ControlOwner
import java.util.concurrent.CancellationException
import app.kids.KidsModeState
import app.sync.PinState
import kotlin.jvm.internal.Ref
import media.MediaKind
import nodes.ListHelpers
import outcome.RoundOutcome
import positions.FloatValue
import rendering.Renderer
import round.RoundState
import rounds.RoundResults
import saving.LazyProperty
import saving.SavedStateHolder
import screens.HostObserver
import screens.LifecycleHost
import selection.ScrollTracker
import selection.SelectionState
import storage.ClosableHandle
import storage.CursorSource
import tracking.OffsetTracker
import waiting.FrameAwaiter
import waiting.FrameAwaiterImpl

// Runs one of several small actions, chosen by kind, on payload.
class DispatchCallable(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * The resolver is ignored; only the input is kept, under kind 17, so invoke later reads its
     * HDMI device info by reflection.
     */
    constructor(resolver: HomeInputResolver, input: TvInputInfo) : this(input, 17)

    /**
     * Side-effect branches return Unit, and any kind outside 0 to 28, negatives included, falls to
     * the else branch, which expects an AppEntry.
     */
    override fun invoke(): Any? {
        return when (kind) {
            28 -> {
                // A null holder yields false; otherwise the checked value is cast to Boolean and
                // fails if it holds any other type.
                val holder = payload as ToggleStateHolder?
                holder != null && holder.checkedState.value as Boolean
            }
            27 -> {
                // A null pin state or a null callback skips the call, and the branch still returns
                // Unit.
                val pinState = payload as PinState?
                pinState?.onDone?.invoke()
                Unit
            }
            26 -> {
                val listeners = payload as ListenerSet
                J_2.g(listeners)
            }
            25 -> {
                val appKind = payload as AppKind
                // The sending flag, read and set under the lock, stops a nested call from starting
                // a second flush, and the outer loop repeats for as long as drainPending reports
                // more work.
                do {
                    synchronized(appKind.lock) {
                        if (!appKind.sending) {
                            appKind.sending = true
                            try {
                                val subscriptions = appKind.subscriptions
                                val items = subscriptions.items
                                val count = subscriptions.count
                                for (index in 0 until count) {
                                    val state = items[index] as AvailabilityState
                                    val pending = state.pending
                                    val onChanged = state.onChanged
                                    val elements = pending.elements
                                    val metadata = pending.metadata
                                    // With fewer than two metadata words, lastGroup is negative,
                                    // so no slot is visited, but the set is still cleared.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // a metadata byte below 0x80 marks a filled slot; skip groups without one
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For every group before the last, the expression
                                                // gives 8 slots; at the last group, group minus
                                                // lastGroup is 0, its inverse is -1, and shifting
                                                // that right by 31 gives 1, so only 7 slots are
                                                // scanned.
                                                val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until groupSize) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Each group covers eight elements, so slot 3 of
                                                        // group 2 reads element 19.
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting right by eight bits brings the next
                                                    // slot's metadata byte into the low byte for the
                                                    // next check.
                                                    word = word shr 8
                                                }
                                                // Only the last group has a size other than 8, so
                                                // this ends the scan right after it.
                                                if (groupSize != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The pending set is emptied once its callbacks have run, so a
                                    // later drain pass sees only changes added since then.
                                    pending.clear()
                                }
                            } finally {
                                // The flag is reset even when a callback throws, so a later call
                                // can still flush.
                                appKind.sending = false
                            }
                        }
                    }
                } while (appKind.drainPending())
                Unit
            }
            24 -> payload as Credentials?
            23 -> {
                val holder = payload as SavedStateHolder
                // The registry writes into a new empty bundle created from no pairs.
                val bundle = Bundles.createBundle(*arrayOf<Pair<String, Any?>>())
                holder.registry.saveInto(bundle)
                // When the registry saved nothing, the branch returns null instead of an empty
                // bundle.
                if (bundle.isEmpty) null else bundle
            }
            22 -> {
                val property = payload as LazyProperty
                val resolver = property.resolver
                val value = property.value
                // The resolver is never called with an unset value; a null value throws instead.
                if (value == null) throw IllegalArgumentException("Value should be initialized")
                resolver.resolve(property, value)
            }
            21 -> payload as Renderer?
            20 -> {
                val tracker = payload as OffsetTracker
                val anchor = tracker.anchorState.value as FloatValue
                // two NaN halves packed in one long mark an unset position
                if (anchor.packed != 9205357640488583168L && !FloatValue.isInvalid(anchor.packed)) {
                    // Only a position that is set and not flagged invalid by FloatValue is mapped;
                    // any other position yields null.
                    tracker.mapper.mapPosition(anchor.packed)
                } else {
                    null
                }
            }
            19 -> {
                val service = payload as RevivalSyncService
                GuardSyncAdapter(service.applicationContext, false)
            }
            18 -> {
                val service = payload as RevivalAccountService
                StubAuthenticator(service)
            }
            17 -> {
                val input = payload as TvInputInfo
                // runCatching turns any failure of the lookup or the call into null, so a missing
                // method does not throw.
                runCatching { input.javaClass.getMethod("getHdmiDeviceInfo").invoke(input) }.getOrNull()
            }
            16 -> {
                val holder = payload as ViewHolder
                var joinCont: FrameAwaiter? = null
                synchronized(holder.stateLock) {
                    // The awaiter is taken while stateLock is held, before the state is checked.
                    joinCont = holder.pendingAwaiter()
                    if ((holder.state.value as ComposerState).compareTo(ComposerState.ShuttingDown) <= 0) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply { initCause(holder.shutdownCause) }
                    }
                }
                val jc = joinCont
                // The awaiter is resumed only after the synchronized block has ended, so its
                // continuation never runs while stateLock is held.
                if (jc != null) {
                    (jc as FrameAwaiterImpl).resume(Unit)
                }
                Unit
            }
            15 -> {
                val tracker = payload as ScrollTracker
                // The cached value is cleared before the three invalidations, so the next pass has
                // to compute it again; the branch always returns true.
                tracker.cachedScroll = null
                ListHelpers.invalidateContent(tracker)
                ListHelpers.invalidateLayout(tracker)
                ListHelpers.invalidateDrawing(tracker)
                true
            }
            14 -> {
                val selectionState = payload as SelectionState
                // This is the same sequence as kind 15, applied to the selection's cached value.
                selectionState.cachedSelection = null
                ListHelpers.invalidateContent(selectionState)
                ListHelpers.invalidateLayout(selectionState)
                ListHelpers.invalidateDrawing(selectionState)
                true
            }
            13 -> {
                val owner = payload as ControlOwner
                // The connection is created with fullEditor set to false.
                BaseInputConnection(owner.view, false)
            }
            12 -> {
                val holder = payload as ActivityHolder
                val view = holder.hostView as View
                val context = view.context
                val systemService = context.getSystemService("input_method")
                // The cast fails if the context returns null or an object of another type for this
                // service name.
                systemService as InputMethodManager
            }
            11 -> {
                val roundState = payload as RoundState
                // A round that is not finished yields Aborted; results are computed only for a
                // finished round.
                if (roundState.finished) RoundResults.resultOf(roundState) else RoundOutcome.Aborted
            }
            10 -> {
                val action = payload as RemoteAction
                TileCache.put(action)
                Unit
            }
            9 -> {
                val handle = payload as ClosableHandle
                handle.close()
                Unit
            }
            8 -> {
                val source = payload as CursorSource
                source.openCursor()
            }
            7 -> {
                val host = payload as LifecycleHost
                // Each call adds a new observer, so invoking this kind twice registers two
                // observers.
                host.lifecycle.addObserver(HostObserver(host, 0))
                Unit
            }
            6 -> {
                val calibratedBg = payload as Ref.IntRef
                // The counter grows by one on every call, while kind 5 only sets its flag, so
                // repeating kind 5 has no further effect.
                calibratedBg.element++
                Unit
            }
            5 -> {
                val calibratedText = payload as Ref.BooleanRef
                calibratedText.element = true
                Unit
            }
            4 -> {
                val physical = (payload as RectBounds).packedValue()
                // The packed bounds value is wrapped as a PackedOffset without being unpacked.
                PackedOffset(physical)
            }
            3 -> {
                val selection = payload as TextLayoutSlot
                selection.snapshot()
            }
            2 -> {
                val mediaKind = payload as MediaKind
                // The preview always starts with a float value of 0.
                PreviewResult(mediaKind, 0.0f)
            }
            // Kinds 1, 21 and 24 return the payload itself, cast to their type, and allow null.
            1 -> payload as GuardController?
            0 -> {
                val home = payload as AppListState
                // Only the inverse of the current checked value is passed to the listener; this
                // branch never sets checked.
                home.checkedListener.onCheckedChange(home.checked.not())
                Unit
            }
            else -> {
                val entry = payload as AppEntry
                // Present keys are removed and absent keys are added, so two calls with the same
                // entry restore the original set.
                KidsModeState.setPackages(
                    if (KidsModeState.allowedKeys().contains(entry.packageName)) {
                        KidsModeState.allowedKeys() - entry.packageName
                    } else {
                        KidsModeState.allowedKeys() + entry.packageName
                    },
                )
                Unit
            }
        }
    }
}
