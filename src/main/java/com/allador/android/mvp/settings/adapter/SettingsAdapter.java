/*
 * Adapter for a settings list in which each run of same-type SettingsItem entries is preceded by a
 * header row. The base class decides where headers go by calling shouldAddSection and builds them
 * with createSection, and three delegates render version rows, ordinary rows and headers. Row
 * clicks come back from the row delegates to onItemClick, which drops header positions and passes
 * the SettingsItem to the registered listener.
 */
package com.allador.android.mvp.settings.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;
import com.allador.android.ui.view.DividerItemDecoration;

import java.util.List;

public class SettingsAdapter extends AbsSectionedListAdapter<SettingsItem> implements OnItemClickListener {
    private Context context;
    /**
     * Stays null until setListener is called, and onItemClick ignores clicks while it is null.
     */
    private OnSettingsItemClickedListener listener;

    public SettingsAdapter(Context context, List<SettingsItem> data) {
        super(context, data);
        this.context = context;
        this.delegatesManager = new AdapterDelegatesManager<>();
        // Each delegate's view type is the manager's size just before it is added, so the three
        // get distinct values in registration order. This delegate and the next both accept
        // version rows. Only the two row delegates take this adapter as their click listener.
        delegatesManager.addDelegate(new SettingsNoActionItemDelegate(delegatesManager.size(), sectionManager, this));
        delegatesManager.addDelegate(new SettingsItemDelegate(delegatesManager.size(), sectionManager, this));
        delegatesManager.addDelegate(new SettingsSectionDelegate(delegatesManager.size(), sectionManager));
    }


    @Override
    protected AbsSection createSection(int sectionedPosition, SettingsItem dataItem) {
        return new SettingsSection(sectionedPosition, dataItem.getType(), getSectionDescription(dataItem.getType()));
    }

    @Override
    protected boolean shouldAddSection(int sectionedPosition, SettingsItem currentItem) {
        // A header goes at position 0, and elsewhere only where the preceding row is a data item
        // of another type. If the preceding row is already a header, no second one is added. For
        // item types 2, 2, 3 the rows become header, 2, 2, header, 3.
        boolean result = false;
        if (sectionedPosition != 0) {
            if (isDataItemPosition(sectionedPosition - 1)) {
                final SettingsItem prevItem = getDataItem(sectionedPosition - 1);
                if (prevItem.getType() != currentItem.getType()) {
                    result = true;
                }
            }
        } else {
            result = true;
        }

        return result;
    }


    /**
     * The returned text becomes the header label. TYPE_PERMISSION and any other unlisted type fall
     * to the default, so their header shows an empty string.
     */
    private String getSectionDescription(int type) {
        switch (type) {
            case SettingsItem.TYPE_SUPPORT:
                return context.getString(R.string.settings_type_support);
            case SettingsItem.TYPE_MORE_INFO:
                return context.getString(R.string.settings_type_more_info);
            case SettingsItem.TYPE_VERSION:
                return context.getString(R.string.version);
            default:
                return "";
        }
    }



    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        recyclerView.setAdapter(this);
    }


    /**
     * Forwards clicks on data items (not section headers) to the listener.
     *
     * @param position sectioned position of the clicked item
     */
    @Override
    public void onItemClick(int position) {
        if (listener != null && isDataItemPosition(position)) {
            final SettingsItem item = getDataItem(position);

            listener.settingsItemClicked(item);
        }
    }

    public OnSettingsItemClickedListener getListener() {
        return listener;
    }

    public void setListener(OnSettingsItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnSettingsItemClickedListener {
        void settingsItemClicked(SettingsItem item);
    }
}
