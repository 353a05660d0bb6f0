/*
 * Renders ordinary settings rows with a title and an optional leading icon. isForViewType claims
 * every non-header position, version rows included, and bindViewHolder converts the adapter
 * position to a data index before reading the item. The view holder reports clicks through
 * handleItemClick to the OnItemClickListener passed to the constructor.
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

public class SettingsItemDelegate extends SectionedDelegate<SettingsItem, SettingsItemDelegate.SettingsItemViewHolder> {
    public SettingsItemDelegate(int viewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SettingsItemViewHolder createViewHolder(View view) {
        return new SettingsItemViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.settings_adapter_settingsdelegate;
    }

    @Override
    public boolean isForViewType(@NonNull List<SettingsItem> items, int position) {
        return !isSection(position);
    }

    @Override
    protected void bindViewHolder(List<SettingsItem> items, int position, SettingsItemViewHolder viewHolder) {
        // The adapter position counts header rows while items holds only data items, so it is
        // translated into an index into items before the lookup.
        int pos = sectionedPosToPos(position);
        SettingsItem item = items.get(pos);
        viewHolder.text.setText(item.getTitle());

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of a previously bound row. GONE also removes the icon's space.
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
