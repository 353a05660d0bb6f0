/*
 * String-typed list adapter that adds nothing of its own beyond fixing the list adapter's item
 * type to String.
 */
package com.allador.android.delegatesadapter.sample;

import android.content.Context;

import com.allador.android.delegatesadapter.extra.ListDelegationAdapter;

import java.util.List;

public class StringAdapter extends ListDelegationAdapter<String> {
  public StringAdapter(Context context, List<String> items) {
    super(context, items);
  }
}
