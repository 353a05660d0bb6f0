package com.allador.android.data.cache.lib;

import com.allador.android.util.Log;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Simple implementation of an observable storage item holding a single value.
 */
public abstract class SingleValueCache<V> implements ObservableItemStorage<V> {

    private static final String TAG = "SingleValueCache";

    /**
     * PublishSubject does not replay, so getValueAndListen subscribers see only values put after
     * subscribing.
     */
    private PublishSubject<V> stream = PublishSubject.create();
    private V value;

    @Override
    public void put(V newVal) {

        // For debugging.
        if (newVal != null) {
            Log.d(TAG, "Set first value to " + newVal.toString());
        } else {
            Log.d(TAG, "Updating value: " + newVal);
        }

        value = newVal;

        // Notify all of the observers of the new value.
        stream.onNext(value);
    }

    @Override
    public void clear() {
        value = null;
    }

    public Observable<V> getValueAndListen() {
        // Get a constant stream with the latest data.
        return stream.asObservable();
    }

    public Observable<V> getValueSingleEvent() {
        // Captures value when called; emits null if nothing was put or after clear().
        return Observable.just(value);
    }
}
