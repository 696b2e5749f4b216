package app.quiz3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.orchard.tv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParentCentreTest {
    static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v instanceof TextView) out.append(" '").append(((TextView) v).getText()).append("'");
        if (v.isFocusable()) out.append(" [focusable]");
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void explore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setContent((W3.e_2) (composer, changed) -> {
            MainScreenKt.ShowSettingsScreen(() -> H3.n_2.a, (O.s_2) composer, 0);
            return H3.n_2.a;
        });
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", out);
        System.out.println("DUMP\n" + out);
    }
}
