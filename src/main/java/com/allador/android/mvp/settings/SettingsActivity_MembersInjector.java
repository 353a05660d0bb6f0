/*
 * Injects a SettingsActivity. Its generic supertype LceMvpActivity<List<SettingsItem>> is filled
 * by the supertype injector, and then a SettingsPresenter from the provider is assigned to the
 * presenter field. Calls to injectMembers need no order among themselves, but within each call the
 * supertype always goes first.
 */
package com.allador.android.mvp.settings;

import com.allador.android.mvp.core.lce.LceMvpActivity;
import com.allador.android.mvp.settings.adapter.SettingsItem;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of SettingsActivity from a provider, after the supertype's members.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The type argument must match the activity's exact generic superclass,
   * LceMvpActivity<List<SettingsItem>>. An injector for another element type would not compile
   * here.
   */
  private final MembersInjector<LceMvpActivity<List<SettingsItem>>> supertypeInjector;
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(
      MembersInjector<LceMvpActivity<List<SettingsItem>>> supertypeInjector,
      Provider<SettingsPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects null before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; the presenter is not kept by this injector.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(
      MembersInjector<LceMvpActivity<List<SettingsItem>>> supertypeInjector,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
