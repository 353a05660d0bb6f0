/*
 * Holds requests back until the user is logged in, using the app-wide LoginHandler. When logged
 * in, requests pass through unchanged. The login and appVersion endpoints always pass, and the
 * login call also marks the handler as logging in. Any other request either waits while a login is
 * running, or starts one through the handler and sends the request it returns.
 */
package com.allador.android.data.network;

import com.allador.android.AlladorApplication;
import com.allador.android.data.api.ApiModule;
import com.allador.android.data.login.LoginHandler;
import com.allador.android.util.Log;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginInterceptor implements Interceptor {

  private static final String TAG = "LoginInterceptor";

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response;
    LoginHandler loginHandler = AlladorApplication.getLoginHandler();

    if (loginHandler.isLoggedIn()) {
      response = chain.proceed(chain.request());
    } else { // not logged in
      String url = chain.request().url().toString();
      // The full URL string must match exactly, so the same path with a query string takes the
      // other branches.
      if (url.equals(ApiModule.getBaseUrl() + "login")) {
        loginHandler.setLoggingIn();
        response = chain.proceed(chain.request());
      } else if (url.equals(ApiModule.getBaseUrl() + "appVersion")) {
        response = chain.proceed(chain.request());
      } else {
        if (loginHandler.isLoggingIn()) {

          response = waitForLogin(loginHandler, chain);

        } else { // not logging in yet
          // The handler may return a rewritten request to send; on null the original request goes
          // out.
          Request newRequest = loginHandler.login(chain.request());

          if (newRequest != null) {
            response = chain.proceed(newRequest);
          } else {
            response = chain.proceed(chain.request());
          }
        }
      }
    }
    return response;
  }

  /**
   * Waits up to 2.5 seconds for the login to finish
   */
  private Response waitForLogin(LoginHandler loginHandler, Chain chain) throws IOException {
    final Lock requestLock = new ReentrantLock();
    final long maxWaitTime = 2500;

    Response response;
    requestLock.lock();

    try {
      long startTime = System.currentTimeMillis();
      long diffTime = 0;
      // Polls every 200 ms and stops once the login ends or 2500 ms have passed, which is about 13
      // sleeps at most.
      while (loginHandler.isLoggingIn() && diffTime < maxWaitTime) {
        try {
          Log.d(TAG, "WAITING FOR LOGIN");
          Thread.sleep(200);
        } catch (InterruptedException e) {
          // Restores the interrupt flag and throws an IOException subtype, so the error fits
          // intercept's declared exception.
          Thread.currentThread().interrupt();
          throw new InterruptedIOException("Interrupted while waiting for login");
        }
        diffTime = System.currentTimeMillis() - startTime;
      }
    } finally {
      requestLock.unlock();
    }

    // The request proceeds unchanged in both branches; only the log message differs.
    if (loginHandler.isLoggedIn()) {
      Log.d(TAG, "Is now logged inn!");
      return chain.proceed(chain.request());
    } else {
      Log.d(TAG, "Is still not logged inn!");
      response = chain.proceed(chain.request());
    }
    return response;
  }
}
