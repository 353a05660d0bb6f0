/*
 * Boots the app through App.launch and checks the home screen: three tabs with the second one
 * selected, five drawer entries in a fixed order, the logged-in profile's name in the drawer
 * header, and no upgrade dialog. A second case raises the server's minimum app version above this
 * build's version code and expects a MustUpgradeDialog that cannot be cancelled. The server is
 * reset both before and after each test, so a raised minimum version is not left on it.
 */
package com.allador.android;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.widget.TextView;

import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.android.ui.dialog.MustUpgradeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        App.server().reset();
    }

    @After
    public void tearDown() {
        // Resetting here as well as in setUp removes the raised minimum version that the upgrade
        // test leaves behind.
        App.server().reset();
    }

    @Test
    public void launcherShowsHomeTabsDrawerAndLoggedInProfile() {
        BrowseSalesActivity home = App.launch();

        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Index 1 is the middle of the three tabs: the latest-sales tab, which is also the one
        // selected at start.
        assertEquals(home.getString(R.string.latest_sales), tabs.getTabAt(1).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());

        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu();
        // Entries are checked by position, so reordering the drawer menu breaks these asserts even
        // when every id is still present.
        assertEquals(R.id.menu_browse, drawer.getItem(0).getItemId());
        assertEquals(R.id.menu_favorites, drawer.getItem(1).getItemId());
        assertEquals(R.id.menu_messages, drawer.getItem(2).getItemId());
        assertEquals(R.id.menu_my_sales, drawer.getItem(3).getItemId());
        assertEquals(R.id.settings, drawer.getItem(4).getItemId());

        String name = AlladorApplication.getMaincomponent().loginManager().getProfile().getDisplayName();
        TextView header = (TextView) home.findViewById(R.id.nav_drawer_profile_name);
        // The header text is compared through Waits.until, which checks the condition repeatedly
        // instead of asserting once.
        Waits.until(() -> name.equals(header.getText().toString()));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("MustUpgradeDialog"));
    }

    @Test
    public void upgradeDialogShowsWhenTheBackendNeedsANewerApp() {
        // With a version code of, say, 12, the server now requires 13, so the running build is one
        // version too old.
        App.server().setMinAppVersion(BuildConfig.VERSION_CODE + 1);

        BrowseSalesActivity home = App.launch();

        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag("MustUpgradeDialog") instanceof MustUpgradeDialog);
        MustUpgradeDialog dialog = (MustUpgradeDialog) home.getSupportFragmentManager().findFragmentByTag("MustUpgradeDialog");
        // The user must not be able to dismiss the dialog and keep using the outdated app.
        assertEquals(false, dialog.isCancelable());
    }
}
