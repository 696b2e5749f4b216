/*
 * Stand-in for Compose's InfiniteTransition.TransitionAnimationState under the name
 * StateActionCallback uses: one animated value of an infinite transition (state). startValue and
 * endValue are its bounds, animation the animation between them; finished and needsUpdate make it
 * start again on the next frame.
 */
package app.animation;

public class Wire {
    public m.E_2 state;
    public Float startValue;
    public Float endValue;
    public ScreenScope animation;
    public boolean finished;
    public boolean needsUpdate;
}
