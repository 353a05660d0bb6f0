/*
 * Result callback: onSuccess receives the value, onFailure receives the error.
 */
package com.allador.android.data;

public interface AsyncCallback<T> {
    void onSuccess(T data);

    void onFailure(Throwable t);
}
