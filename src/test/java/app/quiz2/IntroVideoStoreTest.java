package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An intro image upload (what the web admin's media upload hands on) is stored as a library item,
 * listed, and deleted; a file without a media extension is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroVideoStoreTest {
    @Test
    public void uploadedImageIsListedAndDeletedAndABadNameRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        // A process killed during an earlier upload left its part file and staging folder two
        // hours ago; another upload is being written now. The next import sweeps only the old ones.
        java.io.File dir = IntroVideoStore.getIntroDir(context);
        java.io.File oldPart = new java.io.File(dir, "import-0ld.part");
        java.io.File oldStaging = new java.io.File(dir, "import-0ld");
        java.io.File freshPart = new java.io.File(dir, "import-n0w.part");
        assertTrue(oldPart.createNewFile() && oldStaging.mkdir() && new java.io.File(oldStaging, "media.png").createNewFile() && freshPart.createNewFile());
        long twoHoursAgo = System.currentTimeMillis() - 7_200_000L;
        assertTrue(oldPart.setLastModified(twoHoursAgo) && oldStaging.setLastModified(twoHoursAgo));

        Object stored = IntroVideoStore.INSTANCE.importUpload(context, new BufferedInputStream(new ByteArrayInputStream(bytes)),
                bytes.length, "photos/cover.PNG");
        assertTrue(String.valueOf(stored), stored instanceof OkResult);
        QuizIntroVideoEntry entry = ((OkResult) stored).entry;
        assertTrue(!oldPart.exists() && !oldStaging.exists() && freshPart.exists());
        assertEquals(entry.entryId, ((QuizIntroVideoEntry) IntroVideoStore.INSTANCE.listEntries(context).get(0)).entryId);
        assertTrue(IntroVideoStore.INSTANCE.deleteEntry(context, entry.entryId));
        assertTrue(IntroVideoStore.INSTANCE.listEntries(context).isEmpty());

        assertEquals("INTRO_VIDEO_BAD_FORMAT", ((RejectedResult2) IntroVideoStore.INSTANCE.importUpload(context,
                new BufferedInputStream(new ByteArrayInputStream(bytes)), bytes.length, "cover")).code);
        // A picture must carry a picture's signature and a film must not; an upload over the size limit is refused unread.
        byte[] text = "not a picture".getBytes();
        assertEquals("INTRO_IMAGE_BAD_FORMAT", ((RejectedResult2) IntroVideoStore.INSTANCE.importUpload(context,
                new BufferedInputStream(new ByteArrayInputStream(text)), text.length, "cover.png")).code);
        assertEquals("INTRO_VIDEO_BAD_FORMAT", ((RejectedResult2) IntroVideoStore.INSTANCE.importUpload(context,
                new BufferedInputStream(new ByteArrayInputStream(bytes)), bytes.length, "cover.mp4")).code);
        assertEquals("INTRO_IMAGE_TOO_LARGE", ((RejectedResult2) IntroVideoStore.INSTANCE.importUpload(context,
                new BufferedInputStream(new ByteArrayInputStream(bytes)), 12582913L, "cover.png")).code);
    }
}
