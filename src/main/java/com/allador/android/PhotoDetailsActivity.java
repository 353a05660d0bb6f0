/*
 * Shows one image in a zoomable PhotoView. fromImageUrl stores the URL under the IMAGE_URL extra,
 * and onCreate reads it back, loads it through DisplayImageUtil.displayImage1000 and sets the
 * toolbar title. The toolbar field is filled by PhotoDetailsActivity$$ViewBinder and set as the
 * action bar. Pressing the home button closes the screen.
 */
package com.allador.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;

import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.Log;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailsActivity extends MvpBaseActivity {

    /**
     * Extra key shared by fromImageUrl, which writes it, and onCreate, which reads it.
     */
    private static final String IMAGE_URL = "IMAGE_URL";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image)
    PhotoView imageViewTouch;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_photodetail);

        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        // The URL is read only if there are extras and they hold the IMAGE_URL key; otherwise
        // finish() is called.
        if (extras != null && extras.containsKey(PhotoDetailsActivity.IMAGE_URL)) {
            url = getIntent().getExtras().getString(PhotoDetailsActivity.IMAGE_URL);
            Log.d("BaseAlladorActivity", "URL");
        } else {
            finish();
        }

        DisplayImageUtil.displayImage1000(url, imageViewTouch);
        configureActionBar(getString(R.string.image_zoom));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        Log.d("BaseAlladorActivity", "CLICKED");
        // The action bar's home item closes this screen; every other item is passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public String getLogName() {
        return "PHOTO DETAILS";
    }

    /**
     * Builds the intent that opens this screen, putting the URL under the same key onCreate
     * checks.
     */
    public static Intent fromImageUrl(Context context, String imageUrl) {
        Intent intent = new Intent(context, PhotoDetailsActivity.class);
        intent.putExtra(PhotoDetailsActivity.IMAGE_URL, imageUrl);
        return intent;
    }
}
