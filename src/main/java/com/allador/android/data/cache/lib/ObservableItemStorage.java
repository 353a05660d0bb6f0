package com.allador.android.data.cache.lib;

import rx.Observable;

/**
 * Simple single-value memory cache logic that can be used to find out when the
 * value has changed.
 */
public interface ObservableItemStorage<V> {

    void put(V value);

    void clear();

    /**
     * getValueAndListen streams later updates; getValueSingleEvent emits the current value once.
     */
    Observable<V> getValueAndListen();

    Observable<V> getValueSingleEvent();
}
