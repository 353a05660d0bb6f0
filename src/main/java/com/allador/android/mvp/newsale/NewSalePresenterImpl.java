/*
 * Drives the new-sale flow: it builds an Instance from a photo path, uploads the photo, gathers
 * image and text tags, and posts the finished sale with location and optional social sharing. Work
 * is started through ImageUploadProvider and SaleProvider calls, and outcomes arrive as Otto bus
 * events in the @Subscribe methods, so they are handled only while the presenter is registered.
 * The upload chain runs prepare, upload, then a tag poll repeated every second until tagging
 * finishes. Upload and tag progress live in two int fields and are rebroadcast as
 * UploadImageStateEvent and ImageTagsStateEvent. attachView must precede init, which dereferences
 * the view.
 */
package com.allador.android.mvp.newsale;

import android.location.Location;
import android.os.Handler;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.imageupload.GetImageTagsEvent;
import com.allador.android.data.events.imageupload.PrepareImageUploadEvent;
import com.allador.android.data.events.imageupload.TextAnalysisEvent;
import com.allador.android.data.events.imageupload.UploadImageEvent;
import com.allador.android.data.events.sale.PostSaleEvent;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.ImageTags;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.newsale.events.ImageTagsStateEvent;
import com.allador.android.mvp.newsale.events.UploadImageStateEvent;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NewSalePresenterImpl implements NewSalePresenter, SaleTags.OnTagsChangedListener {

    private static final String TAG = "NewSalePresenterImpl";
    /**
     * Delay in milliseconds between image-tag polls, as passed to Handler.postDelayed.
     */
    private static final long RETRIEVE_IMAGE_TAGS_DELAY = 1000;
    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private final ImageUploadProvider imageUploadProvider;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * poll callbacks run on that thread, and that thread needs a Looper.
     */
    private final Handler handler;
    /**
     * Set by attachView and cleared by detachView; init and the bus handlers dereference it, so
     * they rely on bus registration covering the same span.
     */
    private NewSaleView view;
    /**
     * The sale being built; init creates one with id -1 only when none was supplied through
     * setInstance, so a preset instance is kept and filled in.
     */
    private Instance instance;
    private String currentPhotoPath;
    private boolean facebookShare;
    private boolean instagramShare;

    private SaleTags saleTags;

    /**
     * Upload progress as UploadImageStateEvent codes; updateImageState is its only writer and
     * broadcasts each value it stores.
     */
    private int uploadImageState = UploadImageStateEvent.STATE_UPLOAD_INIT;
    private int retrieveTagsState = ImageTagsStateEvent.STATE_RETRIEVE_TAGS_INIT;
    private boolean published = false;

    public NewSalePresenterImpl(AlladorBus bus, SaleProvider saleProvider,
                                ImageUploadProvider imageUploadProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.imageUploadProvider = imageUploadProvider;
        this.handler = new Handler();
    }

    @Override
    public void attachView(NewSaleView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregisters before clearing the view so handlers that dereference view stop being
        // delivered before it becomes null.
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void init(String currentPhotoPath) {
        if (instance == null) {
            instance = new Instance(-1L);
        }
        this.currentPhotoPath = currentPhotoPath;
        instance.setImageUrl(this.currentPhotoPath);

        // A new SaleTags on each init discards tags from any earlier run, and this presenter is
        // registered as its listener.
        saleTags = new SaleTags();
        saleTags.setListener(this);

        // The upload starts right away, so it proceeds while the user is still on the description
        // screen.
        prepareImageUpload();

        // Requires an attached view; calling init before attachView throws NullPointerException
        // here.
        view.displayDescriptionScreen();
    }

    @Override
    public void cleanUpBeforeExit() {
        if (!published) {
            if (currentPhotoPath != null) {
            }
        }
    }

    @Override
    public void savePrice(int price) {
        instance.setPrice(AlladorUtil.convertPriceIntToLong(price));
        view.showPreviewView();
    }

    @Override
    public void saveCurrency(String currency) {
        instance.setCurrency(currency);
    }

    @Override
    public int getUploadImageState() {
        return uploadImageState;
    }

    @Override
    public Instance getInstance() {
        return instance;
    }

    @Override
    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    @Override
    public void requestImageUpload() {
        // Restarts the whole chain from the prepare step, which requests an image id and upload
        // URL again before uploading.
        prepareImageUpload();
    }

    @Override
    public int getImageTagState() {
        return retrieveTagsState;
    }

    @Override
    public SaleTags getSaleTags() {
        return saleTags;
    }

    @Override
    public void setTags(List<Tag> activeTags, List<Tag> inactiveTags) {
        Instance instance = getInstance();
        instance.setTags(activeTags);
        instance.setExcludedTags(inactiveTags);
    }

    @Override
    public void saveDescription(String desc) {
        instance.setTitle(desc);
        // Text analysis starts before the price screen appears, so it runs while the price is
        // entered; its result arrives in onEvent(TextAnalysisEvent).
        startTextAnalysis(desc);
        view.showPriceView();
    }

    private void startTextAnalysis(String desc) {
        imageUploadProvider.getTextAnalysis(desc, new TextAnalysisEvent());
    }

    @Subscribe
    public void onEvent(TextAnalysisEvent event) {
        // Only SUCCESS is acted on; any other state leaves saleTags unchanged.
        switch (event.getState()) {
            case SUCCESS:
                handleTextTags(event);
                break;
        }
    }

    private void handleTextTags(TextAnalysisEvent event) {
        saleTags.loadTextTags(event.getResult());
    }

    @Override
    public void loadingTags() {
        updateTagsState(ImageTagsStateEvent.STATE_RETRIEVE_TAGS_STARTED);
    }

    @Override
    public void tagsFinished(List<Tag> tags) {
        updateTagsState(ImageTagsStateEvent.STATE_RETRIEVE_TAGS_COMPLETED, tags);
    }

    private void updateTagsState(int state) {
        // Posts the state with a null tag list; in this class only tagsFinished sends tags along.
        updateTagsState(state, null);
    }

    private void updateTagsState(int state, List<Tag> tags) {
        retrieveTagsState = state;

        bus.post(new ImageTagsStateEvent(retrieveTagsState, tags));
    }

    private void prepareImageUpload() {
        imageUploadProvider.prepareImageUpload(new PrepareImageUploadEvent());
    }

    @Subscribe
    public void onEvent(PrepareImageUploadEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // The image id is written onto the Instance the view returns; loadImageTags later
                // reads the id from this presenter's instance field.
                view.getInstance().setImageId(event.getResult().getImageId());
                // The upload is issued before prepareImageSuccess, so STARTED has already been
                // broadcast when the view hears of success.
                uploadImage(currentPhotoPath, event.getResult().getImageUploadUrl());
                view.prepareImageSuccess();
                break;
            case FAILURE:
                // A prepare failure sets FAILED without passing through STARTED.
                updateImageState(UploadImageStateEvent.STATE_UPLOAD_FAILED);
                view.prepareImageFailure();
                break;
            default:
                break;
        }
    }

    private void updateImageState(int stateUploadFailed) {
        uploadImageState = stateUploadFailed;
        bus.post(new UploadImageStateEvent(uploadImageState));
    }

    private void uploadImage(String path, String url) {
        // STARTED is broadcast before the request goes out, so subscribers see it before any
        // completion or failure.
        updateImageState(UploadImageStateEvent.STATE_UPLOAD_STARTED);
        imageUploadProvider.uploadImage(path, url, new UploadImageEvent());
    }

    @Subscribe
    public void onEvent(UploadImageEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                uploadImageCompleted();
                break;
            case FAILURE:
                uploadImageFailed();
                break;
            default:
                break;
        }
    }

    private void uploadImageFailed() {
        updateImageState(UploadImageStateEvent.STATE_UPLOAD_FAILED);
        view.uploadImageFailure();
    }

    private void uploadImageCompleted() {
        updateImageState(UploadImageStateEvent.STATE_UPLOAD_COMPLETED);
        loadImageTags();
    }

    private void loadImageTags() {
        imageUploadProvider.getImageTags(instance.getImageId(), new GetImageTagsEvent());
    }

    @Subscribe
    public void onEvent(GetImageTagsEvent event) {
        // Only SUCCESS is handled; on any other state no further poll is scheduled and the chain
        // stops.
        switch (event.getState()) {
            case SUCCESS:
                handleGetImageTags(event.getResult());
                break;
        }
    }

    private void handleGetImageTags(final ImageTags result) {
        // Each unfinished answer schedules exactly one more request after 1000 ms, so three
        // unfinished answers add about three seconds before the tags load.
        if (!result.isFinishedTagging()) {
            // Tagging still running on the server: poll again after a delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadImageTags();
                }
            }, RETRIEVE_IMAGE_TAGS_DELAY);
        } else {
            Log.d(TAG, "Finished tagging!");
            // Finished tags go both to saleTags and, as suggested tags, onto the instance that
            // will be posted.
            saleTags.loadImageTags(result);
            instance.setSuggestedTags(result.getSuggestedTags());
        }
    }

    @Override
    public void publishInstance(boolean facebookShare, boolean instragramShare) {
        // Stored rather than acted on; publishOnSocialMedia reads them only after the post
        // succeeds.
        this.facebookShare = facebookShare;
        this.instagramShare = instragramShare;

        publishNewInstance();
    }

    private void publishNewInstance() {
        Location location = view.getLocation();

        if (location != null) {
            instance.setLocation(new com.allador.android.entities.Location(location.getLatitude(), location.getLongitude()));
            saleProvider.postSale(instance, new PostSaleEvent());
        } else {
            // Clearing the field explicitly keeps a location from an earlier publish attempt from
            // being sent again.
            instance.setLocation(null);
            saleProvider.postSale(instance, new PostSaleEvent());
        }
    }

    @Subscribe
    public void onEvent(final PostSaleEvent postSaleEvent) {
        // The spinner is hidden on both SUCCESS and FAILURE; other states do nothing.
        switch (postSaleEvent.getState()) {
            case SUCCESS:
                view.hideSpinner();
                // Sharing uses the Instance returned by the server and runs before
                // publishSaleSuccess notifies the view.
                publishOnSocialMedia(postSaleEvent.getResult(), currentPhotoPath);
                view.publishSaleSuccess(postSaleEvent.getResult());
                break;
            case FAILURE:
                view.hideSpinner();
                view.publishSaleFailure();
                break;
        }
    }

    private void publishOnSocialMedia(Instance result, String currentPhotoPath) {
        if (facebookShare) {
            view.publishOnFacebook(result);
        }

        if (instagramShare) {
            view.publishOnInstagram(result, currentPhotoPath);
        }
    }
}
