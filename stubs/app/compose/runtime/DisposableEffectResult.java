/*
 * Stand-in for DisposableEffectResult under the name some files import: dispose runs when the effect leaves.
 */
package app.compose.runtime;

public interface DisposableEffectResult {
    void dispose();
}
