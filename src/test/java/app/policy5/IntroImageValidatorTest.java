package app.policy5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored intro image must be a portrait JPEG of the 1080:1920 ratio; an upload is scaled onto that canvas. */
@RunWith(RobolectricTestRunner.class)
public class IntroImageValidatorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private File jpeg(int width, int height) throws Exception {
        File file = dir.newFile(width + "x" + height + ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void acceptsPortraitAndRefusesOtherShapes() throws Exception {
        assertEquals(960, ((OkResult) IntroImageValidator.validateStoredIntroImage(jpeg(540, 960))).height);
        assertEquals("INTRO_IMAGE_BAD_RATIO", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(jpeg(600, 600))).code);
        // 0.625 is more than 0.03 off the 0.5625 ratio.
        assertEquals("INTRO_IMAGE_BAD_RATIO", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(jpeg(600, 960))).code);
        assertEquals("INTRO_IMAGE_INVALID", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(jpeg(1200, 2133))).code);
        // Wider than 1080 alone is refused too, before its ratio is looked at.
        assertEquals("INTRO_IMAGE_INVALID", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(jpeg(1200, 1900))).code);
        // Taller than 1920 alone as well, at a ratio within the tolerance.
        assertEquals("INTRO_IMAGE_INVALID", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(jpeg(1080, 1921))).code);
        // A PNG of the portrait shape is not a JPEG.
        File png = dir.newFile("540x960.png");
        ImageIO.write(new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB), "png", png);
        assertEquals("INTRO_IMAGE_INVALID", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(png)).code);
        // A portrait JPEG of more than 4 MB is too large.
        File big = jpeg(540, 961);
        java.nio.file.Files.write(big.toPath(), new byte[4 * 1024 * 1024], java.nio.file.StandardOpenOption.APPEND);
        java.nio.file.Files.write(big.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD9}, java.nio.file.StandardOpenOption.APPEND);
        assertEquals("INTRO_IMAGE_TOO_LARGE", ((RejectedResult) IntroImageValidator.validateStoredIntroImage(big)).code);
        // An upload one and a half times the screen is scaled onto the 1080x1920 canvas whole: its
        // red right edge (the last ninth) ends at the canvas's right edge, not cut off.
        BufferedImage source = new BufferedImage(1620, 2880, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 2880; y++) {
            for (int x = 1440; x < 1620; x++) source.setRGB(x, y, 0xFF0000);
        }
        File upload = dir.newFile("upload.jpg");
        ImageIO.write(source, "jpg", upload);
        File normalised = new File(dir.getRoot(), "image.jpg");
        assertEquals(1920, ((OkResult) IntroImageValidator.normaliseIntroImage(upload, normalised)).height);
        int edge = ImageIO.read(normalised).getRGB(1070, 960);
        assertTrue(Integer.toHexString(edge), (edge >> 16 & 0xFF) > 160 && (edge >> 8 & 0xFF) < 90);
    }
}
