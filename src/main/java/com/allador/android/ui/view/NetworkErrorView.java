package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;

/**
 * Error state for a failed load: a message and, while a retry callback is set, a retry button that
 * hands the retry to that callback. Inflated from view_network_error.
 */
public class NetworkErrorView extends RelativeLayout {

    /**
     * Called when the user taps retry.
     */
    public interface NetworkErrorRetryCallback {
        void manualRetry();
    }

    @Bind(R.id.network_error_message) TextView errorMessage;
    @Bind(R.id.network_error_retry) Button retryButton;

    private NetworkErrorRetryCallback retryCallback;

    public NetworkErrorView(Context context) {
        super(context);
        init();
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_network_error, this, true);
        ButterKnife.bind(this);
        // No callback yet, so nothing to retry with.
        retryButton.setVisibility(GONE);
    }

    public void setErrorMessage(String message) {
        errorMessage.setText(message);
    }

    public void setNetworkErrorRetryCallback(NetworkErrorRetryCallback callback) {
        retryCallback = callback;
        retryButton.setVisibility(VISIBLE);
    }

    public void removeCallback() {
        retryCallback = null;
        retryButton.setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, like NoContentView, so the view keeps its layout space.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @OnClick(R.id.network_error_retry)
    void retryClicked() {
        if (retryCallback != null) {
            retryCallback.manualRetry();
        }
    }
}
