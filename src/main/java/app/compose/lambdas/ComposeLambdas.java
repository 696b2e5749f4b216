/*
 * Builds two W.e_2 holders once, at class load. Each wraps one ContentLambda instance with a fixed
 * integer key and false.
 */
package app.compose.lambdas;

public abstract class ComposeLambdas {
    public static final W.e_2 ACTIVE_CONTENT;
    public static final W.e_2 IDLE_CONTENT;

    static {
        ContentLambda altContent = ContentLambda.ALT_INSTANCE;
        ACTIVE_CONTENT = new W.e_2(636288403, altContent, false);
        ContentLambda defaultContent = ContentLambda.DEFAULT_INSTANCE;
        IDLE_CONTENT = new W.e_2(-1357803046, defaultContent, false);
    }
}
