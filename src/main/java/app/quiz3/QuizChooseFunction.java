/*
 * Moves the selected level by a signed step through levels and stores the new id in
 * selectedIdState. The current position is the index of the first level whose id equals the stored
 * id, or defaultIndex when none match. The step is added, and only if the result lies in range is
 * the id at that position selected and the error and status states cleared.
 */
package app.quiz3;

import java.util.Iterator;
import java.util.List;

import app.quiz.LevelState;

public final class QuizChooseFunction extends X3.h_2 implements W3.c_2 {
   public final List levels;
   public final int defaultIndex;
   public final O.a0_2 selectedIdState;
   public final O.a0_2 errorState;
   public final O.a0_2 statusState;

   public QuizChooseFunction(int defaultIndex, O.a0_2 selectedIdState, O.a0_2 errorState, O.a0_2 statusState, List levels) {
      super(1, X3.i_2.class, "choose", "QuizCloudSetupScreen$choose$241(Ljava/util/List;ILandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;I)V", 0);
      this.levels = levels;
      this.defaultIndex = defaultIndex;
      this.selectedIdState = selectedIdState;
      this.errorState = errorState;
      this.statusState = statusState;
   }

   @Override
   public final Object a(Object arg) {
      int step = ((Number)arg).intValue();
      List levels = this.levels;
      Iterator iterator = levels.iterator();
      int index = 0;
      O.a0_2 selectedIdState;

      while(true) {
         boolean hasNext = iterator.hasNext();
         selectedIdState = this.selectedIdState;
         if (!hasNext) {
            index = -1;
            break;
         }

         if (X3.j_2.a(((LevelState)iterator.next()).id, (String)selectedIdState.getValue())) {
            break;
         }

         ++index;
      }

      Integer found = index;
      if (index < 0) {
         found = null;
      }

      // Falls back to the default position when the selected id is not in the list
      int target = (found != null ? found.intValue() : this.defaultIndex) + step;
      // Out-of-range targets are ignored: with three levels, the selection at index 2 and a step
      // of 1, the target is 3 and nothing changes.
      if (target >= 0 && target < levels.size()) {
         selectedIdState.setValue(((LevelState)levels.get(target)).id);
         this.errorState.setValue(null);
         this.statusState.setValue(null);
      }

      return H3.n_2.a;
   }
}
