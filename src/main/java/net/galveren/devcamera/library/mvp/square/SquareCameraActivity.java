/*
 * Hosts the camera, the gallery picker and the editor in one fragment container and switches
 * between them as a small state machine kept in state. Taking a photo or picking a gallery image
 * wraps the image in an ImageBuilder, records in preEditState which screen led to editing, and
 * swaps in the edit fragment, using a shared-element transition when a preview view exists. Back
 * navigation reads state to return to the screen that came before editing, to go from the gallery
 * to the camera, or to call onExit. Subclasses supply onEditImageFinished and onExit, and
 * fragments reach the current image through getImageBuilder.
 */
package net.galveren.devcamera.library.mvp.square;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.widget.ImageView;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.data.ImageBuilderProvider;
import net.galveren.devcamera.library.entities.ImageBuilder;
import net.galveren.devcamera.library.mvp.base.BaseCameraActivity;
import net.galveren.devcamera.library.mvp.base.BaseFragment;
import net.galveren.devcamera.library.mvp.imageselect.ImageSelectFragment;
import net.galveren.devcamera.library.mvp.square.camera.SquareCameraFragment;
import net.galveren.devcamera.library.mvp.square.edit.SquareEditFragment;
import net.galveren.devcamera.library.mvp.square.transitions.EditTransition;

