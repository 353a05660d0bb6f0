/*
 * Minimum-version (kill switch) presenter: checkKillSwitch asks the common provider for the
 * minimum app version at most once per refresh window, using a timestamp kept in
 * SharedPreferences. The answer arrives as a GetMinVersionEvent on the Otto bus, which reaches
 * onEvent only while the presenter is registered between attachView and detachView. On success it
 * stores the version and a new timestamp, then compares with the installed version and tells the
 * view to force an upgrade.
 */
package com.allador.android.mvp.base;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.common.GetMinVersionEvent;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.entities.AppVersion;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;
import com.allador.android.util.TimeUtil;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BaseActivityPresenterImpl implements BaseActivityPresenter {
    private static final String TAG = "BaseActivityPresenterImpl";
    /**
     * Compared with whole hours after truncation, so a request goes out only once at least three
     * full hours have passed.
     */
    private static final int NUM_HOURS_BETWEEN_KILLSWITCH_REFRESH = 2;

    AlladorBus bus;
    AlladorCommonProvider commonProvider;
    private BaseActivityView view;

    public BaseActivityPresenterImpl(AlladorBus bus, AlladorCommonProvider commonProvider) {
        this.bus = bus;
        this.commonProvider = commonProvider;
    }

    @Override
    public void attachView(BaseActivityView view) {
        this.view = view;

        // Registering is what lets onEvent receive GetMinVersionEvent posts, so attachView must
        // run before any answer is expected.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;

        // Clears the view before unregistering; any event handled after this point would find view
        // null.
        bus.unregister(this);
    }

    @Override
    public void checkKillSwitch() {

        // check timestamp of when we last stored the min version
        Date lastUpdate = new Date(SharedPreferencesHandler.getLastAppVersionTimestamp(AlladorApplication.getContext()));
        Log.i(TAG, "Last update: " + lastUpdate.toString());
        long now = TimeUtil.getNowTimestamp();

        // toHours truncates: a gap of 2 h 59 min gives 2, which fails the check below, while 3 h 0
        // min gives 3 and passes.
        long hoursSinceLastUpdate = TimeUnit.MILLISECONDS.toHours(now - lastUpdate.getTime());
        Log.d(TAG, "Hours since last update: " + hoursSinceLastUpdate);

        if (hoursSinceLastUpdate > NUM_HOURS_BETWEEN_KILLSWITCH_REFRESH) {
            commonProvider.getMinAppVersion(new GetMinVersionEvent());
        }
    }

    @Subscribe
    public void onEvent(GetMinVersionEvent event) {
        // Only SUCCESS is acted on; any other state is ignored, so the stored timestamp stays old
        // and the next checkKillSwitch asks again.
        switch (event.getState()) {
            case SUCCESS:
                checkMinVersion(event.getResult());
                break;

        }
    }

    private void checkMinVersion(AppVersion result) {
        // check the min version with the backend
        SharedPreferencesHandler.storeLastAppVersion(AlladorApplication.getContext(), result.getMinVersion());
        SharedPreferencesHandler.storeLastAppVersionTimestamp(AlladorApplication.getContext(), TimeUtil.getNowTimestamp());

        int minAppVersion = result.getMinVersion();
        int currAppVersion = AlladorUtil.getAppVersion(AlladorApplication.getContext());

        // A minimum of zero or less turns the check off; with minimum 42 and installed 41 the
        // dialog is shown, with installed 42 it is not.
        if (minAppVersion > 0 && currAppVersion < minAppVersion) {
            view.showMustUpgradeDialog();
        }
    }
}
