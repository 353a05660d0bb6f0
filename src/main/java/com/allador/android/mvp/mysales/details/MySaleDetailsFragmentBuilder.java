/*
 * Creates MySaleDetailsFragment instances with their arguments packed in a Bundle, and reads those
 * arguments back into the fragment's fields. A builder collects instanceId and an optional sale,
 * and build attaches the Bundle. injectArguments later restores sale and instanceId, failing if
 * the required id is missing.
 */
package com.allador.android.mvp.mysales.details;

import android.os.Bundle;

import com.allador.android.entities.Instance;

public final class MySaleDetailsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MySaleDetailsFragmentBuilder(Long instanceId) {
    // Unboxing a null instanceId throws here, so every Bundle this builder creates holds the
    // required id.
    mArguments.putLong("instanceId", instanceId);
  }

  public static  MySaleDetailsFragment newMySaleDetailsFragment(Long instanceId) {
    return new MySaleDetailsFragmentBuilder(
    instanceId
    ).build();
  }

  public MySaleDetailsFragmentBuilder sale(Instance sale) {
    mArguments.putSerializable("sale", sale);
    return this;
  }

  public static final void injectArguments(MySaleDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if(args.containsKey("sale")) {
      fragment.sale = (Instance)args.getSerializable("sale");
    }
    if (!args.containsKey("instanceId")) {
      throw new IllegalStateException("required argument instanceId is not set");
    }
    fragment.instanceId = args.getLong("instanceId");
  }

  public  MySaleDetailsFragment build() {
    MySaleDetailsFragment fragment = new MySaleDetailsFragment();
    // Each build call attaches this same Bundle object, so fragments built from one builder share
    // their arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends MySaleDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
