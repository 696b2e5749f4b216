package app.policy5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 15: a stored intro image must be a portrait JPEG of the 1080:1920 ratio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroImageValidatorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private File jpeg(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = dir.newFile(width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void acceptsPortraitAndRefusesOtherShapes() throws Exception {
        Object portrait = IntroImageValidator.validateStoredIntroImage(jpeg(540, 960));
        assertTrue(portrait instanceof OkResult);
        assertEquals(540, ((OkResult) portrait).width);
        Object square = IntroImageValidator.validateStoredIntroImage(jpeg(600, 600));
        assertEquals("INTRO_IMAGE_BAD_RATIO", ((RejectedResult) square).code);
    }
}
