/*
 * Pairs a list of activity group DTOs with a count; the no-argument constructor leaves them null
 * and zero.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.ActivityGroupDTO;

import java.util.List;

public class ActivityGroupDTOList extends ResultWithCount<List<ActivityGroupDTO>> {

    public ActivityGroupDTOList(List<ActivityGroupDTO> result, int count) {
        super(result, count);
    }

    public ActivityGroupDTOList() {

    }

}
