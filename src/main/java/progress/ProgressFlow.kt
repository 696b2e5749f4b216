/*
 * The progress a scored answer's card shows: a fill from 0 to 1 and whether the card is up.
 */
package progress

import kotlinx.coroutines.flow.MutableStateFlow

class ProgressFlow {
    @JvmField val progress = MutableStateFlow(0f)
    @JvmField val visible = MutableStateFlow(false)
}
