package com.allador.android.mvp.intro.fragments.intro2location;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.data.permissions.EasyPermissions;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.PermissionUtils;
import com.allador.android.mvp.intro.fragments.BaseIntroFragment;

/**
 * The intro's location page: explains that sales are shown by distance and, while location is
 * not granted, offers a button that asks for the location permissions.
 */
public class IntroFragmentSecond extends BaseIntroFragment {

    @Bind(R.id.intro_2_location_button)
    Button locationButton;
    @Bind(R.id.intro_2_location_granted)
    TextView locationGranted;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_intro_second;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission may have been granted or revoked in the settings meanwhile.
        updateViews();
    }

    @OnClick(R.id.intro_2_location_button)
    void locationClicked() {
        getLogger().logEvent(LOG_NAME, "LOCATION PERMISSION");
        if (PermissionProvider.hasLocationPermissions()) {
            updateViews();
        } else {
            EasyPermissions.requestPermissions(this, PermissionUtils.REQUEST_LOCATION_PERMISSIONS,
                    PermissionProvider.locationPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_LOCATION_PERMISSIONS) {
            updateViews();
        }
    }

    /**
     * The button is offered only while location is not granted; afterwards a short note replaces
     * it. Views are null before binding and after unbind.
     */
    private void updateViews() {
        if (locationButton != null && locationGranted != null) {
            boolean granted = PermissionProvider.hasLocationPermissions();
            locationButton.setVisibility(granted ? View.GONE : View.VISIBLE);
            locationGranted.setVisibility(granted ? View.VISIBLE : View.GONE);
        }
    }
}
