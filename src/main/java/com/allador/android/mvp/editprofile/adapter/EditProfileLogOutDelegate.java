/*
 * Draws the LOGOUT row as a single line of text in the edit_profile_url layout. isForViewType
 * claims non-header positions whose item is LOGOUT, after converting the sectioned position to a
 * list index. Row clicks go through handleItemClick to the adapter, which calls logoutClicked on
 * its listener.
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

public class EditProfileLogOutDelegate extends SectionedDelegate<EditProfileItem, EditProfileLogOutDelegate.EditProfileUrlViewHolder> {

    public EditProfileLogOutDelegate(int itemViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(itemViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected EditProfileUrlViewHolder createViewHolder(View view) {
        return new EditProfileUrlViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<EditProfileItem> items, int position, EditProfileUrlViewHolder viewHolder) {
        int pos = sectionedPosToPos(position);
        EditProfileItem item = items.get(pos);
        // The label is the R.string.logout resource, resolved through the row view's own context
        // rather than taken from the item.
        viewHolder.url.setText(viewHolder.url.getContext().getString(R.string.logout));
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_profile_url;
    }

    @Override
    public boolean isForViewType(@NonNull List<EditProfileItem> items, int position) {
        boolean result = false;
        // The header check comes first because header positions have no entry in the item list.
        if (!isSection(position)) {
            int pos = sectionedPosToPos(position);
            EditProfileItem item = items.get(pos);
            if (item.getType() == EditProfileItem.Type.LOGOUT) {
                result = true;
            }
        }
        return result;
    }

    class EditProfileUrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.profile_url)
        TextView url;

        public EditProfileUrlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter checks this position against the data rows and forwards it as a logout
            // click.
            handleItemClick(this);
        }

    }
}
