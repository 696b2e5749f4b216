/*
 * Adapts MainScreenKt.ShowDetailRow to a two-argument composable callback by capturing its six
 * display values. The incoming changed argument is unboxed and discarded, and O.b_2.I(1) supplies
 * the value passed on. The constructor's changed parameter is not stored.
 */
package app.quiz3;

public final class CloudSetupContent implements W3.e_2 {
   public final String title;
   public final String subtitle;
   public final long $tint;
   public final String $icon;
   public final long $detailTint;
   public final String $detail;

   public CloudSetupContent(String title, String subtitle, long tint, String icon, long detailTint, String detail, int changed) {
      this.title = title;
      this.subtitle = subtitle;
      this.$tint = tint;
      this.$icon = icon;
      this.$detailTint = detailTint;
      this.$detail = detail;
   }

   @Override
   public final Object f(Object composerArg, Object changedArg) {
      O.s_2 composer = (O.s_2)composerArg;
      ((Integer)changedArg).intValue();
      int changed = O.b_2.I(1);
      MainScreenKt.ShowDetailRow(this.title, this.subtitle, this.$tint, this.$icon, this.$detailTint, this.$detail, composer, changed);
      return H3.n_2.a;
   }
}
