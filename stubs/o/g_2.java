/*
 * Stand-in for Compose's clickable node (AbstractClickableNode) under its minified name: I holds
 * the press interaction in progress; K0 (delayPressInteraction) tells whether a press waits
 * before it shows, which only a scrolling container asks for; the View stand-in has none.
 */
package o;

public class g_2 {
    public s.i_2 I;
}
