/*
 * Follows a photo message from the thread screen through the camera screen and back. The
 * CameraDevice shadow answers every capture synchronously with a green JPEG. A seller device
 * creates a sale, this device opens a thread on it, taps add image and drives the camera screen
 * built from the recorded intent. It has to create the preview surface by hand before capturing.
 * Its result is fed back to the thread, the confirmation dialog is accepted, and the test polls
 * the server until the image message is stored, its file is served and its row shows delivered.
 * Tapping the row must open the photo details screen.
 */
package com.allador.android.message;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.newphoto.ImageRequestActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;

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
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A photo taken with the camera library, confirmed, uploaded and sent in a thread. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MessagePhotoTest.CameraDevice.class)
public class MessagePhotoTest {

    /** The phone's back camera: Robolectric's, whose sensor delivers a green JPEG at the picture size set. */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        /**
         * The real Camera behind this shadow, read for the picture size the camera screen
         * configured.
         */
        @RealObject
        private Camera camera;

        /**
         * The shutter and raw callbacks are skipped; the JPEG callback runs before takePicture
         * returns.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Camera.Size size = camera.getParameters().getPictureSize();
            // A uniform green frame of the configured size, compressed at quality 90.
            Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GREEN);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    private BackendServer server;

    @Before
    public void setUp() {
        server = App.server();
        server.reset();
        // Cleared before adding so that exactly one camera, a back camera with id 0, is registered
        // for each test.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A 90 degree mounting like the sensor of an upright phone.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void photoFromTheCameraIsConfirmedUploadedAndSentAsAnImageMessage() throws Exception {
        BrowseSalesActivity home = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(home);
        long saleId = json(server.call("seller-device", "POST", "sale", "{\"title\":\"Red bike\"}")).get("id").getAsLong();
        // This device writes "Hi" on the seller's sale, which opens the thread whose id is
        // returned.
        long threadId = json(server.call(me, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Hi\"}")).get("threadId").getAsLong();
        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class,
                MessageThreadActivity.initFromThreadId(home, threadId)).setup().get();
        RecyclerView list = (RecyclerView) thread.findViewById(R.id.recycler_view);
        // Waits until the single "Hi" message is shown.
        Waits.until(() -> list.getAdapter().getItemCount() == 1);

        // Both permissions are granted before the click that opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        thread.findViewById(R.id.message_add_image).performClick();
        // The request is recorded, not launched, so the camera screen is built from its intent.
        ShadowActivity.IntentForResult request = shadowOf(thread).getNextStartedActivityForResult();
        ImageRequestActivity camera = Robolectric.buildActivity(ImageRequestActivity.class, request.intent).setup().get();
        CameraPreview preview = (CameraPreview) camera.findViewById(R.id.camera_preview);
        // The shadow surface view only keeps its callbacks, so surfaceCreated is sent by hand
        // before capturing.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.capture_image_button).performClick();
        // The finish button exists only after the capture, so its appearance shows the picture is
        // ready.
        Waits.until(() -> camera.findViewById(R.id.finish) != null);
        camera.findViewById(R.id.finish).performClick();
        Waits.until(camera::isFinishing);
        // The result is handed back by hand, carrying the camera screen's own result code and
        // intent to the thread.
        shadowOf(thread).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(thread.getString(R.string.send_message_image_title), confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Right after confirming, row 0 already shows the image view while the message is being
        // sent.
        View sending = row(list, 0);
        assertEquals(View.VISIBLE, sending.findViewById(R.id.message_image).getVisibility());

        // Read as the seller; a count of 2 means "Hi" plus the image message.
        String messages = "message?threadId=" + threadId + "&sort=1&start=0&pageSize=10";
        Waits.until(() -> json(server.call("seller-device", "GET", messages, null)).get("count").getAsInt() == 2);
        // Entry 0 of this listing is taken as the image message.
        JsonObject image = json(server.call("seller-device", "GET", messages, null)).getAsJsonArray("result").get(0).getAsJsonObject();
        // The upload is complete once its URL serves a non-empty body.
        Waits.until(() -> jpegSize(image.get("imageUrl").getAsString()) > 0);
        // The row's status text must start with the delivered string once the server holds the
        // message.
        Waits.until(() -> status(row(list, 0)).startsWith(thread.getString(R.string.delivered_message)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.message_image).getVisibility());

        row(list, 0).performClick();
        assertEquals(PhotoDetailsActivity.class.getName(), shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** The size of the image the stand-in serves at this address (0 while it has none). */
    private static int jpegSize(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String status(View bubble) {
        return ((TextView) bubble.findViewById(R.id.message_status)).getText().toString();
    }

    /**
     * Measures and lays out inside the wait loop, because rows bind only during layout and
     * messages arrive later; the row's view is returned once its holder exists.
     */
    private static View row(RecyclerView list, int position) {
        Waits.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
