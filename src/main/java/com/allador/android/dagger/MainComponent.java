/*
 * Dagger matches each provision method by its return type, not its name, so messagesProvider
 * supplies MessageProvider and appInstallHelper supplies AppReviewHelper. A dependent component
 * that needs another type from this graph requires a new method here.
 */
package com.allador.android.dagger;

import com.allador.android.data.SharedPreferencesProvider;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.network.cookies.PersistentCookieStore;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.ActivityProvider;
import com.allador.android.data.providers.BoostProvider;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.db.DatabaseManager;
import com.allador.android.push.GcmMessageManager;
import com.allador.android.tracking.appinstall.AppReviewHelper;

/**
 * Provision methods that dependent components, such as the login component built in
 * AlladorApplication, can draw on. A type that is not listed here cannot be obtained through this
 * interface.
 */
public interface MainComponent {
    PersistentCookieStore cookieStore();

    AlladorBus alladorBus();

    LoginProvider loginProvider();

    BoostProvider boostProvider();

    SaleProvider saleProvider();

    MessageProvider messagesProvider();

    /**
     * When the binding comes from DataModule, the manager returned here has already been opened.
     */
    DatabaseManager databaseManager();

    PermissionProvider permissionProvider();

    SharedPreferencesProvider preferenceProvider();

    ProfileProvider profileProvider();

    SavedSearchProvider savedSearchProvider();

    ActivityProvider activityProvider();

    ImageUploadProvider imageUploadProvider();

    AlladorCommonProvider commonProvider();

    /**
     * AlladorApplication receives an injected manager of this type through the login component
     * that is built on this one.
     */
    AlladorLoginManager loginManager();

    GcmMessageManager messageManager();

    AppReviewHelper appInstallHelper();
}
