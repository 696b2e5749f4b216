/*
 * Wraps the evaluation mode of a scoring profile whose engine type is fixed; only evalMode varies,
 * so it alone decides equality.
 */
package app.quiz;

/** Scoring profile: fixed engine type 16k_en with the given evaluation mode. */
public final class EvalEngine {
    public final int evalMode;

    public EvalEngine(int evalMode) {
        this.evalMode = evalMode;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EvalEngine)) return false;
        EvalEngine that = (EvalEngine) other;
        if (evalMode != that.evalMode) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The fixed engine type contributes a constant term.
        return -2109238370 + evalMode;
    }

    @Override
    public String toString() {
        // Prints the fixed engine type next to the mode, although no field stores the engine type.
        return "Engine(engineType=16k_en, evalMode=" + evalMode + ")";
    }
}
