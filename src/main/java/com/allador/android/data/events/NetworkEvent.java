/*
 * Base for request events that carry one call's outcome: a subclass converts the response body of
 * type R into a result of type T. The object starts in START. A success handler moves it to
 * SUCCESS and stores the converted result, while either failure handler moves it to FAILURE and
 * keeps the error details for the receiver to read.
 */
package com.allador.android.data.events;

import com.allador.android.data.response.NetworkError;

import retrofit2.Response;

//T -> type of the result
//R -> type of the DTO
public abstract class NetworkEvent<T, R> {
    public enum State {
        START,
        SUCCESS,
        FAILURE
    }

    private T result;
    private State state;
    private NetworkError networkError;
    private Throwable failure;

    public NetworkEvent() {
        this.state = State.START;
    }

    public void handleSuccessfulResponse(Response<R> response) {
        // Unwraps the Retrofit body and hands it to the DTO overload, so both success paths
        // convert the same way.
        handleSuccessfulResponse(response.body());
    }

    public void handleSuccessfulResponse(R response) {
        this.state = State.SUCCESS;
        setResult(handleResult(response));
    }

    public void handleNetworkFailure(NetworkError error) {
        this.state = State.FAILURE;
        this.networkError = error;
    }

    public void handleFailure(NetworkError networkError, Throwable failure) {
        this.state = State.FAILURE;
        this.networkError = networkError;
        this.failure = failure;
    }

    protected abstract T handleResult(R result);

    public void setResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public State getState() {
        return state;
    }

    public Throwable getFailure() {
        return failure;
    }

    public NetworkError getNetworkError() {
        return networkError;
    }

    public void setState(State state) {
        this.state = state;
    }
}
