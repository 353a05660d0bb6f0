/*
 * Network event with no request data of its own; its result hook wraps each returned
 * SuggestedSearchDTO in a new SuggestedSearch.
 */
package com.allador.android.data.events.savedsearch;

import com.pelrevel.common.api.v2.SuggestedSearchDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.SuggestedSearch;

public class GetSuggestedSearchEvent extends NetworkEvent<SuggestedSearch,SuggestedSearchDTO> {

    @Override
    protected SuggestedSearch handleResult(SuggestedSearchDTO result) {
        return new SuggestedSearch(result);
    }
}
