/*
 * Creates presenters for the injector by calling FavSearchesModule.providePresenter with values
 * fetched from the bus and saved-search providers on each get call. create is the static entry
 * point the component uses, and get refuses a null result.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavSearchesModule_ProvidePresenterFactory implements Factory<FavSearchesPresenter> {
    private final FavSearchesModule module;
    private final Provider<AlladorBus> busProvider;
    private final Provider<SavedSearchProvider> providerProvider;

    public FavSearchesModule_ProvidePresenterFactory(
            FavSearchesModule module,
            Provider<AlladorBus> busProvider,
            Provider<SavedSearchProvider> providerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument
        // passes through unchecked until get is called.
        assert module != null;
        this.module = module;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert providerProvider != null;
        this.providerProvider = providerProvider;
    }

    @Override
    public FavSearchesPresenter get() {
        // Both providers are queried on every call, so each presenter receives whatever the
        // providers return at that moment.
        FavSearchesPresenter provided = module.providePresenter(busProvider.get(), providerProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<FavSearchesPresenter> create(
            FavSearchesModule module,
            Provider<AlladorBus> busProvider,
            Provider<SavedSearchProvider> providerProvider) {
        return new FavSearchesModule_ProvidePresenterFactory(module, busProvider, providerProvider);
    }
}
