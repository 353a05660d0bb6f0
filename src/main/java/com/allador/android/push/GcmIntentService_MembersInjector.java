/*
 * Dagger members injector for GcmIntentService: it first runs the injector for the IntentService
 * supertype, then sets gcmMessageManager from a provider. Both collaborators are checked by
 * asserts only when assertions are enabled.
 */
package com.allador.android.push;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<GcmMessageManager> gcmMessageManagerProvider;

  public GcmIntentService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<GcmMessageManager> gcmMessageManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gcmMessageManagerProvider != null;
    this.gcmMessageManagerProvider = gcmMessageManagerProvider;
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether services share a manager depends on the
    // provider.
    instance.gcmMessageManager = gcmMessageManagerProvider.get();
  }

  public static MembersInjector<GcmIntentService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<GcmMessageManager> gcmMessageManagerProvider) {
    return new GcmIntentService_MembersInjector(supertypeInjector, gcmMessageManagerProvider);
  }
}
