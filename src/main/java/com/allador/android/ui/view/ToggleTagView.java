/*
 * A text label styled as a pill that flips its selected state on each tap and reports the new
 * state together with its stored id. init gives every instance a fixed font, size, selector-based
 * background, text color and trailing icon, and starts it selected. Because those are state-list
 * resources, calling setSelected alone changes how the view looks. drawTag then sets the id, the
 * initial state taken from the tag and the text, and only from then on does the view handle
 * clicks; setListener supplies the receiver of onToggle.
 */
package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allador.android.R;
import com.allador.android.entities.Tag;
import com.allador.android.ui.textviews.CustomFontTextView;

import org.apmem.tools.layouts.FlowLayout;

public class ToggleTagView extends TextView implements View.OnClickListener {

	public static final int TYPE_RED = 0;
	public static final int TYPE_WHITE = 1;

	/**
	 * This interface is package-private; the receiver gets the id passed to drawTag and the state
	 * after the flip.
	 */
	interface OnTagToggleListener {
		void onToggle(int id, boolean isSelected);
	}

	private int tagId;
	private OnTagToggleListener listener;

	public ToggleTagView(Context context) {
		super(context);
		init(context);
	}

	public ToggleTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ToggleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ToggleTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	private void init(Context context) {
		this.setTypeface(CustomFontTextView.getFont(context, "fonts/GothamRnd-Medium.otf"));
		this.setTextSize(13);

		// Wrap-content FlowLayout params let a parent FlowLayout size each tag to its text; the
		// margins are added below before the params are applied.
		FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);

		setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.toggle_tag_background_selector));
		setTextColor(ContextCompat.getColorStateList(context, R.color.toggle_tag_text_color_selector));
		setCompoundDrawablesWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(context, R.drawable.toggle_tag_icon_selector), null);
		setCompoundDrawablePadding(20);
		setGravity(Gravity.CENTER_VERTICAL);
		setAllCaps(true);

		lp.setMargins(5,10,10,5);
		setLayoutParams(lp);

		setPadding(25, 20, 25, 20);

		// This is the default state before drawTag, which overrides it from the tag.
		setSelected(true);
	}

	public void drawTag(int tagId, Tag tag) {

		this.tagId = tagId;
		setSelected(tag.isActive());
		setText(tag.getText());
		// Click handling starts here, so a view that was never given drawTag ignores taps.
		setOnClickListener(this);

	}

	public int getTagId() {
		return tagId;
	}

	@Override
	public void onClick(View v) {
		// The state is flipped first and then reported; e.g. a selected view becomes unselected
		// and sends onToggle(tagId, false).
		setSelected(!isSelected());
		if (listener != null) {
			listener.onToggle(tagId, isSelected());
		}
	}

    public void setListener(OnTagToggleListener listener) {
        this.listener = listener;
    }
}
