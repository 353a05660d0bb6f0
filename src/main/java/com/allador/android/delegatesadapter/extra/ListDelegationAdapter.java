/*
 * List-backed delegation adapter whose row count stays valid even when it holds no list at all.
 */
package com.allador.android.delegatesadapter.extra;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;

import java.util.List;

public class ListDelegationAdapter<T> extends AdvancedDelegationAdapter<T> {
  public ListDelegationAdapter(Context context, List<T> items) {
    super(context, items);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows instead of throwing, so the adapter simply shows nothing.
    return items == null ? 0 : items.size();
  }
}
