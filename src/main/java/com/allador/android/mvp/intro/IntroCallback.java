package com.allador.android.mvp.intro;

/**
 * navigateToScreen takes a one-based screen number. In IntroActivity only 3 has an effect.
 */
public interface IntroCallback {

  /**
   * Skips to last fragment
   */
  public void navigateToScreen(int screen);

  /**
   * Called when skipping or when intro finished
   */
  public void finishIntro();

}
