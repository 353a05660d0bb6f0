/*
 * Hosts the saved search details fragment in its app bar layout. Callers build the start intent
 * with one of the two init methods, passing either a serializable SavedSearch or only its id.
 * onCreate reads those extras, gives up with a toast when neither is usable, and otherwise builds
 * the fragment from the id and the optional object. The fragment then shows or hides the max
 * distance label through the ToolbarMaxDistanceListener methods.
 */
package com.allador.android.mvp.savedsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.savedsearch.details.SavedSearchDetailsFragment;
import com.allador.android.mvp.savedsearch.details.SavedSearchDetailsFragmentBuilder;
import com.allador.android.util.Log;

public class SavedSearchDetailsActivity extends MvpBaseActivity implements SavedSearchDetailsFragment.ToolbarMaxDistanceListener {

    private static final String ARG_SAVEDSEARCH_OBJECT = "saved_search_object";
    private static final String ARG_SAVEDSEARCH_ID = "saved_search_id";

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.fragment_container)
    FrameLayout frameLayout;

    @Bind(R.id.savedsearch_ab_max_distance)
    TextView maxDistanceTextView;

    public static final String LOG_NAME = "SAVED_SEARCH";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_savedsearch);
        // The bound toolbar becomes the action bar.
        setSupportActionBar(toolbar);
        initSlideMenuHelper(false);

        // Only on first creation; on recreation the fragment manager restores the existing
        // fragment, so none is built again.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            long id = -1;
            SavedSearch savedSearch = null;

            // The object extra wins when both are present, and the id then comes from the object.
            if (args != null && args.containsKey(ARG_SAVEDSEARCH_OBJECT)) {
                Log.d("BaseAlladorActivity", "Start SavedSearchDetails activity from instance.");
                savedSearch = (SavedSearch)args.getSerializable(ARG_SAVEDSEARCH_OBJECT);
                id = savedSearch.getId();
                Log.d("BaseAlladorActivity", "Saved search: " + savedSearch.getSearchQuery());
            } else if (args != null && args.containsKey(ARG_SAVEDSEARCH_ID)) {
                Log.d("BaseAlladorActivity", "Start SavedSearchDetails activity from id.");
                id = args.getLong(ARG_SAVEDSEARCH_ID);
            }

            // -1 means no id, so an id extra of -1 with no object also ends here; an object whose
            // id is -1 still proceeds.
            if (id == -1 && savedSearch == null) {
                Log.w("BaseAlladorActivity", "Can't start SavedSearchActivity without an id or object");
                Toast.makeText(this, "Failed to open saved search.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // savedSearch is null when started from an id, so the fragment then gets only the id.
            SavedSearchDetailsFragment savedSearchDetailsFragment =
                new SavedSearchDetailsFragmentBuilder(id).savedSearch(savedSearch).build();

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, savedSearchDetailsFragment).commit();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true displays the menu, though nothing is inflated into it here.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    public static Intent init(Context context, SavedSearch savedSearch) {
        Intent i = new Intent(context, SavedSearchDetailsActivity.class);
        // Read back with getSerializable in onCreate, so SavedSearch goes through the Serializable
        // extra.
        i.putExtra(ARG_SAVEDSEARCH_OBJECT, savedSearch);
        return i;
    }

    public static Intent init(Context context, long id) {
        Intent i = new Intent(context, SavedSearchDetailsActivity.class);
        i.putExtra(ARG_SAVEDSEARCH_ID, id);
        return i;
    }

    @Override
    public void setMaxDistance(String distance) {

        if (maxDistanceTextView != null) {
            maxDistanceTextView.setVisibility(View.VISIBLE);
            // The distance is appended straight onto the max_distance string, with no separator
            // added here.
            maxDistanceTextView.setText(getString(R.string.max_distance) + distance);
        }
    }

    @Override
    public void removeMaxDistance() {
        if (maxDistanceTextView != null) {
            // Text is cleared as well as hidden, so an old value does not reappear if
            // setMaxDistance is not called again.
            maxDistanceTextView.setText("");
            maxDistanceTextView.setVisibility(View.GONE);
        }
    }
}
