/*
 * Plays a brief shutter flash by fading a view partly in and back out, then hiding it.
 */
package net.galveren.devcamera.library.camera.ui.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Utility class providing animation effects for shutter.
 */
public class AnimationUtil {

    public static void animateShutter(final View shutter, TimeInterpolator accelerateInterpolator, TimeInterpolator decelerateInterpolator) {
        // The view starts visible but fully transparent, so nothing shows during the 100 ms start
        // delay.
        shutter.setVisibility(View.VISIBLE);
        shutter.setAlpha(0f);

        // Timeline: wait 100 ms, raise alpha 0 to 0.4 over 100 ms, then drop it back over 100 ms,
        // so the flash ends about 300 ms after the call.
        ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(shutter, "alpha", new float[] {0f, 0.4f});
        alphaInAnim.setDuration(100);
        alphaInAnim.setStartDelay(100);
        alphaInAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(shutter, "alpha", new float[] {0.4f, 0f});
        alphaOutAnim.setDuration(100);
        alphaOutAnim.setInterpolator(decelerateInterpolator);

        AnimatorSet as = new AnimatorSet();
        as.playSequentially(alphaInAnim, alphaOutAnim);
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the view from layout once both fades have run.
                shutter.setVisibility(View.GONE);
            }
        });
        as.start();
    }

}
