package com.allador.android.mvp.mysales.details.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allador.android.R;

/**
 * Banner shown on an expired sale: a line telling that the sale expired and the
 * mysales_reactivate_button. The layout is attached to this view, so the button is found in the
 * fragment's view tree, where MySaleDetailsFragment binds its click.
 */
public class ReactivateSaleView extends LinearLayout {

	public ReactivateSaleView(Context context) {
		super(context);
		init();
	}

	public ReactivateSaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ReactivateSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public ReactivateSaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_reactivate_sale, this, true);
	}
}
