/*
 * Shows the sale description input: an EditText with a live character counter and shrinking text
 * size, and a proceed button. It injects and attaches its presenter, passes the entered text to it
 * on proceed or Enter, and forwards an accepted description to the host activity through
 * NewSaleInputListener. displayEditMode and displayNewMode both prefill the title from the host's
 * Instance and differ only in the button label. The host must implement NewSaleInputListener and
 * be a BaseAlladorActivity.
 */
package com.allador.android.mvp.newsale.fragments.description;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.newsale.EditSaleMode;
import com.allador.android.mvp.newsale.NewSaleInputListener;
import com.allador.android.util.Log;

import javax.inject.Inject;

public class NewSaleDescFragment extends MvpBaseFragment implements NewSaleDescView {

    public static final String LOG_NAME = "NEW SALE DESCRIPTION";
    @Inject
    NewSaleDescPresenter presenter;

    @Bind(R.id.newsale_desc_editdescription)
    EditText editDescription;
    @Bind(R.id.newsale_desc_proceed)
    Button proceed;
    @Bind(R.id.newsale_desc_textCounter)
    TextView textCounter;
    /**
     * Required fragment argument stored under the key "mode" by NewSaleDescFragmentBuilder and
     * passed to presenter.init.
     */
    @Arg(required = true)
    EditSaleMode mode;
    private NewSaleInputListener mCallback;
    /**
     * Starts true and is cleared after the first focus request, so the keyboard is raised
     * automatically only the first time this instance creates its view.
     */
    private boolean shouldShowKeyboard;

    public NewSaleDescFragment() {
        shouldShowKeyboard = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the action bar is
        // configured.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach view
        presenter.attachView(this);

        // Listeners are installed before init, so text set during init runs through the watcher
        // and updates the counter and size.
        bind();
        presenter.init(mode);

        if (shouldShowKeyboard) {
            // Gaining focus fires the listener installed in bind, which shows the keyboard.
            editDescription.requestFocus();
            shouldShowKeyboard = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timed analytics event that onPause ends, pairing each resume with a pause.
        getBaseActivity().getLogger().logTimedEvent(LOG_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter stays null if injection never ran.
        if (presenter != null)
            presenter.detachView(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_newsale_description;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // A new component is built on each call; if AlladorApplication has no main component yet,
        // the mainComponent setter throws NullPointerException.
        DaggerNewSaleDescComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .newSaleDescModule(new NewSaleDescModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            mCallback = (NewSaleInputListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement NewSaleInputListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBaseActivity().getLogger().endTimedEvent(LOG_NAME);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Configure actionbar
        ActionBar actionBar = ((BaseAlladorActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.new_sale_description_title);
            actionBar.setDisplayUseLogoEnabled(false);
            // setDisplayOptions leaves only the home-as-up and title flags set, clearing any other
            // display option.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            Log.d("Actionbar", "Bar configured");
        } else
            Log.d("Actionbar", "Couldn't configure actionbar");
    }

    private void bind() {
        editDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("BASE_FRAGMENT", "On Foucs. Has Focus = " + hasFocus);
                if (hasFocus) {
                    Log.d("BASE_FRAGMENT", "SHOW KEYBOARD");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, which the
                    // focus-loss branch below does.
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    Log.w("BASE_FRAGMENT", "HIDE KEYBOARD");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
        });

        editDescription.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter first, then size, with thresholds checked from longest down: 12
                // characters fails >30 and >20 but passes >10, giving 30 sp; exactly 30 characters
                // gives 25 sp.
                setTextCounter(s.length());

                // Shrink the text as the description gets longer
                if (s.length() > 30) {
                    editDescription.setTextSize(20);
                } else if (s.length() > 20) {
                    editDescription.setTextSize(25);
                } else if (s.length() > 10) {
                    editDescription.setTextSize(30);
                } else if (s.length() > 5) {
                    editDescription.setTextSize(35);
                } else {
                    editDescription.setTextSize(40);
                }
                Log.d("BASE_FRAGMENT", "After text changed: " + s.length());
            }
        });
    }

    @OnClick(R.id.newsale_desc_proceed)
    public void onProceedClick() {
        // Sends the raw text; this fragment does no length check of its own.
        presenter.saveDescription(editDescription.getText().toString());
    }

    /**
     * Public entry that does the same as the proceed button.
     */
    public void handleEnterPressed() {
        presenter.saveDescription(editDescription.getText().toString());
    }

    protected void setTextCounter(int count) {
        // Displays, for example, "12/58"; the 58 is only shown here, not enforced.
        textCounter.setText(count + "/58");
    }

    @Override
    public void onDescriptionLengthFailure() {
        getLogger().logEvent(LOG_NAME, "TOO SHORT");
        Toast.makeText(getActivity(), R.string.longer_description, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDescriptionSuccess(String description) {
        getLogger().logEvent(LOG_NAME, "CONTINUE");

        // Hands the accepted text to the host activity.
        mCallback.saveDescription(description);
    }

    @Override
    public void displayEditMode() {
        // Views may be unbound when this is called, hence the null checks; the title is skipped
        // when the host has no Instance.
        if (editDescription != null) {
            Instance instance = mCallback.getInstance();
            if (instance != null) {
                editDescription.setText(instance.getTitle());
            }
        }

        if (proceed != null) {
            proceed.setText(getString(R.string.save));
        }
    }

    @Override
    public void displayNewMode() {
        if (proceed != null) {
            proceed.setText(getString(R.string.intro_2_next));
        }

        if (editDescription != null) {
            Instance instance = mCallback.getInstance();
            if (instance != null) {
                editDescription.setText(instance.getTitle());
            }
        }
    }

    public static NewSaleDescFragment initFragment(EditSaleMode mode) {

        // Creating through the builder stores mode in the fragment arguments, which Android
        // restores when it recreates the fragment.
        NewSaleDescFragment fragment = new NewSaleDescFragmentBuilder(mode).build();

        return fragment;
    }


}
