/*
 * Callback for a click on a chosen child view of an item, given its adapter position.
 */
package com.allador.android.delegatesadapter.advanced;

import android.view.View;

public interface OnCustomViewClickListener {
	void onViewClicked(View view, int position);
}
