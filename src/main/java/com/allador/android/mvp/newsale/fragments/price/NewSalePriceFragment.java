/*
 * Runs the price step of creating or editing a sale. The user types a whole-number price and picks
 * a currency; the presenter validates the text, and a valid price plus the chosen currency go to
 * the host activity through NewSaleInputListener. On view creation the fragment attaches the
 * presenter, wires the input's focus, click and editor-action listeners, loads the last used
 * currency and builds the picker list. presenter.init then chooses the edit or new display
 * according to mode. The host activity must implement NewSaleInputListener.
 */
package com.allador.android.mvp.newsale.fragments.price;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.pelrevel.common.util.CurrencyUtils;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.newsale.EditSaleMode;
import com.allador.android.mvp.newsale.NewSaleInputListener;
import com.allador.android.ui.dialog.CurrencyPickerCallback;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@FragmentWithArgs
public class NewSalePriceFragment extends MvpBaseFragment implements NewSalePriceView, CurrencyPickerCallback {
    public static final String LOG_NAME = "NEW SALE PRICE";
    @Bind(R.id.newsale_price_proceed) Button proceed;
    @Bind(R.id.newsale_price_currency_picker) Button currency;
    @Bind(R.id.newsale_price_priceinput) EditText priceInput;
    private NewSaleInputListener mCallback;
    /**
     * Set only through setPrice; 0 means no price, and displayNewPrice then leaves the input
     * empty.
     */
    private int price;
    /**
     * Currency code sent along with the price. It comes from preferences on view creation, from
     * the sale when editing, or from the picker.
     */
    private String currencyStr;
    @Inject
    NewSalePricePresenter presenter;
    /**
     * Picker entries in display order; the dialog's clicked row index is used directly as an index
     * into this list.
     */
    private List<String> sortedCurrencies;
    /**
     * True only until the first onResume, which focuses the input and so opens the keyboard
     * through the focus listener; later resumes clear focus instead.
     */
    private boolean shouldShowKeyboard = true;

    /**
     * Read from the fragment arguments that NewSalePriceFragmentBuilder puts under "mode".
     */
    @Arg(required = true)
    EditSaleMode mode;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_newsale_price;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached first because presenter.init below calls back into this view.
        presenter.attachView(this);
        bind();
        // Starts with the last used currency; displayEditPrice may later replace it with the
        // sale's own currency.
        Currency currency = SharedPreferencesHandler.getLastUsedCurrency(getContext());
        currencyStr = currency.getCurrencyCode();
        Locale locale = Locale.getDefault();
        sortedCurrencies = CurrencyUtils.getOtherCurrencies(locale.getCountry());
        final Currency countryCurrency = Currency.getInstance(Locale.getDefault());
        // Inserting at index 0 puts the default locale's currency at the top of the picker. For a
        // locale whose country is US, USD becomes entry 0 and the other entries shift down by one.
        sortedCurrencies.add(0, countryCurrency.getCurrencyCode());

        presenter.init(mode);

    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The host must be a BaseAlladorActivity or this cast throws ClassCastException.
        ActionBar ab = ((BaseAlladorActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(R.string.new_sale_price_title);
            ab.setDisplayUseLogoEnabled(false);
            // setDisplayOptions replaces all display flags with just home-as-up and title.
            ab.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            Log.d("Actionbar", "Bar configured");
        } else {
            Log.d("Actionbar", "Couldn't configure actionbar");
        }
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // A new component is built for each injection, so each run fills the presenter field with
        // a new presenter.
        DaggerNewSalePriceComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .newSalePriceModule(new NewSalePriceModule())
                .build()
                .inject(this);
    }

    @Override public void onResume() {
        super.onResume();
        getLogger().logEvent(LOG_NAME, "LOADED");
        getBaseActivity().getLogger().logTimedEvent("NEW SALE SET PRICE");
        // Requesting focus fires the focus listener set in bind, which opens the soft keyboard;
        // the flag makes this happen only on the first resume.
        if(shouldShowKeyboard) {
            Log.d("BASE_FRAGMENT", "Should show keyboard");
            priceInput.requestFocus();
            shouldShowKeyboard = false;
        }else{
            Log.d("BASE_FRAGMENT", "Should not show keyboard");
            // If the input held focus, clearing it fires the same listener, which hides the
            // keyboard.
            priceInput.clearFocus();
        }
    }

    @Override public void onPause() {
        super.onPause();
        getBaseActivity().getLogger().endTimedEvent("NEW SALE SET PRICE");
    }

    private void bind() {
        priceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("BASE_FRAGMENT", "On Focus. Has Focus = " + hasFocus);
                if(hasFocus){
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as the
                    // lost-focus branch below does.
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }else {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
        });

