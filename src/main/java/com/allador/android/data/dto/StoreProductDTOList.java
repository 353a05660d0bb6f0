package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.StoreProductDTO;

/**
 * Store product DTO list.
 */
public class StoreProductDTOList extends ResultWithCount<StoreProductDTO[]>{
}
