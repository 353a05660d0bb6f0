/*
 * Exposes DataModule.saleProvider as a Dagger Factory for SaleProvider. It stores the module with
 * providers for the bus, the sale service and the report service. Each get() resolves the three,
 * delegates to the module and throws on a null result, so callers never receive null.
 */
package com.allador.android.data;

import com.allador.android.data.api.ReportService;
import com.allador.android.data.api.SaleService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_SaleProviderFactory
  implements Factory<SaleProvider>
{
  private final Provider<ReportService> reportServiceProvider;
  private final Provider<SaleService> saleServiceProvider;
  private final Provider<AlladorBus> busProvider;
  private final DataModule module;
  
  /**
   * The arguments follow the order bus, sale service, report service, which create forwards
   * unchanged.
   */
  public DataModule_SaleProviderFactory(DataModule module, Provider<AlladorBus> busProvider, Provider<SaleService> saleServiceProvider, Provider<ReportService> reportServiceProvider)
  {
    assert (module != null);
    this.module = module;
    assert (busProvider != null);
    this.busProvider = busProvider;
    assert (saleServiceProvider != null);
    this.saleServiceProvider = saleServiceProvider;
    assert (reportServiceProvider != null);
    this.reportServiceProvider = reportServiceProvider;
  }
  
  public static Factory<SaleProvider> create(DataModule module, Provider<AlladorBus> busProvider, Provider<SaleService> saleServiceProvider, Provider<ReportService> reportServiceProvider)
  {
    return new DataModule_SaleProviderFactory(module, busProvider, saleServiceProvider, reportServiceProvider);
  }
  
  @Override
  public SaleProvider get()
  {
    // A new call to saleProvider happens per get(), with its dependencies fetched left to right.
    // Reuse of the returned instance is left to whoever holds this factory.
    SaleProvider provided = this.module.saleProvider(this.busProvider.get(), this.saleServiceProvider.get(), this.reportServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
