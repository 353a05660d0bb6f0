/*
 * Hosts a sale-editing screen that shows either a price editor or a description editor fragment
 * inside the content frame. A caller starts it with the Intent from createInstance. onCreate reads
 * the mode and the sale back, attaches the presenter and hands it both. displayEditPrice and
 * displayEditDescription, reached through EditSaleView, choose the fragment. The
 * NewSaleInputListener save methods forward values to the presenter, and completeWithResult
 * returns the updated sale to the caller with RESULT_OK.
 */
package com.allador.android.mvp.editsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.base.BaseAlladorFragment;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.newsale.EditSaleMode;
import com.allador.android.mvp.newsale.NewSaleInputListener;
import com.allador.android.mvp.newsale.fragments.description.NewSaleDescFragment;
import com.allador.android.mvp.newsale.fragments.price.NewSalePriceFragment;
import com.allador.android.util.Log;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EditSaleActivity extends MvpBaseActivity implements EditSaleView, NewSaleInputListener {

    /**
     * Extra keys shared by createInstance, onCreate and completeWithResult; the sale travels as a
     * Parceler-wrapped Instance under ARG_SALE in both directions.
     */
    public static final String ARG_SALE = "sale";
    public static final String ARG_EDIT_TYPE = "type";

    public static final int TYPE_EDIT_DESCRIPTION = 0;
    public static final int TYPE_EDIT_PRICE = 1;

    @Inject
    EditSalePresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content)
    FrameLayout content;

    private EditSaleType mode;
    private BaseAlladorFragment fragment;
    private MaterialDialog updateDialog;

    /**
     * mode is stored as a Serializable extra and read back with getSerializable in onCreate, while
     * instance is wrapped by Parcels so it can travel as a Parcelable.
     */
    public static Intent createInstance(Context context, EditSaleType mode, Instance instance) {
        Intent intent = new Intent(context, EditSaleActivity.class);
        intent.putExtra(ARG_EDIT_TYPE, mode);
        intent.putExtra(ARG_SALE, Parcels.wrap(instance));
        return intent;
    }

    @Override
    public String getLogName() {
        return "EditSale";
    }

    @Override
    protected void injectDependencies() {
        // Calls the superclass first, then builds a fresh EditSaleComponent from the application's
        // MainComponent to fill presenter.
        super.injectDependencies();
        DaggerEditSaleComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .editSaleModule(new EditSaleModule()).build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editsale_activity);
        Bundle extras = getIntent().getExtras();
        // Without the edit-type extra there is nothing to edit, so the activity closes at once and
        // the presenter is never attached or initialised.
        if (extras != null && extras.containsKey(ARG_EDIT_TYPE)) {
            mode = (EditSaleType) extras.getSerializable(ARG_EDIT_TYPE);
            Instance sale = (Instance) Parcels.unwrap(extras.getParcelable(ARG_SALE));
            setSupportActionBar(toolbar);
            // The view is attached before init, so the presenter can already call back into this
            // activity while it initialises.
            presenter.attachView(this);
            presenter.init(mode, sale);
        } else {
            Log.w("BaseAlladorActivity", "Unknown edit mode");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog before the window goes away, which avoids a
        // leaked-window error; hideUpdateSpinner also tolerates no dialog having been shown.
        hideUpdateSpinner();
        super.onDestroy();
        presenter.detachView(false);
    }

    public void displayFragment(BaseAlladorFragment fragment) {
        this.fragment = fragment;
        // replace removes whatever fragment the content frame held, so switching editors never
        // stacks them; the transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void displayEditPrice() {
        displayFragment(NewSalePriceFragment.initFragment(EditSaleMode.EDIT_SALE));
    }

    @Override
    public void displayEditDescription() {
        displayFragment(NewSaleDescFragment.initFragment(EditSaleMode.EDIT_SALE));
    }

    @Override
    public void completeWithResult(Instance result) {
        Intent intent = new Intent();
        intent.putExtra(ARG_SALE, Parcels.wrap(result));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUpdateTitleFailure() {

    }

    @Override
    public void showUpdatePriceFailure() {

    }

    @Override
    public void showUpdateSpinner() {
        // progress(true, 0) makes the dialog an indeterminate spinner with no fixed maximum.
        updateDialog = new MaterialDialog.Builder(EditSaleActivity.this)
                .title(getString(R.string.update_sale_popup_title))
                .content(getString(R.string.please_wait))
                .progress(true, 0).build();
        updateDialog.show();
    }

    @Override
    public void hideUpdateSpinner() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void savePrice(int price) {
        presenter.savePrice(price);
    }

    @Override
    public void saveCurrency(String currency) {
        presenter.saveCurrency(currency);
    }

    @Override
    public void saveDescription(String desc) {
        presenter.saveDescription(desc);
    }

    @Override
    public Instance getInstance() {
        return presenter.getSale();
    }

    @Override
    public void requestImageUpload() {

    }

    @Override
    public int getImageTagState() {
        return -1;
    }

    @Override
    public SaleTags getSaleTags() {
        return null;
    }

    @Override
    public void setTags(List<Tag> activeTags, List<Tag> inactiveTags) {

    }

    @Override
    public void publishInstance(boolean facebookShare, boolean instagramShare) {

    }

    @Override
    public int getUploadImageStatus() {
        return 0;
    }

}
