/*
 * Hosts the account connect flow and routes its start from the intent. createInstanceStartConnect
 * and createInstanceInstagramResult fill the extras that onCreate reads to choose a Facebook
 * login, an Instagram authorization or a connect with a token already received. The presenter is
 * injected in injectDependencies, attached in onCreate and detached in onDestroy, and calls back
 * into showConnecting, connectSuccess and connectFailure. The Facebook callback manager is kept in
 * a field so onActivityResult can hand it the login's result.
 */
package com.allador.android.mvp.connect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.allador.android.AlladorApplication;
import com.allador.android.BuildConfig;
import com.allador.android.R;
import com.allador.android.mvp.connect.enums.ConnectSource;
import com.allador.android.mvp.connect.enums.ConnectType;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Connects my profile to Facebook or Instagram.
 * START_FACEBOOK runs the Facebook login and connects with its token. START_INSTAGRAM opens
 * Instagram's authorization page in the browser and closes; the browser comes back to the app
 * with allador://instagramlogin#access_token=..., and the launcher starts this screen again through
 * createInstanceInstagramResult, which connects with that token.
 * A successful connect closes with ACTIVITY_RESULT_REFRESH; a failed one shows a toast and closes.
 */
public class ConnectActivity extends MvpBaseActivity implements ConnectView {

    public static final String LOG_NAME = "CONNECT";

    /**
     * The factory methods write these extras and onCreate reads them, so both sides must use the
     * same keys.
     */
    private static final String ARG_CONNECT_TYPE = "connectType";
    private static final String ARG_CONNECT_SOURCE = "connectSource";
    private static final String ARG_INSTAGRAM_TOKEN = "instagramToken";

    static final String INSTAGRAM_AUTHORIZE_URL = "https://api.instagram.com/oauth/authorize/";
    static final String INSTAGRAM_REDIRECT_URI = "allador://instagramlogin";

    @Bind(R.id.connect_progress)
    View connectingView;

    @Inject
    ConnectPresenter presenter;

    /**
     * Null until a Facebook login is started or its callback is registered again after recreation;
     * onActivityResult forwards only when it is set.
     */
    private CallbackManager callbackManager;

    public static Intent createInstanceStartConnect(Context context, ConnectType type, ConnectSource source) {
        Intent intent = new Intent(context, ConnectActivity.class);
        intent.putExtra(ARG_CONNECT_TYPE, type);
        intent.putExtra(ARG_CONNECT_SOURCE, source);
        return intent;
    }

    /**
     * token is the access token of Instagram's redirect (implicit grant).
     */
    public static Intent createInstanceInstagramResult(Activity activity, String token) {
        Intent intent = new Intent(activity, ConnectActivity.class);
        intent.putExtra(ARG_CONNECT_TYPE, ConnectType.START_INSTAGRAM);
        intent.putExtra(ARG_INSTAGRAM_TOKEN, token);
        return intent;
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    protected void injectDependencies() {
        // The base hook runs first, then this screen's component sets presenter; MvpBaseActivity
        // calls this before its own onCreate work.
        super.injectDependencies();
        DaggerConnectComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .connectModule(new ConnectModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_connect);

        // Attached before the branches below, because connectInstagram calls view.showConnecting
        // at once, and a Facebook result arriving later reaches the presenter's handlers.
        presenter.attachView(this);

        // After recreation a login or connect is already under way; it is not started twice.
        if (savedInstanceState != null) {
            // Only Facebook needs work here: its result still arrives through onActivityResult,
            // which needs a fresh callback manager.
            if (getIntent().getSerializableExtra(ARG_CONNECT_TYPE) == ConnectType.START_FACEBOOK) {
                registerFacebookCallback();
            }
            return;
        }

        // For example, an intent from createInstanceInstagramResult carries START_INSTAGRAM and a
        // token, so the token branch wins and the browser is not opened again.
        ConnectType type = (ConnectType) getIntent().getSerializableExtra(ARG_CONNECT_TYPE);
        String instagramToken = getIntent().getStringExtra(ARG_INSTAGRAM_TOKEN);
        ConnectSource source = (ConnectSource) getIntent().getSerializableExtra(ARG_CONNECT_SOURCE);
        if (source != null) {
            LOG("FROM " + source.name());
        }

        if (instagramToken != null) {
            LOG("INSTAGRAM TOKEN");
            presenter.connectInstagram(instagramToken);
        } else if (type == ConnectType.START_FACEBOOK) {
            startFacebookLogin();
        } else if (type == ConnectType.START_INSTAGRAM) {
            startInstagramAuthorization();
        } else {
            // An intent with no token and neither type closes the screen without setting a result.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unregisters the presenter from the bus, so a connect result arriving after
        // this point is not delivered to this screen.
        presenter.detachView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            // Passed to the Facebook SDK first, so its registered callback can handle the login
            // result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startFacebookLogin() {
        LOG("FACEBOOK");
        registerFacebookCallback();
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    private void registerFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The raw token string goes to the presenter, which shows the spinner and sends
                // the token to the server.
                presenter.connectFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                LOG("FACEBOOK CANCELLED");
                // Cancelling closes the screen without a toast or a result, unlike onError.
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                connectFailure();
            }
        });
    }

    /**
     * The token comes back in the redirect's fragment (response_type=token), which the launcher
     * hands to createInstanceInstagramResult; this screen has nothing more to do.
     */
    private void startInstagramAuthorization() {
        LOG("INSTAGRAM");
        Uri uri = Uri.parse(INSTAGRAM_AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("client_id", BuildConfig.INSTAGRAM_CLIENT_ID)
                .appendQueryParameter("redirect_uri", INSTAGRAM_REDIRECT_URI)
                .appendQueryParameter("response_type", "token")
                .build();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // This screen closes once the browser is open; the flow continues in a new instance
            // started from the redirect.
            finish();
        } catch (ActivityNotFoundException e) {
            // No app can open the address, so the failure toast is shown instead.
            connectFailure();
        }
    }

    @Override
    public void showConnecting() {
        connectingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectSuccess() {
        LOG("SUCCESS");
        // The caller sees ACTIVITY_RESULT_REFRESH only here; the other exits leave Android's
        // default result.
        setResult(ACTIVITY_RESULT_REFRESH);
        finish();
    }

    @Override
    public void connectFailure() {
        LOG("FAILED");
        Toast.makeText(this, getString(R.string.connect_failed), Toast.LENGTH_SHORT).show();
        finish();
    }
}
