/*
 * Sectioned list adapter for StatsItem entries that decides where sections start by comparing item
 * types.
 */
package com.allador.android.mvp.mysales.details.statsadapter;

import android.content.Context;

import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;

import java.util.List;

public class StatsAdapter extends AbsSectionedListAdapter<StatsItem> {

	public StatsAdapter(Context context, List<StatsItem> items) {
		super(context, items);
		delegatesManager = new AdapterDelegatesManager<>();
	}

	@Override
	protected boolean shouldAddSection(int sectionedPosition, StatsItem item) {
		if (sectionedPosition == 0) {
			return true;
		}
		if (!isDataItemPosition(sectionedPosition - 1)) {
			return false;
		}
		StatsItem previousItem = getDataItem(sectionedPosition - 1);

		return previousItem.getType() != item.getType();
	}

	@Override
	protected AbsSection createSection(int sectionedPosition, StatsItem item) {
		return null;
	}
}
