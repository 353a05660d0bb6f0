/*
 * Hosts the image-selection screen. onCreate applies a full-screen theme, sets the layout,
 * installs a slide-in-from-bottom enter transition and places an ImageSelectFragment in the
 * fragment container. The fragment reports the user's choice through
 * ImageSelectListener.imageSelected. That stores the image builder id as a RESULT_OK extra under
 * IMAGE_BUILDER_KEY and finishes the activity, so callers should start the Intent from
 * createInstance for a result.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.mvp.base.BaseCameraActivity;
import net.galveren.devcamera.library.mvp.imageselect.adapter.ImageSelectAdapter;

public class ImageSelectActivity extends BaseCameraActivity
        implements ImageSelectFragment.ImageSelectListener {
    public static final String IMAGE_BUILDER_KEY = "image_builder_key";
    private static final String TAG = "ImageSelectActivity";

    private ImageSelectAdapter adapter;
    private ImageSelectPresenter presenter;
    private boolean isDraggable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with the full-screen
        // style.
        setTheme(R.style.DevCameraFullScreen);
        setContentView(R.layout.image_select_act);
        setupWindowAnimations();
        showFragment();
    }

    private void showFragment() {
        ImageSelectFragment fragment = ImageSelectFragment.createInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "SelectImage")
                .commit();
    }

    @TargetApi(21)
    private void setupWindowAnimations() {
        Slide slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(500);
        getWindow().setEnterTransition(slide);
    }

    public void setImageResult(long imageBuilderId) {
        Intent intent = new Intent();
        // The id is the long returned by ImageBuilderProvider.add in the presenter; the receiver
        // reads it back with getLongExtra under IMAGE_BUILDER_KEY.
        intent.putExtra(IMAGE_BUILDER_KEY, imageBuilderId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static Intent createInstance(Context context) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        return intent;
    }

    @Override
    public void imageSelected(long imageBuilderId) {
        setImageResult(imageBuilderId);
    }
}
