/*
 * Builds the dependency graph for the new-sale screen: the Builder collects a MainComponent and an
 * optional NewSaleModule, and initialize wraps each MainComponent accessor in a Factory that
 * rejects null. Those factories feed both the presenter factory and a chain of member injectors.
 * Calling inject runs the NewSaleActivity injector, which gets the BaseAlladorActivity fields
 * (login manager, bus, common provider) through the MvpBaseActivity delegate and also sets the
 * presenter. Every Factory calls MainComponent on each get and keeps no instance. The presenter
 * factory likewise builds a new presenter on each get.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewSaleComponent implements NewSaleComponent {
  private MembersInjector<NewSaleActivity> newSaleActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private Provider<ImageUploadProvider> imageUploadProvider;

  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private Provider<NewSalePresenter> providesPresenterProvider;

  /**
   * Only Builder.build calls this, after it has made sure mainComponent is set and newSaleModule
   * is non-null, so initialize can read both fields without checks.
   */
  private DaggerNewSaleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set mainComponent before build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters: each provider must be assigned before any injector or factory that takes
   * it is created, because create receives the field's current value. For example, moving the
   * presenter factory above saleProvider would hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // Read once when the factory is created, so a later setter call on the same Builder does
          // not change this factory.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {
            AlladorLoginManager provided = mainComponent.loginManager();
            // MainComponent results are treated as non-null, so a null fails with
            // NullPointerException at injection time instead of leaving an empty field. The same
            // check repeats in the factories below.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorBus get() {
            AlladorBus provided = mainComponent.alladorBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.commonProvider =
        new Factory<AlladorCommonProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorCommonProvider get() {
            AlladorCommonProvider provided = mainComponent.commonProvider();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // noOp() ends the chain. No supertype above BaseAlladorActivity is injected by this
    // component.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    // Injection for the MvpBaseActivity supertype reuses the BaseAlladorActivity injector, so the
    // login manager, bus and common provider are filled through this chain.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    this.saleProvider =
        new Factory<SaleProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public SaleProvider get() {
            SaleProvider provided = mainComponent.saleProvider();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.imageUploadProvider =
        new Factory<ImageUploadProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public ImageUploadProvider get() {
            ImageUploadProvider provided = mainComponent.imageUploadProvider();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // builder.newSaleModule is non-null here because build substitutes a default NewSaleModule.
    this.providesPresenterProvider =
        NewSaleModule_ProvidesPresenterFactory.create(
            builder.newSaleModule, alladorBusProvider, saleProvider, imageUploadProvider);

    // Passing the MvpBaseActivity injector as the supertype injector means base-class fields are
    // injected along with the presenter in one injectMembers call.
    this.newSaleActivityMembersInjector =
        NewSaleActivity_MembersInjector.create(mvpBaseActivityMembersInjector, providesPresenterProvider);
  }

  @Override
  public void inject(NewSaleActivity newSaleActivity) {
    // NewSaleActivity calls this from injectDependencies; the presenter field stays null until it
    // runs.
    newSaleActivityMembersInjector.injectMembers(newSaleActivity);
  }

  public static final class Builder {
    private NewSaleModule newSaleModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default one, but a missing mainComponent is fatal because
     * every provider here reads from it.
     */
    public NewSaleComponent build() {
      if (newSaleModule == null) {
        this.newSaleModule = new NewSaleModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerNewSaleComponent(this);
    }

    /**
     * Both setters reject null at once, so a null argument fails at the call rather than later in
     * build.
     */
    public Builder newSaleModule(NewSaleModule newSaleModule) {
      if (newSaleModule == null) {
        throw new NullPointerException("newSaleModule");
      }
      this.newSaleModule = newSaleModule;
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
