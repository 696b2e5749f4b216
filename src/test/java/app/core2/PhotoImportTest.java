package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.control.ControlHost;
import app.orchard.tv.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;

import remote.AppEnvironment;
import remote.ControlServer;

/** A photo uploaded through the web admin becomes an upright wallpaper photo (BackgroundTaskLambda case 8). */
@RunWith(RobolectricTestRunner.class)
public class PhotoImportTest {
    /** The start, with its web admin on a free port; pictures are decoded for real. */
    @Before
    public void start() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        System.setProperty("orchard.control.port", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    @Test
    public void uploadedPictureIsKeptAndOtherFilesAreNot() throws Exception {
        java.util.List<File> before = photos();
        assertEquals(1, upload(jpeg(64, 36, Color.RED)).getInt("added"));
        assertEquals(0, upload("not a picture".getBytes(StandardCharsets.UTF_8)).getInt("added"));
        Bitmap kept = takeTheNewPhoto(before);
        assertEquals(64, kept.getWidth());
        assertEquals(0, AppEnvironment.app.getCacheDir().list((d, n) -> n.startsWith("upload")).length);
    }

    /** A photo with a long edge of 5120 px or more, here its height, is kept at half size (its long edge stays at 2560 or more). */
    @Test
    public void largePhotoIsKeptSmaller() throws Exception {
        java.util.List<File> before = photos();
        assertEquals(1, upload(jpeg(8, 5120, Color.GREEN)).getInt("added"));
        Bitmap kept = takeTheNewPhoto(before);
        assertEquals(2560, kept.getHeight());
    }

    /** A photo taken on its side (EXIF orientation 6, rotate 90) is kept upright: its long edge stands. */
    @Test
    public void sidewaysPhotoIsKeptUpright() throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File taken = File.createTempFile("taken", ".jpg");
        taken.deleteOnExit();
        try (OutputStream out = new java.io.FileOutputStream(taken)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.media.ExifInterface exif = new android.media.ExifInterface(taken.getPath());
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        java.util.List<File> before = photos();
        assertEquals(1, upload(java.nio.file.Files.readAllBytes(taken.toPath())).getInt("added"));
        Bitmap kept = takeTheNewPhoto(before);
        assertEquals(36, kept.getWidth());
        assertEquals(64, kept.getHeight());
    }

    private static java.util.List<File> photos() {
        return java.util.Arrays.asList(AppEnvironment.photoDir.getValue().listFiles());
    }

    /**
     * The one photo kept since before, decoded; it is removed. The photo folder is the process's (a
     * lazy static), so another test's photo may be there: take the new one, and leave none.
     */
    private static Bitmap takeTheNewPhoto(java.util.List<File> before) {
        File[] photos = AppEnvironment.photoDir.getValue().listFiles((d, n) -> n.endsWith(".jpg") && !before.contains(new File(d, n)));
        assertEquals(1, photos.length);
        Bitmap kept = BitmapFactory.decodeFile(photos[0].getPath());
        photos[0].delete();
        return kept;
    }

    /** A width x height picture of one colour, as a JPEG. */
    private static byte[] jpeg(int width, int height, int colour) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    private static JSONObject upload(byte[] bytes) throws Exception {
        ControlServer server = ControlHost.server;
        String url = "http://127.0.0.1:" + server.getListeningPort() + "/" + server.token + "/api/upload";
        Future<String> reply = Executors.newSingleThreadExecutor().submit(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.jpg\"\r\n"
                        + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            c.getInputStream().transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        });
        for (int i = 0; i < 12_000 && !reply.isDone(); i++) { // a minute at least: an upload that hangs fails the case
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return new JSONObject(reply.get(1, java.util.concurrent.TimeUnit.SECONDS));
    }
}
