/*
 * Pairs a list of saved search DTOs with a count.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.SavedSearchDTO;

import java.util.List;

public class SavedSearchDTOList extends ResultWithCount<List<SavedSearchDTO>> {

}
