/*
 * Abstract base for saved-search events: each returned SavedSearchDTO is wrapped in a new
 * SavedSearch entity.
 */
package com.allador.android.data.events.savedsearch;

import com.pelrevel.common.api.v2.SavedSearchDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.SavedSearch;

public abstract class AbsSavedSearchEvent extends  NetworkEvent<SavedSearch,SavedSearchDTO> {


    @Override
    protected SavedSearch handleResult(SavedSearchDTO result) {
        return new SavedSearch(result);
    }
}
