/*
 * Shows Tag items in a horizontally scrolling RecyclerView and turns row taps into tag callbacks.
 * The adapter registers one TagAdapterDelegate and passes itself as that delegate's click
 * listener. A tapped row therefore reports its position to onItemClick, which looks up the Tag and
 * forwards it to the ResultsTagListener given through setListener.
 */
package com.allador.android.mvp.search.searchresult.tagadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Tag;

import java.util.ArrayList;

public class ResultsTagAdapter extends AdvancedDelegationAdapter<Tag>
        implements OnItemClickListener {

    ResultsTagListener listener;

    public ResultsTagAdapter(Context context, ArrayList<Tag> objects) {
        super(context, objects);

        delegatesManager.addDelegate(new TagAdapterDelegate(context, 0, this));
    }

    @Override
    public void onItemClick(int position) {
        // Positions that are not data items are ignored. While no listener is set, clicks are
        // dropped.
        if (isDataItemPosition(position)) {
            Tag item = getItem(position);
            if (listener != null) {
                listener.onTagClicked(item);
            }
        }
    }

    public void setListener(ResultsTagListener listener) {
        this.listener = listener;
    }

    public void configureRecyclerView(RecyclerView recyclerView) {
        // Tags are laid out in one horizontal, non-reversed row, and the same adapter instance is
        // then attached to the list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(this);
    }

    public interface ResultsTagListener {
        void onTagClicked(Tag tag);
    }
}
