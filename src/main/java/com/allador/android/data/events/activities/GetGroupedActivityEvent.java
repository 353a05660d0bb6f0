/*
 * Does the same conversion as the flat activity event, but for grouped activity: the DTO list
 * becomes FeedGroup objects wrapped with the server's total count.
 */
package com.allador.android.data.events.activities;

import com.allador.android.data.dto.ActivityGroupDTOList;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.FeedGroup;

import java.util.List;

public class GetGroupedActivityEvent extends PagedNetworkEvent<ResultList<FeedGroup>, ActivityGroupDTOList> {
    public GetGroupedActivityEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    @Override
    protected ResultList<FeedGroup> handleResult(ActivityGroupDTOList result) {
        // The raw List cast lets the DTO data reach FeedGroup.fromDTOs without generic checks, and
        // the count is copied unchanged.
        List<FeedGroup> entries = FeedGroup.fromDTOs((List) result.getData());
        return new ResultList<>(entries, result.getCount());
    }
}
