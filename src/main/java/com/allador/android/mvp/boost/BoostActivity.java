/*
 * Boosts one sale. onCreate builds the billing helper, reads the sale from the intent and hands it
 * to the presenter. The presenter then drives the screen through the BoostView methods: loading,
 * the product list or a load error, the purchase flow, the boosting dialog, failures, and the
 * final result. Taps go back to the presenter: the credit button, a product row, or a retry after
 * a network error. A successful purchase is turned into an AndroidOrderInfo for purchaseSucceeded.
 * onDestroy detaches the presenter, disposes the helper and closes any open dialog.
 */
package com.allador.android.mvp.boost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.AlladorApplication;
import com.allador.android.R;
import com.allador.android.entities.AndroidOrderInfo;
import com.allador.android.entities.Instance;
import com.allador.android.entities.StoreProduct;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.ui.view.NetworkErrorView;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

import org.parceler.Parcels;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Boosts one of my sales: with a free credit when I have one, or by buying one of the store's
 * boost packages through Play in-app billing. A successful boost closes with RESULT_OK and the
 * boosted sale under "sale" (Parceler-wrapped), as MySaleDetailsFragment reads it.
 */
public class BoostActivity extends MvpBaseActivity implements BoostView, NetworkErrorView.NetworkErrorRetryCallback {

    public static final String LOG_NAME = "BOOST";

    /**
     * The same key carries the sale into the screen and the boosted sale back out in
     * completeWithResult.
     */
    public static final String ARG_SALE = "sale";

    /**
     * Request code of the store's purchase flow.
     */
    private static final int REQUEST_PURCHASE = 1011;

    /**
     * These fields are package-private because BoostActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.network_error_view)
    NetworkErrorView networkErrorView;
    @Bind(R.id.boost_content)
    View content;
    @Bind(R.id.boost_credit_button)
    Button creditButton;
    @Bind(R.id.boost_products)
    LinearLayout productsContainer;

    /**
     * Set by the DaggerBoostComponent built in injectDependencies.
     */
    @Inject
    BoostPresenter presenter;

    /**
     * Lives from onCreate to onDestroy, where it is disposed.
     */
    private IabHelper billingHelper;
    /**
     * Non-null only while the dialog is showing; hideBoosting nulls it, so a second call does
     * nothing.
     */
    private MaterialDialog boostingDialog;

    public static Intent createInstance(Context context, Instance instance) {
        Intent intent = new Intent(context, BoostActivity.class);
        // Instance is wrapped with Parceler, and onCreate unwraps it with Parcels.unwrap.
        intent.putExtra(ARG_SALE, Parcels.wrap(instance));
        return intent;
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        DaggerBoostComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .boostModule(new BoostModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boost);
        setSupportActionBar(toolbar);
        configureActionBar(getString(R.string.boost));

        // Created before the presenter is attached, so it already exists by the time the presenter
        // can call launchPurchase.
        billingHelper = new IabHelper(this);

        Instance sale = Parcels.unwrap(getIntent().getParcelableExtra(ARG_SALE));
        // The view is attached before init, so whatever init starts has a view to report back to.
        presenter.attachView(this);
        presenter.init(sale);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
        // Releases the billing helper's connection together with the screen.
        billingHelper.dispose();
        // Dismisses a boosting dialog still open, so it does not outlive the window.
        hideBoosting();
    }

    @OnClick(R.id.boost_credit_button)
    void creditClicked() {
        LOG("CREDIT");
        presenter.boostWithCreditClicked();
    }

    @Override
    public void manualRetry() {
        // showLoadError registers the callback again if the reload fails too.
        networkErrorView.removeCallback();
        presenter.loadProducts();
    }

    @Override
    public void showLoading() {
        content.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProducts(List<StoreProduct> products, int credits) {
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);

        // With credits 2 the button reads the boost string, then " (2 ", the free string and ")";
        // with 0 or fewer it is hidden.
        if (credits > 0) {
            creditButton.setText(getString(R.string.boost) + " (" + credits + " " + getString(R.string.free) + ")");
            creditButton.setVisibility(View.VISIBLE);
        } else {
            creditButton.setVisibility(View.GONE);
        }

        // Clears rows from an earlier load, so a retry does not list products twice.
        productsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final StoreProduct product : products) {
            // Inflated against the container for its layout params but not attached; addView below
            // attaches it.
            View row = inflater.inflate(R.layout.item_boost_product, productsContainer, false);
            ((TextView) row.findViewById(R.id.boost_product_title)).setText(product.getTitle());
            // Store prices keep their cents: 4990000 micros in EUR shows as "4.99 EUR".
            ((TextView) row.findViewById(R.id.boost_product_price)).setText(String.format(Locale.getDefault(),
                    "%.2f %s", product.getPriceMicros() / 1000000.0, product.getCurrency()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LOG("PRODUCT " + product.getProductId());
                    presenter.productClicked(product);
                }
            });
            productsContainer.addView(row);
        }
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError() {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorRetryCallback(this);
        networkErrorView.setErrorMessage(getString(R.string.boost_load_error));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void launchPurchase(StoreProduct product, String developerPayload) {
        // The developer payload travels with the purchase and comes back in
        // Purchase.getDeveloperPayload, which toOrderInfo copies.
        billingHelper.launchPurchaseFlow(this, product.getProductId(), REQUEST_PURCHASE,
                new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase info) {
                        // An answer after this screen closed has no presenter to go to.
                        if (isFinishing()) {
                            return;
                        }
                        // Only a success that also carries a purchase counts; every other outcome
                        // goes to purchaseFailed.
                        if (result.isSuccess() && info != null) {
                            presenter.purchaseSucceeded(toOrderInfo(info));
                        } else {
                            LOG("PURCHASE FAILED: " + result.getMessage());
                            presenter.purchaseFailed();
                        }
                    }
                }, developerPayload);
    }

    @Override
    public void showPurchaseFailure() {
        Toast.makeText(this, getString(R.string.boost_purchase_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBoosting() {
        // Not cancelable, so the user cannot dismiss it; it stays until hideBoosting or onDestroy.
        boostingDialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.boost))
                .content(getString(R.string.please_wait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        boostingDialog.show();
    }

    @Override
    public void hideBoosting() {
        if (boostingDialog != null) {
            boostingDialog.dismiss();
            boostingDialog = null;
        }
    }

    @Override
    public void showBoostFailure() {
        Toast.makeText(this, getString(R.string.boost_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void completeWithResult(Instance boostedSale) {
        Intent data = new Intent();
        data.putExtra(ARG_SALE, Parcels.wrap(boostedSale));
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Maps the store purchase onto the order info: the SKU becomes productId and the token becomes
     * purchaseToken.
     */
    private static AndroidOrderInfo toOrderInfo(Purchase purchase) {
        AndroidOrderInfo order = new AndroidOrderInfo();
        order.setOrderId(purchase.getOrderId());
        order.setPackageName(purchase.getPackageName());
        order.setProductId(purchase.getSku());
        order.setPurchaseTime(purchase.getPurchaseTime());
        order.setPurchaseState(purchase.getPurchaseState());
        order.setDeveloperPayload(purchase.getDeveloperPayload());
        order.setPurchaseToken(purchase.getToken());
        return order;
    }
}
