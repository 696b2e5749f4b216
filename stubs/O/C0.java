/*
 * Stand-in for the Compose slot reader (androidx.compose.runtime.SlotReader) under its minified
 * name: what the composer reads remembered slots through (composer field G). The stand-in
 * composer keeps its slots in its own group tree, so the reader carries nothing yet.
 */
package O;

public class C0 {
}
