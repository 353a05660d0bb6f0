/*
 * Sectioned adapter for SectionedString items. It registers a data delegate with view type 0 and a
 * section delegate with view type 1, and both share this adapter's section manager. When an
 * appended item's type differs from the previous item's type, a new section titled with that type
 * number is created first.
 */
package com.allador.android.delegatesadapter.sample.sectioned;

import android.content.Context;

import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;

import java.util.List;

public class SectionedStringAdapter extends AbsSectionedListAdapter<SectionedString> {
  public SectionedStringAdapter(Context context, List<SectionedString> items,
                                OnItemClickListener itemClickListener) {
    super(context, items);
    delegatesManager.addDelegate(new SectionedStringDelegate(0, sectionManager, itemClickListener));
    delegatesManager.addDelegate(new SimpleSectionDelegate(1, sectionManager, itemClickListener));
  }

  @Override
  protected AbsSection createSection(int sectionedPosition, SectionedString item) {
    return new SimpleSection(String.valueOf(item.getType()), sectionedPosition);
  }

  @Override
  protected boolean shouldAddSection(int sectionedPosition, SectionedString item) {
    boolean shouldAdd = true;
    // Position 0 always opens a section. Otherwise the row just above is compared: for example,
    // appending a type 1 item after a type 0 item adds a section.
    if (sectionedPosition != 0) {
      SectionedString previousItem = getDataItem(sectionedPosition - 1);
      if (previousItem.getType() == item.getType()) {
        shouldAdd = false;
      }
    }
    return shouldAdd;
  }
}
