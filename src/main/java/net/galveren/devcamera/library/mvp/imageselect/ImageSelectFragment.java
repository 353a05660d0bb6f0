/*
 * Shows the device gallery as a four-column grid under a collapsing app bar whose header is a
 * square cropper preview, and acts as ImageSelectView for an ImageSelectPresenterImpl.
 * onViewCreated wires the toolbar, presenter, adapter, cropper and grid, then calls
 * presenter.init, which loads images and calls back displayImages and displayCoverImage. A grid
 * tap goes adapter, then imageClicked, then presenter, then showSelectedImage, which stores the
 * entry and redraws the preview. The crop button goes proceedClicked, presenter, getCroppedBitmap,
 * setResult, and finally the host activity's ImageSelectListener. The app bar can be dragged only
 * after it has reached the collapsed state.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterfork.Bind;
import butterfork.OnClick;

import com.fenchtose.nocropper.CropperImageView;

import java.util.ArrayList;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.data.GalleryImageProvider;
import net.galveren.devcamera.library.entities.ImageEntry;
import net.galveren.devcamera.library.mvp.base.BaseCameraFragment;
import net.galveren.devcamera.library.mvp.imageselect.adapter.ImageSelectAdapter;
import net.galveren.devcamera.library.ui.SpacesItemDecoration;
import net.galveren.devcamera.library.util.BitmapUtil;
import net.galveren.devcamera.library.util.ToolbarBackListenerHelper;

public class ImageSelectFragment extends BaseCameraFragment
        implements ImageSelectView, ImageSelectAdapter.ImageSelectClickListener {

    public static final String IMAGE_BUILDER_KEY = "image_builder_key";
    private static final String TAG = "ImageSelectActivity";
    private ImageSelectAdapter adapter;
    /**
     * The bound fields are package-private so the generated ViewBinder in this package can assign
     * and clear them.
     */
    @Bind("recycler_view")
    RecyclerView recyclerView;
    private ImageSelectPresenter presenter;
    @Bind("appBarLayout")
    AppBarLayout appBarLayout;
    @Bind("toolbar")
    Toolbar toolbar;
    @Bind("image_view")
    CropperImageView imageView;
    @Bind("crop_image")
    FloatingActionButton actionButton;

    private ContentResolver contentResolver;
    /**
     * Null until a grid tap. getPrevImage returns it, so the presenter shows the first gallery
     * image as cover only while no image has been chosen.
     */
    private ImageEntry selectedImage = null;
    /**
     * Read by the app bar drag callback each time it is asked. It is set true on COLLAPSED and
     * false on EXPANDED, and other states leave it unchanged.
     */
    private boolean isDraggable = false;
    private ImageSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_select_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // add toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(getString(R.string.gallery));
        // The helper receives this fragment as its ToolbarBackListener, and
        // BaseCameraFragment.onBackClicked forwards the tap to the activity's CameraListener.
        toolbar.setNavigationOnClickListener(new ToolbarBackListenerHelper(this));

        // get the content resolver
        contentResolver = getActivity().getContentResolver();

        // add presenter
        if (presenter == null) {
            // Created only once per fragment instance, so when the view is recreated the same
            // presenter is reused and reattached.
            presenter = new ImageSelectPresenterImpl(GalleryImageProvider.getInstance(getContext()));
        }

        // if restoring
        if (selectedImage != null) {
            // This runs after contentResolver is set, which displayCoverImage needs to decode the
            // stored selection.
            displayCoverImage(selectedImage);
        }

        // attach the presenter
        presenter.attachView(this);

        // add adapter
        adapter = new ImageSelectAdapter(getContext(), new ArrayList<ImageEntry>());
        // Without this listener, grid taps would never reach imageClicked or the presenter.
        adapter.setListener(this);

        // add image view
        imageView.setDEBUG(true);
        imageView.setMakeSquare(true);
        imageView.setMinZoom(1.0f);

        // recycler view
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // The decoration's second argument is 4, the same as the grid's span count.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5, 4));

        // load the presenter
        presenter.init();

        // Registered after init. The listener only updates isDraggable, and the Behavior installed
        // in onResume reads that value.
        configureAppBarListener();
    }

    private void configureAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only COLLAPSED and EXPANDED change the flag, so a drag stays allowed or blocked
                // through intermediate states until the bar reaches the other end.
                Log.d(TAG, "State changed: "+state);
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    isDraggable = true;
                } else if (state == State.EXPANDED) {
                    isDraggable = false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume animates the app bar open to show the preview and installs a fresh drag
        // Behavior.
        appBarLayout.setExpanded(true, true);
        setAppBarDragging(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach happens in onDestroy rather than when the view goes away, and attachView runs
        // again on each onViewCreated.
        presenter.detachView(false);
    }

    private void setAppBarDragging(boolean newValue) {
        // The cast assumes the app bar sits directly in a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return isDraggable;
            }
        });
        // Replaces any previous Behavior. Because canDrag reads isDraggable at call time, later
        // state changes take effect without reinstalling.
        params.setBehavior(behavior);
    }

    @Override
    public void displayImages(ArrayList<ImageEntry> images) {
        adapter.setData(images);
    }

    @Override
    public void displayCoverImage(ImageEntry firstImage) {
        imageView.release(); // ensure no bitmap
        // Decoded from the entry's path through the content resolver, with 2048 as the size
        // argument. A null result leaves the cropper empty because release already cleared it.
        Bitmap bitmap = BitmapUtil.getBitmap(firstImage.path, contentResolver, 2048);
        if (bitmap != null) {
            Log.d(TAG, bitmap.toString());
            imageView.setImageBitmap(bitmap);
        }

    }

    /**
     * The generated binder attaches the same click handler to crop_image.
     */
    @OnClick("crop_image")
    void proceedClicked() {
        presenter.proceedClicked();
    }

    @Override
    public void showSelectedImage(ImageEntry entry) {
        // Stored first so getPrevImage and a later view recreation both see the new choice.
        selectedImage = entry;
        displayCoverImage(entry);
        // Expands the app bar so the newly selected preview is visible even if the user had
        // scrolled it away.
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public Bitmap getCroppedBitmap() {
        return imageView.getCroppedBitmap();
    }

    @Override
    public void setResult(long imageBuilderId) {
        // The listener is null only before onAttach has run.
        if (listener != null) {
            listener.imageSelected(imageBuilderId);
        }
    }

    @Override
    public ImageEntry getPrevImage() {
        return selectedImage;
    }

    @Override
    public void imageClicked(ImageEntry entry) {
        presenter.imageClicked(entry);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ImageSelectListener. BaseCameraFragment also casts it to CameraListener, so the host
        // must implement both.
        listener = (ImageSelectListener) getActivity();
    }

    public ImageView getImagePreview() {
        return imageView;
    }

    public static ImageSelectFragment createInstance() {
        return new ImageSelectFragment();
    }

    /**
     * Implemented by ImageSelectActivity, which returns the id as its result and finishes.
     */
    public interface ImageSelectListener {
        void imageSelected(long imageBuilderId);
    }
}
