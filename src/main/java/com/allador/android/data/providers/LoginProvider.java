package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.DisconnectDTO;
import com.pelrevel.common.api.v2.LoginDTO;
import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.BuildConfig;
import com.allador.android.data.api.InstagramService;
import com.allador.android.data.api.LoginService;
import com.allador.android.data.api.ProfileService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.login.ConnectEvent;
import com.allador.android.data.events.login.ConnectFacebookEvent;
import com.allador.android.data.events.login.ConnectInstagramEvent;
import com.allador.android.data.events.login.DisconnectFacebookEvent;
import com.allador.android.data.events.login.DisconnectInstagramEvent;
import com.allador.android.data.events.login.GetInstagramTokenEvent;
import com.allador.android.data.events.login.LoginEvent;
import com.allador.android.data.events.login.LogoutEvent;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.ConnectEntity;
import com.allador.android.entities.InstagramAccessTokenReply;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Login, logout and the social network connections. Each call answers through the event handed to
 * NetworkEventCallback, which is posted on the bus.
 */
public class LoginProvider {

    private final AlladorBus bus;
    private final LoginService loginService;
    private final ProfileService profileService;
    private final InstagramService instagramService;

    public LoginProvider(AlladorBus bus, LoginService loginService, ProfileService profileService,
                         InstagramService instagramService) {
        this.bus = bus;
        this.loginService = loginService;
        this.profileService = profileService;
        this.instagramService = instagramService;
    }

    /**
     * Logs this device in; the session cookie of the reply is kept by the client's cookie jar.
     */
    public void login(LoginDTO dto, LoginEvent event) {
        Call<ProfileDTO> call = loginService.postLogin(dto);
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    /**
     * Same request as login, but run on the calling thread, which must not be the main thread. The
     * event is filled and posted as with login, and also returned, so the caller knows the outcome
     * at once.
     */
    public LoginEvent loginBlocking(LoginDTO dto, LoginEvent event) {
        Call<ProfileDTO> call = loginService.postLogin(dto);
        NetworkEventCallback<ProfileDTO> callback = new NetworkEventCallback<ProfileDTO>(bus, event);
        Response<ProfileDTO> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return event;
        }
        callback.onResponse(call, response);
        return event;
    }

    /**
     * The server ends the session and answers with the anonymous profile the device continues as.
     */
    public void logout(LogoutEvent event) {
        Call<ProfileDTO> call = loginService.postLogout();
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void connect(ConnectEntity entity, ConnectEvent event) {
        Call<ProfileDTO> call = loginService.postConnect(entity);
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void connectFacebook(String facebookAccessToken, ConnectFacebookEvent event) {
        ConnectEntity entity = new ConnectEntity();
        entity.setFacebookAccessToken(facebookAccessToken);
        connect(entity, event);
    }

    public void connectInstagram(String instagramAccessToken, ConnectInstagramEvent event) {
        ConnectEntity entity = new ConnectEntity();
        entity.setInstagramAccessToken(instagramAccessToken);
        connect(entity, event);
    }

    public void disconnectFacebook(DisconnectFacebookEvent event) {
        Call<Void> call = loginService.postDisconnect(new DisconnectDTO(DisconnectDTO.NETWORK_FACEBOOK));
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void disconnectInstagram(DisconnectInstagramEvent event) {
        Call<Void> call = loginService.postDisconnect(new DisconnectDTO(DisconnectDTO.NETWORK_INSTAGRAM));
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    /**
     * Trades the code of Instagram's authorization redirect for an access token, with the app's
     * Instagram client id and secret. redirectUri must be the one the authorization used.
     */
    public void getInstagramToken(String code, String redirectUri, GetInstagramTokenEvent event) {
        Call<InstagramAccessTokenReply> call = instagramService.getAccessToken(
                BuildConfig.INSTAGRAM_CLIENT_ID, BuildConfig.INSTAGRAM_CLIENT_SECRET, redirectUri,
                "authorization_code", code);
        call.enqueue(new NetworkEventCallback<InstagramAccessTokenReply>(bus, event));
    }
}
