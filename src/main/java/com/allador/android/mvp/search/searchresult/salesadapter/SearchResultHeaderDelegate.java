/*
 * Renders the single header row at the top of the search result grid: a list of tags and a
 * save-search control that shows a result count. The header's data does not come from the item
 * list. Each bind pulls it from the listener's SearchResultItem, so the owning adapter must supply
 * a non-null item before this row is bound. Tag clicks from the nested adapter and save button
 * clicks from SaveSearchView are forwarded to that same listener.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.search.searchresult.SaveSearchView;
import com.allador.android.mvp.search.searchresult.SearchResultItem;
import com.allador.android.mvp.search.searchresult.tagadapter.ResultsTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultHeaderDelegate extends AdvancedDelegate<Instance, SearchResultHeaderDelegate.TagHeaderViewHolder> implements ResultsTagAdapter.ResultsTagListener, SaveSearchView.SaveSearchButtonListener {

    private final SearchResultHeaderListener listener;
    private final Context context;

    public SearchResultHeaderDelegate(int viewType, Context context, SearchResultHeaderListener listener) {
        super(viewType);
        this.context = context;
        this.listener = listener;
    }

    @Override
    @NonNull
    protected TagHeaderViewHolder createViewHolder(View view) {
        return new TagHeaderViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<Instance> items, int pos, TagHeaderViewHolder holder) {
        // A new tag adapter is created on each bind, starting empty, so a reused holder never
        // keeps tags from an earlier bind. It is filled below only when tags exist.
        holder.tagAdapter = new ResultsTagAdapter(context, new ArrayList<Tag>());
        holder.tagAdapter.configureRecyclerView(holder.tagList);
        holder.tagAdapter.setListener(this);
        SearchResultItem searchResultItem = listener.getSearchResultItem();
        if (searchResultItem.getTags() != null && searchResultItem.getTags().size() != 0) {
            holder.tagList.setVisibility(View.VISIBLE);
            holder.tagAdapter.setData(searchResultItem.getTags());
        } else {
            holder.tagList.setVisibility(View.GONE);
        }

        // A search result of -1 hides the save-search control. Any other value is shown as the
        // count, and the save button is disabled when the search is already saved.
        if (searchResultItem.getSearchResult() != -1) {
            holder.saveSearchView.show();
            holder.saveSearchView.setSearchCount(searchResultItem.getSearchResult());
            if (searchResultItem.isSaved()) {
                holder.saveSearchView.disableSaveButton();
            } else {
                holder.saveSearchView.enableSaveButton();
            }
            holder.saveSearchView.setListener(this);
        } else {
            holder.saveSearchView.hide();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.search_result_tag_header;
    }

    @Override
    public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Claims position 0 whatever the items are, so this row only fits when the adapter
        // reserves a header slot for its SearchResultItem.
        return position == 0;
    }

    class TagHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.result_tag_list)
        RecyclerView tagList;

        @Bind(R.id.result_save_search)
        SaveSearchView saveSearchView;

        public ResultsTagAdapter tagAdapter;

        public TagHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }

    @Override
    public void onTagClicked(Tag tag) {
        if (listener != null) {
            listener.onTagClicked(tag);
        }
    }

    @Override
    public void onSaveSearchButtonClicked() {
        if (listener != null) {
            listener.saveSearchClicked();
        }
    }

    /**
     * Implemented by SearchSalesAdapter, which supplies the header data and receives the forwarded
     * clicks.
     */
    interface SearchResultHeaderListener {
        SearchResultItem getSearchResultItem();

        void onTagClicked(Tag t);

        void saveSearchClicked();
    }
}
