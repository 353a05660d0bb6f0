/*
 * Turns ServiceModule.imageUploadService into a Factory. get() pulls a Retrofit from the injected
 * provider, gives it to the module method and returns the resulting ImageUploadService after
 * checking it is not null.
 */
package com.allador.android.data;

import com.allador.android.data.api.ImageUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.imageUploadService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_ImageUploadServiceFactory implements Factory<ImageUploadService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ImageUploadServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadService get() {
    ImageUploadService provided = module.imageUploadService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create matches the constructor and adds no checks of its own beyond the constructor's
   * assertions, which apply only when assertions are enabled.
   */
  public static Factory<ImageUploadService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ImageUploadServiceFactory(module, retrofitProvider);
  }
}
