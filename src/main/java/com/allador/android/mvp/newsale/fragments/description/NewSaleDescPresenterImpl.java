package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.mvp.newsale.EditSaleMode;

public class NewSaleDescPresenterImpl implements NewSaleDescPresenter {

    /**
     * Fewest characters a description may have once surrounding spaces are trimmed.
     */
    static final int MIN_DESCRIPTION_LENGTH = 3;

    private NewSaleDescView view;

    AlladorBus bus;

    public NewSaleDescPresenterImpl(AlladorBus bus) {
        this.bus = bus;
    }

    @Override
    public void attachView(NewSaleDescView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        bus.unregister(this);
        this.view = null;
    }

    /**
     * Any mode other than EDIT_SALE, including null, shows the new-description screen.
     */
    @Override
    public void init(EditSaleMode mode) {
        if (mode == EditSaleMode.EDIT_SALE) {
            view.displayEditMode();
        } else {
            view.displayNewMode();
        }
    }

    /**
     * The trimmed text is passed on, so "  Red bike " is saved as "Red bike". Null or text shorter
     * than MIN_DESCRIPTION_LENGTH after trimming shows the too-short message.
     */
    @Override
    public void saveDescription(String description) {
        String trimmed = description == null ? "" : description.trim();
        if (isTooShort(trimmed)) {
            view.onDescriptionLengthFailure();
        } else {
            view.onDescriptionSuccess(trimmed);
        }
    }

    public boolean isTooShort(String description) {
        return description.length() < MIN_DESCRIPTION_LENGTH;
    }
}
