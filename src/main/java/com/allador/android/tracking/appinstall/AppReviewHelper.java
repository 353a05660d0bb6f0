/*
 * Decides whether to ask for an app review and records how the user answered. The review state
 * lives in SharedPreferencesProvider, where rating or declining both stop further prompts. Reports
 * to the server go through AlladorCommonProvider. launchAppReview opens the store page.
 */
package com.allador.android.tracking.appinstall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.allador.android.data.SharedPreferencesProvider;
import com.allador.android.data.events.common.AppReviewRequestEvent;
import com.allador.android.data.events.sale.PostReviewEvent;
import com.allador.android.data.providers.AlladorCommonProvider;

public class AppReviewHelper {
	
	private final AlladorCommonProvider commonProvider;
	SharedPreferencesProvider sharedPreferences;
	
	public AppReviewHelper(AlladorCommonProvider commonProvider, SharedPreferencesProvider sharedPreferences) {
		this.commonProvider = commonProvider;
		this.sharedPreferences = sharedPreferences;
	}
	
	/**
	 * Turns false once either preference flag is set, so a decline hides the prompt just as a
	 * rating does.
	 */
	public boolean shouldShowReviewApp() {
		return !hasRatedApp();
	}

	public void launchAppReview(Context context) {
		GoogleMarket appMarket = new GoogleMarket();
		try {
			// The store URI comes from GoogleMarket and is opened with a generic ACTION_VIEW
			// intent.
			context.startActivity(new Intent(Intent.ACTION_VIEW, appMarket.getMarketURI(context)));
		} catch (ActivityNotFoundException e) {
			// No app can open the store page; the screen stays as it is.
		}
	}

	public boolean hasRatedApp() {
		return sharedPreferences.hasRatedApp() || sharedPreferences.declinedRatingApp();
	}

	public void askServerForAppReview(long secondsSinceFirstInstall, AppReviewRequestEvent appReviewRequestEvent) {
		commonProvider.askForAppReview(secondsSinceFirstInstall, appReviewRequestEvent);
	}

	public void negativeFeedback() {
		sharedPreferences.setDeclinedRatingApp(true);
	}

	/**
	 * The local flag is set first, so the prompt stops showing even before the server is told.
	 */
	public void userHasProbablyRatedApp() {
		sharedPreferences.setHasRatedApp(true);
		commonProvider.postUserReviewed(new PostReviewEvent());
	}

	/**
	 * Only reports to the server and leaves the preferences alone, so shouldShowReviewApp still
	 * returns true afterwards.
	 */
	public void userDeniedFeedback() {
		commonProvider.postUserDeniedReview(new PostReviewEvent());
	}
	
	public void postFeedback(String message) {
		commonProvider.postUserReviewFeedback(message, new PostReviewEvent());
	}

}
