/*
 * Renders BIO items as an editable description row and reports text edits to a
 * DescriptionChangedListener. The delegate is itself the TextWatcher for every row it binds, so
 * one instance serves all its view holders. Positions arrive as sectioned positions, which count
 * header rows, and are converted with sectionedPosToPos before the item list is indexed.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.util.StringUtil;

import java.util.List;

public class EditProfileDescriptionDelegate extends SectionedDelegate<EditProfileItem, EditProfileDescriptionDelegate.EditProfileDescriptionViewHolder>
        implements TextWatcher {

    /**
     * This is set by the adapter; while it is null, edits are not reported.
     */
    DescriptionChangedListener listener;

    public EditProfileDescriptionDelegate(int itemViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(itemViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected EditProfileDescriptionViewHolder createViewHolder(View view) {
        return new EditProfileDescriptionViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<EditProfileItem> items, int position, EditProfileDescriptionViewHolder viewHolder) {
        int pos = sectionedPosToPos(position);
        EditProfileItem item = items.get(pos);
        // The watcher is removed before setText so that filling the field does not report an edit,
        // and it is added back afterwards so user typing is reported. Removing it first also keeps
        // a rebound holder from carrying the watcher twice.
        viewHolder.description.removeTextChangedListener(this);
        // When the item text is empty, setText is skipped and the field keeps whatever it already
        // shows.
        if (!StringUtil.isEmpty(item.getText())) {
            viewHolder.description.setText(item.getText());
        }
        viewHolder.description.addTextChangedListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_profile_description;
    }

    @Override
    public boolean isForViewType(@NonNull List<EditProfileItem> items, int position) {
        boolean result = false;
        // Header rows never match, and only non-header positions are converted and looked up.
        if (!isSection(position)) {
            int pos = sectionedPosToPos(position);
            EditProfileItem item = items.get(pos);
            if (item.getType() == EditProfileItem.Type.BIO) {
                result = true;
            }
        }
        return result;
    }

    class EditProfileDescriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.profile_description)
        TextView description;

        public EditProfileDescriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row clicks go to the adapter's onItemClick, which takes no action for BIO rows.
            handleItemClick(this);
        }
    }

    public DescriptionChangedListener getListener() {
        return listener;
    }

    public void setListener(DescriptionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is reported after each change, not only the changed part.
        if (getListener() != null && s != null) {
            listener.onDescriptionChanged(s.toString());
        }
    }

    public interface DescriptionChangedListener {
        void onDescriptionChanged(String description);
    }
}
