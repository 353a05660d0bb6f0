/*
 * Shows one of the user's own sales and lets them mark it sold, delete, boost, reactivate, or edit
 * its description and price. It is the passive view of MySaleDetailsPresenter: clicks and dialog
 * buttons are forwarded to the presenter, and the presenter calls back into the show and hide
 * methods here. The sale and its id come from fragment arguments and are replaced through setSale.
 * The presenter is attached and initialised in onViewCreated and detached in onDestroy, and edit
 * and boost results come back through onActivityResult to presenter.updateSale.
 */
package com.allador.android.mvp.mysales.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.entities.Instance;
import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.boost.BoostActivity;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.editsale.EditSaleActivity;
import com.allador.android.mvp.editsale.EditSaleType;
import com.allador.android.mvp.mysales.details.stats.BoostView;
import com.allador.android.mvp.mysales.details.stats.StatsView;
import com.allador.android.mvp.mysales.details.view.ReactivateSaleView;
import com.allador.android.tracking.appinstall.AppReviewHelper;
import com.allador.android.ui.view.SaleImageView;
import com.allador.android.ui.view.TagList;
import com.allador.android.util.FlurryLogs;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MySaleDetailsFragment extends MvpBaseFragment implements MySaleDetailsView, BoostView.BoostListener {

    /**
     * Category passed as the first argument of every logEvent call here, so all of this screen's
     * analytics events share it.
     */
    public static final String LOG_NAME = "MY SALE";

    @Bind(R.id.sale_details_image_holder)
    SaleImageView saleImageView;

    @Bind(R.id.mysale_details_description)
    TextView description;

    @Bind(R.id.mysale_details_price)
    TextView price;

    @Bind(R.id.mysale_details_currency)
    TextView currency;

    @Bind(R.id.mysale_details_tagslist)
    TagList tags;

    @Bind(R.id.mysale_details_button_boost)
    Button buttonBost;

    @Bind(R.id.mysale_details_button_sold)
    Button buttonMarkAsSold;

    @Bind(R.id.mysale_details_button_delete)
    Button buttonDelete;

    @Bind(R.id.mysale_stats_view)
    StatsView statsView;

    @Bind(R.id.mysale_boost_view)
    BoostView boostView;

    @Bind(R.id.mysale_details_reactivate)
    ReactivateSaleView reactivateSaleView;

    /**
     * Injected by injectDependencies through the Dagger component; every user action on this
     * screen is routed to it.
     */
    @Inject
    MySaleDetailsPresenter presenter;

    private AlladorLoginManager alladorLoginManager;

    @Arg(required = false)
    Instance sale;

    /**
     * Required argument; setSale also overwrites it with the id of the sale passed in.
     */
    @Arg(required = true)
    Long instanceId;

    /**
     * Set in onCreate and cleared on the first onResume, so the profile is refreshed once per
     * onCreate rather than on every return to the screen.
     */
    private boolean shouldLoadProfile;

    /**
     * pd backs showSpinner and hideSpinner, and reactivateLoader backs the reactivate progress
     * dialog; each is set back to null after a successful dismiss.
     */
    private ProgressDialog pd;
    private MaterialDialog reactivateLoader;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_mysales_details;
    }

    public MySaleDetailsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldLoadProfile = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldLoadProfile) {
            shouldLoadProfile = false;
            presenter.refreshProfile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reactivate dialog is dismissed before the presenter is detached, so a loader still
        // open at destruction is closed along with the fragment.
        hideReactivateLoader();
        presenter.detachView(false);
    }

    @Override
    protected void injectDependencies() {
        // Builds this screen's Dagger component on top of the application's main component and
        // injects presenter into this fragment.
        DaggerMySaleDetailsComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .mySaleDetailsModule(new MySaleDetailsModule())
                .build()
                .injectFragment(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before init, so any callback made during init already reaches this
        // fragment.
        presenter.attachView(this);
        presenter.init(sale, instanceId);
    }

    /**
     * Passes the sale's id as the required instanceId and the sale itself as the optional
     * argument, so both arguments describe the same sale.
     */
    public static MySaleDetailsFragment initFromInstance(Instance sale) {
        MySaleDetailsFragmentBuilder builder = new MySaleDetailsFragmentBuilder(sale.getId())
                .sale(sale);

        return builder.build();
    }

    @Override
    public void showContent() {
        // With no sale the method does nothing, and the views keep whatever they showed before.
        if (sale != null) {
            // The reactivate banner shows only for a sale that is expired and not hidden. For
            // example, expired=true with hidden=false gives VISIBLE, while expired=true with
            // hidden=true, or expired=false, gives GONE.
            if (sale.isExpired() && ! sale.isHidden()) {
                reactivateSaleView.setVisibility(View.VISIBLE);
            } else {
                reactivateSaleView.setVisibility(View.GONE);
            }

            saleImageView.displaySaleRounded(sale);
            description.setText(sale.getTitle());
            // The price is held as a long and turned into text by InstanceUtil; the currency goes
            // in its own TextView.
            price.setText(InstanceUtil.formatPriceLongToString(sale.getPrice()));
            currency.setText(sale.getCurrency());

            // Tags are set only when present, so a null tags value leaves whatever the tag list
            // already shows.
            if (sale.getTags() != null) {
                tags.setText(sale.getTags());
            }

            if (statsView != null) {
                statsView.updateStats(sale);
            }

            if (boostView != null) {
                // The boost view needs both the sale and the current user profile. The fragment
                // registers itself as listener so the boost view can call boostClicked.
                UserProfile profile = getLoginManager().getProfile();
                boostView.updateStats(sale, profile);
                boostView.setBoostListener(this);
            }

            // INVISIBLE keeps the buttons' space in the layout. Nothing in this method makes them
            // visible again, so once hidden they stay hidden for this view.
            if (sale.isSold()) {
                buttonMarkAsSold.setVisibility(View.INVISIBLE);
                buttonDelete.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showSpinner() {
        // The dialog needs a context, so it is only shown while the fragment is added; otherwise
        // pd is left as it was.
        if (isAdded()) {
            pd = ProgressDialog.show(getContext(), "", getString(R.string.loading_please_wait), true);
        }
    }

    @Override
    public void hideSpinner() {
        if (pd != null) {
            // Errors from dismiss are ignored. pd is cleared only after a successful dismiss, so
            // after a failed one it stays set for the next hideSpinner.
            try {
                pd.dismiss();
                pd = null;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public long getInstanceId() {
        // instanceId is a Long; unboxing it to long needs it to have been set from the arguments
        // or by setSale.
        return instanceId;
    }

    /**
     * Keeps instanceId in step with the new sale. When the activity is available, it sets
     * RESULT_OK with the sale wrapped by Parceler under "arg_instance", so whoever started the
     * host activity receives the latest copy when that activity finishes.
     */
    @Override
    public void setSale(@NonNull Instance sale) {
        this.sale = sale;
        instanceId = this.sale.getId();

        if (isGetActivitySafe()) {
            Intent intent = new Intent();
            intent.putExtra("arg_instance", Parcels.wrap(sale));
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    @OnClick(R.id.mysales_reactivate_button)
    public void onReactivateClicked() {
        presenter.reactivateSaleClicked();
    }

    @OnClick(R.id.mysale_details_edit_description)
    public void editDescription() {
        presenter.editDescription();
    }

    @OnClick(R.id.mysale_details_edit_price)
    public void editPrice() {
        presenter.editPrice();
    }

    @OnClick(R.id.sale_details_image_holder)
    public void imageClicked() {
        presenter.imageClicked();
    }

    @Override
    public void showMarkAsSoldError() {
        // The application context is used, so the toast does not depend on this fragment still
        // being attached.
        Toast.makeText(AlladorApplication.getContext(),
                AlladorApplication.getContext().getString(R.string.failed_to_mark_as_sold), Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs the success and shows a toast, then finishes the host activity when it is available,
     * which closes the screen after the sale is deleted.
     */
    @Override
    public void showDeleteSuccess() {
        getLogger().logEvent(LOG_NAME, "DELETE", "SUCCESFULL");
        Toast.makeText(AlladorApplication.getContext(),
                AlladorApplication.getContext().getString(R.string.delete_instance), Toast.LENGTH_SHORT).show();

        if (isGetActivitySafe()) {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showDeleteFailed() {
        getLogger().logEvent(LOG_NAME, "DELETE", "FAILED");
        Toast.makeText(AlladorApplication.getContext(),
                AlladorApplication.getContext().getString(R.string.delete_instance_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same sequence as showDeleteSuccess: log, toast, then finish the host activity when it is
     * available.
     */
    @Override
    public void showMarkedAsSold() {
        getLogger().logEvent(LOG_NAME, "SOLD", "SUCCESFULL");
        Toast.makeText(AlladorApplication.getContext(),
                AlladorApplication.getContext().getString(R.string.marked_as_sold), Toast.LENGTH_SHORT).show();

        if (isGetActivitySafe()) {
            getBaseActivity().finish();
        }
    }

    /**
     * The neutral and negative buttons take the same path: both log CANCEL and call
     * deletePopupNegativeClick.
     */
    @Override
    public void showConfirmDelete() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete_instance_confirm))
                .content(getString(R.string.delete_instance_popup_content))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "DELETE", "OK");
                        presenter.deletePopupPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "DELETE", "CANCEL");
                        presenter.deletePopupNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "DELETE", "CANCEL");
                        presenter.deletePopupNegativeClick();
                    }
                }).build();

        dialog.show();
    }

    /**
     * Mirrors showConfirmDelete, using the SOLD events and the markSold presenter callbacks;
     * neutral is handled like negative.
     */
    @Override
    public void showConfirmMarkSold() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.mark_as_sold))
                .content(getString(R.string.mark_sold_popup_content))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "SOLD", "OK");
                        presenter.markSoldPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "SOLD", "CANCEL");
                        presenter.markSoldNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "SOLD", "CANCEL");
                        presenter.markSoldNegativeClick();
                    }
                }).build();

        dialog.show();
    }

    @Override
    public void updateProfile(UserProfile profile) {
        // Profile updates reach the boost view only once a sale is known, since updateStats takes
        // both.
        if (boostView != null && sale != null) {
            boostView.updateStats(sale, profile);
        }
    }

    @Override
    public void showAskForReview() {
        // Each button runs the base callback, then notifies the presenter, then logs the answer as
        // the ANSWER parameter of an ASK SATISFIED event.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.are_you_satisfied_title))
                .content(getString(R.string.are_you_satisfied_content))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        presenter.askForReviewPostiveClick();
                        getLogger().logEventBuilderWithParams("ASK SATISFIED", FlurryLogs.createParams("ANSWER", "YES"));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        presenter.askForReviewNegativeClick();
                        getLogger().logEventBuilderWithParams("ASK SATISFIED", FlurryLogs.createParams("ANSWER", "NO"));
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public void showAskForAppRating() {
        // Three answers (YES, NO and NEUTRAL) each go to their own presenter method and are logged
        // under ASK APP RATING.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.rate_app_title))
                .content(getString(R.string.rate_app_content))
                .positiveText(getString(R.string.rate_app_positive))
                .negativeText(getString(R.string.rate_app_negative))
                .neutralText(getString(R.string.rate_app_neutral))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        presenter.askForAppRatingPositiveClick();
                        getLogger().logEventBuilderWithParams("ASK APP RATING", FlurryLogs.createParams("ANSWER", "YES"));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        presenter.askForAppRatingNegativeClick();
                        getLogger().logEventBuilderWithParams("ASK APP RATING", FlurryLogs.createParams("ANSWER", "NO"));
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        presenter.askForAppRatingNeutralClick();
                        getLogger().logEventBuilderWithParams("ASK APP RATING", FlurryLogs.createParams("ANSWER", "NEUTRAL"));
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public void showAskForFeedback() {
        // Same pattern as showAskForReview, with two buttons and the ASK FEEDBACK event.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.ask_feedback_title))
                .content(getString(R.string.ask_feedback_content))
                .positiveText(getString(R.string.ask_feedback_positive))
                .negativeText(getString(R.string.ask_feedback_negative))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        presenter.askForFeedbackPositiveClick();
                        getLogger().logEventBuilderWithParams("ASK FEEDBACK", FlurryLogs.createParams("ANSWER", "YES"));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        presenter.askForFeedbackNegativeClick();
                        getLogger().logEventBuilderWithParams("ASK FEEDBACK", FlurryLogs.createParams("ANSWER", "NO"));
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public void startAppReview(AppReviewHelper appReviewHelper) {
        // The review flow itself is left to the helper the presenter supplies; this fragment only
        // provides its context.
        appReviewHelper.launchAppReview(getContext());
    }

    @Override
    public void startFeedback() {
        // Single-line text input; the entered text is handed to presenter.postFeedback when the
        // user confirms.
        new MaterialDialog.Builder(getContext())
                .title(R.string.feedback)
                .content(R.string.input_content)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        presenter.postFeedback(input.toString());
                    }
                })
                .show();
    }

    @Override
    public void showSaleAsSold() {
        // Updates the local sale in place, which needs sale to be non-null, then re-renders so the
        // sold and delete buttons are hidden.
        sale.setSold(true);
        showContent();
    }

    @Override
    public void showReactivateLoader() {
        // A new dialog is built on each call and replaces the previous one, which is dismissed first.
        hideReactivateLoader();
        // progress(true, 0) selects an indeterminate bar, so no maximum value applies.
        reactivateLoader = new MaterialDialog.Builder(getContext())
                        .title(getString(R.string.mysales_reactivate_popup_title))
                        .content(getString(R.string.mysales_reactivate_popup_content))
                        .progress(true, 0)
                        .progressIndeterminateStyle(true)
                        .build();
        reactivateLoader.show();
    }

    @Override
    public void hideReactivateLoader() {
        if (reactivateLoader != null) {
            // The dialog is dismissed and released. A null check covers a hide that comes before
            // any show.
            reactivateLoader.dismiss();
            reactivateLoader = null;
        }
    }

    @Override
    public void showReactivateFailure() {
        Toast.makeText(getContext(), getString(R.string.mysales_failed_to_reactivate), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEditDescription() {
        // Description and price edits share REQUEST_EDIT_SALE, and onActivityResult handles them
        // the same way.
        startActivityForResult(EditSaleActivity.createInstance(getContext(), EditSaleType.EDIT_DESCRIPTION, sale), BaseAlladorActivity.REQUEST_EDIT_SALE);
    }

    @Override
    public void showEditPrice() {
        startActivityForResult(EditSaleActivity.createInstance(getContext(), EditSaleType.EDIT_PRICE, sale), BaseAlladorActivity.REQUEST_EDIT_SALE);
    }

    @Override
    public void showImageFullscreen(String imageUrl) {
        // Opens the full-screen photo viewer; no result is read back, so startActivity is used
        // instead of startActivityForResult.
        startActivity(PhotoDetailsActivity.fromImageUrl(getContext(), imageUrl));
    }

    @Override
    public Instance getSale() {
        return sale;
    }

    /**
     * Click target wired by the view binder: it logs the tap, then hands the action to the
     * presenter.
     */
    @OnClick(R.id.mysale_details_button_sold)
    void soldClicked() {
        getLogger().logEvent(LOG_NAME, "SOLD");
        presenter.markAsSoldClicked();
    }

    @OnClick(R.id.mysale_details_button_delete)
    void deleteClicked() {
        getLogger().logEvent(LOG_NAME, "DELETE");
        presenter.deleteClicked();
    }

    /**
     * Called by boostView through BoostListener; with no sale loaded the tap is ignored.
     */
    @Override
    public void boostClicked() {
        if (sale != null) {
            getLogger().logEvent(LOG_NAME, "BOOST");
            Intent intent = BoostActivity.createInstance(getActivity(), sale);
            // REQUEST_BOOST_SALE is matched in onActivityResult.
            startActivityForResult(intent, BaseAlladorActivity.REQUEST_BOOST_SALE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Debug log of every result that reaches this fragment, whatever its request code.
        Log.d("BASE_FRAGMENT", "On Activity result: " + requestCode + "=" + resultCode);

        if (requestCode == BaseAlladorActivity.REQUEST_BOOST_SALE) {
            // On RESULT_OK the boosted sale comes back Parcels-wrapped under "sale" and goes to
            // presenter.updateSale; any other result code is logged as cancelled.
            if (resultCode == Activity.RESULT_OK) {
                getLogger().logEvent(LOG_NAME, "BOOST", "SUCCESFULL");

                // data is read without a null check, so an OK result must carry an Intent; an
                // unwrap result of null is skipped below.
                Instance updated = Parcels.unwrap(data.getParcelableExtra("sale"));
                if (updated != null) {
                    presenter.updateSale(updated);
                }
            } else {
                getLogger().logEvent(LOG_NAME, "BOOST", "CANCELLED");
            }

        } else if (requestCode == BaseAlladorActivity.REQUEST_EDIT_SALE) {
            // Edit results are applied like boost results but without analytics, and a cancelled
            // edit is ignored.
            if (resultCode == Activity.RESULT_OK) {
                Instance updated = Parcels.unwrap(data.getParcelableExtra("sale"));
                if (updated != null) {
                    presenter.updateSale(updated);
                }
            }
        }

        // Runs for every request code after the local handling, so the base class still sees
        // results this fragment has handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
