/*
 * Shows the details of one sale. It reads a parceled Instance from the launching intent and adds a
 * MySaleDetailsFragment built from it. It also handles the share and copy-link menu actions. Both
 * actions read saleId and check it with Instance.isValidInstanceId before building the sale URL.
 * initFromInstance builds the intent that onCreate expects.
 */
package com.allador.android.mvp.mysales.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.util.AlladorUtil;

import org.parceler.Parcels;

public class MySaleDetailsActivity extends MvpBaseActivity {

  public static final String LOG_NAME = "MY SALE";
  public static final String ARG_INSTANCE = "arg_instance";

  @Override public String getLogName() {
    return LOG_NAME;
  }

  @Bind(R.id.toolbar) Toolbar toolbar;

  private MySaleDetailsFragment fragment;
  /**
   * Starts at -1 and stays -1 when the intent carries no ARG_INSTANCE. The menu actions validate
   * it before use.
   */
  private long saleId = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_mysales_details);

    setSupportActionBar(toolbar);
    configureActionBar(getString(R.string.my_sale_details_view_title));

    Bundle extras = getIntent().getExtras();
    Instance sale = null;

    // This runs on every creation, including recreation. The intent outlives the activity, so
    // saleId is rebuilt from it each time.
    if (extras != null && extras.containsKey(ARG_INSTANCE)) {
      sale = Parcels.unwrap(extras.getParcelable(ARG_INSTANCE));
      saleId = sale.getId();
    }

    // Add the fragment only on first creation; afterwards the fragment manager restores it
    if (savedInstanceState == null) {

      // sale is still null here when the intent lacked ARG_INSTANCE.
      fragment = MySaleDetailsFragment.initFromInstance(sale);
      getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.sale_details, menu);
    // Returning true lets the inflated menu be shown.
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    //respond to ActionBar selection

    boolean result = true;

    // Items handled here return true. Any other item goes to the superclass, and that result is
    // returned.
    switch (item.getItemId()) {

      case R.id.menu_item_share:
        shareSale();
        break;

      case R.id.menu_copy_clipboard:
        saveUrlToClipboard();
        break;

      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;

  }

  /**
   * Copies the sale URL to the clipboard and confirms with a toast, or shows a failure toast when
   * saleId is not valid.
   */
  private void saveUrlToClipboard() {

    if (Instance.isValidInstanceId(saleId)) {
      ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      AlladorUtil.saveUrlToClipBoard(cm, AlladorUtil.generateInstanceUrl(saleId));

      Toast.makeText(this, getString(R.string.copied_url), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, getString(R.string.failed_copied_url), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Opens a chooser to share the sale URL, or shows a failure toast when saleId is not valid.
   */
  private void shareSale() {

    if (Instance.isValidInstanceId(saleId)) {

      Intent sharingIntent =
          AlladorUtil.getShareIntent(getString(R.string.share_my_sale), AlladorUtil.generateInstanceUrl(saleId));

      startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    } else {
      Toast.makeText(this, getString(R.string.failed_share_url), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Wraps the sale with Parcels under ARG_INSTANCE. onCreate unwraps the same key to get the sale
   * and its id.
   */
  public static Intent initFromInstance(Context context, Instance sale) {
    Intent intent = new Intent(context, MySaleDetailsActivity.class);
    intent.putExtra(ARG_INSTANCE, Parcels.wrap(sale));

    return intent;
  }
}
