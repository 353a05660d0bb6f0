/*
 * Turns ServiceModule.reportService into a Factory. get() requests a Retrofit, passes it to the
 * module method and returns the ReportService, rejecting a null result with a
 * NullPointerException.
 */
package com.allador.android.data;

import com.allador.android.data.api.ReportService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.reportService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_ReportServiceFactory implements Factory<ReportService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ReportServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportService get() {
    ReportService provided = module.reportService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create only forwards to the constructor, so both ways of building the factory
   * behave the same.
   */
  public static Factory<ReportService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ReportServiceFactory(module, retrofitProvider);
  }
}
