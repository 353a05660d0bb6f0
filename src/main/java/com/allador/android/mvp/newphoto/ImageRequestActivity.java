/*
 * Square camera screen that returns the edited photo to its caller as an activity result. When
 * editing finishes, the bitmap is saved and its Uri is sent back as the result data with
 * RESULT_OK, then the screen closes. Exiting returns RESULT_CANCELED instead, and createInstance
 * builds the intent that opens this screen.
 */
package com.allador.android.mvp.newphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.allador.android.R;
import com.allador.android.squarecam.ImageUtility;

import net.galveren.devcamera.library.mvp.square.SquareCameraActivity;

public class ImageRequestActivity extends SquareCameraActivity {

	public static final int IMAGE_REQUEST = 3001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the views created during
		// that call.
		setTheme(R.style.Theme_Allador_13_Fullscreen);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onEditImageFinished(Bitmap bitmap) {
		Uri picUri = ImageUtility.savePicture(this, bitmap);
		Intent intent = new Intent();
		intent.setData(picUri);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onCameraError(Exception e) {
		if (Crashlytics.getInstance() != null) {
			Crashlytics.logException(e);
		}
	}

	public static Intent createInstance(Context context) {
		return new Intent(context, ImageRequestActivity.class);
	}

	@Override
	public void onExit() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