public abstract class SquareCameraActivity extends BaseCameraActivity
                                            implements CameraListener, ImageSelectFragment.ImageSelectListener {
    private static final int REQUEST_GALLERY_IMAGE = 301;
    private static final String TAG = "SquareCameraActivity";
    private SquareCameraFragment cameraFragment;

    /**
     * Replaces the current builder with a new one from the provider that holds the given URI.
     */
    public void setURI(Uri URI) {
        this.currentImageBuilder = imageBuilderProvider.createNew();
        currentImageBuilder.setUri(URI);
    }

    /**
     * Holds the builder being left when backing out of edit mode, so cleanUpOldImage can recycle
     * its bitmap.
     */
    private ImageBuilder oldImageBuilder;
    /**
     * The image the fragments work on; it is replaced each time edit mode opens or setURI runs.
     */
    ImageBuilder currentImageBuilder = new ImageBuilder();


    /**
     * The screen currently shown; onBackPressed branches on it.
     */
    private ModeState state = ModeState.PREVIEW;
    /**
     * The screen that opened edit mode, PREVIEW or GALLERY; set to INVALID once edit mode is left.
     */
    private ModeState preEditState = null;

    private SquareEditFragment editFragment;

    ImageBuilderProvider imageBuilderProvider;
    private ImageSelectFragment imageSelectFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.DevCameraFullScreen);
        // Set before any fragment is added, since setURI and imageSelected both read it.
        imageBuilderProvider = ImageBuilderProvider.getInstance();

        Log.d(TAG,"Started Square activity");

        setContentView(R.layout.simple_camera_activity);

        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, so cameraFragment stays null until getCameraFragment creates one.
        if(savedInstanceState==null) {
            cameraFragment = SquareCameraFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, cameraFragment, TAG)
                    .commit();

        }
    }


    @Override
    public void onBackPressed() {
        Log.d(TAG,"Back pressed..");
        // Example: after a gallery image is picked, state is EDIT and preEditState is GALLERY, so
        // back returns to the picker and then recycles the edited image's bitmap.
        if (state == ModeState.EDIT) {
            // Captured before the screen changes, so the image being left can be found for
            // recycling afterwards.
            oldImageBuilder = currentImageBuilder;
            backFromEditMode();
            cleanUpOldImage();
        } else if(state==ModeState.GALLERY){
            showCamera();
        } else if(state==ModeState.PREVIEW) {
            onExit();
        } else {
            // Only INVALID reaches the default back handling.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClicked() {
        // On-screen back buttons in fragments follow the same state logic as the hardware back
        // key.
        this.onBackPressed();
    }

    private void backFromEditMode() {
        if(preEditState == ModeState.GALLERY) {
            backFromEditToGallery();
        } else if(preEditState==ModeState.PREVIEW){
            backFromEditToCamera();
        }
        // Cleared once used; showEditModeFromCamera and showEditModeFromGallery set it again each
        // time edit mode opens.
        preEditState = ModeState.INVALID;
    }

    private void backFromEditToCamera() {
        state = ModeState.PREVIEW;


        // Transitions must be set on the fragments before the replace is committed; below API 21
        // none are set.
        configureFadeTransition(getEditFragment(),getCameraFragment());

        // Uses the field directly, because getCameraFragment on the line above has already created
        // it if it was null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, cameraFragment, TAG)
                .commit();
    }

    private void backFromEditToGallery() {
        Log.d(TAG,"BACK FROM EDIT TO GALLERY");
        state = ModeState.GALLERY;
        // getImageSelectFragment creates the picker if it has never been shown.
        configureImageTransition(getEditFragment(),getImageSelectFragment());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, getImageSelectFragment(),"ImageSelect")
                .commit();
    }

    private void cleanUpOldImage() {
        // Guards against a null builder, a builder without a bitmap, and a bitmap that is already
        // recycled.
        if(oldImageBuilder!=null && oldImageBuilder.getBitmap()!=null && !oldImageBuilder.getBitmap().isRecycled()) {
            oldImageBuilder.getBitmap().recycle();
        }
    }

    /**
     * Returns from the gallery to the camera with no transition configured.
     */
    private void showCamera() {
        SquareCameraFragment frag = getCameraFragment();
        state = ModeState.PREVIEW;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, frag, TAG)
                .commit();
    }

    private void showEditModeFromCamera(ImageBuilder imageBuilder) {
        preEditState = ModeState.PREVIEW;
        // Falls back to a plain replace when the camera fragment or its preview view is missing,
        // for example after recreation when cameraFragment was not set again.
        if(cameraFragment!=null && cameraFragment.getImagePreview()!=null) {
            showEditModeWithTransition(cameraFragment, imageBuilder, cameraFragment.getImagePreview());
        } else {
            showEditMode(imageBuilder);
        }

    }

    private void showEditModeFromGallery(ImageBuilder imageBuilder) {
        preEditState = ModeState.GALLERY;
        if(imageSelectFragment!=null && imageSelectFragment.getImagePreview()!=null) {
            showEditModeWithTransition(imageSelectFragment, imageBuilder, imageSelectFragment.getImagePreview());
        } else {
            showEditMode(imageBuilder);
        }
    }

    /**
     * addSharedElement pairs imagePreview with the name in the previewImage string, and the view
     * to animate in the edit fragment is matched by that transition name.
     */
    private void showEditModeWithTransition(BaseFragment activeFragment, ImageBuilder imageBuilder, ImageView imagePreview) {
        Log.d(TAG,"Show edit mode called");

        currentImageBuilder = imageBuilder;
        state = ModeState.EDIT;
        // A new edit fragment for each edit; getEditFragment later reuses it for the back
        // transition.
        editFragment = SquareEditFragment.createInstance();
        configureImageTransition(activeFragment, editFragment);

        getSupportFragmentManager().beginTransaction()
                .addSharedElement(imagePreview,
                                            getString(R.string.previewImage))
                .replace(R.id.fragment_container, editFragment, TAG)
                .commit();
    }

    private void showEditMode(ImageBuilder imageBuilder) {
        currentImageBuilder = imageBuilder;
        state = ModeState.EDIT;
        editFragment = new SquareEditFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, editFragment, TAG)
                .commit();
    }

    private void configureImageTransition(BaseFragment currentFragment, BaseFragment nextFragment) {
        if(canHandleAnimations())
            configureImageTransitionVersionAware(currentFragment, nextFragment);
    }

    private boolean canHandleAnimations() {
        // Fragment transitions need API 21, which matches the TargetApi annotations below.
        return Build.VERSION.SDK_INT >=21;
    }

    @TargetApi(21)
    private void configureImageTransitionVersionAware(BaseFragment currentFragment, BaseFragment nextFragment) {
        // EditTransition animates the shared preview image, while a single 250 ms fade serves as
        // both the next fragment's enter and the current fragment's exit.
        nextFragment.setSharedElementEnterTransition(new EditTransition());
        Fade returnFade = new Fade();
        returnFade.setDuration(250);
        nextFragment.setEnterTransition(returnFade);
        currentFragment.setExitTransition(returnFade);
    }

    private void configureFadeTransition(BaseFragment currentFragment, BaseFragment nextFragment) {
        if(canHandleAnimations())
            configureFadeTransitionVersionAware(currentFragment, nextFragment);
    }

    @TargetApi(21)
    private void configureFadeTransitionVersionAware(BaseFragment currentFragment, BaseFragment nextFragment) {
        Fade fade = new Fade();
        // Starts at once and runs 250 ms, the same length as the fade used with image transitions.
        fade.setStartDelay(0);
        fade.setDuration(250);
        nextFragment.setEnterTransition(fade);
        currentFragment.setExitTransition(fade);
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
        // Each photo gets a new builder holding only the captured bitmap, not one from the
        // provider.
        ImageBuilder imageBuilder = new ImageBuilder();
        imageBuilder.setBitmap(bitmap);
        showEditModeFromCamera(imageBuilder);
    }

    /**
     * Left to subclasses, which decide what happens to the edited result.
     */
    @Override
    public abstract void onEditImageFinished(Bitmap resultBitmap);

    @Override
    public void onRequestImageFromGallery() {
        // The picker fragment is kept and reused across visits, so each visit shows the same
        // instance.
        state = ModeState.GALLERY;
        if(imageSelectFragment==null) {
            imageSelectFragment = ImageSelectFragment.createInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, imageSelectFragment,"ImageSelect")
                .commit();
    }

    /**
     * Called when back is pressed on the camera preview; subclasses decide how the activity ends.
     */
    public abstract void onExit();

    @Override
    public ImageBuilder getImageBuilder() {
        return currentImageBuilder;
    }

    @Override
    public void imageSelected(long imageBuilderId) {
        // The id comes from the picker and is resolved through the same provider that setURI uses.
        ImageBuilder imageBuilder = imageBuilderProvider.get(imageBuilderId);
        showEditModeFromGallery(imageBuilder);
    }

    /**
     * These getters create a fragment only when a transition or replace needs one that was never
     * made.
     */
    private SquareEditFragment getEditFragment() {
        if(editFragment==null)
            editFragment = SquareEditFragment.createInstance();
        return editFragment;
    }

    private ImageSelectFragment getImageSelectFragment() {
        if(imageSelectFragment==null)
            imageSelectFragment = ImageSelectFragment.createInstance();
        return imageSelectFragment;
    }
    private SquareCameraFragment getCameraFragment() {
        if(cameraFragment==null) {
            cameraFragment = SquareCameraFragment.newInstance();
        }
        return cameraFragment;
    }

    /**
     * Builds an explicit intent for a concrete subclass, since this class is abstract and cannot
     * be started itself.
     */
    public static Intent createInstance(Context context, Class<? extends SquareCameraActivity> activityClass) {
        return new Intent(context, activityClass);
    }
}
