/*
 * Shows one sale, an Instance, with its image, date, title, price, distance, tags, seller and a
 * map circle at its location, and turns taps into presenter calls. The presenter comes from a
 * Dagger component and is attached in onViewCreated. It is then given the required id and an
 * optional preloaded instance, and it drives the screen back through SaleDetailsView methods such
 * as loadViewFromInstance, updateInstance and the navigate/show methods. Most click handlers log
 * an event under LOG_NAME before delegating. The Google map arrives asynchronously, so drawing
 * needs both the map and the instance, and the MapView gets the fragment's lifecycle calls.
 */
package com.allador.android.mvp.sales.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.ShowMapActivity;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Location;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.search.SearchActivity;
import com.allador.android.mvp.tags.MyClickableSpan;
import com.allador.android.ui.view.FollowButton;
import com.allador.android.ui.view.SaleImageView;
import com.allador.android.ui.view.TagList;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.LocationUtils;
import com.allador.android.util.Log;
import com.allador.android.util.TimeUtil;

import javax.inject.Inject;

public class SaleDetailsFragment extends MvpBaseFragment implements SaleDetailsView, MyClickableSpan.SpanClickListener,
        GoogleMap.OnMapClickListener, TagList.OnTagClickListener, OnMapReadyCallback {

    public static final String LOG_NAME = "SALE";

    /**
     * Null until it is supplied as an argument or set by updateInstance. loadViewFromInstance,
     * followSale, onMapReady and onMapClick check it for null first.
     */
    @Arg(bundler = ParcelerArgsBundler.class, required = false) Instance instance;
    /**
     * This is a required argument, so a fragment built by SaleDetailsFragmentBuilder always has
     * it; getInstanceId unboxes it.
     */
    @Arg(required = true) Long instanceId;

    @Bind(R.id.sale_image_container) SaleImageView saleImage;
    @Bind(R.id.sale_details_date) TextView saleDate;
    @Bind(R.id.sale_details_description) TextView saleDescription;
    @Bind(R.id.sale_details_price_value) TextView salePrice;
    @Bind(R.id.sale_details_price_currency) TextView saleCurrency;
    @Bind(R.id.sale_details_distance_text) TextView saleDistance;
    @Bind(R.id.sale_follow_image) ImageView saleFollowImage;
    @Bind(R.id.sale_tags) TagList tagView;

    @Bind(R.id.sale_profile_image) ImageView saleProfileImage;
    @Bind(R.id.sale_profile_name) TextView saleProfileName;
    @Bind(R.id.sale_profile_follow) FollowButton followButton;

    @Bind(R.id.mapview) MapView mapView;

    @Bind(R.id.sale_profile_view) View profileView;

    /**
     * Set only in onMapReady. While it is null, showMap just logs.
     */
    private GoogleMap mMap;
    /**
     * The host activity, captured in onAttach. loadViewFromInstance sends it the loaded instance
     * through showContact.
     */
    private SaleDetailsCallback activityCallback;

    @Inject SaleDetailsPresenter presenter;

    @Override protected int getLayoutRes(){
        return R.layout.frag_sale_details;
    }

    /**
     * Builds the per-screen component on top of the application's main component, and
     * SaleDetailsModule supplies the presenter field. This must have run before onViewCreated,
     * which uses presenter.
     */
    @Override protected void injectDependencies() {
        DaggerSaleDetailsComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .saleDetailsModule(new SaleDetailsModule())
                .build()
                .inject(this);
    }

    /**
     * Order matters here. MapView.onCreate is forwarded before getMapAsync, and the presenter is
     * attached before init so anything init pushes back to the view has a target. getMapAsync
     * later calls onMapReady on this fragment.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        presenter.attachView(this);
        presenter.init(instanceId, instance);
        mapView.getMapAsync(this);
    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks. The menu is refreshed later through
        // invalidateOptionsMenu in loadViewFromInstance and updateMenu.
        setHasOptionsMenu(true);
    }

    /**
     * MapView needs the host's lifecycle events, so resume here and pause, destroy and low memory
     * below are passed on to it.
     */
    @Override public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override public void onDestroyView() {
        // The map is released and the presenter detached before the superclass tears the view
        // down.
        mapView.onDestroy();
        presenter.detachView(false);
        super.onDestroyView();
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The host activity must implement SaleDetailsCallback, otherwise the cast throws
     * ClassCastException on attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity != null){
            activityCallback = ((SaleDetailsCallback) activity);
        }
    }

    /**
     * SaleDetailsView callback that fills every view from instance. With no instance it only logs
     * a warning and leaves the views unchanged. The sale and owner images are set only when their
     * URLs are non-null.
     */
    @Override public void loadViewFromInstance(){
        if (instance != null) {

            if (instance.getImageUrl() != null) {
                saleImage.displaySaleRounded(instance);
            }
            saleDate.setText(TimeUtil.getRelativeLocaleFormattedTime(instance.getSortTime()));
            saleDescription.setText(instance.getTitle());
            saleCurrency.setText(instance.getCurrency());
            salePrice.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
            // LocationUtils formats the raw distance first, and that text fills the placeholder of
            // the sale_details_distance string.
            String distance = String.format(getContext().getString(R.string.sale_details_distance), LocationUtils
                    .formatDistance(instance.getDistance()));
            saleDistance.setText(distance);
            tagView.setListener(this);
            followButton.setFollowing(instance.isFollowingInstanceOwner());
            if (instance.getTags() != null) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(instance.getTags());
            } else {
                // INVISIBLE rather than GONE keeps the tag row's space in the layout when a sale
                // has no tags.
                tagView.setVisibility(View.INVISIBLE);
            }

            if (instance.getOwnerImageUrl() != null) {
                DisplayImageUtil.displayImage100(instance.getOwnerImageUrl(), saleProfileImage);
            }

            saleProfileName.setText(InstanceUtil.getName(instance));

            // The host is contacted only when isGetActivitySafe passes.
            if(isGetActivitySafe()){
                activityCallback.showContact(instance);
            }

            updateInstanceViewState();

            // Draws the map here only if onMapReady has already stored the map; otherwise
            // onMapReady draws it once the map arrives.
            showMap(instance);

            //refresh the options menu
            getActivity().invalidateOptionsMenu();
        } else {
            Log.w("BASE_FRAGMENT", "Instance is null!");
        }
    }

    /**
     * Picks the filled or outline heart from isSaved. It reads instance without a null check, so
     * callers need an instance to be set.
     */
    public void updateInstanceViewState(){
        if (instance.isSaved()) {
            saleFollowImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_m_heart_fill_red));
        } else {
            saleFollowImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_m_heart_red));
        }
    }

    public void onContactClicked() {
        if(presenter != null){
            getLogger().logEvent(LOG_NAME, "MESSAGE");
            presenter.onContactClicked();
        }
    }

    /**
     * Implemented by the hosting activity, as onAttach's cast requires.
     */
    interface SaleDetailsCallback{
        void showContact(Instance instance);
        ImageView getImageView();
    }

    /**
     * Needs instance.getLocation() to be non-null. Draws a 250 m circle (the CircleOptions radius
     * is in metres) around the sale, centres the camera on it at zoom 12, and makes map taps call
     * onMapClick. Each call adds another circle.
     */
    private void showMap(Instance instance) {
        if (mMap != null) {
            Log.d("BASE_FRAGMENT", "Found map");
            Location location = instance.getLocation();
            LatLng pos = new LatLng(location.getLat(), location.getLng());
            mMap.addCircle(new CircleOptions().center(pos)
                    .radius(250)
                    .strokeColor(getResources().getColor(R.color.snap_red))
                    .fillColor(getResources().getColor(R.color.snap_red_transparent)));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 12.0f));
            mMap.setOnMapClickListener(this);
        } else {
            Log.d("BASE_FRAGMENT", "Did not find map");
        }
    }

    @OnClick(R.id.sale_profile_view)
    void profileClicked(){
        getLogger().logEvent(LOG_NAME, "SELLER");
        presenter.onProfileClicked();
    }

    /**
     * The follow button flips its own state before the presenter call, so the change shows at
     * once. The presenter is told only that the button was pressed.
     */
    @OnClick(R.id.sale_profile_follow)
    void profileFollowedClicked() {
        Log.d("BASE_FRAGMENT", "profile follow clicked");
        getLogger().logEvent(LOG_NAME, "FOLLOW SELLER");
        followButton.shiftFollowingState();
        presenter.onFollowProfileClicked();
    }

    /**
     * Toggles the saved state: a saved sale goes to onDeleteSaveSaleClicked and an unsaved one to
     * onSaveSaleClicked. Taps before an instance is loaded do nothing. The heart icon is changed
     * later through updateInstance, not here.
     */
    @OnClick(R.id.sale_follow_image)
    void followSale(){
        if (instance != null) {
            if (instance.isSaved()) {
                getLogger().logEvent(LOG_NAME, "SAVE_SALE");
                presenter.onDeleteSaveSaleClicked();
            } else {
                getLogger().logEvent(LOG_NAME, "UNSAVE_SALE");
                presenter.onSaveSaleClicked();
            }
        }
    }

    @OnClick(R.id.sale_details_image_holder)
    void imageClicked(){
        presenter.imageClicked();
    }

    @Override public Instance getInstance() {
        return instance;
    }

    @Override public long getInstanceId() {
        return instanceId;
    }

    /**
     * Called from TagList. It and onTagClicked(String), which comes from MyClickableSpan, both
     * pass the tag text to presenter.onTagClicked.
     */
    @Override public void onTagClicked(int position, Tag tag) {
        getLogger().logEvent(LOG_NAME, "TAG_CLICKED");
        presenter.onTagClicked(tag.getText());
    }

    @Override public void navigateToTag(String tag) {
        Log.d("BASE_FRAGMENT", "Navigating to tag.");
        Intent intent = SearchActivity.createInstance(getActivity(), tag);
        startActivity(intent);
    }

    @Override public void updateMenu() {
        Log.d("BASE_FRAGMENT", "Update menu called");
        if(isGetActivitySafe()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Replaces the held instance, then refreshes only the saved heart. Every other view keeps the
     * values from the last loadViewFromInstance.
     */
    @Override public void updateInstance(Instance result) {
        this.instance = result;
        updateInstance();
    }

    @Override public void updateInstance() {
        updateInstanceViewState();
    }

    /**
     * Asks for confirmation before flagging. Positive goes to the presenter's positive handler,
     * while negative and neutral are both handled as cancel.
     */
    @Override public void confirmFlagSale() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getString(R.string
                .flag_sale_confirm)).content(getString(R.string.flag_sale_popup_content))
                .positiveText(getString(R.string.yes)).negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "REPORT", "OK");
                        presenter.flagSalePopupPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "REPORT", "CANCEL");
                        presenter.flagSalePopupNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "REPORT", "CANCEL");
                        presenter.flagSalePopupNegativeClick();
                    }
                }).build();
        dialog.show();
    }

    @Override public void showImageFullscreen(String imageUrl) {
        startActivity(PhotoDetailsActivity.fromImageUrl(getContext(), imageUrl));
    }
    /**
     * Uses the application context, so the toast does not depend on the fragment still being
     * attached; showSaleFailedFlag does the same.
     */
    @Override public void showSaleFlagged() {
        Toast.makeText(AlladorApplication.getContext(), AlladorApplication.getContext().getString(R.string
                .sale_flagged), Toast.LENGTH_SHORT).show();
    }

    @Override public void showSaleFailedFlag() {
        Toast.makeText(AlladorApplication.getContext(), AlladorApplication.getContext().getString(R.string
                .failed_to_flag_sale), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the profile of the current instance's owner, passing the sale's isMine flag along to
     * ProfileActivity.init.
     */
    @Override public void showProfile(Long ownerId) {
        Intent intent = ProfileActivity.init(getContext(), instance.getOwnerId(), instance.isMine());
        startActivity(intent);
    }


    @Override public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
    }

    @Override public void navigateToMessages(long instanceId) {
        Intent intent = MessageThreadActivity.initFromInstanceId(getContext(), instanceId);
        startActivity(intent);
    }

    /**
     * Stores the map and draws the sale at once if the instance is already known. Otherwise
     * loadViewFromInstance draws it later.
     */
    @Override public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if(instance != null) {
            showMap(instance);
        }
    }

    /**
     * Any tap on the map opens ShowMapActivity at the sale's location. The tapped point itself is
     * not used.
     */
    @Override public void onMapClick(LatLng latLng) {
        if (instance != null) {
            getLogger().logEvent(LOG_NAME, "MAP_CLICKED");
            Intent intent = ShowMapActivity.createInstance(getContext(), instance.getLocation());
            startActivity(intent);
        }
    }

    @Override public void onTagClicked(String text) {
        presenter.onTagClicked(text);
    }

    /**
     * Public entry point for flagging; it logs the event and hands off to the presenter.
     */
    public void onFlagClicked() {
        getLogger().logEvent(LOG_NAME, "REPORT");
        presenter.onFlagClicked();
    }

    /**
     * Sets both the id and the preloaded instance, so instance is already filled when the
     * presenter's init runs.
     */
    public static SaleDetailsFragment initFromInstance(Instance instance){
        return new SaleDetailsFragmentBuilder(instance.getId()).instance(instance).build();
    }

    /**
     * Only the id is set, so instance stays null until updateInstance supplies one.
     */
    public static SaleDetailsFragment initFromInstanceId(Long id){
        return SaleDetailsFragmentBuilder.newSaleDetailsFragment(id);
    }
}
