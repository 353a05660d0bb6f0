package com.allador.android.mvp.newsale.fragments.description;

import com.allador.libs.easymvp.view.MvpView;

/**
 * The presenter calls these after checking a description or choosing the screen mode.
 */
public interface NewSaleDescView extends MvpView {

    void onDescriptionLengthFailure();

    void onDescriptionSuccess(String description);

    void displayEditMode();

    void displayNewMode();
}
