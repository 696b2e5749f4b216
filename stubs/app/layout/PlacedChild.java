/*
 * Stand-in for Compose's Placeable under the name the home screen's layout lambdas use (x0.X_2
 * implements it).
 */
package app.layout;

public interface PlacedChild {
}
