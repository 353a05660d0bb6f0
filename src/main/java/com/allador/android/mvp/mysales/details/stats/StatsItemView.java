/*
 * A compound row view that inflates view_stats_item into itself, binds its icon, label and value
 * children, and takes their contents through setItemDetails. Every constructor ends in init, so
 * the same children exist whether the view is built in code or from XML.
 */
package com.allador.android.mvp.mysales.details.stats;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;

/**
 * One stats row: an icon, a label and a value, for example the eye icon, "Views" and "12".
 */
public class StatsItemView extends RelativeLayout {

	@Bind(R.id.stats_item_icon)  ImageView icon;
	@Bind(R.id.stats_item_label) TextView label;
	@Bind(R.id.stats_item_value) TextView value;

	public StatsItemView(Context context) {
		super(context);
		init();
	}

	public StatsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StatsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The four-argument super constructor exists only from API 21, so older versions must use one
	 * of the other constructors.
	 */
	@TargetApi(21)
	public StatsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the children go directly under this RelativeLayout, which
		// ButterKnife.bind then searches.
		inflater.inflate(R.layout.view_stats_item, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * The two resource ids are resolved by the views; itemValue is shown as given. For example,
	 * StatsView passes String.valueOf(12) for twelve views, which shows as "12".
	 */
	public void setItemDetails(@DrawableRes int iconRes, @StringRes int labelRes, String itemValue) {
		icon.setImageResource(iconRes);
		label.setText(labelRes);
		value.setText(itemValue);
	}
}
