/*
 * Builds the dependency graph that fills an EditSaleActivity's injected fields. Builder requires a
 * MainComponent and creates a default EditSaleModule when none is given. initialize wires
 * providers that forward to MainComponent's getters and feeds them to the injector for the
 * BaseAlladorActivity fields and to the presenter factory. inject then applies the combined
 * activity injector. The presenter factory is not cached, so every get on it builds a new
 * presenter, while MainComponent decides whether its own objects are shared.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerEditSaleComponent implements EditSaleComponent {
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<SaleProvider> saleProvider;

  private Provider<EditSalePresenter> providesPresenterProvider;

  private MembersInjector<EditSaleActivity> editSaleActivityMembersInjector;

  private DaggerEditSaleComponent(Builder builder) {
    // The assert only checks when assertions are enabled; the private constructor is reached only
    // from Builder.build, which never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the injector or factory that takes it is
   * created, because they receive the field values at that moment.
   */
  private void initialize(final Builder builder) {
    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // Copies the builder's MainComponent into the factory, so later get calls no longer
          // depend on the builder.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {
            AlladorLoginManager provided = mainComponent.loginManager();
            // A MainComponent getter that returns null fails here with NullPointerException at
            // injection time, instead of leaving a null field behind.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Fills the fields declared by BaseAlladorActivity. MvpBaseActivity adds none of its own and
    // delegates to this injector.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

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

    // Each get on this factory asks the module for a new presenter built from the current bus and
    // sale provider values.
    this.providesPresenterProvider =
        EditSaleModule_ProvidesPresenterFactory.create(
            builder.editSaleModule, alladorBusProvider, saleProvider);

    this.editSaleActivityMembersInjector =
        EditSaleActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providesPresenterProvider);
  }

  @Override
  public void inject(EditSaleActivity editSaleActivity) {
    // Fills the activity's own fields and, through the supertype injector passed in at creation,
    // those declared by its base classes.
    editSaleActivityMembersInjector.injectMembers(editSaleActivity);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private EditSaleModule editSaleModule;

    private Builder() {}

    public EditSaleComponent build() {
      // A missing module is replaced with a default EditSaleModule. A missing MainComponent is an
      // error, because its getters supply the bus, the login manager and the providers.
      if (editSaleModule == null) {
        this.editSaleModule = new EditSaleModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerEditSaleComponent(this);
    }

    public Builder editSaleModule(EditSaleModule editSaleModule) {
      // Setters reject null immediately, so build never receives a null that was passed
      // explicitly.
      if (editSaleModule == null) {
        throw new NullPointerException("editSaleModule");
      }
      this.editSaleModule = editSaleModule;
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
