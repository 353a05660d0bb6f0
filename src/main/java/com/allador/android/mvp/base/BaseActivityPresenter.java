/*
 * Presenter contract for the base activity: the MvpPresenter lifecycle plus a request to run the
 * minimum-version check.
 */
package com.allador.android.mvp.base;

import com.allador.libs.easymvp.MvpPresenter;

public interface BaseActivityPresenter extends MvpPresenter<BaseActivityView> {

    void checkKillSwitch();
}
