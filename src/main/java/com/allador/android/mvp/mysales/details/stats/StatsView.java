package com.allador.android.mvp.mysales.details.stats;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Instance;

/**
 * Shows how one of the user's own sales is doing: how many times it was viewed and how many people
 * saved it.
 */
public class StatsView extends RelativeLayout {

	@Bind(R.id.stats_view_views) StatsItemView views;
	@Bind(R.id.stats_view_saves) StatsItemView saves;

	public StatsView(Context context) {
		super(context);
		init();
	}

	public StatsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StatsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public StatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_mysale_stats, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * instance must not be null. Counts are shown as they are, so a new sale shows 0.
	 */
	public void updateStats(Instance instance) {
		views.setItemDetails(R.drawable.icon_m_eye_red, R.string.stats_views, String.valueOf(instance.getNumViews()));
		saves.setItemDetails(R.drawable.icon_m_heart_red, R.string.stats_saves, String.valueOf(instance.getNumSaves()));
	}
}
