/*
 * Inflates its own layout and shows a hit counter next to a save-search button. count holds the
 * number to show, with -1 meaning none. show displays the count only when it is zero or more, hide
 * resets it and clears the text, and setSearchCount writes it at once. Button taps go to the
 * registered SaveSearchButtonListener, if any. enableSaveButton and disableSaveButton switch the
 * button between its save and saved look.
 */
package com.allador.android.mvp.search.searchresult;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;

public class SaveSearchView extends RelativeLayout {

    @Bind(R.id.save_search_counter) TextView counter;
    @Bind(R.id.save_search_button) Button saveSearch;

    /**
     * -1 marks no known count; 0 is a valid count and is shown.
     */
    private int count = -1;
    SaveSearchButtonListener listener;


    public Button getSaveSearchButton ()
    {
        return saveSearch;
    }

    public SaveSearchView (Context context)
    {
        super(context);
        init();
    }

    public SaveSearchView (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SaveSearchView (Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init ()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view before ButterKnife.bind, because the ids must exist
        // for counter and saveSearch to be filled.
        inflater.inflate(R.layout.view_save_search, this, true);
        ButterKnife.bind(this);
    }

    public void show ()
    {
        if (isValidCount()) {
            showCount();
        } else {
            hideCount();
        }
        setVisibility(View.VISIBLE);
    }

    public void hide ()
    {
        resetCounter();
        hideCount();
        setVisibility(View.GONE);
    }

    public void setSearchCount (int count)
    {
        this.count = count;
        showCount();
    }

    private boolean isValidCount ()
    {
        return count > -1;
    }

    private void resetCounter ()
    {
        count = -1;
    }

    private void showCount ()
    {
        // E.g. a count of 12 shows 12, a space, then the hits string.
        counter.setText(count + " " + getContext().getString(R.string.hits));
    }

    private void hideCount ()
    {
        counter.setText("");
    }

    @OnClick(R.id.save_search_button)
        void onSaveSearchClicked() {
        // Taps with no listener set, or after removeListener, are ignored.
        if(listener != null) {
            listener.onSaveSearchButtonClicked();
        }
    }

    public void enableSaveButton ()
    {
        Context context = saveSearch.getContext();

        saveSearch.setEnabled(true);
        saveSearch.setText(saveSearch.getContext().getString(R.string.save_search));
        saveSearch.setTextColor(ContextCompat.getColor(saveSearch.getContext(), R.color.snap_red));
        saveSearch.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

    }

    public void disableSaveButton ()
    {
        Context context = saveSearch.getContext();

        saveSearch.setText(saveSearch.getContext().getString(R.string.saved_search));
        saveSearch.setTextColor(ContextCompat.getColor(saveSearch.getContext(), R.color.white));
        saveSearch.setBackgroundColor(ContextCompat.getColor(context, R.color.snap_red));
        // A disabled button stops taps from reaching onSaveSearchClicked while it shows the saved
        // look.
        saveSearch.setEnabled(false);
    }

    public void setListener (SaveSearchButtonListener listener)
    {
        this.listener = listener;
    }

    public void removeListener ()
    {
        listener = null;
    }

    public interface SaveSearchButtonListener {
        void onSaveSearchButtonClicked();
    }
}
