/*
 * Dagger factory that exposes MessageThreadModule.providePresenter as a Factory. It keeps the
 * module and one Provider per dependency. Each get() pulls a value from every provider, passes
 * them to the module method and returns the presenter. The constructor's asserts run only when
 * assertions are enabled, and get() itself rejects a null presenter.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageThreadModule_ProvidePresenterFactory implements Factory<MessageThreadPresenter> {
  private final MessageThreadModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<MessageProvider> messageProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<ImageUploadProvider> imageUploadProvider;
  private final Provider<PermissionProvider> permissionProvider;

  public MessageThreadModule_ProvidePresenterFactory(MessageThreadModule module, Provider<AlladorBus> busProvider, Provider<MessageProvider> messageProvider, Provider<SaleProvider> saleProvider, Provider<ImageUploadProvider> imageUploadProvider, Provider<PermissionProvider> permissionProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert messageProvider != null;
    this.messageProvider = messageProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert imageUploadProvider != null;
    this.imageUploadProvider = imageUploadProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public MessageThreadPresenter get() {  
    // The providers are asked in parameter order on every get(), and nothing is cached here.
    // Whether the same objects come back depends on the providers passed in.
    MessageThreadPresenter result = module.providePresenter(busProvider.get(), messageProvider.get(), saleProvider.get(), imageUploadProvider.get(), permissionProvider.get());
    if (result == null) {
      // The module method is not marked @Nullable, so a null result is reported as an error
      // instead of being handed to the fragment.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * A static equivalent of the constructor that returns the instance typed as the Factory
   * interface.
   */
  public static Factory<MessageThreadPresenter> create(MessageThreadModule module, Provider<AlladorBus> busProvider, Provider<MessageProvider> messageProvider, Provider<SaleProvider> saleProvider, Provider<ImageUploadProvider> imageUploadProvider, Provider<PermissionProvider> permissionProvider) {  
    return new MessageThreadModule_ProvidePresenterFactory(module, busProvider, messageProvider, saleProvider, imageUploadProvider, permissionProvider);
  }
}
