/*
 * Renders USERNAME-type EditProfileItem entries as one clickable text row within a sectioned list.
 * The adapter asks isForViewType about each adapter position, and bindViewHolder fills the
 * matching row. Both convert that position, which counts section header rows, into an index into
 * the item list with sectionedPosToPos before reading items. Taps on the row go to the base
 * class's item-click handling.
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

import java.util.List;

public class EditProfileUrlDelegate extends SectionedDelegate<EditProfileItem, EditProfileUrlDelegate.EditProfileUrlViewHolder> {

    public EditProfileUrlDelegate(int sectionViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(sectionViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected EditProfileUrlViewHolder createViewHolder(View itemView) {
        return new EditProfileUrlViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(List<EditProfileItem> items, int position, EditProfileUrlViewHolder holder) {
        // The incoming position counts section header rows too; without this conversion items.get
        // would read the wrong entry or run past the end of the list.
        position = sectionedPosToPos(position);
        EditProfileItem item = items.get(position);
        holder.url.setText(item.getText());
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_profile_url;
    }

    @Override
    public boolean isForViewType(@NonNull List<EditProfileItem> items, int position) {
        boolean result = false;
        // Header positions have no backing item, so they are rejected before any conversion or
        // list access.
        if (!isSection(position)) {
            position = sectionedPosToPos(position);
            EditProfileItem item = items.get(position);
            if (item.getType() == EditProfileItem.Type.USERNAME) {
                result = true;
            }
        }
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    class EditProfileUrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.profile_url)
        TextView url;

        public EditProfileUrlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not only the text, forwards taps to handleItemClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
