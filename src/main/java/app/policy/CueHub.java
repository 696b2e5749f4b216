/*
 * Holds one shared static cue channel; emit hands each CueEvent to it, and cueFlow wraps it for
 * readers.
 */
package app.policy;

import X3.j_2;

public abstract class CueHub {
   public static final k4.x_2 cues;
   public static final k4.s_2 cueFlow;

   static {
      cues = k4.y_2.a(8, 1, j4.a_2.DROP_OLDEST);
      cueFlow = new k4.s_2(cues);
   }

   public static void emit(CueEvent cue) {
      j_2.e("cue", cue);
      cues.q(cue);
   }
}
