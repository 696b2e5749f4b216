package app.quiz3;

import static org.junit.Assert.assertTrue;

import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpR8gTest {
    @Test
    public void thePairingPageShowsTheDeviceNumber() throws Exception {
        MainActivity activity = ParentCentreTest.openParentCentre(false);
        ParentCentreTest.click(activity, "More options");
        ParentCentreTest.click(activity, "Agree");
        assertTrue(ParentCentreTest.shows(activity, R.string.pair_title));
        String deviceNo = app.policy.KeyValueStore.getString("device_no", null);
        System.out.println("PROBE deviceNo=" + deviceNo + " state=" + app.policy.TvPolicy.INSTANCE.getStateFlow().getValue().deviceNo);
        assertTrue(deviceNo != null && !deviceNo.isEmpty());
        assertTrue(ParentCentreTest.shows(activity, deviceNo));
    }
}
