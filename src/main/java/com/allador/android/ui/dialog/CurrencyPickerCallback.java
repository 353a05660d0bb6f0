package com.allador.android.ui.dialog;

/**
 * Receives the currency picker's result: the chosen index, or a cancellation.
 */
public interface CurrencyPickerCallback 
{
    public void onCurrencyPickerSelected(int inWhich);
    public void onCurrencyPickerCancelled();
}
