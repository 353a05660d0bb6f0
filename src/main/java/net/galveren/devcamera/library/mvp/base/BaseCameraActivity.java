package net.galveren.devcamera.library.mvp.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the camera library screens.
 */
public abstract class BaseCameraActivity extends AppCompatActivity {
}
