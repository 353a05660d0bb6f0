/*
 * Wraps BoostModule.providePresenter as a Factory. It holds the module and one provider per method
 * parameter. Each get() resolves all four dependencies afresh, calls the module, and rejects a
 * null result. DaggerBoostComponent builds one instance through create and hands it to the
 * BoostActivity injector.
 */
package com.allador.android.mvp.boost;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.BoostProvider;
import com.allador.android.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter on every get(), calling the module with freshly obtained dependencies.
 */
public final class BoostModule_ProvidePresenterFactory implements Factory<BoostPresenter> {
  private final BoostModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<BoostProvider> boostProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AlladorLoginManager> loginManagerProvider;

  public BoostModule_ProvidePresenterFactory(
      BoostModule module,
      Provider<AlladorBus> busProvider,
      Provider<BoostProvider> boostProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AlladorLoginManager> loginManagerProvider) {
    // These asserts only check when assertions are enabled; without them a null provider surfaces
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert boostProvider != null;
    this.boostProvider = boostProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public BoostPresenter get() {
    // The providers are called in argument order: bus, boost provider, database manager, then
    // login manager. Whether each returns a new or a shared object depends on how that dependency
    // is bound, not on this factory.
    BoostPresenter provided = module.providePresenter(busProvider.get(), boostProvider.get(),
        databaseManagerProvider.get(), loginManagerProvider.get());
    // providePresenter is not marked nullable, so a null is reported here at once instead of being
    // injected into the activity's presenter field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BoostPresenter> create(
      BoostModule module,
      Provider<AlladorBus> busProvider,
      Provider<BoostProvider> boostProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AlladorLoginManager> loginManagerProvider) {
    return new BoostModule_ProvidePresenterFactory(module, busProvider, boostProvider,
        databaseManagerProvider, loginManagerProvider);
  }
}
