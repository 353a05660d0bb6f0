/*
 * Returns an ImageUploadProvider from DataModule.imageUploadProvider, giving it a bus and an
 * upload service fetched from their providers at call time. Because no result is stored, each
 * get() builds a new object, and the static create is equivalent to the constructor.
 */
package com.allador.android.data;

import com.allador.android.data.api.ImageUploadService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ImageUploadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ImageUploadProviderFactory implements Factory<ImageUploadProvider> {
  private final DataModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<ImageUploadService> imageUploadServiceProvider;

  public DataModule_ImageUploadProviderFactory(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<ImageUploadService> imageUploadServiceProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert imageUploadServiceProvider != null;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
  }

  @Override
  public ImageUploadProvider get() {
    ImageUploadProvider provided = module.imageUploadProvider(busProvider.get(), imageUploadServiceProvider.get());
    // A null from the module is turned into an explicit exception, so get() never hands out null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageUploadProvider> create(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<ImageUploadService> imageUploadServiceProvider) {  
    return new DataModule_ImageUploadProviderFactory(module, busProvider, imageUploadServiceProvider);
  }
}
