package com.allador.android.mvp.newsale;

/**
 * EDIT_SALE - state used for editing active sale
 * NEW_SALE - state used for creating a new sale from the photo just taked/loaded from the gallery
 */
public enum EditSaleMode {

    EDIT_SALE, NEW_SALE;

    /**
     * Maps 0 to EDIT_SALE and 1 to NEW_SALE. Any other int gives null, so callers must check the
     * result.
     */
    public static EditSaleMode fromString(int mode) {
        switch(mode) {
            case 0: return EDIT_SALE;
            case 1: return NEW_SALE;

            default: return null;
        }
    }

    /**
     * Inverse of fromString. A null mode throws NullPointerException from the switch.
     */
    public static int toInt(EditSaleMode mode) {
        switch(mode) {
            case EDIT_SALE: return 0;
            case NEW_SALE: return 1;

            default: return -1;
        }
    }
}
