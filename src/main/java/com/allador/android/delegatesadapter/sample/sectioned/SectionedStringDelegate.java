/*
 * Delegate that draws the data rows of a sectioned SectionedString list. It accepts each adapter
 * position that the shared section manager does not mark as a section. It turns that position into
 * a data-list index by subtracting the sections that come before it, then shows the item's text.
 * Its holder binds the text view and sends taps to the delegate's click handling.
 */
package com.allador.android.delegatesadapter.sample.sectioned;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;

import java.util.List;

public class SectionedStringDelegate extends SectionedDelegate<SectionedString, SectionedStringDelegate.SectionedStringViewHolder> {
  public SectionedStringDelegate(int viewType, SectionManager sectionManager,
                                 OnItemClickListener clickListener) {
    super(viewType, sectionManager, clickListener);
  }

  @NonNull
  @Override
  protected SectionedStringViewHolder createViewHolder(View view) {
    return new SectionedStringViewHolder(view);
  }

  @Override
  protected void bindViewHolder(List<SectionedString> items, int position,
                                SectionedStringViewHolder viewHolder) {
    // Adapter positions include section rows, so they must be mapped before indexing items. For
    // example, with sections at 0 and 4, position 5 has two sections before it and reads
    // items.get(3).
    int actualPosition = getSectionManager().sectionedPosToPos(position);
    SectionedString sectionedString = items.get(actualPosition);
    viewHolder.text.setText(sectionedString.getText());
  }

  @Override
  protected int getLayout() {
    return R.layout.sample_item_string;
  }

  @Override
  public boolean isForViewType(@NonNull List<SectionedString> items, int position) {
    // This test is the exact opposite of SimpleSectionDelegate's, so each position matches exactly
    // one of the two delegates.
    return !getSectionManager().isSection(position);
  }

  class SectionedStringViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.item_text)
    TextView text;

    public SectionedStringViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      handleItemClick(this);
    }
  }
}
