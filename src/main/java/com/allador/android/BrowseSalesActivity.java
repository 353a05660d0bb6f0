/*
 * Home screen that is started from the launcher. It shows feed, latest-sales and recommended tabs
 * in a ViewPager and opens on latest sales. Its fab goes through HomePresenter, which calls back
 * navigateToNewSale to open the camera. Activity results are handled in order: camera-permission
 * codes go to SaleCameraPermissionHelper; REQUEST_NEW_SALE adds the posted sale to the
 * latest-sales fragment; any code not claimed by the helper also reaches AbsLauncherActivity,
 * which handles onboarding.
 */
package com.allador.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.OnClick;

import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.impl.SaleCameraPermissionHelper;
import com.allador.android.entities.Instance;
import com.allador.android.entities.TrackingCodes;
import com.allador.android.mvp.feed.activities.ActivitiesFragment;
import com.allador.android.mvp.home.DaggerHomeComponent;
import com.allador.android.mvp.home.HomeModule;
import com.allador.android.mvp.home.HomePresenter;
import com.allador.android.mvp.home.HomeView;
import com.allador.android.mvp.home.latest.LatestSalesFragment;
import com.allador.android.mvp.home.recommended.RecommendedFragment;
import com.allador.android.mvp.newphoto.NewSalePreviewCameraActivity;
import com.allador.android.mvp.search.SearchActivity;
import com.allador.android.ui.fragmentadapter.SimpleFragmentAdapter;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BrowseSalesActivity extends AbsLauncherActivity implements HomeView, ViewPager.OnPageChangeListener
{
    @Inject
    HomePresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager viewPager;

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Created in onCreate after the presenter exists. Until then it is null, which
     * onActivityResult checks for.
     */
    SaleCameraPermissionHelper saleCameraPermissionHelper;

    private ActivitiesFragment activitiesFragment;
    /**
     * Kept as a field so that a posted sale can be pushed into this tab from onActivityResult.
     */
    private LatestSalesFragment latestSaleFragment;
    private RecommendedFragment recommendFragment;
    private SimpleFragmentAdapter fragmentAdapter;

	@Override
	public String getLogName()
	{
		return "HomeActivity";
	}
	    @Override
    public void onCreate( Bundle savedInstanceState)
    {
        // Runs the launcher logic first (login, intro, browser request) before this screen sets up
        // its own views.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.home_activity );
        setSupportActionBar( toolbar );
        initSlideMenuHelper( true, 0 );

        setTitle( getString( R.string.browse ) );

        // Set up the ViewPager with the sections adapter.
        setupViewPager( viewPager );
        // Index 1 is latest sales, given the add order in setupViewPager: feed 0, latest 1,
        // recommended 2.
        viewPager.setCurrentItem( 1 );
        viewPager.addOnPageChangeListener( this );

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager( viewPager );

        appBarLayout = (AppBarLayout) findViewById( R.id.appbar );
        // Takes the presenter, so this must come after injection.
        saleCameraPermissionHelper = new SaleCameraPermissionHelper( this, presenter );
        // The view is attached only after the pager and helper are ready. onDestroy detaches it.
        presenter.attachView(this);

    }

    @Override
    void postTrackingCodes( TrackingCodes trackingCodes )
    {
        presenter.postTrackingCodes( trackingCodes );
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.detachView( false );
    }

    @Override
    protected void injectDependencies()
    {
        super.injectDependencies();
        // Builds the home component from the application's main component and injects the
        // presenter into this activity.
        DaggerHomeComponent.builder().mainComponent( AlladorApplication.getMaincomponent() ).homeModule( new HomeModule() ).build().inject( this );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.home, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if( id == R.id.search )
        {
            startSearch();
        }

        return super.onOptionsItemSelected( item );
    }

    private void startSearch()
    {
        Intent intent = SearchActivity.createInstance( this );
        startActivity(intent);
    }

    /**
     * Tab order follows the addFragment calls. The offscreen limit equals the page count (3), so
     * the pager keeps every tab's fragment alive rather than recreating it, and latestSaleFragment
     * stays around for addNewSale.
     */
    public void setupViewPager( ViewPager viewPager )
    {
        fragmentAdapter = new SimpleFragmentAdapter( getSupportFragmentManager() );

        latestSaleFragment = LatestSalesFragment.createInstance();
        activitiesFragment = ActivitiesFragment.createInstance();
        recommendFragment = RecommendedFragment.createInstance();
        fragmentAdapter.addFragment( activitiesFragment, getString(R.string.feed) );
        fragmentAdapter.addFragment( latestSaleFragment, getString(R.string.latest_sales) );
        fragmentAdapter.addFragment( recommendFragment, getString(R.string.recommended) );
        viewPager.setAdapter( fragmentAdapter );
        viewPager.setOffscreenPageLimit( fragmentAdapter.getCount() );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // The permission helper claims its own request codes first. Those results do not reach
        // super.
        if( saleCameraPermissionHelper != null && saleCameraPermissionHelper.shouldHandle( requestCode ) )
        {
            saleCameraPermissionHelper.onActivityResult( requestCode, resultCode );
        }
        else
        {
            // A new sale was posted; add it to the latest sales list.
            if( requestCode == REQUEST_NEW_SALE && resultCode == RESULT_OK )
            {
                // For REQUEST_NEW_SALE with RESULT_OK, data is expected to carry a "result_instance"
                // extra.
                Instance instance = Parcels.unwrap( data.getParcelableExtra( "result_instance" ) );
                Log.d( "BaseAlladorActivity", "Instance: " + instance );
                if( latestSaleFragment != null )
                    latestSaleFragment.addNewSale( instance );
            }
            // This call must remain so that REQUEST_ONBOARDING reaches AbsLauncherActivity and triggers
            // first-install handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void requestCameraPermissions( PermissionProvider permissionProvider )
    {
        // The helper is given this activity, not the provider that was passed in.
        saleCameraPermissionHelper.requestCameraPermissions( this );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // super runs first, then the helper gets the same arrays along with this activity.
        saleCameraPermissionHelper.onRequestPermissionsResult( requestCode, permissions, grantResults, this );
    }

    @Override
    public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
    {
    }

    @Override
    public void onPageSelected( int position )
    {
    }

    @Override
    public void onPageScrollStateChanged( int state )
    {
    }

    public static Intent createInstance( Context context )
    {
        return new Intent( context, BrowseSalesActivity.class );
    }

    @OnClick( R.id.fab )
    void fabClicked()
    {
        // The presenter decides what happens and may call back navigateToNewSale.
        presenter.newSaleClicked();
    }

    @Override
    public void navigateToNewSale()
    {
        Intent intent = NewSalePreviewCameraActivity.createInstance( this );
        // REQUEST_NEW_SALE is matched in onActivityResult to add the posted sale.
        startActivityForResult( intent, REQUEST_NEW_SALE );
    }
}
