/*
 * Screen fragment whose only job is to give MvpBaseFragment the frag_browse_search layout
 * resource.
 */
package com.allador.android.mvp.sales.browse.search;

import com.allador.android.R;
import com.allador.android.mvp.core.MvpBaseFragment;

public class BrowseSearchFragment extends MvpBaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_browse_search;
    }
}
