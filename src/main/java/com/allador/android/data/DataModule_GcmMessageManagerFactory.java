/*
 * Produces a GcmMessageManager through DataModule.gcmMessageManager. Each get() pulls one value
 * from each of the four providers in argument order (context, profile, sale, message) and passes
 * them straight through. The factory caches nothing, so two get() calls build two managers and may
 * trigger the dependent providers again unless those are themselves cached.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.push.GcmMessageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_GcmMessageManagerFactory implements Factory<GcmMessageManager> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ProfileProvider> profileProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<MessageProvider> messageProvider;

  public DataModule_GcmMessageManagerFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<SaleProvider> saleProvider,
      Provider<MessageProvider> messageProvider) {  
    // Enforced only when Java assertions are enabled; without them, a null provider is first
    // noticed inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert messageProvider != null;
    this.messageProvider = messageProvider;
  }

  @Override
  public GcmMessageManager get() {
    // The order of the arguments must match the module method's parameters: Context,
    // ProfileProvider, SaleProvider, MessageProvider.
    GcmMessageManager provided = module.gcmMessageManager(contextProvider.get(), profileProvider.get(), saleProvider.get(), messageProvider.get());
    // Rejects a null from the module so that get() either returns a manager or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GcmMessageManager> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<SaleProvider> saleProvider,
      Provider<MessageProvider> messageProvider) {  
    return new DataModule_GcmMessageManagerFactory(module, contextProvider, profileProvider, saleProvider, messageProvider);
  }
}
