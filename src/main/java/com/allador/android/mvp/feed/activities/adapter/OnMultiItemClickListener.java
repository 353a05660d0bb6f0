/*
 * Receives sub-item and overflow taps from multi-item feed rows, keyed by adapter position.
 */
package com.allador.android.mvp.feed.activities.adapter;

public interface OnMultiItemClickListener {
    void onSubItemClicked(int position, int subItemPosition);
    void onOverflowClicked(int position);
}
