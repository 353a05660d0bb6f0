/*
 * Turns a list of activity DTOs into feed entries, paired with the total count the server
 * reported. The paging filter comes from the parent class.
 */
package com.allador.android.data.events.activities;

import com.allador.android.data.dto.ActivityDTOList;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.FeedEntry;

import java.util.List;

public class AbstractGetActivityEvent extends PagedNetworkEvent<ResultList<FeedEntry>, ActivityDTOList> {
    public AbstractGetActivityEvent(PagingFilter filter) {
        super(filter);
    }

    @Override
    protected ResultList<FeedEntry> handleResult(ActivityDTOList result) {
        // The raw List cast passes the DTO data to FeedEntry.fromDTOs without generic type checks.
        List<FeedEntry> entries = FeedEntry.fromDTOs((List) result.getData());
        return new ResultList<>(entries, result.getCount());
    }
}
