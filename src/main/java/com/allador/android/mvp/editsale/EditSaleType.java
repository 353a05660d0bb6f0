package com.allador.android.mvp.editsale;

/**
 * Which part of an existing sale EditSaleActivity edits. It travels in the intent as a
 * Serializable extra.
 */
public enum EditSaleType {
    EDIT_DESCRIPTION, EDIT_PRICE
}
