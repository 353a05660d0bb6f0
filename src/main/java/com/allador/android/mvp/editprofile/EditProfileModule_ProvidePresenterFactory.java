/*
 * Builds an EditProfilePresenter for Dagger by calling the module's providePresenter method with a
 * bus, a login manager and a profile provider, each taken from its own Provider when get runs. The
 * constructor and the static create method only store these four inputs, so nothing is fetched
 * before the first get.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileModule_ProvidePresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<AlladorLoginManager> alladorLoginManagerProvider;
  private final Provider<ProfileProvider> profileProvider;

  public EditProfileModule_ProvidePresenterFactory(EditProfileModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorLoginManager> alladorLoginManagerProvider,
      Provider<ProfileProvider> profileProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored here and fails later, inside get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert alladorLoginManagerProvider != null;
    this.alladorLoginManagerProvider = alladorLoginManagerProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public EditProfilePresenter get() {  
    // Each call fetches all three dependencies again and calls the module again, so whether two
    // calls return the same presenter depends on the providers and the module, not on this
    // factory.
    EditProfilePresenter provided = module.providePresenter(busProvider.get(), alladorLoginManagerProvider.get(), profileProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditProfilePresenter> create(EditProfileModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorLoginManager> alladorLoginManagerProvider,
      Provider<ProfileProvider> profileProvider) {  
    return new EditProfileModule_ProvidePresenterFactory(module, busProvider, alladorLoginManagerProvider, profileProvider);
  }
}
