/*
 * Holds thirteen values captured at construction and, each time f is called, passes all of them
 * unchanged to FamilyScreensKt.deviceTile (a member tile). It also passes the caller's composer and a
 * flags value derived from controlPanelController.
 */
package app.quiz3;

public final class PreviewContent implements W3.e_2 {
    public final String microphoneButtonRenderer;
    public final String frqIndicatorView;
    public final f0.s_2 domainUrl;
    public final W3.a_2 imageType;
    public final W3.a_2 hexColor;
    public final W3.a_2 hlColor;
    public final W3.a_2 timerSeconds;
    public final a0.p_2 audioSettings;
    public final float playerState;
    public final float inGestureSetup;
    public final boolean fontColor;
    public final W3.c_2 cornerRadius;
    /**
     * Never passed as stored: f first sets its low bit and then runs the result through O.b_2.I.
     */
    public final int controlPanelController;

    public PreviewContent(String microphoneButtonRenderer, String frqIndicatorView, f0.s_2 domainUrl,
            W3.a_2 imageType, W3.a_2 hexColor, W3.a_2 hlColor, W3.a_2 timerSeconds, a0.p_2 audioSettings,
            float playerState, float inGestureSetup, boolean fontColor, W3.c_2 cornerRadius,
            int controlPanelController) {
        this.microphoneButtonRenderer = microphoneButtonRenderer;
        this.frqIndicatorView = frqIndicatorView;
        this.domainUrl = domainUrl;
        this.imageType = imageType;
        this.hexColor = hexColor;
        this.hlColor = hlColor;
        this.timerSeconds = timerSeconds;
        this.audioSettings = audioSettings;
        this.playerState = playerState;
        this.inGestureSetup = inGestureSetup;
        this.fontColor = fontColor;
        this.cornerRadius = cornerRadius;
        this.controlPanelController = controlPanelController;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int updated = O.b_2.I(this.controlPanelController | 1);
        FamilyScreensKt.deviceTile(this.microphoneButtonRenderer, this.frqIndicatorView, this.domainUrl,
                this.imageType, this.hexColor, this.hlColor, this.timerSeconds, this.audioSettings, this.playerState,
                this.inGestureSetup, this.fontColor, this.cornerRadius, composer, updated);
        // deviceTile's own result is not used; the fixed H3.n_2.a is returned instead.
        return H3.n_2.a;
    }
}
