/*
 * Builds the object graph that gives a FavSearchesFragment its presenter. Builder collects a
 * MainComponent, which is required, and a FavSearchesModule, which defaults to a new instance;
 * build then wires the providers once in initialize. The bus and the saved-search provider come
 * from MainComponent and are fed to the module's presenter factory, and that factory backs the
 * members injector used by inject. No scoping wraps the presenter provider, so each inject call
 * asks the module for a new presenter.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFavSearchesComponent implements FavSearchesComponent {
    private Provider<AlladorBus> alladorBusProvider;
    private Provider<SavedSearchProvider> savedSearchProvider;
    private Provider<FavSearchesPresenter> providePresenterProvider;
    private MembersInjector<FavSearchesFragment> favSearchesFragmentMembersInjector;

    private DaggerFavSearchesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {
        // Each get call asks MainComponent again and nothing is cached here, so any reuse of the
        // bus depends on how MainComponent provides it.
        this.alladorBusProvider = new Factory<AlladorBus>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public AlladorBus get() {
                AlladorBus provided = mainComponent.alladorBus();
                // A null from the parent component becomes an immediate NullPointerException, so
                // the failure happens here instead of inside the presenter.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.savedSearchProvider = new Factory<SavedSearchProvider>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public SavedSearchProvider get() {
                SavedSearchProvider provided = mainComponent.savedSearchProvider();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The presenter factory receives providers rather than instances, so the bus and the
        // saved-search provider are fetched only when a presenter is requested.
        this.providePresenterProvider = FavSearchesModule_ProvidePresenterFactory.create(builder.favSearchesModule,
                alladorBusProvider, savedSearchProvider);
        // noOp is passed as the supertype injector, so only FavSearchesFragment's own fields are
        // injected; the presenter field is filled from providePresenterProvider.
        this.favSearchesFragmentMembersInjector = FavSearchesFragment_MembersInjector
                .create(MembersInjectors.noOp(), providePresenterProvider);
    }


    @Override
    public void inject(FavSearchesFragment favSearchesFragment) {
        favSearchesFragmentMembersInjector.injectMembers(favSearchesFragment);
    }

    public static final class Builder {
        private MainComponent mainComponent;
        private FavSearchesModule favSearchesModule;

        private Builder() {
        }


        public FavSearchesComponent build() {
            // A missing module is replaced by a default one. A missing MainComponent is an error,
            // because the bus and the provider cannot be obtained without it.
            if (favSearchesModule == null) {
                this.favSearchesModule = new FavSearchesModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException("mainComponent must be set");
            }
            return new DaggerFavSearchesComponent(this);
        }

        /**
         * The setters reject null at once, so an unset dependency can only surface as the default
         * module or as the check in build.
         */
        public Builder favSearchesModule(FavSearchesModule favSearchesModule) {
            if (favSearchesModule == null) {
                throw new NullPointerException("favSearchesModule");
            }
            this.favSearchesModule = favSearchesModule;
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            if (mainComponent == null) {
                throw new NullPointerException("mainComponent");
            }
            this.mainComponent = mainComponent;
            return this;
        }
    }
}
