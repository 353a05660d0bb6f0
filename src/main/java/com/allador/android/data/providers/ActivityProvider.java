package com.allador.android.data.providers;

import com.allador.android.data.api.ActivityService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.ActivityDTOList;
import com.allador.android.data.dto.ActivityGroupDTOList;
import com.allador.android.data.events.activities.GetGroupedActivityEvent;
import com.allador.android.data.events.activities.GetLatestActivitiesEvent;
import com.allador.android.data.events.activities.PostActivityView;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.util.TimeUtil;

import retrofit2.Call;

/**
 * Activity feed requests. Each call is enqueued and answered through the event given to
 * NetworkEventCallback.
 */
public class ActivityProvider {

    private final AlladorBus bus;
    private final ActivityService service;

    public ActivityProvider(AlladorBus bus, ActivityService service) {
        this.bus = bus;
        this.service = service;
    }

    /**
     * The feed grouped by the server; the device's offset from GMT lets it group by local day.
     * Paging comes from the event, which must carry a non-null PagingFilter.
     */
    public void getGroupedActivities(GetGroupedActivityEvent event) {
        PagingFilter paging = event.getPagingFilter();
        Call<ActivityGroupDTOList> call = service.getActivitesGrouped(1, TimeUtil.getTimezoneOffset(), paging.getStart(), paging.getPageSize());
        call.enqueue(new NetworkEventCallback<ActivityGroupDTOList>(bus, event));
    }

    public void getLatestActivities(GetLatestActivitiesEvent event) {
        PagingFilter paging = event.getPagingFilter();
        Call<ActivityDTOList> call = service.getActivities(paging.getStart(), paging.getPageSize());
        call.enqueue(new NetworkEventCallback<ActivityDTOList>(bus, event));
    }

    /**
     * Tells the server the user has seen the feed. Sends no body and expects none back.
     */
    public void postActivityView(PostActivityView event) {
        Call<Void> call = service.postActivityView();
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }
}
