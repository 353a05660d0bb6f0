/*
 * View contract for a profile's sales list: loading, content and error states from LceView, plus
 * row updates, profile identity and reactivate-all feedback.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface ProfileSalesView extends LceView<List<Instance>> {

    /**
     *
     * Refresh the UI to show content
     *
     * @param instance
     */
    void updateInstance(Instance instance);
    long getProfileId();
    void displayReactivateAll();
    void showReactivateSuccess();
    void showReactivateFailure();
    boolean isMe();
    boolean isMyProfile();

}
