/*
 * Runs the three-page onboarding pager and decides when it ends. onCreate builds the pages,
 * keeping the third as loginFragment, and after five seconds moves from the first page to the
 * second if the user is still there. Back presses and the skip text share one rule: from any
 * earlier page they jump to the last, and on the last they finish with RESULT_OK. The current
 * profile is pushed into loginFragment on resume, on each LoginEvent from the bus, and from the
 * profile callback.
 */
package com.allador.android.mvp.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.allador.android.R;
import com.allador.android.data.AsyncCallback;
import com.allador.android.data.events.login.LoginEvent;
import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.base.BaseAlladorFragment;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.intro.fragments.IntroFragmentFirst;
import com.allador.android.mvp.intro.fragments.IntroFragmentThird;
import com.allador.android.mvp.intro.fragments.intro2location.IntroFragmentSecond;
import com.allador.android.ui.fragmentadapter.SimpleStatePagerAdapter;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class IntroActivity extends MvpBaseActivity
  implements View.OnClickListener, ViewPager.OnPageChangeListener, IntroCallback {

  private static final String TAG = "IntroActivity";

  private ViewPager viewPager;
  private CirclePageIndicator indicator;
  private UserProfile profile;
  private AsyncCallback<UserProfile> updateSettingsFromProfile;
  /**
   * Mirrors the pager's selected page as set by onPageSelected; the skip click decides with it.
   */
  private int selectedFragment = 0;
  private IntroFragmentThird loginFragment;

  /**
   * Zero-based index of the login page, while navigateToScreen receives one-based numbers.
   */
  private static final int LAST_FRAGMENT = 2;

  public static final String LOG_NAME = "ONBOARDING";

  private TextView skipText;

  public static final String FINISHED_INTRO = "finished_intro";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_intro);

    skipText = (TextView) findViewById(R.id.intro_skip);
    skipText.setOnClickListener(this);

    bindViews();
    setupCallbacks();

    SimpleStatePagerAdapter adapter =
      new SimpleStatePagerAdapter(getSupportFragmentManager(), initFragments());

    viewPager.setAdapter(adapter);
    indicator.setViewPager(viewPager);
    viewPager.addOnPageChangeListener(this);

    // The Handler binds to the main looper because onCreate runs there; the check moves the pager
    // only if it is still on the first page when the delay ends.
    Handler localHandler = new Handler();
    localHandler.postDelayed(new Runnable() {

      @Override
      public void run() {
        runOnUiThread(new Runnable() {

          @Override
          public void run() {
            if (viewPager.getCurrentItem() == 0) {
              viewPager.setCurrentItem(1, true);
            }
          }
        });
      }
    }, 5000L);

    // Registered after loginFragment exists, and unregistered in onDestroy.
    getBus().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the stored profile each time the screen resumes so the login page shows the latest
    // one.
    profile = getAlladorLoginManager().getProfile();
    if (profile != null && loginFragment != null) {
      loginFragment.updateProfile(profile);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getBus().unregister(this);
  }

  @Subscribe
  public void onEvent(LoginEvent event) {
    Log.d(TAG, "Received loginEvent!");
    this.profile = event.getResult();
    if (loginFragment != null) {
      loginFragment.updateProfile(event.getResult());
    }
  }

  private void bindViews() {
    viewPager = (ViewPager) findViewById(R.id.pager);
    indicator = (CirclePageIndicator) findViewById(R.id.indicator);
  }

  /**
   * Back never leaves directly from an earlier page: it first jumps to the last page, and only a
   * back press there ends the intro.
   */
  @Override
  public void onBackPressed() {
    if (viewPager.getCurrentItem() != LAST_FRAGMENT) {
      getLogger().logEvent(getLogName(), "BACK", "SKIP TO LAST SCREEN");
      viewPager.setCurrentItem(LAST_FRAGMENT, true);
    } else {
      getLogger().logEvent(getLogName(), "BACK", "SKIP WITHOUT LOGIN");
      finishIntro();
    }
  }

  private void initViews(UserProfile profile) {
    loginFragment.updateProfile(profile);
  }

  private void setupCallbacks() {
    // On success the fetched profile is kept locally, saved through the login manager and shown on
    // the login page; failures are only logged.
    updateSettingsFromProfile = new AsyncCallback<UserProfile>() {

      @Override
      public void onSuccess(UserProfile result) {
        Log.i(TAG, "Got updated user profile: " + result);
        profile = result;
        getAlladorLoginManager().updateLogin(profile);
        initViews(profile);
      }

      @Override
      public void onFailure(Throwable caught) {
        Log.w(TAG, "Failed to get updated profile: " + caught.getMessage());
      }

    };
  }

  private ArrayList<BaseAlladorFragment> initFragments() {
    ArrayList<BaseAlladorFragment> fragments = new ArrayList<BaseAlladorFragment>();
    fragments.add(new IntroFragmentFirst());
    fragments.add(new IntroFragmentSecond());

    // Kept in a field so profile updates can reach this page; it has to stay third to match
    // LAST_FRAGMENT.
    loginFragment = new IntroFragmentThird();
    fragments.add(loginFragment);
    return fragments;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  public UserProfile getProfile() {
    return profile;
  }

  @Override
  public String getLogName() {
    return LOG_NAME;
  }

  public static Intent createInstance(Context context) {
    return new Intent(context, IntroActivity.class);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Logs one-based page numbers: selecting index 0 logs page 1.
    getLogger().logEvent(getLogName(), "PAGE", String.valueOf(position + 1), "LOADED");
    selectedFragment = position;
    updateSkip();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.intro_skip) {
      if (selectedFragment == LAST_FRAGMENT) {
        getLogger().logEvent(getLogName(), "SKIP WITHOUT LOGIN");
        finishIntro();
      } else {
        getLogger().logEvent(getLogName(), "SKIP TO LAST SCREEN");
        viewPager.setCurrentItem(LAST_FRAGMENT, true);
      }
    }
  }

  @Override
  public void finishIntro() {
    getLogger().logEvent(getLogName(), "FINISHED");
    // RESULT_OK tells a caller that started this screen for a result that onboarding ended,
    // whether or not the user logged in.
    setResult(RESULT_OK);
    finish();
  }

  private void updateSkip() {
    if (selectedFragment == LAST_FRAGMENT) {
      skipText.setText(R.string.skip_without_login);
    } else {
      skipText.setText(getString(R.string.intro_skip));
    }
  }

  @Override
  public void navigateToScreen(int screen) {
    // Screen numbers are one-based, so only 3 moves the pager to index 2; any other value is
    // ignored.
    if (screen == LAST_FRAGMENT + 1) {
      viewPager.setCurrentItem(LAST_FRAGMENT, true);
    }
  }

}
