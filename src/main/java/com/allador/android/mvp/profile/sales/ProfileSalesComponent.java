/*
 * Declares the component that injects ProfileSalesFragment, taking bindings from MainComponent and
 * ProfileSalesModule.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
  dependencies = MainComponent.class,
  modules = {ProfileSalesModule.class}
)
public interface ProfileSalesComponent {
  void inject(ProfileSalesFragment profileMySalesFragment);
}
