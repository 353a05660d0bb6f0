package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Depends on MainComponent for the AlladorBus that NewSaleDescModule needs to build the
 * presenter.
 */
@Component(
  modules = NewSaleDescModule.class,
  dependencies = MainComponent.class
)
public interface NewSaleDescComponent {
  void inject(NewSaleDescFragment fragment);
}
