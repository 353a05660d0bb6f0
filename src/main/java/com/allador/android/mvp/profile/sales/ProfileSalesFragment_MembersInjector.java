/*
 * Injects a ProfileSalesFragment. A null target is refused, the LceMvpFragment<List<Instance>>
 * injector fills the members declared up the hierarchy, and then the presenter field is set from
 * the provider. The supertype injector's type carries the List<Instance> parameter, so the
 * compiler only accepts an injector built for that exact parameterisation.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.lce.LceMvpFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ProfileSalesFragment from a provider, after the supertype's members.
 */
public final class ProfileSalesFragment_MembersInjector implements MembersInjector<ProfileSalesFragment> {
  private final MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector;
  private final Provider<ProfileSalesPresenter> presenterProvider;

  public ProfileSalesFragment_MembersInjector(
      MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector,
      Provider<ProfileSalesPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null is kept until
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileSalesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once. If it throws, the supertype members stay filled and the
    // presenter keeps its earlier value.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileSalesFragment> create(
      MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector,
      Provider<ProfileSalesPresenter> presenterProvider) {
    return new ProfileSalesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
