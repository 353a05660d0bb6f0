/*
 * Square camera screen that starts a new sale from the captured photo and times the sale-creation
 * flow with an external logger. When editing finishes, the photo is saved, its Uri is passed to
 * setURI, and NewSaleActivity is opened for a result. The active flag is set when a sale is
 * started and cleared on resume. It tells onPause whether leaving this screen cancels the timed
 * CREATE_SALE event.
 */
package com.allador.android.mvp.newphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.allador.android.R;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.newsale.NewSaleActivity;
import com.allador.android.squarecam.ImageUtility;
import com.allador.android.util.ExternalLogger;
import com.allador.android.util.FlurryLogs;
import com.allador.android.util.Log;

import net.galveren.devcamera.library.mvp.square.SquareCameraActivity;

public class NewSalePreviewCameraActivity extends SquareCameraActivity {

    private static final String TAG = "NewSalePreview";
    private static final String TAG_CAMERA_FRAGMENT = "camera_fragment";
    private boolean active = false;
    private boolean shouldStartCreateSaleLog = false;

    @Override
    public void onEditImageFinished(Bitmap bitmap) {
        Uri picUri = ImageUtility.savePicture(this, bitmap);
        setURI(picUri);
        startNewSale(picUri);
    }

    @Override
    public void onCameraError(Exception e) {
        if (Crashlytics.getInstance() != null) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Allador_13_Fullscreen);
        super.onCreate(savedInstanceState);
        // A null saved state means a fresh launch, so the timed event starts only then, not after
        // the activity is recreated.
        if (savedInstanceState == null) {
            shouldStartCreateSaleLog = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldStartCreateSaleLog) {
            getLogger().logTimedEvent("CREATE_SALE");
        }
        // Clearing both flags here starts the timer only once per launch, and a return from the
        // sale screen counts as a new camera visit at the next pause.
        shouldStartCreateSaleLog = false;
        active = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing without having started a sale ends CREATE_SALE with the cancelled parameters.
        // Pausing because NewSaleActivity was opened leaves the timer running.
        if (!active) {
            getLogger().endTimedEvent("CREATE_SALE", FlurryLogs.createSaleParamCancelled());
        }
    }

    public void startNewSale(final Uri imageUrl) {
        active = true;
        // runOnUiThread makes the launch run on the main thread whichever thread calls
        // startNewSale. The sale screen receives the saved file's path rather than the Uri.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent newIntent = NewSaleActivity.createInstance(NewSalePreviewCameraActivity.this, imageUrl.getPath());
                startActivityForResult(newIntent, BaseAlladorActivity.REQUEST_NEW_SALE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_NEW_SALE is passed back and closes this screen.
        // Otherwise the camera stays open for another shot.
        if (requestCode == BaseAlladorActivity.REQUEST_NEW_SALE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            Log.d(TAG, "Request Edit photo ok");
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ExternalLogger logger;

    public ExternalLogger getLogger() {
        if (logger == null) {
            logger = ExternalLogger.getExternalLogger(this);
        }
        return logger;
    }

    public static Intent createInstance(Context context) {
        return new Intent(context, NewSalePreviewCameraActivity.class);
    }

}
