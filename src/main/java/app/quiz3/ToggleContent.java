/*
 * Forwards four stored values to ToggleRow.render, together with the composer given to f and a
 * flags value derived from zoomSupportState.
 */
package app.quiz3;

public final class ToggleContent implements W3.e_2 {
    public final int variant;
    public final boolean stateRecordingStartTime;
    public final a0.p_2 stateZoomLevel;
    public final boolean stateZoomSliderMode;
    public final W3.a_2 zoomEnabled;
    public final int zoomSupportState;

    /**
     * variant is the last constructor parameter, even though it is assigned first. Callers must
     * pass it after zoomSupportState.
     */
    public ToggleContent(boolean stateRecordingStartTime, a0.p_2 stateZoomLevel, boolean stateZoomSliderMode,
            W3.a_2 zoomEnabled, int zoomSupportState, int variant) {
        this.variant = variant;
        this.stateRecordingStartTime = stateRecordingStartTime;
        this.stateZoomLevel = stateZoomLevel;
        this.stateZoomSliderMode = stateZoomSliderMode;
        this.zoomEnabled = zoomEnabled;
        this.zoomSupportState = zoomSupportState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Case 0 and the default branch make the same call, so the rendered row is the same for
        // every variant value.
        switch (this.variant) {
            case 0:
                {
                    O.s_2 composer = (O.s_2) obj;
                    // The low bit is set before O.b_2.I is applied. For example, zoomSupportState
                    // = 4 becomes 5.
                    int updated = O.b_2.I(this.zoomSupportState | 1);
                    ToggleRow.render(this.stateRecordingStartTime, this.stateZoomLevel, this.stateZoomSliderMode,
                            this.zoomEnabled, composer, updated);
                    break;
                }
            default:
                {
                    O.s_2 composer = (O.s_2) obj;
                    int updated = O.b_2.I(this.zoomSupportState | 1);
                    ToggleRow.render(this.stateRecordingStartTime, this.stateZoomLevel, this.stateZoomSliderMode,
                            this.zoomEnabled, composer, updated);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
