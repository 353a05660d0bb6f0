/*
 * Builds and holds the app's shared object graph. The Builder collects four module objects, and
 * initialize wires one caching provider per dependency from them. The public accessors then hand
 * out the cached instances. Each provider wraps a module factory in ScopedProvider, so its object
 * is created on the first get() and the same instance is returned for the life of the component.
 * Providers feed one another: context and cookie store lead to the cookie handler, then the OkHttp
 * client, then Retrofit, from which the services and then the data providers are built.
 */
package com.allador.android;

import android.content.Context;

import com.google.gson.Gson;
import com.allador.android.dagger.AppModule;
import com.allador.android.dagger.AppModule_ProvidesContextFactory;
import com.allador.android.data.DataModule;
import com.allador.android.data.DataModule_ActivityProviderFactory;
import com.allador.android.data.DataModule_AppInstallHelperFactory;
import com.allador.android.data.DataModule_BoostProviderFactory;
import com.allador.android.data.DataModule_CommonProviderFactory;
import com.allador.android.data.DataModule_DatabaseManagerFactory;
import com.allador.android.data.DataModule_GcmMessageManagerFactory;
import com.allador.android.data.DataModule_ImageUploadProviderFactory;
import com.allador.android.data.DataModule_LoginManagerFactory;
import com.allador.android.data.DataModule_LoginProviderFactory;
import com.allador.android.data.DataModule_MessageProviderFactory;
import com.allador.android.data.DataModule_PermissionProviderFactory;
import com.allador.android.data.DataModule_PreferencesProviderFactory;
import com.allador.android.data.DataModule_ProfileProviderFactory;
import com.allador.android.data.DataModule_ProvideEasySharedPreferencesFactory;
import com.allador.android.data.DataModule_ProvidesAlladorBusFactory;
import com.allador.android.data.DataModule_SaleProviderFactory;
import com.allador.android.data.DataModule_SavedSearchProviderFactory;
import com.allador.android.data.EasySharedPreferences;
import com.allador.android.data.ServiceModule;
import com.allador.android.data.ServiceModule_ActivityServiceFactory;
import com.allador.android.data.ServiceModule_BoostServiceFactory;
import com.allador.android.data.ServiceModule_ImageUploadServiceFactory;
import com.allador.android.data.ServiceModule_InstagramServiceFactory;
import com.allador.android.data.ServiceModule_LoginServiceFactory;
import com.allador.android.data.ServiceModule_MessageServiceFactory;
import com.allador.android.data.ServiceModule_ProvideProfileServiceFactory;
import com.allador.android.data.ServiceModule_ReportServiceFactory;
import com.allador.android.data.ServiceModule_SaleServiceFactory;
import com.allador.android.data.ServiceModule_SearchServiceFactory;
import com.allador.android.data.ServiceModule_AlladorCommonServiceFactory;
import com.allador.android.data.SharedPreferencesProvider;
import com.allador.android.data.api.ActivityService;
import com.allador.android.data.api.ApiModule;
import com.allador.android.data.api.ApiModule_PersistentCookieStoreFactory;
import com.allador.android.data.api.ApiModule_ProvideCookieHandlerFactory;
import com.allador.android.data.api.ApiModule_ProvideGsonFactory;
import com.allador.android.data.api.ApiModule_ProvideInterceptorsFactory;
import com.allador.android.data.api.ApiModule_ProvideOkHttpClientFactory;
import com.allador.android.data.api.ApiModule_ProvideRetrofitFactory;
import com.allador.android.data.api.ApiModule_ProvideAlladorAuthenticatorFactory;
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

import dagger.internal.ScopedProvider;

