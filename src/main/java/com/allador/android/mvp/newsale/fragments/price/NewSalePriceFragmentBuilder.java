/*
 * Creates price fragments with the required mode stored in their arguments Bundle under "mode",
 * and reads it back into the fragment's mode field. injectArguments throws IllegalStateException
 * when the arguments are missing or lack the mode key.
 */
package com.allador.android.mvp.newsale.fragments.price;

import android.os.Bundle;

import com.allador.android.mvp.newsale.EditSaleMode;

public final class NewSalePriceFragmentBuilder {
  private final Bundle mArguments;

  public NewSalePriceFragmentBuilder(EditSaleMode mode) {
    mArguments = new Bundle();
    mArguments.putSerializable("mode", mode);
  }

  public static NewSalePriceFragment newNewSalePriceFragment(EditSaleMode mode) {
    return new NewSalePriceFragmentBuilder(mode)
            .build();
  }

  public static final void injectArguments(NewSalePriceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("mode")) {
      throw new IllegalStateException("required argument mode is not set");
    }
    fragment.mode = (EditSaleMode) args.getSerializable("mode");
  }

  public NewSalePriceFragment build() {
    NewSalePriceFragment fragment = new NewSalePriceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods hand the builder's own Bundle to the fragment, so building twice from one
   * builder gives both fragments that same Bundle.
   */
  public <F extends NewSalePriceFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
