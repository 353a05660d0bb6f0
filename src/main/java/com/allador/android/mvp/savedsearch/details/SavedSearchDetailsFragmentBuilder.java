/*
 * Creates SavedSearchDetailsFragment instances with their arguments in a Bundle and reads those
 * arguments back into the fragment's fields. The constructor stores the required savedSearchId.
 * savedSearch() optionally adds the SavedSearch through ParcelerArgsBundler together with a
 * boolean marker key. build() attaches the Bundle, and injectArguments() reverses the process on
 * the fragment.
 */
package com.allador.android.mvp.savedsearch.details;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.allador.android.entities.SavedSearch;

public final class SavedSearchDetailsFragmentBuilder {

  /**
   * Shared by all builders; it writes and reads the savedSearch entry in the Bundle.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  /**
   * Both build methods pass this same Bundle instance to the fragment.
   */
  private final Bundle mArguments;

  public SavedSearchDetailsFragmentBuilder(long savedSearchId) {
    mArguments = new Bundle();
    mArguments.putLong("savedSearchId", savedSearchId);
  }

  public static SavedSearchDetailsFragment newSavedSearchDetailsFragment(long savedSearchId) {
    return new SavedSearchDetailsFragmentBuilder(savedSearchId).build();
  }

  public SavedSearchDetailsFragmentBuilder savedSearch(SavedSearch savedSearch) {
    // The marker tells injectArguments whether a savedSearch entry was written, since the value
    // itself is stored by the bundler.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.savedSearch", true);
    bundler.put("savedSearch", savedSearch, mArguments);
    return this;
  }

  /**
   * Injects the arguments that where set via 
   * {@link com.allador.android.mvp.savedsearch.details.SavedSearchDetailsFragmentBuilder} into the fields of the
   * {@link com.allador.android.mvp.savedsearch.details.SavedSearchDetailsFragment#savedSearchId}, {@link com.allador.android.mvp.savedsearch.details.SavedSearchDetailsFragment#savedSearch}.
   * 
   * @param fragment The fragment to inject the arguments into
   */
  public static final void injectArguments(SavedSearchDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fragments without arguments or without savedSearchId fail with IllegalStateException;
    // savedSearch is read only when the marker is true, otherwise the field is left unchanged.
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }

    if (!args.containsKey("savedSearchId")) {
      throw new IllegalStateException("required argument savedSearchId is not set");
    }
    fragment.savedSearchId = args.getLong("savedSearchId");
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.savedSearch"))  {
      fragment.savedSearch = bundler.get("savedSearch", args);
    } 
  }

  /**
   * Creates a new fragment; build(F) instead attaches the arguments to an instance the caller
   * supplies.
   */
  public SavedSearchDetailsFragment build() {
    SavedSearchDetailsFragment fragment = new SavedSearchDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the builder's arguments into the passed fragment.
   *
   * @param fragment The fragment to inject the arguments into.
   */
  public <F extends SavedSearchDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