        priceInput.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View clickedView) {
                // Clearing and then requesting focus makes every tap fire the focus listener
                // again, so the keyboard reopens even if the input already had focus.
                clickedView.clearFocus();
                clickedView.requestFocus();
            }
        });

        priceInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Saves on the Done action, which can arrive with a null event, or on an Enter
                // key-down. The key-up of the same press is skipped, so one press saves once.
                // Returning false lets default handling run as well.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)){
                    presenter.savePrice(priceInput.getText().toString());
                }
                return false;
            }
        });
    }

    @OnClick(R.id.newsale_price_proceed) protected void savePriceClicked() {
        presenter.savePrice(priceInput.getText().toString());
    }

    @OnClick(R.id.newsale_price_currency_picker) protected void onCurrencyPickerClicked() {
        presenter.onCurrencyPickerClicked();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (NewSaleInputListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NewSaleInputListener");
        }
    }

    /////// View Methods ///////
    @Override
    public void displayEditPrice() {
        // Display the edit screen
        Instance instance = mCallback.getInstance();
        // Price and currency come from the host's sale Instance. The button shows the code
        // followed by " >", for example "EUR >".
        if(priceInput != null) priceInput.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
        currencyStr = instance.getCurrency();
        if (currency != null) currency.setText(instance.getCurrency() + " >");
        if(proceed != null){ proceed.setText(getString(R.string.save));}
    }

    @Override
    public void displayNewPrice() {
        // A price of 0 counts as unset. Otherwise the whole text is selected so typing replaces
        // it; for example, 250 gives "250" selected from 0 to 3.
        if(price != 0){
            String text = price + "";
            priceInput.setText(text);
            priceInput.setSelection(0, text.length());
        }
        currency.setText(currencyStr + " >");
        if(proceed != null){ proceed.setText(getString(R.string.intro_2_next));}
    }

    public void setPrice(int price) {
        this.price = price;
        // The value is kept even before views exist; the input is updated only when it is already
        // bound.
        if(priceInput != null)priceInput.setText(String.valueOf(price));
    }

    public void setCurrency(String currency) {
        this.currencyStr = currency;
    }

    @Override
    public void parsePriceFailed(Exception e){
        getLogger().logEvent(LOG_NAME, "MISSING VALUE");
        // Reached when the text is not a valid int, including empty input, decimals or values
        // beyond the int range.
        Log.w("BASE_FRAGMENT", "Failed to parse price: " + e.getMessage());
        Toast.makeText(getBaseActivity(), R.string.must_set_price, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showIllegalPrice() {
        // Reached only for negative prices; zero passes validation.
        getLogger().logEvent(LOG_NAME, "TOO LOW");
        String msg = getString(R.string.new_sale_price_lower_then_zero);
        Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPriceSuccess(int price) {
        getLogger().logEvent(LOG_NAME, "CONTINUE");
        // The price is saved before the currency. The currency sent is whatever currencyStr holds
        // now, whether it came from preferences, the sale or the picker.
        mCallback.savePrice(price);
        mCallback.saveCurrency(currencyStr);
    }

    @Override
    public void showCurrencyPicker() {
        getLogger().logEvent(LOG_NAME, "CLICK", "CHANGE CURRENCY");
        Dialog dialog = createCurrencyPicker();
        dialog.show();
    }

    @Override
    public void onCurrencyPickerSelected(int value) {
        // value is the clicked row index, which matches the list because the dialog lists
        // sortedCurrencies in the same order. The choice is stored so the next sale starts with
        // it.
        currencyStr = sortedCurrencies.get(value);
        currency.setText(currencyStr);
        SharedPreferencesHandler.storeLastUsedCurrency(getContext(), currencyStr);
    }

    @Override
    public void onCurrencyPickerCancelled() {

    }

    /**
     * Creates a currency picker
     *
     * @return The {@link android.app.Dialog Dialog} instance
     */
    public Dialog createCurrencyPicker() {

        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());
        builder.setTitle(R.string.pick_a_currency);
        // Cancel only dismisses the dialog, so the current currency stays.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int id) {
            }
        });
        // Row positions match list indices, so the clicked position goes straight to
        // onCurrencyPickerSelected.
        builder.setItems(sortedCurrencies.toArray(new String[sortedCurrencies.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCurrencyPickerSelected(which);
            }
        });
        return builder.create();
    }

    public static NewSalePriceFragment initFragment(EditSaleMode mode) {
        // Goes through the generated builder so the required mode argument is always present in
        // the arguments.
        return NewSalePriceFragmentBuilder.newNewSalePriceFragment(mode);
    }
}
