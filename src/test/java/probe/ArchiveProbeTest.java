package probe;

import android.content.pm.PackageInfo;
import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ArchiveProbeTest {
    @Test
    public void parses() throws Exception {
        Context c = ApplicationProvider.getApplicationContext();
        byte[] apk = garden.GardenUpdateServer.makeApk("com.uxb.garden", 7, "1.7");
        File f = new File(c.getFilesDir(), "g.apk");
        Files.write(f.toPath(), apk);
        PackageInfo info = c.getPackageManager().getPackageArchiveInfo(f.getPath(), 0);
        System.out.println("PROBE info=" + info + " pkg=" + (info == null ? null : info.packageName + " v=" + info.getLongVersionCode() + " " + info.versionName));
    }
}
