/*
 * Tests the square camera screen reached from the home screen's button: its live preview, the
 * flash setting, the gallery grid with cropping, the brightness and contrast edit step, and the
 * camera-permission dialogs. A Robolectric shadow of Camera records the camera whose preview last
 * started in a static field and answers takePicture with a uniform grey JPEG. That field and the
 * registered camera info are static, so addBackCamera resets them before each test, in NewSaleTest
 * too. The package-private helpers open the camera, create the preview surface, wait for the edit
 * step and tap buttons, and NewSaleTest reuses them. Gallery images are rows written into the
 * MediaStore with real files behind them.
 */
package com.allador.android.newsale;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.fenchtose.nocropper.CropperImageView;
import com.allador.android.R;
import com.allador.android.mvp.newphoto.NewSalePreviewCameraActivity;
import com.allador.android.mvp.newsale.NewSaleActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;

import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;
import net.galveren.devcamera.library.mvp.square.edit.SquareEditFragment;

import org.junit.Before;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The square camera, the gallery and the edit step, reached from the home screen's button. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SquareCameraTest.CameraDevice.class)
public class SquareCameraTest {

    /**
     * The grey level of every pixel the shadow camera produces, used in the assertions on captured
     * and edited pictures.
     */
    static final int GREY = 100;

