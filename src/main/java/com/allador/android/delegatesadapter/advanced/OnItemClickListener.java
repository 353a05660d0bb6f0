/*
 * Callback for a click on a whole list item, given its adapter position.
 */
package com.allador.android.delegatesadapter.advanced;

public interface OnItemClickListener {
	void onItemClick(int position);
}
