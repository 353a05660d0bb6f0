/*
 * Hosts the favorites screen: a toolbar plus a tabbed view pager with two pages, saved sales then
 * saved searches. onCreate builds the pager adapter, links the tabs to the pager and can jump to a
 * tab index passed in the launching intent. Page selections are logged by comparing the selected
 * page's title to the saved sales string.
 */
package com.allador.android.mvp.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.favorites.favsales.FavSalesFragment;
import com.allador.android.mvp.favorites.favsearches.FavSearchesFragment;
import com.allador.android.ui.fragmentadapter.SimpleFragmentAdapter;

public class FavoritesActivity extends MvpBaseActivity
        implements ViewPager.OnPageChangeListener {

    public static final String LOG_NAME = "FAVORITES";
    /**
     * Intent extra holding the page index to open. onCreate reads it as an int: 0 is saved sales
     * and 1 is saved searches, following the order the fragments are added.
     */
    private static final String EXTRA_OPEN_TAB_TYPE = "extra_open_tab_type";
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    private SimpleFragmentAdapter fragmentAdapter;

    FavSalesFragment favSalesFragment;
    FavSearchesFragment favSearchesFragment;


    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_favorites);

        setSupportActionBar(toolbar);
        initSlideMenuHelper(false, 1);
        setTitle(getString(R.string.favorites));

        setupViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        Bundle extras = getIntent().getExtras();
        // If the extras or the key are missing, the pager stays on its first page.
        if (extras != null && extras.containsKey(EXTRA_OPEN_TAB_TYPE)) {
            int newTab = extras.getInt(EXTRA_OPEN_TAB_TYPE);
            if (viewPager != null) {
                viewPager.setCurrentItem(newTab, true);
            }

        }
    }

    public void setupViewPager(ViewPager viewPager) {
        fragmentAdapter = new SimpleFragmentAdapter(
                getSupportFragmentManager());

        favSalesFragment = FavSalesFragment.createInstance(this);
        favSearchesFragment = FavSearchesFragment.createInstance(this);
        fragmentAdapter.addFragment(favSalesFragment, getString(R.string.saved_sale));
        fragmentAdapter.addFragment(favSearchesFragment, getString(R.string.searches_title));

        viewPager.setAdapter(fragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive as the user switches tabs, so
        // neither is rebuilt.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Builds only the launch intent. It sets no tab extra, so the screen opens on its first page.
     */
    public static Intent createInstance(Context context) {
        return new Intent(context, FavoritesActivity.class);
    }


    @Override
    public void onPageSelected(int position) {
        // Titles are compared instead of indices, so any page not titled with the saved sales
        // string is logged as saved searches.
        if (getString(R.string.saved_sale).equals(fragmentAdapter.getPageTitle(position))) {
            getLogger().logEvent(getLogName(), "SAVED SALES", "SELECTED");
        } else {
            getLogger().logEvent(getLogName(), "SAVED SEARCHES", "SELECTED");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
