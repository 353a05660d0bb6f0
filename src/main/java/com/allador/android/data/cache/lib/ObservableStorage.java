package com.allador.android.data.cache.lib;

import java.util.List;

import rx.Observable;

/**
 * Simple key-value-pair caching logic that can be reused for observing the stream and also getting
 * one of the items out of the cache.
 *
 */
public interface ObservableStorage<K, V> {

    Observable<V> get(K id);

    /**
     * put takes only the value; implementations derive its key, as HashMapCache does.
     */
    void put(V value);

    void delete(K id);

    Observable<List<V>> list();
}
