/*
 * Hosts the sale details screen: onCreate reads either a whole Instance or just its id from the
 * launching intent, puts a SaleDetailsFragment built from it into the content frame and keeps a
 * reference to that fragment. Toolbar menu items and the contact button are routed either to the
 * fragment or to URL sharing and clipboard helpers that need a valid id. The fragment calls back
 * through showContact to reveal the button with a first name from the instance, and the static
 * initFrom methods build the matching launch intents.
 */
package com.allador.android.mvp.sales.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;

public class SaleDetailsActivity extends MvpBaseActivity implements SaleDetailsFragment.SaleDetailsCallback {

    private static final String ARG_INSTANCE = "arg_instance";
    private static final String ARG_INSTANCE_ID = "arg_instance_id";
    public static final String TAG = "SaleDetailsActivity";
    public static final String LOG_NAME = "SALE";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    @Bind(R.id.content)
    FrameLayout content;

    @Bind(R.id.sale_details_contact)
    Button saleContact;

    private SaleDetailsFragment fragment;
    private Instance instance = null;
    /**
     * -1 marks that no id arrived; it stays -1 when the intent carried neither extra.
     */
    private long instanceId = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_details);

        //setup the toolbar
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, since before that call getSupportActionBar has no bar
        // to return.
        getSupportActionBar().setTitle(getString(R.string.ad));

        initSlideMenuHelper(false);

        // Placeholder label; showContact replaces it once the fragment reports the instance.
        saleContact.setText(getString(R.string.send_message));

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // A full instance takes precedence over a bare id, and its id is copied out so that
            // sharing and copying work in both cases. The extras are read again on every creation,
            // so instanceId is set again after a configuration change too.
            if(extras.containsKey(ARG_INSTANCE)) {
                instance = (Instance) extras.getSerializable(ARG_INSTANCE);
                instanceId = instance.getId();
            }
            else if(extras.containsKey(ARG_INSTANCE_ID)) {
                instanceId = extras.getLong(ARG_INSTANCE_ID);
            }
        }


        // Runs only on first creation. After recreation the fragment manager restores the previous
        // fragment, and the fragment field is looked up from it below.
        if (savedInstanceState == null) {
            if (instance != null) {
                fragment = SaleDetailsFragment.initFromInstance(instance);
            }
            else if (instanceId != -1) {
                fragment = SaleDetailsFragment.initFromInstanceId(instanceId);
            }
            else {
                // With neither extra there is nothing to show, so the activity closes and returns
                // before any fragment transaction or lookup.
                Log.w(TAG, "No valid instance or instanceId");
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
        }
        else {
            // Reuses the fragment restored into R.id.content, so menu and button events reach the
            // live fragment rather than a new copy.
            fragment = (SaleDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.flag:
                flagSale();
                return true;
            case R.id.menu_item_share:
                shareSale();
                return true;
            case R.id.menu_copy_clipboard:
                saveUrlToClipboard();
                return true;
            default:
                // Returning true above marks an item as handled; any other id falls through to the
                // base class.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both the clipboard copy and the share below run only for an id that
     * Instance.isValidInstanceId accepts; otherwise the user gets a failure toast and nothing else
     * happens.
     */
    private void saveUrlToClipboard() {
        if(Instance.isValidInstanceId(instanceId)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            AlladorUtil.saveUrlToClipBoard(clipboard, AlladorUtil.generateInstanceUrl(instanceId));

            Toast.makeText(this, getString(R.string.copied_url), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this, getString(R.string.failed_copied_url), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareSale() {
        if(Instance.isValidInstanceId(instanceId)) {
            Intent sharingIntent = AlladorUtil.getShareIntent(getString(R.string.share_sale), AlladorUtil.generateInstanceUrl(instanceId));

            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
        }
        else {
            Toast.makeText(this, getString(R.string.failed_share_url), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fragment stays null when onCreate finished early without creating one, and the guard skips
     * the call in that case.
     */
    private void flagSale() {
        if(fragment != null) {
            fragment.onFlagClicked();
        }
    }

    /**
     * Reached through the debounced click listener that the view binder installs on the contact
     * button.
     */
    @OnClick(R.id.sale_details_contact)
    void onContactClicked() {
        if(fragment != null) {
            fragment.onContactClicked();
        }
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    /**
     * Returns null, so callers get no image view from this screen.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * Called back by the fragment; the label becomes the chat_with string, a space, and the first
     * name that InstanceUtil reads from the instance.
     */
    @Override
    public void showContact(Instance instance) {
        saleContact.setVisibility(View.VISIBLE);
        saleContact.setText(getString(R.string.chat_with) + " " + InstanceUtil.getFirstname(instance));
    }

    /**
     * onCreate reads this extra back with getSerializable and prefers it over an id.
     */
    public static Intent initFromInstance(Context context, Instance sale) {
        Intent intent = new Intent(context, SaleDetailsActivity.class);
        intent.putExtra(ARG_INSTANCE, sale);

        return intent;
    }

    /**
     * For when only the id is known; the fragment is then created from the id alone.
     */
    public static Intent initFromInstanceId(Context context, long instanceId) {
        Intent intent = new Intent(context, SaleDetailsActivity.class);
        intent.putExtra(ARG_INSTANCE_ID, instanceId);

        return intent;
    }
}
