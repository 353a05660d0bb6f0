/*
 * Pairs a list of activity DTOs with a count.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.ActivityDTO;

import java.util.List;

public class ActivityDTOList extends ResultWithCount<List<ActivityDTO>> {
}
