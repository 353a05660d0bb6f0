/*
 * Builds each data-layer object from its constructor arguments, and Dagger supplies those
 * arguments from other bindings. Several bindings feed one another: loginManager takes the
 * ProfileProvider and LoginProvider made here, gcmMessageManager takes the profile, sale and
 * message providers, appInstallHelper takes the common provider and the preference provider, and
 * preferencesProvider takes EasySharedPreferences. Context and the API service types are not bound
 * in this module, so a component that installs it must get them from another module or dependency.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.data.api.ActivityService;
import com.allador.android.data.api.BoostService;
import com.allador.android.data.api.ImageUploadService;
import com.allador.android.data.api.InstagramService;
import com.allador.android.data.api.LoginService;
import com.allador.android.data.api.MessageService;
import com.allador.android.data.api.ProfileService;
import com.allador.android.data.api.ReportService;
import com.allador.android.data.api.SaleService;
import com.allador.android.data.api.SavedSearchService;
import com.allador.android.data.api.AlladorCommonService;
import com.allador.android.data.bus.MainThreadBus;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.bus.AlladorBusImpl;
import com.allador.android.data.login.AlladorLoginManager;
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

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds every data-layer object as an application-wide singleton. Every provider that takes a
 * AlladorBus receives the single bus from providesAlladorBus.
 */
@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    LoginProvider loginProvider(AlladorBus bus, LoginService loginService, ProfileService profileService,
                                InstagramService instagramService) {
        // The login provider also receives the profile and Instagram services, along with its own
        // login service.
        return new LoginProvider(bus, loginService, profileService, instagramService);
    }

    @Provides
    @Singleton
    SaleProvider saleProvider(AlladorBus bus, SaleService saleService, ReportService reportService) {
        // SaleProvider and MessageProvider both receive a ReportService alongside their own
        // service.
        return new SaleProvider(bus, saleService, reportService);
    }

    @Provides
    @Singleton
    MessageProvider messageProvider(AlladorBus bus, MessageService messageService, ReportService reportService) {
        return new MessageProvider(bus, messageService, reportService);
    }

    @Provides
    @Singleton
    ProfileProvider profileProvider(ProfileService service, AlladorBus bus) {
        // Unlike the other providers, ProfileProvider takes the service first and the bus second.
        return new ProfileProvider(service, bus);
    }

    @Provides
    @Singleton
    SavedSearchProvider savedSearchProvider(AlladorBus bus, SavedSearchService savedSearchService) {
        return new SavedSearchProvider(bus, savedSearchService);
    }

    @Provides
    @Singleton
    ActivityProvider activityProvider(AlladorBus alladorBus, ActivityService activityService) {
        return new ActivityProvider(alladorBus, activityService);
    }

    @Provides
    @Singleton
    BoostProvider boostProvider(AlladorBus bus, BoostService boostService) {
        return new BoostProvider(bus, boostService);
    }

    @Provides
    @Singleton
    ImageUploadProvider imageUploadProvider(AlladorBus bus, ImageUploadService imageUploadService) {
        return new ImageUploadProvider(bus, imageUploadService);
    }

    @Provides
    @Singleton
    AlladorCommonProvider commonProvider(AlladorBus bus, AlladorCommonService commonService) {
        return new AlladorCommonProvider(bus, commonService);
    }

    @Provides
    @Singleton
    AlladorLoginManager loginManager(Context context, AlladorBus bus, ProfileProvider profileProvider, LoginProvider loginProvider) {
        // Depends on two providers from this module, so Dagger builds ProfileProvider and
        // LoginProvider, once each because they are singletons, before this manager.
        return new AlladorLoginManager(context, bus, profileProvider, loginProvider);
    }

    @Provides
    @Singleton
    GcmMessageManager gcmMessageManager(Context context, ProfileProvider profileProvider, SaleProvider saleProvider, MessageProvider messageProvider) {
        return new GcmMessageManager(context, profileProvider, saleProvider, messageProvider);
    }

    @Provides
    @Singleton
    AlladorBus providesAlladorBus() {
        // One AlladorBusImpl wraps a new MainThreadBus. Because the binding is a singleton, this
        // is the only bus the component hands out, so events posted and subscriptions made through
        // it reach each other.
        return new AlladorBusImpl(new MainThreadBus());
    }

    @Provides
    @Singleton
    SharedPreferencesProvider preferencesProvider(Context context, EasySharedPreferences easySharedPreferences) {
        // Receives the singleton EasySharedPreferences bound by the next method.
        return new SharedPreferencesProvider(context, easySharedPreferences);
    }

    @Provides
    @Singleton
    EasySharedPreferences provideEasySharedPreferences(Context context) {
        return new EasySharedPreferences(context);
    }

    @Provides
    @Singleton
    PermissionProvider permissionProvider(Context context) {
        return new PermissionProvider(context);
    }

    @Provides
    @Singleton
    DatabaseManager databaseManager(Context context) {
        DatabaseManager databaseManager = new DatabaseManager(context);
        // Opened here, before any consumer gets it; since the binding is @Singleton, open runs
        // once per component.
        databaseManager.open();
        return databaseManager;
    }

    @Provides
    @Singleton
    AppReviewHelper appInstallHelper(AlladorCommonProvider alladorCommonProvider, SharedPreferencesProvider provider) {
        // Its preference dependency is the SharedPreferencesProvider bound above, not the raw
        // EasySharedPreferences.
        return new AppReviewHelper(alladorCommonProvider, provider);
    }

}
