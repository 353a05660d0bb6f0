/*
 * Groups a single ChangeBounds transition, so views animate changes in position and size, with
 * ordering set so any members run together.
 */
package net.galveren.devcamera.library.mvp.square.transitions;

import android.annotation.TargetApi;
import android.transition.ChangeBounds;
import android.transition.TransitionSet;

@TargetApi(21)
public class EditTransition extends TransitionSet {

    public EditTransition() {
        this.setOrdering(TransitionSet.ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
    }
}
