/*
 * A Button that switches between saved and not-saved states for a search. setSavedSearch stores
 * the flag, mirrors it into the selected state and changes the label; shiftFollowingState flips
 * the flag.
 */
package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.allador.android.R;
import com.allador.android.ui.textviews.CustomFontTextView;

public class SaveSearchButton extends Button{

    private static final String TAG = "FollowButton";
    private boolean savedSearch;

    public SaveSearchButton(Context context) {
        super(context);
        init(context);
    }

    public SaveSearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SaveSearchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public SaveSearchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public void init(Context context){
        // Every constructor applies this font and forces the label to upper case.
        setTypeface(CustomFontTextView.getFont(context, "fonts/GothamRnd-Medium.otf"));
        this.setAllCaps(true);
    }

    public void setSavedSearch(boolean savedSearch){
        this.savedSearch = savedSearch;
        // The selected state lets a state-list background or text color reflect the flag.
        setSelected(savedSearch);
        if(savedSearch) {
            setText(getContext().getString(R.string.saved_search));
        } else {
            setText(getContext().getString(R.string.save_search));
        }
    }

    /**
     * Returns false until setSavedSearch is called; the constructors set neither the flag nor a
     * label.
     */
    public boolean isSavedSearch(){
        return savedSearch;
    }

    public void shiftFollowingState(){
        // Goes through setSavedSearch, so the selected state and the text change along with the
        // flag.
        setSavedSearch(!isSavedSearch());
    }
}
