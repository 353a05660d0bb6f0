/*
 * View contract for the base activity: the one screen action the kill-switch presenter can
 * request.
 */
package com.allador.android.mvp.base;

import com.allador.libs.easymvp.view.MvpView;

public interface BaseActivityView extends MvpView {

	void showMustUpgradeDialog();

}
