/*
 * Wires ProfileSalesFragment's presenter from a MainComponent and a ProfileSalesModule. The
 * Builder requires mainComponent and creates a ProfileSalesModule if none was given. initialize
 * then builds, in order, the bus and SaleProvider providers read from MainComponent, the presenter
 * factory over them, and the fragment members injector over that factory. Each time the factory's
 * get() runs, the module builds a new ProfileSalesPresenterImpl.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerProfileSalesComponent implements ProfileSalesComponent {
  private MembersInjector<ProfileSalesFragment> profileSalesFragmentMembersInjector;

  private Provider<ProfileSalesPresenter> profileSalesPresenterProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private DaggerProfileSalesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures builder.mainComponent when created. get() fetches the bus from it on every call and
    // refuses a null result.
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorBus get() {
            AlladorBus provided = mainComponent.alladorBus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.saleProvider =
        new Factory<SaleProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public SaleProvider get() {
            SaleProvider provided = mainComponent.saleProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Placed after both provider assignments because create() stores whatever the fields hold now.
    // Any earlier, they would still be null and the factory's asserts would fail when assertions
    // are enabled.
    this.profileSalesPresenterProvider =
        ProfileSalesModule_ProfileSalesPresenterFactory.create(
            builder.profileSalesModule, alladorBusProvider, saleProvider);

    // Depends on profileSalesPresenterProvider, so this step comes last.
    this.profileSalesFragmentMembersInjector =
        ProfileSalesFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            profileSalesPresenterProvider);
  }

  @Override
  public void inject(ProfileSalesFragment profileSalesFragment) {
    profileSalesFragmentMembersInjector.injectMembers(profileSalesFragment);
  }

  public static final class Builder {
    private ProfileSalesModule profileSalesModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * For example, builder().mainComponent(m).build() uses a new ProfileSalesModule.
     * builder().profileSalesModule(x).build() throws IllegalStateException because mainComponent
     * is still null.
     */
    public ProfileSalesComponent build() {
      if (profileSalesModule == null) {
        this.profileSalesModule = new ProfileSalesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerProfileSalesComponent(this);
    }

    public Builder profileSalesModule(ProfileSalesModule profileSalesModule) {
      if (profileSalesModule == null) {
        throw new NullPointerException("profileSalesModule");
      }
      this.profileSalesModule = profileSalesModule;
      return this;
    }

    /**
     * Rejects null at once, so build() can fail only when this setter was never called.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
