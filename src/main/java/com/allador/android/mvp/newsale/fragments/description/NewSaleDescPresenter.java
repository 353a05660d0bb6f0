package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.mvp.newsale.EditSaleMode;
import com.allador.libs.easymvp.MvpPresenter;

public interface NewSaleDescPresenter extends MvpPresenter<NewSaleDescView> {

    /**
     * Takes the raw input text; the length check happens in the implementation.
     */
    void saveDescription(String description);

    /**
     * Picks the edit or new-description display from mode.
     */
    void init(EditSaleMode mode);
}
