/*
 * Draws the header rows. isForViewType asks the shared section manager whether a position is a
 * header, and bindViewHolder looks up that section and shows its title. The title comes from the
 * SimpleSection the adapter creates in createSection.
 */
package com.allador.android.mvp.editprofile.adapter;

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
import com.allador.android.delegatesadapter.sample.sectioned.SimpleSection;

import java.util.List;

public class EditProfileSectionDelegate extends SectionedDelegate<EditProfileItem, EditProfileSectionDelegate.SimpleSectionViewHolder> {

    public EditProfileSectionDelegate(int itemViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(itemViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SimpleSectionViewHolder createViewHolder(View view) {
        return new SimpleSectionViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<EditProfileItem> items, int position, SimpleSectionViewHolder viewHolder) {
        // The cast holds because the adapter's createSection returns only SimpleSection; any other
        // AbsSection type would throw ClassCastException here.
        SimpleSection section = (SimpleSection) getSectionManager().getSection(position);
        viewHolder.text.setText(section.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_profile_section;
    }

    @Override
    public boolean isForViewType(@NonNull List<EditProfileItem> items, int position) {
        // The raw position is used without conversion, since headers are tracked by the section
        // manager and are not entries in the item list.
        return getSectionManager().isSection(position);
    }

    class SimpleSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.edit_search_section_title)
        TextView text;

        public SimpleSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Header clicks reach the adapter's onItemClick, which acts only on positions that
            // pass isDataItemPosition.
            handleItemClick(this);
        }
    }
}
