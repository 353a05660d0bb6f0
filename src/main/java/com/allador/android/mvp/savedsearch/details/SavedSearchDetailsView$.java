/*
 * Static helper that casts an untyped load-more result to List<Instance> and passes it to the
 * view's onLoadMoreResult.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public abstract class SavedSearchDetailsView$ implements LceView<List<Instance>> {

    public static void onLoadMoreResult(SavedSearchDetailsView view, Object result){
        view.onLoadMoreResult((List<Instance>) result);
    }
}
