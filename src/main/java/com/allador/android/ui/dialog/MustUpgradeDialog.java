package com.allador.android.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.tracking.appinstall.GoogleMarket;

/**
 * Shown by the kill switch when this version is below the server's minimum. It tells the user to
 * upgrade and its button opens the app's store page. The button does not close the dialog, so the
 * app stays blocked until it is updated; the caller makes it not cancelable.
 */
public class MustUpgradeDialog extends DialogFragment {

    public static MustUpgradeDialog createInstance() {
        return new MustUpgradeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_must_upgrade, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.must_upgrade_button)
    void upgradeClicked() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, new GoogleMarket().getMarketURI(getContext())));
        } catch (ActivityNotFoundException e) {
            // No app can open the store page; the dialog stays shown.
        }
    }
}
