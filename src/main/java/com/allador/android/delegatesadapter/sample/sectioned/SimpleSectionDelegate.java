/*
 * Delegate that draws section header rows. It accepts exactly the positions that the shared
 * section manager marks as sections. It looks up the section object stored at that position and
 * shows its title with a prefix. It never reads the data list, so each header takes its text from
 * its own section object.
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

public class SimpleSectionDelegate extends SectionedDelegate<SectionedString, SimpleSectionDelegate.SimpleSectionViewHolder> {
  public SimpleSectionDelegate(int viewType, SectionManager sectionManager,
                               OnItemClickListener clickListener) {
    super(viewType, sectionManager, clickListener);
  }

  @NonNull
  @Override
  protected SimpleSectionViewHolder createViewHolder(View view) {
    return new SimpleSectionViewHolder(view);
  }

  @Override
  protected void bindViewHolder(List<SectionedString> items, int position,
                                SimpleSectionViewHolder viewHolder) {
    // The cast works because SectionedStringAdapter.createSection only builds SimpleSection
    // objects. getSection throws IllegalStateException if no section sits at this position, and
    // isForViewType keeps that case from reaching here.
    SimpleSection section = (SimpleSection) getSectionManager().getSection(position);
    viewHolder.text.setText("SECTION: " + section.getTitle());
  }

  @Override
  protected int getLayout() {
    return R.layout.sample_item_string;
  }

  @Override
  public boolean isForViewType(@NonNull List<SectionedString> items, int position) {
    return getSectionManager().isSection(position);
  }

  class SimpleSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.item_text)
    TextView text;

    public SimpleSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Header rows get a click listener too, so tapping a section also reaches handleItemClick.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      handleItemClick(this);
    }
  }
}
