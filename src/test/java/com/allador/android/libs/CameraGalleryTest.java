/*
 * Tests the camera and gallery library under Robolectric, with the Sensor shadow replacing
 * Camera.takePicture so that every capture returns a JPEG whose upper half is red and lower half
 * blue. The controller test needs a fixed order: start the controller, fire the preview surface
 * callbacks by hand, take the picture, and only then read Sensor.last, which takePicture fills in.
 * The gallery tests put rows into the MediaStore through the content resolver and check how albums
 * are grouped and how a chosen photo is returned. The BitmapUtil test checks crop, rotate and
 * scale on bitmaps built by halves and jpeg. It then checks colours with assertColor, which
 * tolerates JPEG shifts.
 */
package com.allador.android.libs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;

import com.allador.android.newsale.SquareCameraTest;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.camera.engine.CameraController;
import net.galveren.devcamera.library.camera.engine.CameraSettings;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureListener;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureParameters;
import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;
import net.galveren.devcamera.library.camera.ui.preview.PreviewDescriptor;
import net.galveren.devcamera.library.data.ImageBuilderProvider;
import net.galveren.devcamera.library.entities.AlbumEntry;
import net.galveren.devcamera.library.entities.ImageEntry;
import net.galveren.devcamera.library.mvp.imageselect.ImageSelectActivity;
import net.galveren.devcamera.library.util.BitmapUtil;
import net.galveren.devcamera.library.util.LoadImagesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The camera and gallery library on Robolectric's camera and content resolver. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraGalleryTest.Sensor.class)
public class CameraGalleryTest {

    /** Robolectric's camera, whose sensor delivers a real JPEG: upper half red, lower half blue. */
    @Implements(Camera.class)
    public static class Sensor extends ShadowCamera {
        /**
         * Holds the shadow of whichever camera took the most recent picture, so a test can inspect
         * the camera the controller opened for itself; it is set only inside takePicture.
         */
        static Sensor last;
        /**
         * Robolectric injects the real Camera this shadow stands behind, so the picture size the
         * code under test configured can be read back.
         */
        @RealObject
        private Camera camera;

        /**
         * The shutter and raw callbacks are ignored, and the JPEG callback runs synchronously
         * before takePicture returns.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            last = this;
            // The JPEG matches the size set on the camera's parameters, e.g. 800x600 yields an
            // 800x600 frame with red rows 0..299.
            Camera.Size size = camera.getParameters().getPictureSize();
            jpeg.onPictureTaken(jpeg(halves(size.width, size.height)), camera);
        }
    }

    @Test
    public void controllerOpensTheCameraAndTakesAnUprightSquarePicture() {
        // The back camera is registered as id 0 with a 90 degree mounting, which is where the
        // expected display orientation of 90 and the turn of the picture come from.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraPreview preview = new CameraPreview(activity);
        activity.setContentView(preview);
        CameraController controller = new CameraController(CameraSettings.createDefault());

        // Any error the controller reports fails the test at once.
        controller.start(activity, e -> fail(String.valueOf(e)), preview);
        // The shadow surface view only records holder callbacks, so surfaceCreated is sent by hand
        // after start, when whatever the controller registered is already present.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder()); // the system creates the preview's surface
        }
        List<Bitmap> pictures = new ArrayList<>();
        ImageCaptureParameters parameters = new ImageCaptureParameters();
        // Orientation 0 means the device is held upright, so only the sensor's 90 degree mounting
        // turns the picture.
        parameters.setOrientation(0);
        parameters.setPreviewDescriptor(new PreviewDescriptor());
        controller.takePicture(new ImageCaptureListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                pictures.add(bitmap);
            }

            @Override
            public void onFileReady(File file) {
            }
        }, parameters, activity);

        // Only filled once takePicture has run, so it must be read after the capture.
        Sensor camera = Sensor.last;
        assertTrue(camera.isPreviewing());
        assertSame(preview.getHolder(), camera.getPreviewDisplay());
        assertEquals(90, camera.getDisplayOrientation());
        // The largest 4:3 picture size (800x600), turned upright by 90 degrees, cropped square:
        // the sensor's upper half is now on the right.
        Bitmap picture = pictures.get(0);
        // 800x600 turned by 90 degrees is 600x800, and its largest square is 600x600; x=550 lies
        // in the right half (red) and x=50 in the left (blue).
        assertEquals(600, picture.getWidth());
        assertEquals(600, picture.getHeight());
        assertColor(Color.RED, picture.getPixel(550, 300));
        assertColor(Color.BLUE, picture.getPixel(50, 300));

        controller.stop();
        // stop must release the camera the controller opened.
        assertTrue(camera.isReleased());
    }

    @Test
    public void galleryGroupsMediaStoreJpegsByAlbumNewestFirst() {
        // As on a phone, DCIM lies in the external storage the MediaStore files its pictures in.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Two downloads share bucket 10, so they belong to one album; the PNG in bucket 30 is the
        // only non-JPEG.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        image(resolver, "Pictures/Download/", 10, "a.jpg", "image/jpeg", 100);
        image(resolver, "DCIM/Camera/", 20, "b.jpg", "image/jpeg", 300);
        image(resolver, "Pictures/Download/", 10, "c.jpg", "image/jpeg", 200);
        image(resolver, "Pictures/Screenshots/", 30, "d.png", "image/png", 400);

        // Expected grouping: b alone for DCIM; b, c and a for all photos; c and a for Pictures,
        // ordered by DATE_ADDED 300, 200, 100; d (PNG) appears nowhere.
        List<AlbumEntry> albums = LoadImagesUtil.getAlbums(RuntimeEnvironment.getApplication());

        // The camera's album (DCIM/Camera) leads, then all photos, then the others as first met.
        assertEquals("[DCIM=[b], AllPhotos=[b, c, a], Pictures=[c, a]]", describe(albums));
        // The all-photos album is found by its id of 0, and it is handed a copy of the album list.
        assertEquals(0, LoadImagesUtil.getAllPhotosAlbum(new ArrayList<>(albums)).id);
    }

    @Test
    public void gallerySelectScreenReturnsTheChosenPhotoCroppedSquareToItsCaller() throws Exception {
        // The grid lists newest first, so position 1 holds the red picture added as older.jpg with
        // the smaller number.
        SquareCameraTest.addImage("older.jpg", "image/jpeg", 1000, Color.RED);
        SquareCameraTest.addImage("newer.jpg", "image/jpeg", 2000, Color.BLUE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the request instead of launching it, so the started intent is taken
        // back and the screen is built from it.
        caller.startActivityForResult(ImageSelectActivity.createInstance(caller), 7);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        ImageSelectActivity screen = Robolectric.buildActivity(ImageSelectActivity.class, started).setup().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // A row can be clicked only once its view holder exists, so the wait covers both the data
        // (2 items) and the laid-out children (2 rows).
        Waits.until(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.crop_image).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries only a numeric key (-1 if absent), and the bitmap itself is fetched
        // from the ImageBuilderProvider singleton by that key.
        long id = shadowOf(screen).getResultIntent().getLongExtra(ImageSelectActivity.IMAGE_BUILDER_KEY, -1);
        Bitmap picture = ImageBuilderProvider.getInstance().get(id).getBitmap();
        assertEquals(picture.getWidth(), picture.getHeight());
        // The centre of the square crop of the red picture must be red.
        assertColor(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    /** A picture as the camera or a download puts it into the MediaStore. */
    private static void image(ContentResolver resolver, String dir, int bucket, String name, String mime, long added) {
        // The name, MIME type, relative path and bucket are given in the insert, and DATE_ADDED is
        // written afterwards through an update on the returned uri.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucket);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ContentValues date = new ContentValues();
        date.put(MediaStore.Images.Media.DATE_ADDED, added);
        resolver.update(uri, date, null, null);
    }

