/*
 * Renders header rows, claiming exactly the positions the section manager marks as sections and
 * showing each section's description. Unlike the row delegates, it gets no click listener and its
 * view holder registers none, so headers don't react to taps.
 */
package com.allador.android.mvp.settings.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;

import java.util.List;

public class SettingsSectionDelegate extends SectionedDelegate<SettingsItem, SettingsSectionDelegate.SettingsSectionViewHolder> {
    public SettingsSectionDelegate(int viewType, SectionManager sectionManager) {
        super(viewType, sectionManager);
    }

    @NonNull
    @Override
    protected SettingsSectionViewHolder createViewHolder(View view) {
        return new SettingsSectionViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.settings_adapter_sectiondelegate;
    }

    @Override
    public boolean isForViewType(@NonNull List<SettingsItem> items, int position) {
        return isSection(position);
    }

    @Override
    protected void bindViewHolder(List<SettingsItem> items, int position, SettingsSectionViewHolder viewHolder) {
        // The cast holds because SettingsAdapter.createSection builds only SettingsSection
        // objects. An empty description, as for permission items, leaves the header text blank.
        SettingsSection section = (SettingsSection) getSectionManager().getSection(position);
        viewHolder.text.setText(section.getDescription());
    }

    class SettingsSectionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.settings_section_text)
        TextView text;

        public SettingsSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
