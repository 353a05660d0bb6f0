/*
 * Dagger component implementation that injects GcmIntentService, taking its GcmMessageManager from
 * a MainComponent. The builder must receive a MainComponent before build succeeds. initialize then
 * wires a provider that asks MainComponent for a manager, plus a members injector that uses that
 * provider, and inject hands each service to that injector.
 */
package com.allador.android.push;

import com.allador.android.dagger.MainComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerGcmIntentServiceComponent implements GcmIntentServiceComponent {
  private Provider<GcmMessageManager> messageManagerProvider;
  private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

  private DaggerGcmIntentServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Calls mainComponent.messageManager() on every get, so whether instances are shared depends
    // on MainComponent; a null result throws NullPointerException instead of being injected.
    this.messageManagerProvider = new Factory<GcmMessageManager>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public GcmMessageManager get() {
        GcmMessageManager provided = mainComponent.messageManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The supertype injector is a no-op, so the only field this sets is gcmMessageManager.
    this.gcmIntentServiceMembersInjector =
        GcmIntentService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), messageManagerProvider);
  }

  @Override
  public void inject(GcmIntentService intentService) {
    gcmIntentServiceMembersInjector.injectMembers(intentService);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if mainComponent was never supplied; a null passed to
     * mainComponent is rejected earlier with NullPointerException.
     */
    public GcmIntentServiceComponent build() {
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerGcmIntentServiceComponent(this);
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
