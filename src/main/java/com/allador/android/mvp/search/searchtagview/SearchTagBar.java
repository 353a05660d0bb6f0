/*
 * Combines a search text field and a horizontal list of removable tags in one bar that switches
 * between showing tags and editing text. Only one of the two is visible at a time: tag mode hides
 * the field and shows the list, and search mode does the reverse. setSearchBarTextQuiet raises
 * ignoreTextChange around programmatic edits, so afterTextChanged reports only user typing to the
 * OnSearchTextChangeListener. Taps on the list, on the layout or into the field all route through
 * editSearchManualClick. Removing a tag either resubmits the query built from the remaining tags
 * or reports that the search was cleared.
 */
package com.allador.android.mvp.search.searchtagview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.sales.browse.tag.SearchTagAdapter;
import com.allador.android.util.Log;
import com.allador.android.util.StringUtil;

import java.util.ArrayList;

public class SearchTagBar extends RelativeLayout implements TextWatcher, SearchTagAdapter.SearchTagListener {
    private static final String TAG = "SearchTagView";
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.search_text)
    EditText searchBar;
    @Bind(R.id.layout)
    RelativeLayout layout;
    private SearchTagAdapter searchTagsAdapter;

    private OnSearchTextChangeListener searchTextChangeListener;
    /**
     * Null until a display method or setCurrentMode sets it. addTag switches views only when it
     * equals CLEARED.
     */
    private SearchTagMode currentMode;
    private String currentQuery;
    /**
     * True only while setSearchBarTextQuiet writes to the field, so afterTextChanged skips the
     * callback for that write.
     */
    private boolean ignoreTextChange = false;
    /**
     * Set only around programmatic requestFocus, so that focus gain does not re-run the edit
     * handler.
     */
    private boolean focusRequestedInternally = false;

    public SearchTagBar(Context context) {
        super(context);
        init();
    }

    public SearchTagBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTagBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchTagBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Inflates view_search_tag into this layout, binds the fields and wires every input source.
     * Every constructor calls it, so the bar starts with an empty tag adapter and the list
     * invisible.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_search_tag, this, true);
        ButterKnife.bind(this);

        searchTagsAdapter = new SearchTagAdapter(getContext(), new ArrayList<>());
        searchTagsAdapter.setSearchTagListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(searchTagsAdapter);

        // Only ACTION_DOWN opens editing, so this happens once per gesture. Returning false leaves
        // the touch to the RecyclerView so it can still scroll.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.e(TAG, "Touch " + v.getId());
                    editSearchManualClick();
                }
                return false;
            }
        });
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchManualClick();
            }
        });

        searchBar.addTextChangedListener(this);
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action submits; other actions return false so default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    manualSearchClicked();
                    return true;
                }
                return false;
            }
        });

        searchBar.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A user tap that focuses the field opens editing. displaySearchMode's own
                // requestFocus is skipped through focusRequestedInternally, which avoids a second
                // editSearchManualClick and onEditClicked call.
                if (hasFocus && !focusRequestedInternally) {
                    editSearchManualClick();
                }
            }
        });

        hideTagMode();
    }

    /**
     * Resets to an empty query and no tags, then shows the field without the keyboard. The empty
     * text is written quietly, so no autocomplete callback fires.
     */
    public void clear() {
        currentQuery = "";
        searchTagsAdapter.clear();
        hideKeyboard();
        searchBar.clearFocus();
        setSearchBarTextQuiet(currentQuery);
        displaySearchMode(false);
    }

    public String getSearchQuery() {
        return searchTagsAdapter.getQueryFromTags();
    }

    /**
     * While the bar is CLEARED, the first added tag swaps the field for the list. Later tags are
     * only appended, and the list scrolls to the newest one, for example index 2 once three tags
     * are held.
     */
    public void addTag(com.allador.android.entities.Tag tag) {
        if (currentMode == SearchTagMode.CLEARED) {
            hideSearchMode();
            showTagMode();
        }

        searchTagsAdapter.addLast(tag);
        recyclerView.smoothScrollToPosition(searchTagsAdapter.getDataCount() - 1);
    }

    private void manualSearchClicked() {
        searchTextChangeListener.onSubmitSearch(searchBar.getText().toString());
    }

    private void hideTagMode() {
        recyclerView.setVisibility(INVISIBLE);
    }

    private void showTagMode() {
        recyclerView.setVisibility(VISIBLE);
        // Focus moves off the field here, which its focus listener ignores because it reacts only
        // to gaining focus.
        recyclerView.requestFocus();
    }

    public void hideSearchMode() {
        searchBar.setVisibility(INVISIBLE);
        hideKeyboard();
    }

    public void displaySearchHint() {
        // Marks the bar CLEARED so that the next addTag switches back to tag mode.
        currentMode = SearchTagMode.CLEARED;
        hideTagMode();
        showSearchMode();
    }

    public void showSearchMode() {
        searchBar.setVisibility(VISIBLE);
    }

    public void displaySearchMode(boolean showKeyboard) {
        // With tags present, the field is refilled quietly from their combined query. With none,
        // currentQuery and the text stay as they are.
        if (searchTagsAdapter.getItemCount() > 0) {
            currentQuery = searchTagsAdapter.getQueryFromTags();
            setSearchBarTextQuiet(currentQuery);
        }
        setCurrentMode(SearchTagMode.SEARCH_MOD);
        hideTagMode();
        showSearchMode();
        if (showKeyboard) {
            focusRequestedInternally = true;
            searchBar.requestFocus();
            focusRequestedInternally = false;
            // The cursor goes to the end of the text, e.g. position 7 for a 7-character query,
            // before the keyboard is shown.
            if (StringUtil.hasContent(currentQuery)) {
                searchBar.setSelection(currentQuery.length());
            }
            showKeyboard();
        }
    }

    public void displaySearchMode(String query, boolean showKeyboard) {
        // Applies the query before switching. If the adapter still holds tags afterwards,
        // displaySearchMode rewrites the field from them.
        updateQuery(query);
        displaySearchMode(showKeyboard);
    }

    public void displayTagMode(String query) {
        setCurrentMode(SearchTagMode.TAG_MODE);
        updateQuery(query);
        hideSearchMode();
        showTagMode();
    }

    /**
     * Keeps three copies of the query in step: currentQuery, the field text (written quietly) and
     * the tag adapter.
     */
    public void updateQuery(String query) {
        currentQuery = query;
        setSearchBarTextQuiet(query);
        searchTagsAdapter.updateQuery(query);
    }

    private void setSearchBarTextQuiet(String query) {
        // TextWatcher callbacks run synchronously inside setText, so the flag can be cleared right
        // afterwards. Without it, each programmatic update would be reported as typing.
        ignoreTextChange = true;
        searchBar.setText(query);
        ignoreTextChange = false;
    }

    public void setCurrentMode(SearchTagMode currentMode) {
        this.currentMode = currentMode;
    }

    @Override
    public void onTagClicked(int position, com.allador.android.entities.Tag tag) {
        // Removes the tapped tag. An empty list reports onSearchCleared; otherwise the remaining
        // tags form the new query, which is shown and resubmitted.
        searchTagsAdapter.remove(position);
        if (searchTagsAdapter.getItemCount() == 0) {
            searchTextChangeListener.onSearchCleared();
        } else {
            String newQuery = searchTagsAdapter.getQueryFromTags();
            updateQuery(newQuery);
            searchTextChangeListener.onSubmitSearch(newQuery);
        }
    }

    public void editSearchManualClick() {
        Log.d(TAG, "Edit search clicked");
        // Opens editing with the keyboard, then reports currentQuery, which displaySearchMode may
        // just have rebuilt from the tags.
        displaySearchMode(true);

        if (searchTextChangeListener != null) {
            searchTextChangeListener.onEditClicked(currentQuery);
        }
    }

    public void setSearchTextChangeListener(OnSearchTextChangeListener searchTextChangeListener) {
        this.searchTextChangeListener = searchTextChangeListener;
    }

    private void performSearch() {
        if (searchTextChangeListener != null)
            searchTextChangeListener.onSubmitSearch(searchBar.getText().toString());
        hideKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only user edits reach the listener, because quiet writes are filtered out by
        // ignoreTextChange.
        if (searchTextChangeListener != null && !ignoreTextChange)
            searchTextChangeListener.onQueryAutoCompleteChanged(s.toString());
    }

    private void showKeyboard() {
        // Both keyboard helpers get the input method service from the application context rather
        // than the view's own context.
        InputMethodManager imm = (InputMethodManager) AlladorApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) AlladorApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so it targets the window the bar is attached to.
        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
    }

    public interface OnSearchTextChangeListener {
        void onQueryAutoCompleteChanged(String query);

        void onSubmitSearch(String query);

        void onEditClicked(String query);

        void onSearchCleared();
    }

    /**
     * SEARCH_MOD marks editing, TAG_MODE marks tag display, and CLEARED marks an empty bar waiting
     * for its first tag.
     */
    enum SearchTagMode {
        TAG_MODE, SEARCH_MOD, CLEARED
    }
}
