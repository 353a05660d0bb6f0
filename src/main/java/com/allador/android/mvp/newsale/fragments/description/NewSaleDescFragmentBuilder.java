package com.allador.android.mvp.newsale.fragments.description;

import android.os.Bundle;

import com.allador.android.mvp.newsale.EditSaleMode;

/**
 * Stores fragment arguments under fixed keys. injectArguments reads them back under the same
 * "mode" key, so the two must match.
 */
public final class NewSaleDescFragmentBuilder  {
  private final Bundle mArguments = new Bundle();

  public NewSaleDescFragmentBuilder(EditSaleMode mode) {
    // The mode is stored as Serializable, so EditSaleMode must stay Serializable.
    mArguments.putSerializable("mode", mode);
  }

  /**
   * @param mode the edit mode of the new fragment
   */
  public static NewSaleDescFragment newNewSaleDescFragment(EditSaleMode mode) {
    return new NewSaleDescFragmentBuilder(mode).build();
  }

  /**
   * Injects the fragment arguments back into the fields. After calling this method, the
   * fragment's fields have been assigned with the values passed into the fragment as arguments.
   *
   * @param f The fragment to be injected. Must not be null.
   * @throws java.lang.IllegalStateException when fragment doesn't have any arguments yet.
   */
  public static final void injectArguments(NewSaleDescFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }

    String argKey_mode = "mode";
    // Only the key's presence is checked, so a mode stored as null passes and leaves the field
    // null.
    if (!args.containsKey(argKey_mode)) {
      throw new IllegalStateException("required argument mode is not set");
    }
    f.mode = (EditSaleMode) args.getSerializable(argKey_mode);
  }

  /**
   * Creates a new instance of the {@link com.allador.android.mvp.newsale.fragments.description.NewSaleDescFragment} that is set up with the previously given parameters.
   */
  public NewSaleDescFragment build() {
    NewSaleDescFragment f = new NewSaleDescFragment();
    f.setArguments(mArguments);
    return f;
  }

  /**
   * Injects the Bundle with all arguments, you've previously specified in this Builder back into the given fragment.
   *
   * @param f The fragement to put the arguments into
   * @return the fragment you passed in (to ease method chaining)
   * @see #build()
   */
  public <F extends NewSaleDescFragment> F build(F f) {
    // Lets a subclass of NewSaleDescFragment receive the same arguments.
    f.setArguments(mArguments);
    return f;
  }

}
