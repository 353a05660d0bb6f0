/*
 * Renders version rows in the same row layout as SettingsItemDelegate, with the trailing action
 * icon hidden. isForViewType accepts only non-header positions whose item has TYPE_VERSION.
 * bindViewHolder fills the title and the optional icon the same way as the ordinary row delegate.
 * Clicks still go through handleItemClick, so the adapter forwards version rows to its listener
 * like any other row.
 */
package com.allador.android.mvp.settings.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;

import java.util.List;

public class SettingsNoActionItemDelegate extends SectionedDelegate<SettingsItem, SettingsNoActionItemDelegate.SettingsItemViewHolder> {
    public SettingsNoActionItemDelegate(int viewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SettingsItemViewHolder createViewHolder(View view) {
        return new SettingsItemViewHolder(view);
    }

    @Override
    protected int getLayout() {
        // This layout is shared with the ordinary row delegate, so it must contain
        // settings_action_icon or this delegate's binder fails.
        return R.layout.settings_adapter_settingsdelegate;
    }

    @Override
    public boolean isForViewType(@NonNull List<SettingsItem> items, int position) {
        boolean result = false;
        if (!isSection(position)) {
            // Header positions are rejected before this lookup, so only data rows are mapped into
            // items.
            SettingsItem item = items.get(getSectionManager().sectionedPosToPos(position));
            if (item.getType() == SettingsItem.TYPE_VERSION) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void bindViewHolder(List<SettingsItem> items, int position, SettingsItemViewHolder viewHolder) {
        int pos = sectionedPosToPos(position);
        SettingsItem item = items.get(pos);
        viewHolder.text.setText(item.getTitle());
        // INVISIBLE keeps the action icon's space where GONE would remove it, so titles line up
        // with ordinary rows. It is set on every bind because holders are recycled.
        viewHolder.actionIcon.setVisibility(View.INVISIBLE);

        if (item.isHideIcon()) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(viewHolder.icon.getContext(), item.getIcon()));
        }
    }

    class SettingsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.settings_title)
        TextView text;
        @Bind(R.id.settings_icon)
        ImageView icon;
        @Bind(R.id.settings_action_icon)
        ImageView actionIcon;

        public SettingsItemViewHolder(View itemView) {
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
