package com.allador.android.mvp.mysales.details.statsadapter;

/**
 * One row of the sale stats list. StatsAdapter opens a new section wherever the type changes; the
 * text is what the row's item_text view shows.
 */
public class StatsItem {

	private final int type;
	private final String text;

	public StatsItem(int type, String text) {
		this.type = type;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}
}