import java.net.CookieHandler;
import java.util.List;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every field is a ScopedProvider assigned once in initialize and never reassigned. A field read
   * before its assignment is still null, which is why the order of assignments in initialize
   * matters.
   */
  private Provider<AlladorBus> providesAlladorBusProvider;
  private Provider<Context> providesContextProvider;
  private Provider<PersistentCookieStore> persistentCookieStoreProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<List<Interceptor>> provideInterceptorsProvider;
  private Provider<CookieHandler> provideCookieHandlerProvider;
  private Provider<Authenticator> provideAlladorAuthenticatorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * One Retrofit instance backs every Retrofit-based service, so they all share the same Gson and
   * OkHttp client.
   */
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<ProfileService> provideProfileServiceProvider;
  private Provider<ProfileProvider> profileProvider;
  private Provider<LoginService> loginServiceProvider;
  private Provider<InstagramService> instagramServiceProvider;
  private Provider<LoginProvider> loginProvider;
  private Provider<AlladorLoginManager> loginManagerProvider;
  private Provider<SaleService> saleServiceProvider;
  private Provider<ReportService> reportServiceProvider;
  private Provider<SaleProvider> saleProvider;
  private Provider<MessageService> messageServiceProvider;
  private Provider<MessageProvider> messageProvider;
  private Provider<GcmMessageManager> gcmMessageManagerProvider;
  private Provider<DatabaseManager> databaseManagerProvider;
  private Provider<AlladorCommonService> alladorCommonServiceProvider;
  private Provider<AlladorCommonProvider> commonProvider;
  private Provider<BoostService> boostServiceProvider;
  private Provider<BoostProvider> boostProvider;
  private Provider<SavedSearchService> searchServiceProvider;
  private Provider<SavedSearchProvider> savedSearchProvider;
  private Provider<ActivityService> activityServiceProvider;
  private Provider<ActivityProvider> activityProvider;
  private Provider<ImageUploadService> imageUploadServiceProvider;
  private Provider<ImageUploadProvider> imageUploadProvider;
  private Provider<PermissionProvider> permissionProvider;
  private Provider<EasySharedPreferences> provideEasySharedPreferencesProvider;
  private Provider<SharedPreferencesProvider> preferencesProvider;
  private Provider<AppReviewHelper> appInstallHelperProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing appModule and
   * filled in defaults for the other modules. The assert only runs when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; a caller must set appModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider in dependency order. Each factory receives the provider objects it
   * depends on, not their values, so a dependency must be assigned before any line that passes it.
   * No module method runs here; each runs on the first get() of its provider.
   */
  private void initialize(final Builder builder) {

    // The login manager and most data providers below receive this provider, so they all use one
    // bus instance.
    this.providesAlladorBusProvider =
        ScopedProvider.create(
            DataModule_ProvidesAlladorBusFactory.create(builder.dataModule));

    // Context comes from the required appModule, and many later providers take it, starting with
    // the cookie store.
    this.providesContextProvider =
        ScopedProvider.create(AppModule_ProvidesContextFactory.create(builder.appModule));

    this.persistentCookieStoreProvider =
        ScopedProvider.create(
            ApiModule_PersistentCookieStoreFactory.create(
                builder.apiModule, providesContextProvider));

    this.provideGsonProvider =
        ScopedProvider.create(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.provideInterceptorsProvider =
        ScopedProvider.create(
            ApiModule_ProvideInterceptorsFactory.create(builder.apiModule));

    // The cookie handler is built from the same cached cookie store instance that cookieStore()
    // returns.
    this.provideCookieHandlerProvider =
        ScopedProvider.create(
            ApiModule_ProvideCookieHandlerFactory.create(
                builder.apiModule, providesContextProvider, persistentCookieStoreProvider));

    this.provideAlladorAuthenticatorProvider =
        ScopedProvider.create(
            ApiModule_ProvideAlladorAuthenticatorFactory.create(builder.apiModule));

    // The OkHttp client combines the interceptor list, cookie handler and authenticator. Its
    // single instance is passed both to Retrofit and to the Instagram service.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideInterceptorsProvider,
                provideCookieHandlerProvider,
                provideAlladorAuthenticatorProvider));

    // Retrofit is built from the shared Gson and OkHttp client; every service below except
    // Instagram is created from this provider.
    this.provideRetrofitProvider =
        ScopedProvider.create(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideProfileServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideProfileServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.profileProvider =
        ScopedProvider.create(
            DataModule_ProfileProviderFactory.create(
                builder.dataModule, provideProfileServiceProvider, providesAlladorBusProvider));

    this.loginServiceProvider =
        ScopedProvider.create(
            ServiceModule_LoginServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // Unlike the other services, the Instagram service is built from the OkHttp client and Gson
    // directly, not from Retrofit.
    this.instagramServiceProvider =
        ScopedProvider.create(
            ServiceModule_InstagramServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider, provideGsonProvider));

    // Login needs both the login and profile services. The profile service passed here is the same
    // cached instance profileProvider uses.
    this.loginProvider =
        ScopedProvider.create(
            DataModule_LoginProviderFactory.create(
                builder.dataModule,
                providesAlladorBusProvider,
                loginServiceProvider,
                provideProfileServiceProvider,
                instagramServiceProvider));

    // The login manager sits on top of the profile and login providers, so it shares their bus and
    // service instances instead of building its own.
    this.loginManagerProvider =
        ScopedProvider.create(
            DataModule_LoginManagerFactory.create(
                builder.dataModule,
                providesContextProvider,
                providesAlladorBusProvider,
                profileProvider,
                loginProvider));

    this.saleServiceProvider =
        ScopedProvider.create(
            ServiceModule_SaleServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // One report service instance is passed to both the sale provider and the message provider.
    this.reportServiceProvider =
        ScopedProvider.create(
            ServiceModule_ReportServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.saleProvider =
        ScopedProvider.create(
            DataModule_SaleProviderFactory.create(
                builder.dataModule,
                providesAlladorBusProvider,
                saleServiceProvider,
                reportServiceProvider));

    this.messageServiceProvider =
        ScopedProvider.create(
            ServiceModule_MessageServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.messageProvider =
        ScopedProvider.create(
            DataModule_MessageProviderFactory.create(
                builder.dataModule,
                providesAlladorBusProvider,
                messageServiceProvider,
                reportServiceProvider));

    // The push message manager receives the profile, sale and message providers themselves, so it
    // works on the same instances the accessors return.
    this.gcmMessageManagerProvider =
        ScopedProvider.create(
            DataModule_GcmMessageManagerFactory.create(
                builder.dataModule,
                providesContextProvider,
                profileProvider,
                saleProvider,
                messageProvider));

    // Needs only the context, and no other provider in this graph depends on it.
    this.databaseManagerProvider =
        ScopedProvider.create(
            DataModule_DatabaseManagerFactory.create(builder.dataModule, providesContextProvider));

    this.alladorCommonServiceProvider =
        ScopedProvider.create(
            ServiceModule_AlladorCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.commonProvider =
        ScopedProvider.create(
            DataModule_CommonProviderFactory.create(
                builder.dataModule, providesAlladorBusProvider, alladorCommonServiceProvider));

    this.boostServiceProvider =
        ScopedProvider.create(
            ServiceModule_BoostServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.boostProvider =
        ScopedProvider.create(
            DataModule_BoostProviderFactory.create(
                builder.dataModule, providesAlladorBusProvider, boostServiceProvider));

    this.searchServiceProvider =
        ScopedProvider.create(
            ServiceModule_SearchServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.savedSearchProvider =
        ScopedProvider.create(
            DataModule_SavedSearchProviderFactory.create(
                builder.dataModule, providesAlladorBusProvider, searchServiceProvider));

    this.activityServiceProvider =
        ScopedProvider.create(
            ServiceModule_ActivityServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.activityProvider =
        ScopedProvider.create(
            DataModule_ActivityProviderFactory.create(
                builder.dataModule, providesAlladorBusProvider, activityServiceProvider));

    this.imageUploadServiceProvider =
        ScopedProvider.create(
            ServiceModule_ImageUploadServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.imageUploadProvider =
        ScopedProvider.create(
            DataModule_ImageUploadProviderFactory.create(
                builder.dataModule, providesAlladorBusProvider, imageUploadServiceProvider));

    // Permissions and both preference providers depend only on the context (plus the easy
    // preferences for the second one). Getting them therefore never builds the HTTP stack.
    this.permissionProvider =
        ScopedProvider.create(
            DataModule_PermissionProviderFactory.create(builder.dataModule, providesContextProvider));

    this.provideEasySharedPreferencesProvider =
        ScopedProvider.create(
            DataModule_ProvideEasySharedPreferencesFactory.create(
                builder.dataModule, providesContextProvider));

    // Wraps the easy shared preferences created just above, which no accessor exposes directly.
    this.preferencesProvider =
        ScopedProvider.create(
            DataModule_PreferencesProviderFactory.create(
                builder.dataModule, providesContextProvider, provideEasySharedPreferencesProvider));

    // Assigned last because it needs both commonProvider and preferencesProvider to exist already.
    this.appInstallHelperProvider =
        ScopedProvider.create(
            DataModule_AppInstallHelperFactory.create(builder.dataModule, commonProvider, preferencesProvider));
  }

  @Override
  public AlladorBus alladorBus() {
    // Each accessor just calls get() on its scoped provider: the first call builds the object and
    // any dependency not yet built, and later calls return the cached one.
    return providesAlladorBusProvider.get();
  }

  @Override
  public PersistentCookieStore cookieStore() {
    // Returns the same store the cookie handler was built with.
    return persistentCookieStoreProvider.get();
  }

  @Override
  public AlladorLoginManager loginManager() {
    // The first call builds context, bus, profile and login providers, and with them the whole
    // HTTP stack down to Retrofit.
    return loginManagerProvider.get();
  }

  @Override
  public GcmMessageManager messageManager() {
    // The first call also builds the profile, sale and message providers if no earlier accessor
    // has.
    return gcmMessageManagerProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public AlladorCommonProvider commonProvider() {
    return commonProvider.get();
  }

  @Override
  public BoostProvider boostProvider() {
    return boostProvider.get();
  }

  @Override
  public LoginProvider loginProvider() {
    return loginProvider.get();
  }

  @Override
  public MessageProvider messagesProvider() {
    return messageProvider.get();
  }

  @Override
  public ProfileProvider profileProvider() {
    // Example first call: the profile service needs Retrofit, which needs Gson and the OkHttp
    // client, which needs interceptors, the authenticator and the cookie handler, which needs
    // context and cookie store. All of these are created once and cached, and a later
    // saleProvider() call reuses that Retrofit.
    return profileProvider.get();
  }

  @Override
  public SaleProvider saleProvider() {
    return saleProvider.get();
  }

  @Override
  public SavedSearchProvider savedSearchProvider() {
    return savedSearchProvider.get();
  }

  @Override
  public ActivityProvider activityProvider() {
    return activityProvider.get();
  }

  @Override
  public ImageUploadProvider imageUploadProvider() {
    return imageUploadProvider.get();
  }

  @Override
  public PermissionProvider permissionProvider() {
    return permissionProvider.get();
  }

  @Override
  public AppReviewHelper appInstallHelper() {
    return appInstallHelperProvider.get();
  }

  @Override
  public SharedPreferencesProvider preferenceProvider() {
    return preferencesProvider.get();
  }

  /**
   * Collects the four modules; only appModule has no default and must be set before build().
   */
  public static final class Builder {
    private DataModule dataModule;
    private ServiceModule serviceModule;
    private ApiModule apiModule;
    private AppModule appModule;

    private Builder() {}

    /**
     * Missing dataModule, serviceModule and apiModule are filled with new default instances, so a
     * caller sets them only to override; a missing appModule throws IllegalStateException. Calling
     * build() twice gives two components that reuse the same module objects but have separate
     * cached instances.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
