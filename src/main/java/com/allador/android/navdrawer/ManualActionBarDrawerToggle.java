package com.allador.android.navdrawer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * Drawer toggle whose icon is switched by the app rather than by the drawer's slide: animateToBackArrow
 * turns the menu icon into the back arrow and animateToMenu turns it back. getCurrentState tells
 * which of the two was asked for last.
 */
public class ManualActionBarDrawerToggle extends ActionBarDrawerToggle {

    public enum State {
        MENU, UP_ARROW
    }

    private static final long ANIMATION_DURATION_MS = 300;

    private State currentState = State.MENU;
    private ValueAnimator animator;

    public ManualActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                                       @StringRes int openDrawerContentDescRes,
                                       @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    public void animateToBackArrow() {
        currentState = State.UP_ARROW;
        animateTo(1f);
    }

    public void animateToMenu() {
        currentState = State.MENU;
        animateTo(0f);
    }

    public State getCurrentState() {
        return currentState;
    }

    /**
     * Animates the arrow drawable from where it is now, so a reversal midway starts from the
     * current frame. Progress 0 is the menu icon, 1 the back arrow.
     */
    private void animateTo(float progress) {
        final DrawerArrowDrawable arrow = getDrawerArrowDrawable();
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(arrow.getProgress(), progress);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arrow.setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
