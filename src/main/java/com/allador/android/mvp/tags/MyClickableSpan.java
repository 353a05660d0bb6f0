/*
 * A clickable text span that holds a fixed string; when the span is tapped, it logs that string
 * and passes it to its listener's onTagClicked callback.
 */
package com.allador.android.mvp.tags;

import android.text.style.ClickableSpan;
import android.view.View;

import com.allador.android.util.Log;

public class MyClickableSpan extends ClickableSpan {

	private static final String TAG = "MyClickableSpan";
    private final String mText;
	private SpanClickListener mListener;

	public MyClickableSpan(final String text, SpanClickListener listener) {
		this.mText = text;
		this.mListener = listener;
	}

	@Override
	public void onClick(View widget) {
		Log.d(TAG, "Clicked this: " + mText);
		mListener.onTagClicked(mText);
	}

	public interface SpanClickListener {
		void onTagClicked(String tag);
	}
}
