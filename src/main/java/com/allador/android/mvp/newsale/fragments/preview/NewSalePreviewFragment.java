package com.allador.android.mvp.newsale.fragments.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.newsale.NewSaleInputListener;
import com.allador.android.mvp.newsale.events.ImageTagsStateEvent;
import com.allador.android.ui.view.ToggleTagList;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;

import java.util.List;

/**
 * Last step of the new-sale flow. It shows the sale as it will be published, the photo upload
 * state and the suggested tags, which the user can toggle off. Publishing first makes sure of the
 * location permission, then hands the chosen tags and share options to the host activity.
 */
public class NewSalePreviewFragment extends MvpBaseFragment implements NewSalePreviewView {

    public static final String LOG_NAME = "NEW SALE PREVIEW";

    @Bind(R.id.newsale_preview_image)
    ImageView image;
    @Bind(R.id.newsale_preview_upload_progress)
    ProgressBar uploadProgress;
    @Bind(R.id.newsale_preview_upload_status)
    TextView uploadStatus;
    @Bind(R.id.newsale_preview_upload_retry)
    Button uploadRetry;
    @Bind(R.id.newsale_preview_description)
    TextView description;
    @Bind(R.id.newsale_preview_price)
    TextView price;
    @Bind(R.id.newsale_preview_currency)
    TextView currency;
    @Bind(R.id.newsale_preview_tags_progress)
    ProgressBar tagsProgress;
    @Bind(R.id.newsale_preview_tags)
    ToggleTagList tagList;
    @Bind(R.id.newsale_preview_share_facebook)
    SwitchCompat shareFacebook;
    @Bind(R.id.newsale_preview_share_instagram)
    SwitchCompat shareInstagram;
    @Bind(R.id.newsale_preview_publish)
    Button publish;

    NewSalePreviewPresenter presenter;

    private NewSaleInputListener mCallback;
    private NewSaleLocationPermissionHelper locationPermissionHelper;

    public NewSalePreviewFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_newsale_preview;
    }

    /**
     * No component exists for this step; the presenter only needs the bus.
     */
    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        presenter = new NewSalePreviewPresenterImpl(AlladorApplication.getMaincomponent().alladorBus());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement NewSaleInputListener, as for the other new-sale steps.
        try {
            mCallback = (NewSaleInputListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement NewSaleInputListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        locationPermissionHelper = new NewSaleLocationPermissionHelper(getContext(), presenter);

        displaySale(mCallback.getInstance());
        // Upload and tagging started when the flow opened, so their current states are read from
        // the host first; later changes arrive through the presenter.
        presenter.handleImageUploadState(mCallback.getUploadImageStatus());
        displayTagsState(mCallback.getImageTagState());
    }

    /**
     * Detached with the view, so bus events never reach a fragment whose views are unbound. The
     * fragment stays on the back stack and attaches again when its view is re-created.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getLogger().logTimedEvent(LOG_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        getBaseActivity().getLogger().endTimedEvent(LOG_NAME);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        ActionBar actionBar = ((BaseAlladorActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.new_sale_preview_title);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            Log.d("Actionbar", "Bar configured");
        } else {
            Log.d("Actionbar", "Couldn't configure actionbar");
        }
    }

    /**
     * The image is the local photo until the sale is published, so it is loaded from the path the
     * host stored as the image url.
     */
    private void displaySale(Instance instance) {
        if (instance == null) {
            return;
        }
        if (instance.getImageUrl() != null) {
            DisplayImageUtil.displayRoundedImage600(instance.getImageUrl(), image);
        }
        description.setText(instance.getTitle());
        price.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
        currency.setText(instance.getCurrency());
    }

    private void displayTagsState(int tagsState) {
        switch (tagsState) {
            case ImageTagsStateEvent.STATE_RETRIEVE_TAGS_COMPLETED:
                SaleTags saleTags = mCallback.getSaleTags();
                if (saleTags != null) {
                    showTags(saleTags.getAllTags());
                }
                break;
            case ImageTagsStateEvent.STATE_RETRIEVE_TAGS_FAILED:
                tagsProgress.setVisibility(View.GONE);
                break;
            default:
                showLoadingTags();
                break;
        }
    }

    @OnClick(R.id.newsale_preview_publish)
    public void onPublishClicked() {
        getLogger().logEvent(LOG_NAME, "PUBLISH");
        presenter.checkLocationPermission();
    }

    @OnClick(R.id.newsale_preview_upload_retry)
    public void onRetryUploadClicked() {
        getLogger().logEvent(LOG_NAME, "RETRY UPLOAD");
        showUploadingImage();
        mCallback.requestImageUpload();
    }

    /////// View Methods ///////
    // The view fields are null after unbind, hence the checks.

    @Override
    public void showUploadingImage() {
        if (uploadProgress == null) return;
        uploadProgress.setVisibility(View.VISIBLE);
        uploadStatus.setText(R.string.newsale_preview_uploading);
        uploadRetry.setVisibility(View.GONE);
        // A sale can only be published once its photo is on the server.
        publish.setEnabled(false);
    }

    @Override
    public void showUploadImageCompleted() {
        if (uploadProgress == null) return;
        uploadProgress.setVisibility(View.GONE);
        uploadStatus.setText(R.string.newsale_preview_uploaded);
        uploadRetry.setVisibility(View.GONE);
        publish.setEnabled(true);
    }

    @Override
    public void showUploadImageFailed() {
        if (uploadProgress == null) return;
        uploadProgress.setVisibility(View.GONE);
        uploadStatus.setText(R.string.newsale_preview_upload_failed);
        uploadRetry.setVisibility(View.VISIBLE);
        publish.setEnabled(false);
    }

    @Override
    public void requestLocationPermission() {
        locationPermissionHelper.requestLocationPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        locationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Tags left on are the sale's tags and tags toggled off are sent as excluded. Tags that never
     * loaded leave both lists empty.
     */
    @Override
    public void continuePublish() {
        mCallback.setTags(tagList.getActiveTags(), tagList.getInactiveTags());
        mCallback.publishInstance(shareFacebook.isChecked(), shareInstagram.isChecked());
    }

    @Override
    public void showLoadingTags() {
        if (tagsProgress == null) return;
        tagsProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTags(List<Tag> tags) {
        if (tagsProgress == null) return;
        tagsProgress.setVisibility(View.GONE);
        if (tags != null) {
            tagList.setTags(tags);
        }
    }
}
