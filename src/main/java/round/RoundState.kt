/*
 * A round in progress: the answers given so far (right or wrong) and whether the round was
 * played to its end.
 */
package round

class RoundState {
    @JvmField val answers = ArrayList<Boolean>()
    @JvmField var finished = false
}
