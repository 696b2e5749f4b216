package app.quiz3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.orchard.tv.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class R7gScratchTest {
    static void dump(View v, String indent, StringBuilder sb) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        sb.append(indent).append(v.getClass().getSimpleName()).append(v.hasOnClickListeners() ? " [click]" : "").append(t).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
        }
    }
    static String dump(MainActivity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        return sb.toString();
    }
    @Test
    public void scratch() throws Exception {
        MainActivity a = ParentCentreTest.openParentCentre(false);
        System.out.println("=== DEFAULT source=" + app.policy4.PolicyManager.dataSource + "\n" + dump(a));
    }
}
