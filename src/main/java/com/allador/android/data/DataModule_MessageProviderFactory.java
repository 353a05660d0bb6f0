/*
 * Exposes DataModule.messageProvider as a Dagger Factory for MessageProvider. The module is held
 * together with providers for the bus, the message service and the report service. get() resolves
 * those three, delegates to the module and throws if the module returns null.
 */
package com.allador.android.data;

import com.allador.android.data.api.MessageService;
import com.allador.android.data.api.ReportService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.MessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_MessageProviderFactory
  implements Factory<MessageProvider>
{
  private final Provider<ReportService> reportServiceProvider;
  private final Provider<AlladorBus> busProvider;
  private final DataModule module;
  private final Provider<MessageService> messageServiceProvider;
  
  public DataModule_MessageProviderFactory(DataModule module, Provider<AlladorBus> busProvider, Provider<MessageService> messageServiceProvider, Provider<ReportService> reportServiceProvider)
  {
    // Assertions check each argument only when they are enabled at runtime. With them off, a null
    // is accepted and surfaces on the first get().
    assert (module != null);
    this.module = module;
    assert (busProvider != null);
    this.busProvider = busProvider;
    assert (messageServiceProvider != null);
    this.messageServiceProvider = messageServiceProvider;
    assert (reportServiceProvider != null);
    this.reportServiceProvider = reportServiceProvider;
  }
  
  public static Factory<MessageProvider> create(DataModule module, Provider<AlladorBus> busProvider, Provider<MessageService> messageServiceProvider, Provider<ReportService> reportServiceProvider)
  {
    return new DataModule_MessageProviderFactory(module, busProvider, messageServiceProvider, reportServiceProvider);
  }
  
  @Override
  public MessageProvider get()
  {
    // Each call fetches bus, message service and report service in that order and calls
    // messageProvider anew, so this class never shares an instance between calls.
    MessageProvider provided = this.module.messageProvider(this.busProvider.get(), this.messageServiceProvider.get(), this.reportServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
