/*
 * Packs the three fragment arguments into a Bundle and reads them back. The constructor stores
 * them under keys that match the field names. build sets that bundle as the arguments of a new or
 * given fragment. injectArguments copies each value into the fragment's fields and throws
 * IllegalStateException when the bundle or any key is missing.
 */
package com.allador.android.mvp.message.messagethread;

import android.os.Bundle;

public final class MessageThreadFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MessageThreadFragmentBuilder(boolean isAdminThread, long messageThreadId, long saleId) {
    mArguments.putBoolean("isAdminThread", isAdminThread);
    mArguments.putLong("messageThreadId", messageThreadId);
    mArguments.putLong("saleId", saleId);
  }

  public static MessageThreadFragment newMessageThreadFragment(boolean isAdminThread, long messageThreadId, long saleId) {
    return new MessageThreadFragmentBuilder(isAdminThread, messageThreadId, saleId)
        .build();
  }

  public static final void injectArguments(MessageThreadFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Each key is checked first because getBoolean and getLong on a missing key would quietly
    // return false or 0.
    if(!args.containsKey("isAdminThread")) {
     throw new IllegalStateException("required argument isAdminThread is not set"); 
    }
    fragment.isAdminThread = args.getBoolean("isAdminThread");
    if(!args.containsKey("saleId")) {
     throw new IllegalStateException("required argument saleId is not set"); 
    }
    fragment.saleId = args.getLong("saleId");
    if(!args.containsKey("messageThreadId")) {
     throw new IllegalStateException("required argument messageThreadId is not set"); 
    }
    fragment.messageThreadId = args.getLong("messageThreadId");
  }

  public MessageThreadFragment build() {
    MessageThreadFragment fragment = new MessageThreadFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments and returns it with its own type.
   */
  public <F extends MessageThreadFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
