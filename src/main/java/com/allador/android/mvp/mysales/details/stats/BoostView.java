/*
 * Shows boost statistics for a sale in a custom RelativeLayout: either a block of figures for an
 * existing boost, or a button that offers to start one. Each constructor inflates the boost_view
 * layout into this view and binds its children. Callers then set a listener and call updateStats
 * with the instance and the profile. updateStats picks one of three states, and the visibility
 * helpers show only one of the enabled and disabled blocks at a time. The button sends its clicks
 * through onClick to the BoostListener.
 */
package com.allador.android.mvp.mysales.details.stats;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Boost;
import com.allador.android.entities.Instance;
import com.allador.android.entities.UserProfile;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BoostView extends RelativeLayout implements View.OnClickListener {

	//region Constants
	private static final String TAG = "BoostView";
	//endregion

	//region ButterKnife bindings
	@Bind(R.id.boost_view_title)            TextView title;
	@Bind(R.id.boost_view_status)           StatsItemView status;
	@Bind(R.id.boost_view_impressions)      StatsItemView impressions;
	@Bind(R.id.boost_view_clicks)           StatsItemView clicks;
	@Bind(R.id.boost_view_ctr)              StatsItemView ctr;
	@Bind(R.id.boost_button)                Button boostButton;
	@Bind(R.id.boost_enabled_content)       View  boostEnabledView;
	@Bind(R.id.boost_disabled_content)      View boostDisabled;
	//endregion

	//region Attributes
	private BoostListener boostListener;
	//endregion

	//region Constructors
	public BoostView(Context context) {
		super(context);
		init();
	}

	public BoostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BoostView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public BoostView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	//endregion

	//region Init
	public void init() {
		// Inflating with attachToRoot true adds the layout's children directly to this view, and
		// binding has to come after it because the fields are looked up among those children.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boost_view, this, true);
		ButterKnife.bind(this);
	}
	//endregion

	//region Public
	public void setBoostListener(BoostListener boostListener) {
		this.boostListener = boostListener;
	}

	/**
	 * The instance must not be null, but userProfile may be. A rejected instance hides both blocks
	 * while this view itself is still made visible. An instance without a boost shows the button,
	 * and any other instance shows the stats.
	 */
	public void updateStats(Instance instance, UserProfile userProfile) {
		setVisibility(VISIBLE);
		if (instance.isRejected()) {
			hideAll();
		} else if (instance.getBoost() == null) {
			configureBoostDisabled(userProfile);
		} else {
			configureBoostEnabled(instance.getBoost());
		}
	}
	//endregion

	//region Visibility handling
	private void showBoostEnabled() {
		boostEnabledView.setVisibility(VISIBLE);
		hideBoostDisabled();
	}

	private void showBoostDisabled() {
		boostDisabled.setVisibility(VISIBLE);
		hideBoostEnabled();
	}

	private void hideAll() {
		hideBoostDisabled();
		hideBoostEnabled();
	}

	private void hideBoostEnabled() {
		boostEnabledView.setVisibility(GONE);
	}

	private void hideBoostDisabled() {
		boostDisabled.setVisibility(GONE);
	}
	//endregion

	//region Content configuration
	private void configureBoostEnabled(Boost boost) {
		showBoostEnabled();

		String statusValue = Boost.getStatusValue(boost.getStatus());

		status.setItemDetails(R.drawable.icon_m_boost_red, R.string.status, statusValue);

		String impressionsValue;
		String ctrValue;
		// Requiring impressions above zero avoids dividing by zero, and with no impressions both
		// the count and the rate show "-".
		if (boost.getImpressions() > 0) {
			impressionsValue = String.valueOf(boost.getImpressions());
			// Casting clicks to double before dividing keeps the fraction: 3 clicks over 200
			// impressions gives 1.5, formatted as "1.50%". With 0 clicks and some impressions, the
			// rate shows "0.00%" while the click count shows "-".
			double ctrCalcValue = (double) boost.getClicks() / boost.getImpressions() * 100;
			NumberFormat decimalFormatter = new DecimalFormat("#0.00");
			ctrValue = decimalFormatter.format(ctrCalcValue) + "%";
		} else {
			impressionsValue = "-";
			ctrValue = "-";
		}

		String clickValue;
		if (boost.getClicks() > 0) {
			clickValue = String.valueOf(boost.getClicks());
		} else {
			clickValue = "-";
		}

		impressions.setItemDetails(R.drawable.icon_m_eye_red, R.string.views_on_facebook, impressionsValue);
		clicks.setItemDetails(R.drawable.icon_m_click_red, R.string.clicks, clickValue);
		ctr.setItemDetails(R.drawable.icon_m_click_through_red, R.string.click_through_rate, ctrValue);
	}

	private void configureBoostDisabled(UserProfile userProfile) {
		showBoostDisabled();
		String buttonText = getContext().getString(R.string.boost);
		// With 2 credits the label becomes the boost string, then " (2 ", the free string and ")".
		// A null profile or zero credits leaves just the boost string.
		if (userProfile != null && userProfile.getCredits() > 0) {
			buttonText += " (" + userProfile.getCredits() + " " + getContext().getString(R.string.free) + ")";
		}
		boostButton.setSelected(true);
		// Each call replaces the previous listener, so repeated updates don't stack click
		// handlers.
		boostButton.setOnClickListener(this);
		boostButton.setText(buttonText);
	}
	//endregion

	//region Click listener
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.boost_button) {
			if (boostListener != null) {
				boostListener.boostClicked();
			}
		}
	}

	public interface BoostListener {
		void boostClicked();
	}
	//endregion
}
