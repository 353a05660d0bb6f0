/*
 * Declares a tag click callback together with access to the current search result item.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import com.allador.android.entities.Tag;
import com.allador.android.mvp.search.searchresult.SearchResultItem;

public interface TagCallback {
    void onTagClicked(Tag t);
    SearchResultItem getSearchResultItem();
}
