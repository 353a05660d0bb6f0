/*
 * Dagger factory for BaseActivityModule.presenter: each get() pulls the bus and common provider
 * from their Providers, passes them to the module and returns the result. It holds no cached
 * instance, so each call yields whatever the module builds, a fresh presenter here.
 */
package com.allador.android.mvp.base;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseActivityModule_PresenterFactory implements Factory<BaseActivityPresenter> {

    private final BaseActivityModule module;
    private final Provider<AlladorBus> busProvider;
    private final Provider<AlladorCommonProvider> commonProvider;

    public BaseActivityModule_PresenterFactory(BaseActivityModule module,
                                               Provider<AlladorBus> busProvider,
                                               Provider<AlladorCommonProvider> commonProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
    }

    @Override
    public BaseActivityPresenter get() {
        // Providers are asked on every call, so scoping of the bus and common provider is decided
        // by their own bindings, not here.
        BaseActivityPresenter presenter = module.presenter(busProvider.get(), commonProvider.get());
        // Enforces the non-null contract of an unannotated @Provides method at the point of use
        // rather than handing null to the caller.
        if (presenter == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    /**
     * Static entry point used instead of the constructor; it just forwards the three arguments.
     */
    public static Factory<BaseActivityPresenter> create(BaseActivityModule module,
                                                        Provider<AlladorBus> busProvider,
                                                        Provider<AlladorCommonProvider> commonProvider) {
        return new BaseActivityModule_PresenterFactory(module, busProvider, commonProvider);
    }
}
