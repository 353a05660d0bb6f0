/*
 * Generic list wrapper holding elements of any type with a count.
 */
package com.allador.android.data.dto;

import java.util.List;

public class ResultList<T> extends ResultWithCount<List<T>> {

    public ResultList(List<T> result, int count) {
        super(result, count);
    }
}
