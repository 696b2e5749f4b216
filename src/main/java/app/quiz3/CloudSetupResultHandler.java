/*
 * Handles a CloudSetupResult from the cloud setup flow by updating ActiveSource and a group of
 * shared mutable states. Loading is switched off first, then one of three outcomes applies.
 * Success points ActiveSource at the entry's package, or at its default when there is no entry,
 * and resets the form, panel, confirmation, selection and error states. A result that needs
 * confirmation stores its message and raises the confirmation flag, and anything else records the
 * error message; when there is no entry, both of these clear ActiveSource.
 */
package app.quiz3;

import java.util.Arrays;

import app.launcher.AppEntry;
import cloud.CloudResult;
import app.quiz.ActiveSource;

public final class CloudSetupResultHandler implements W3.c_2 {
   public final AppEntry entry;
   public final int fruits;
   public final O.a0_2 loadingState;
   public final O.a0_2 formOpenState;
   public final O.a0_2 panelOpenState;
   public final O.a0_2 confirmState;
   public final O.a0_2 selectionState;
   public final O.a0_2 errorResState;
   public final O.a0_2 errorState;
   public final O.a0_2 confirmMessageState;

   public CloudSetupResultHandler(AppEntry entry, int fruits, O.a0_2 loadingState, O.a0_2 formOpenState, O.a0_2 panelOpenState, O.a0_2 confirmState, O.a0_2 selectionState, O.a0_2 errorResState, O.a0_2 errorState, O.a0_2 confirmMessageState) {
      this.entry = entry;
      this.fruits = fruits;
      this.loadingState = loadingState;
      this.formOpenState = formOpenState;
      this.panelOpenState = panelOpenState;
      this.confirmState = confirmState;
      this.selectionState = selectionState;
      this.errorResState = errorResState;
      this.errorState = errorState;
      this.confirmMessageState = confirmMessageState;
   }

   @Override
   public final Object a(Object arg) {
      CloudResult result = (CloudResult)arg;
      X3.j_2.e("result", result);
      String message = result.message;
      Boolean off = Boolean.FALSE;
      // Switching loading off before branching means every outcome leaves it false.
      this.loadingState.setValue(off);
      AppEntry entry = this.entry;
      String packageName;
      if (result.success) {
         if (entry == null) {
            ActiveSource.INSTANCE.useDefault();
         } else {
            ActiveSource.INSTANCE.setPackage(entry.packageName);
         }

         H3.g_2 fruitsField = new H3.g_2("fruits", Integer.valueOf(this.fruits));
         // Uses "inputs" as the package field when there is no entry or the entry's packageName is
         // null.
         if (entry == null || (packageName = entry.packageName) == null) {
            packageName = "inputs";
         }

         H3.g_2 packageField = new H3.g_2("package", packageName);
         // The success field set has three entries, including cloud = true; the confirmation
         // branch below builds only fruits and package.
         H3.g_2[] fields = new H3.g_2[]{fruitsField, packageField, new H3.g_2("cloud", Boolean.TRUE)};
         int level = z3.a_2.a;
         X3.j_2.e("fields", (H3.g_2[])Arrays.copyOf(fields, 3));
         this.formOpenState.setValue(off);
         ComponentsKt.setStateFlag(this.panelOpenState, false);
         this.confirmState.setValue(off);
         this.selectionState.setValue(null);
         this.errorResState.setValue(null);
         this.errorState.setValue(null);
      } else if (result.needsConfirmation) {
         if (entry == null) {
            ActiveSource.INSTANCE.clear();
         }

         this.confirmMessageState.setValue(message);
         this.formOpenState.setValue(off);
         ComponentsKt.setStateFlag(this.panelOpenState, false);
         this.loadingState.setValue(off);
         this.errorState.setValue(null);
         this.errorResState.setValue(null);
         // The confirmation flag is set last, after the form and panel are closed and both error
         // states are cleared.
         this.confirmState.setValue(Boolean.TRUE);
         H3.g_2 fruitsField = new H3.g_2("fruits", Integer.valueOf(this.fruits));
         if (entry == null || (packageName = entry.packageName) == null) {
            packageName = "inputs";
         }

         H3.g_2[] fields = new H3.g_2[]{fruitsField, new H3.g_2("package", packageName)};
         int level = z3.a_2.a;
         X3.j_2.e("fields", (H3.g_2[])Arrays.copyOf(fields, 2));
      } else {
         if (entry == null) {
            ActiveSource.INSTANCE.clear();
         }

         this.errorState.setValue(message);
         // errorResState receives resource id 2131493257 only when the message is null; a non-null
         // message leaves errorResState as it was.
         if (message == null) {
            this.errorResState.setValue(2131493257);
         }
      }

      return H3.n_2.a;
   }
}
