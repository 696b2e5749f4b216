/*
 * Stand-in for media3's ExoPlayer under its own name: the player the app's Java code holds as
 * H1.t_2 (the stand-in player H1.H_2), which also answers to media3's own member names.
 */
package androidx.media3.exoplayer

typealias ExoPlayer = H1.t_2
