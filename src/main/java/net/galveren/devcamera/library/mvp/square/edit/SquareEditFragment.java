/*
 * Edits a photo taken from the activity's ImageBuilder, drawing it in a GPUImageView through a
 * filter group that applies brightness and then contrast. Slider moves from EditPhotoBottomView go
 * to the presenter, which maps each progress value to a filter parameter and calls back
 * updateBrightness or updateContrast, then refreshImage. onResume reloads the image when the
 * activity holds a different ImageBuilder. The finish button hands the rendered, filtered image
 * back to the activity.
 */
package net.galveren.devcamera.library.mvp.square.edit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterfork.Bind;
import butterfork.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.Rotation;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.entities.ImageBuilder;
import net.galveren.devcamera.library.mvp.base.BaseCameraFragment;
import net.galveren.devcamera.library.ui.EditPhotoBottomView;
import net.galveren.devcamera.library.util.GPUImageFilterTools;
import net.galveren.devcamera.library.util.ToolbarBackListenerHelper;

public class SquareEditFragment extends BaseCameraFragment implements SquareEditView, EditPhotoBottomView.EditPhotoListener {

    private static final String TAG = "SquareEditFragment";

    @Bind("preview_image_holder")
    GPUImageView previewImage;
    @Bind("edit_toolbar")
    Toolbar toolbar;
    @Bind("edit_action_view")
    EditPhotoBottomView editView;

    private ImageBuilder imageBuilder;
    private GPUImageFilterTools.FilterAdjuster filterAdjuster;
    private GPUImageFilter filter;
    private GPUImageContrastFilter contrastFilter;
    private GPUImageBrightnessFilter brightnessFilter;

    private SquareEditPresenter presenter;



    /**
     * Slider midpoint; the presenter maps 50 to brightness 0.0 and contrast 1.0, the values the
     * filters start with.
     */
    private final int mDefaultSliderValue = 50;

    private int mBrightnessSliderValue = mDefaultSliderValue;
    private int mContrastSliderValue = mDefaultSliderValue;
    /**
     * Left-rotation angle in degrees, kept to 0, 90, 180 or 270.
     */
    private int rotation = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and attached to this view in onViewCreated.
        presenter = new SquareEditPresenterImpl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.square_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(getString(R.string.edit));
        toolbar.setNavigationOnClickListener(new ToolbarBackListenerHelper(this));
        imageBuilder = getActivityListener().getImageBuilder();

        displayImage(imageBuilder);
        brightnessFilter = new GPUImageBrightnessFilter(0.0f);
        contrastFilter = new GPUImageContrastFilter(1.0f);

        List<GPUImageFilter> filters = new ArrayList<>();
        filters.add(brightnessFilter);
        filters.add(contrastFilter);
        // The group applies its filters in list order, brightness before contrast.
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(filters);
        this.filterAdjuster = new GPUImageFilterTools.FilterAdjuster(filterGroup);
        presenter.attachView(this);
        // init calls getImageBuilder, which returns null here, so it only resets the sliders; the
        // image was already displayed above, and the edit listener is set last.
        presenter.init();
        previewImage.setFilter(filterGroup);
        editView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "On resume?=????");
        // Reloads when no image is held yet, or when the activity's ImageBuilder is not equal to
        // the one held.
        if (imageBuilder == null || !imageBuilder.equals(getActivityListener().getImageBuilder())) {
            reloadImage();
        }
    }

    private void reloadImage() {
        Log.d(TAG, "Reloading image");
        imageBuilder = getActivityListener().getImageBuilder();
        displayImage(imageBuilder);
    }

    private void rotateImageRight() {
        mBrightnessSliderValue = mBrightnessSliderValue + 90;
        if (mBrightnessSliderValue >= 360) {
            mBrightnessSliderValue = 0;
        }
        previewImage.setRotation(Rotation.fromInt(mBrightnessSliderValue));
        previewImage.requestRender();
    }

    private void rotateImageLeft() {
        // Steps through 0, 270, 180, 90 and back to 0.
        rotation = rotation - 90;
        if (rotation < 0) {
            rotation = 270;
        }
        previewImage.setRotation(Rotation.fromInt(rotation));
        previewImage.requestRender();
    }

    @Override
    public ImageBuilder getImageBuilder() {
        // Returns null, which makes presenter.init skip its displayImage call.
        return null;
    }

    @Override
    public void resetFilters() {
        // Sets the slider positions back to 50; the filter objects themselves are not touched
        // here.
        mBrightnessSliderValue = mDefaultSliderValue;
        mContrastSliderValue = mDefaultSliderValue;
        editView.setBrightnessProgress(mBrightnessSliderValue);
        editView.setContrastProgress(mContrastSliderValue);
    }

    @Override
    public void displayImage(ImageBuilder image) {

        // Works from the imageBuilder field: a bitmap already held is shown at once, otherwise its
        // URI is loaded, and with neither nothing is shown.
        if (imageBuilder.getBitmap() != null) {
            previewImage.setImage(imageBuilder.getBitmap());
        } else if (imageBuilder.getUri() != null) {
            displayImage(imageBuilder.getUri());
        }
    }

    private void displayImage(Uri uri) {
        // Glide loads the URI asynchronously; on arrival the bitmap is stored in imageBuilder, so
        // later displays take the bitmap branch without loading again.
        SimpleTarget<Bitmap> viewTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                imageBuilder.setBitmap(bitmap);
                previewImage.setImage(bitmap);
            }
        };
        Glide.with(getActivity()).load(imageBuilder.getUri()).asBitmap().into(viewTarget);
    }


    @OnClick("finish")
    void finishClicked() {
        try {
            // capture renders the current filtered image into a bitmap; if that wait is
            // interrupted, the stack trace is printed and the activity is not told.
            getActivityListener().onEditImageFinished(previewImage.capture());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void updateBrightness(float brightnessFilterParameter) {
        // Only changes the filter parameter; the presenter follows with refreshImage to redraw.
        brightnessFilter.setBrightness(brightnessFilterParameter);
    }

    @Override
    public void updateContrast(float contrastFilterParameter) {
        contrastFilter.setContrast(contrastFilterParameter);
    }

    @Override
    public void refreshImage() {
        previewImage.requestRender();
    }

    @Override
    public void onBrightnessChanged(int progress) {
        presenter.brightnessSeekbarChanged(progress);
    }

    @Override
    public void onContrastChanged(int progress) {
        presenter.contrastSeekbarChanged(progress);
    }

    public View getImagePreview() {
        return previewImage;
    }

    public static SquareEditFragment createInstance() {
        return new SquareEditFragment();
    }
}
