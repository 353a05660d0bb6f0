/*
 * Pairs a list of profile DTOs with a count.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.ProfileDTO;

import java.util.List;

public class ProfileDTOList extends ResultWithCount<List<ProfileDTO>> {

}