    /** The phone's back camera: Robolectric's, whose sensor delivers a grey JPEG at the picture size set. */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        /**
         * The camera whose preview started last; static, so tests reach it without a handle from
         * the screen, and addBackCamera clears it so a camera from an earlier test is not seen.
         */
        static CameraDevice current;
        @RealObject
        private Camera camera;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            current = this;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The frame takes the picture size the screen set in the camera parameters, so the
            // screen's own size choice reaches the captured image.
            Camera.Size size = camera.getParameters().getPictureSize();
            Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(GREY, GREY, GREY));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Only the JPEG callback is called, and synchronously; the shutter and raw callbacks
            // are ignored, at quality 100 to keep the grey close to GREY.
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }

        /**
         * Reads the mode back from the real Camera's parameters, so the tests see what the screen
         * actually set.
         */
        String flashMode() {
            return camera.getParameters().getFlashMode();
        }
    }

    @Before
    public void setUp() {
        App.server().reset();
        addBackCamera();
    }

    /**
     * Leaves exactly one camera, id 0, facing back and mounted at 90 degrees.
     */
    static void addBackCamera() {
        CameraDevice.current = null;
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void cameraShowsItsPreviewAndTakesASquarePicture() {
        NewSalePreviewCameraActivity camera = openCamera(App.launch());
        CameraPreview preview = (CameraPreview) camera.findViewById(R.id.camera_preview);
        // openCamera created the preview surface, and in response the screen started the preview
        // on the shadow camera using this view's holder.
        assertTrue(CameraDevice.current.isPreviewing());
        assertSame(preview.getHolder(), CameraDevice.current.getPreviewDisplay());

        camera.findViewById(R.id.capture_image_button).performClick();

        Bitmap picture = editedImage(camera);
        // The edit step shows a 600 × 600 square, whatever picture size the camera frame had.
        assertEquals(600, picture.getWidth());
        assertEquals(600, picture.getHeight());
        // The centre pixel is still about grey 100, with 3 levels allowed for JPEG loss.
        assertEquals(GREY, Color.red(picture.getPixel(300, 300)), 3);
    }

    @Test
    public void flashCyclesOffAutoOnAndIsRemembered() {
        BrowseSalesActivity home = App.launch();
        NewSalePreviewCameraActivity camera = openCamera(home);
        // A fresh camera starts with the flash off; each tap moves off → auto → on, and the next
        // tap wraps back to off.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraDevice.current.flashMode());
        View flash = camera.findViewById(R.id.flash_button);
        click(flash);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, CameraDevice.current.flashMode());
        click(flash);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, CameraDevice.current.flashMode());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());

        // A second camera screen from the same home screen starts with the mode the first one
        // left, on.
        NewSalePreviewCameraActivity again = openCamera(home);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, CameraDevice.current.flashMode());
        click(again.findViewById(R.id.flash_button));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraDevice.current.flashMode());
    }

    @Test
    public void galleryListsTheDevicesJpegsNewestFirstAndCropsTheChosenOneSquare() throws Exception {
        // Three rows are added with dates 1000, 2000 and 3000; the PNG has the latest date but
        // must not appear.
        addImage("older.jpg", "image/jpeg", 1000, Color.RED);
        addImage("newer.jpg", "image/jpeg", 2000, Color.BLUE);
        addImage("screenshot.png", "image/png", 3000, Color.GREEN);
        NewSalePreviewCameraActivity camera = openCamera(App.launch());

        camera.findViewById(R.id.request_gallery_button).performClick();
        Waits.until(() -> camera.findViewById(R.id.recycler_view) != null);
        RecyclerView grid = (RecyclerView) camera.findViewById(R.id.recycler_view);
        // Only the two JPEGs fill the grid.
        Waits.until(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        // the newest JPEG leads and is shown large, ready to crop
        int cover = ((CropperImageView) camera.findViewById(R.id.image_view)).getCroppedBitmap().getPixel(15, 15);
        // The newest JPEG (blue, date 2000) leads and is loaded into the cropper, so its centre
        // reads blue.
        assertTrue(Color.blue(cover) > 240 && Color.red(cover) < 15);
        // Position 1 is the older red JPEG; choosing it and cropping sends it to the edit step.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        camera.findViewById(R.id.crop_image).performClick();

        Bitmap picture = editedImage(camera);
        // The 40 × 30 image comes out 30 × 30, a square of its shorter side.
        assertEquals(30, picture.getWidth());
        assertEquals(30, picture.getHeight());
        int middle = picture.getPixel(15, 15);
        assertTrue(Color.red(middle) > 240 && Color.blue(middle) < 15);
    }

    @Test
    public void editChangesBrightnessAndContrastAndHandsTheResultToTheNewSale() throws Exception {
        NewSalePreviewCameraActivity camera = openCamera(App.launch());
        camera.findViewById(R.id.capture_image_button).performClick();
        // Waits for the edit step before the sliders are looked up, since they belong to it.
        editedImage(camera);

        ((SeekBar) camera.findViewById(R.id.edit_photo_brightness)).setProgress(80);
        ((SeekBar) camera.findViewById(R.id.edit_photo_contrast)).setProgress(75);
        camera.findViewById(R.id.finish).performClick();

        // The finished photo goes to the new-sale screen as a file path in the intent's extra.
        Intent newSale = shadowOf(camera).getNextStartedActivity();
        assertEquals(NewSaleActivity.class.getName(), newSale.getComponent().getClassName());
        Bitmap handedOn = decode(newSale.getStringExtra(NewSaleActivity.EXTRA_PHOTO_PATH));
        assertEquals(handedOn.getWidth(), handedOn.getHeight());
        // brightness +0.3 (of 255), then contrast x1.5 around mid-grey
        assertEquals(201, Color.green(handedOn.getPixel(10, 10)), 4);
    }

    @Test
    public void deniedCameraPermissionShowsTheRationaleAndDeniedMessagesAndSettingsCanAllowIt() {
        BrowseSalesActivity home = App.launch();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowPackageManager system = shadowOf(home.getPackageManager());
        click(home.findViewById(R.id.fab));
        ShadowActivity.PermissionsRequest request = shadowHome.getLastRequestedPermission();
        // Camera and storage are requested together, in that order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);

        // denied once: the system now advises explaining
        system.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        deny(home, request);
        MaterialDialog denied = dialog(home.getString(R.string.permission_camera_denied));
        denied.getActionButton(DialogAction.NEGATIVE).performClick();
        // Dismissing the denied dialog must not start the camera.
        assertNoCameraStarted(home);

        click(home.findViewById(R.id.fab));
        // The second tap shows the rationale dialog first; its positive button asks for the
        // permissions again.
        dialog(home.getString(R.string.permission_camera_sale_rationale))
                .getActionButton(DialogAction.POSITIVE).performClick();
        // denied again with "never ask again"
        system.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        deny(home, shadowHome.getLastRequestedPermission());
        dialog(home.getString(R.string.permission_camera_denied_permanently))
                .getActionButton(DialogAction.NEGATIVE).performClick();

        // The permanently-denied dialog's negative button opens this app's details page in the
        // system settings, and it is recorded on the application.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.allador.android", settings.getDataString());
        assertNoCameraStarted(home);

        // allowed in the settings screen: back home, the camera opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The settings screen returns RESULT_CANCELED; the home screen checks the permissions
        // again and, now that both are granted, starts the camera.
        shadowHome.receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        startCamera(shadowHome.getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** The home screen's button, with the camera allowed: the camera screen, its preview surface created. */
    static NewSalePreviewCameraActivity openCamera(BrowseSalesActivity home) {
        // Granting up front means the button's permission check passes, so it starts the camera
        // screen without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home.findViewById(R.id.fab));
        return startCamera(shadowOf(home).getNextStartedActivity());
    }

    /** Starts the camera screen the home screen asked for; the window then creates the preview's surface. */
    static NewSalePreviewCameraActivity startCamera(Intent intent) {
        // Fails at once if the intent is for some other screen.
        assertEquals(NewSalePreviewCameraActivity.class.getName(), intent.getComponent().getClassName());
        NewSalePreviewCameraActivity camera = Robolectric.buildActivity(NewSalePreviewCameraActivity.class, intent).setup().get();
        CameraPreview preview = (CameraPreview) camera.findViewById(R.id.camera_preview);
        // Robolectric's SurfaceView never creates a surface itself, so every callback registered
        // on its fake holder is told the preview's holder was created.
        ShadowSurfaceView surface = Shadow.extract(preview);
        for (SurfaceHolder.Callback callback : surface.getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return camera;
    }

    /** The image the edit step shows, once it is on screen. */
    static Bitmap editedImage(NewSalePreviewCameraActivity camera) {
        // Waits for the square edit fragment with its view in place, because the step arrives
        // after the picture or the crop.
        Waits.until(() -> {
            Fragment shown = camera.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return shown instanceof SquareEditFragment && shown.getView() != null;
        });
        GPUImageView image = (GPUImageView) camera.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.preview_image_holder);
        try {
            // Renders the GPU image view's current output, edits included; an interruption becomes
            // a test failure.
            return image.capture();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Decodes the file at the given path, closing the stream afterwards; BitmapFactory gives null
     * for data it cannot decode.
     */
    static Bitmap decode(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A tap, then what the main thread does next (the buttons ignore a second tap until then). */
    static void click(View view) {
        // The idle call runs the work the tap posted to the main thread, so the next tap is not
        // ignored.
        view.performClick();
        Waits.idle(0);
    }

    /** A photo the phone's camera app put into the MediaStore. */
    public static void addImage(String name, String mimeType, long added, int color) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // The row is inserted first so the provider gives it a file path; that path is then read
        // back through the DATA column.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Every added image is 40 × 30 and one solid colour.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        File file;
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The provider's directory may not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Names ending in .png are stored as PNG and all others as JPEG, so the file's
            // contents match the MIME type on the row.
            image.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        ContentValues date = new ContentValues();
        // The date is written by a separate update, once the file exists; the gallery orders by
        // it, newest first.
        date.put(MediaStore.Images.Media.DATE_ADDED, added);
        resolver.update(uri, date, null, null);
    }

    private static void assertNoCameraStarted(BrowseSalesActivity home) {
        // Drains the home screen's started intents, failing with the offending intent's text if
        // any targets the camera screen; intents without a component, like the settings one, pass.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), started.getComponent() == null
                    || !started.getComponent().getClassName().equals(NewSalePreviewCameraActivity.class.getName()));
        }
    }

    private static void deny(BrowseSalesActivity home, ShadowActivity.PermissionsRequest request) {
        // Every requested permission is refused, under the request's own code; unlike grant,
        // nothing is granted in the shadow application.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The dialog on screen, which must say the given text. */
    private static MaterialDialog dialog(String content) {
        // Only the latest dialog is checked, so it must be showing and its content text must equal
        // the given string.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(content, dialog.getContentView().getText().toString());
        return dialog;
    }
}
