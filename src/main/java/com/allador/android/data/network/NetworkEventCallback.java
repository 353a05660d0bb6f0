package com.allador.android.data.network;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.login.exceptions.LoginFailedException;
import com.allador.android.data.login.exceptions.UserBannedException;
import com.allador.android.data.response.NetworkError;
import com.allador.android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used for handling network responses. Requires a {@link NetworkEvent} which
 * will be fired when a response is received.
 */
public class NetworkEventCallback<T> implements Callback<T> {

  /**
   * Fills the event from the outcome and posts it to the bus when one is given. With a null bus,
   * the event is only filled.
   */
  private static final String TAG = "Callback";

  private final AlladorBus bus;
  NetworkEvent event;

  /**
   * Creates a callback that fills the given event and posts it to the bus, if one is given.
   *
   * @param bus   bus the event is posted to, may be null
   * @param event event that handles the response
   */
  public NetworkEventCallback(AlladorBus bus, NetworkEvent event) {
    this.bus = bus;
    this.event = event;
  }

  private NetworkError getNetworkError(final Response<T> response) {
    return new NetworkError(response.code(), response.errorBody());
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // handle success and failed responses
    if (response.isSuccessful()) { // handle success
      // Retrofit counts only 2xx codes as successful. Anything else goes to handleNetworkFailure
      // with the HTTP status code and error body.
      event.handleSuccessfulResponse(response);
    } else { // handle fail
      event.handleNetworkFailure(getNetworkError(response));
    }

    if (bus != null) {
      Log.d(TAG, "Posting to bus: " + bus.toString());
      bus.post(event);
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // Handle failed
    NetworkError networkError = new NetworkError(-2, null);
    event.handleFailure(networkError, t);

    if (bus != null) {
      bus.post(event);
    }
  }

  /**
   * Maps login exceptions to HTTP-like codes: banned gives 403, failed login gives 401, and
   * anything else gives -1.
   */
  private NetworkError getNetworkError(Throwable t) {
    if (t instanceof UserBannedException) {
      return new NetworkError(403, null);
    } else if (t instanceof LoginFailedException) {
      return new NetworkError(401, null);
    }
    return new NetworkError(-1, null);
  }
}
