/*
 * Keeps values in an in-memory HashMap under a key that each subclass derives from the value, and
 * exposes reads as RxJava Observables. Writes go through put or store, which both end in the map;
 * get and list wrap the map's contents and pass them through logging operators that tag their
 * output with the subclass's LOG_NAME.
 */
package com.allador.android.data.cache.lib;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Simple implementation of an HashMap caching object.
 */
public abstract class HashMapCache<K, V> implements ObservableStorage<K, V> {

    public static final String TAG = "HashMapCache";

    private HashMap<K, V> cache = new HashMap<>();

    /**
     * Emits one item, the value looked up when get is called; a missing key gives a null emission
     * rather than an error, which interactor logs as having no data.
     */
    public Observable<V> get(K key) {
        return Observable.just(cache.get(key))
                .compose(observable -> interactor(observable));
    }

    /**
     * A value whose derived key is already present replaces the earlier one.
     */
    public void put(V item ) {
        cache.put(getKeyFromValue(item), item);
    }

    protected abstract K getKeyFromValue(V item);

    public void delete(K key) {
        cache.remove(key);
    }

    /**
     * Collects every cached value into one list; because of the filter, an empty cache completes
     * without emitting anything.
     */
    public Observable<List<V>> list() {
        return Observable.from(cache.values())
                .toList()
                .compose(listObservable -> listInteractor(listObservable))
                .filter(items -> !items.isEmpty());
    }

    public void store(List<V> data) {
        for (V value : data) {
            put(value);
        }
    }

    final Observable<List<V>> listInteractor(final Observable<List<V>> listObservable) {

        return listObservable.doOnNext(data -> {
            if (data == null) {
                Log.d(TAG, LOG_NAME() + " does not have any data.");
            } else if (data.size() == 0) {
                Log.d(TAG, LOG_NAME() + " Has an empty list");
            } else {
                Log.d(TAG, LOG_NAME() + " has the data you are looking for, size: " + data.size());
            }
        });
    }

    final Observable<V> interactor(final Observable<V> observable) {

        return observable.doOnNext(data -> {
            if (data == null) {
                Log.d(TAG, LOG_NAME() + " does not have any data.");
            } else {
                Log.d(TAG, LOG_NAME() + " has data: " + data.toString());
            }
        });
    }

    protected abstract String LOG_NAME();
}