    @Test
    public void bitmapRulesCropRotateAndScaleDown() {
        // Crop: the largest square, centred across, from the top offset, moved up to fit.
        Bitmap tall = halves(300, 400); // red rows 0..199, blue 200..399
        // Side 300 is the smaller dimension; offset 50 takes rows 50..349, so red rows 0..199
        // become crop rows 0..149, making y=140 red and y=160 blue.
        Bitmap fromOffset = BitmapUtil.cropPicture(tall, 50);
        assertEquals(300, fromOffset.getWidth());
        assertEquals(300, fromOffset.getHeight());
        assertColor(Color.RED, fromOffset.getPixel(150, 140));
        assertColor(Color.BLUE, fromOffset.getPixel(150, 160));
        // Offset 1000 would pass the bottom, so the crop moves up to the last fit at 400-300=100;
        // red ends at crop row 99, so y=90 is red and y=110 blue.
        Bitmap movedUp = BitmapUtil.cropPicture(tall, 1000); // rows 100..399
        assertColor(Color.RED, movedUp.getPixel(150, 90));
        assertColor(Color.BLUE, movedUp.getPixel(150, 110));
        // In a 400x300 bitmap the centred 300 square starts at x=50, so the single red pixel at
        // (50,0) must land at (0,0).
        Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        wide.setPixel(50, 0, Color.RED);
        assertColor(Color.RED, BitmapUtil.cropPicture(wide, 0).getPixel(0, 0));

        // Rotate: decodes the camera's JPEG and turns it clockwise; unreadable bytes give null.
        Bitmap turned = BitmapUtil.rotatePicture(270, jpeg(halves(400, 300)));
        assertEquals(300, turned.getWidth());
        assertEquals(400, turned.getHeight());
        assertColor(Color.RED, turned.getPixel(50, 200));
        assertNull(BitmapUtil.rotatePicture(90, new byte[]{1, 2, 3}));

        // Scale down: proportions kept, a picture that fits is left as it is.
        Bitmap scaled = BitmapUtil.scaleDown(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888), 2048f, true);
        assertEquals(2048, scaled.getWidth());
        assertEquals(1536, scaled.getHeight());
        Bitmap small = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        // 1000x800 is already within 2048, so the very same bitmap object comes back.
        assertSame(small, BitmapUtil.scaleDown(small, 2048f, true));
    }

    /**
     * Rows 0..height/2-1 are red and the rest blue; with an odd height the extra row is blue, e.g.
     * 300x400 gives red rows 0..199.
     */
    private static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    /**
     * JPEG at quality 95 is lossy, so pixels read back from it are compared through assertColor,
     * not for exact equality.
     */
    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Red or blue, allowing for JPEG's small colour shifts. */
    private static void assertColor(int expected, int actual) {
        // Only the red and blue channels are checked: RED passes with red above 200 and blue below
        // 60, and any other expected value is checked as blue; the hex of the actual pixel is the
        // failure message.
        int red = Color.red(actual);
        int blue = Color.blue(actual);
        assertTrue(Integer.toHexString(actual), expected == Color.RED ? red > 200 && blue < 60 : blue > 200 && red < 60);
    }

    /**
     * Each album becomes name=[first letters of its file names], e.g. "DCIM=[b]", so both grouping
     * and order can be compared as one string.
     */
    private static String describe(List<AlbumEntry> albums) {
        List<String> names = new ArrayList<>();
        for (AlbumEntry album : albums) {
            List<String> paths = new ArrayList<>();
            for (ImageEntry image : album.imageList) {
                paths.add(new File(image.path).getName().substring(0, 1));
            }
            names.add(album.name + "=" + paths);
        }
        return names.toString();
    }
}
